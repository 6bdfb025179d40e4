/*
 * RecyclerView adapter that lists wallet recharge options as selectable cards and tracks which one
 * is chosen. Tapping a card does five things: it stores the card's position in pos, shows the
 * proceed button, hands the option's id, actual amount and price to the listener, scrolls the
 * enclosing scroll view to the bottom, and rebinds every row. On rebind, the card whose position
 * matches pos is drawn highlighted and the rest are drawn plain, so only one card looks selected
 * at a time.
 */
package com.miretia.solution.Adapters.WalletLoadAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Models.WalletLoadMod.ModelWalletLoad;
import com.miretia.solution.R;
import com.miretia.solution.components.NpButton;

import java.util.List;

public class AdapterWalletLoad extends RecyclerView.Adapter<AdapterWalletLoad.ViewHolder> {
    /**
     * Position of the selected card, kept as text. The empty string means nothing is selected,
     * since it never matches a position.
     */
    String pos = "";
    private List<ModelWalletLoad> walletLoadList;
    private Context context;
    OptionValueIdListener listener;
    NpButton proceedButton;
    NestedScrollView nestedScrollView;

    public AdapterWalletLoad(List<ModelWalletLoad> walletLoadList, Context context,
                             final OptionValueIdListener listener, NpButton proceedButton, NestedScrollView loadMoneyScrollView) {
        this.walletLoadList = walletLoadList;
        this.context = context;
        this.listener = listener;
        this.proceedButton = proceedButton;
        this.nestedScrollView = loadMoneyScrollView;


    }

    @NonNull
    @Override
    public AdapterWalletLoad.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterWalletLoad.ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_wallet_load, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelWalletLoad model = walletLoadList.get(position);

        holder.rechargeAmount.setText(model.getName());
        holder.walletCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the tapped row; the highlight itself is applied later, during the
                // rebind.
                pos = String.valueOf(position);
                proceedButton.setVisibility(View.VISIBLE);
                // Arguments go in the order id, actual amount, price, which the interface names
                // optionId, amount and rechargeAmount.
                listener.setOptionValueId(model.getProduct_option_value_id(), model.getActualAmount(), model.getPrice());


                /* Scroll to the bottom so the proceed button is visible */
                nestedScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted rather than called directly so the scroll runs after the click
                        // handling returns. That gives the newly visible proceed button a chance
                        // to be laid out before scrolling to the bottom.
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 0);

                // Rebinds all rows so the previously selected card loses its highlight and the
                // tapped one gains it.
                notifyDataSetChanged();


            }
        });


        // Each branch sets background, elevation and text color, because recycled holders keep the
        // previous row's styling. Example: after tapping the third card pos is "2", so only
        // position 2 gets the accent color, white text and elevation 8.
        if (pos.equals(String.valueOf(position))) {
            holder.walletCard.setCardBackgroundColor(context.getColor(R.color.colorAccent));
            holder.walletCard.setCardElevation(8);
            holder.rechargeAmount.setTextColor(context.getColor(R.color.white));
        } else {
            holder.rechargeAmount.setTextColor(context.getColor(R.color.black));
            holder.walletCard.setCardBackgroundColor(context.getColor(R.color.grey));
            holder.walletCard.setCardElevation(4);
        }


    }

    @Override
    public int getItemCount() {
        return walletLoadList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rechargeAmount, rupeeSign;
        MaterialCardView walletCard;

        public ViewHolder(View itemView) {
            super(itemView);
            rechargeAmount = (TextView) itemView.findViewById(R.id.rechargeAmount);
            walletCard = (MaterialCardView) itemView.findViewById(R.id.walletCard);
            rupeeSign = (TextView) itemView.findViewById(R.id.rupeeSign);

        }
    }

    public interface OptionValueIdListener {
        /**
         * Called once per tap with the chosen option's values.
         */
        void setOptionValueId(final String optionId, final String amount, final String rechargeAmount);
    }

}
