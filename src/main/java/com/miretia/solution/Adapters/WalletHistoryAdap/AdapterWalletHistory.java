/*
 * RecyclerView adapter that shows one card per wallet-history entry from a caller-supplied list.
 * Each card is inflated from the wallet-history layout, and the ViewHolder looks up its views
 * once. onBindViewHolder then fills them from the entry at that position. When a field holds the
 * literal text "null", the card shows fallback content: a placeholder text instead of the product
 * image, and ".." with an order-canceled message instead of points and description.
 */
package com.miretia.solution.Adapters.WalletHistoryAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretia.solution.Models.WalletHistoryMod.ModelWalletHistory;
import com.miretia.solution.R;

import java.util.List;

public class AdapterWalletHistory extends RecyclerView.Adapter<AdapterWalletHistory.ViewHolder> {
    /**
     * Shared with the caller; the adapter only reads it by position, and its size is the row
     * count.
     */
    List<ModelWalletHistory> walletHistoryList;
    Context context;

    public AdapterWalletHistory(Context context, List<ModelWalletHistory> walletHistoryList){
        this.context = context;
        this.walletHistoryList = walletHistoryList;
    }

    @NonNull
    @Override
    public AdapterWalletHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterWalletHistory.ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_wal_his, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelWalletHistory walletHistory = walletHistoryList.get(position);
        holder.order_id.setText(walletHistory.order_id);
        holder.points.setText(walletHistory.points);
        holder.date.setText(walletHistory.date);

        // The check is against the string "null" as it arrives in the data, not against a Java
        // null. Both branches set both visibilities because holders are recycled and could
        // otherwise keep the previous row's image or placeholder.
        if (!walletHistory.product.equals("null")) {
            Glide.with(context).load(walletHistory.getProductImage()).into(holder.product);
            holder.nullImageText.setVisibility(View.GONE);
            holder.product.setVisibility(View.VISIBLE);
        }else {
            holder.product.setVisibility(View.GONE);
            holder.nullImageText.setVisibility(View.VISIBLE);
        }


        // This branch overrides the points text set above. When points is the text "null", the
        // entry is shown as canceled and its description is not used.
        if (!walletHistory.points.equals("null")) {
            holder.points.setText(walletHistory.points);
            holder.status.setText(walletHistory.description);

        } else{
            holder.points.setText("..");
            holder.status.setText(context.getString(R.string.order_canceled));
        }

    }

    @Override
    public int getItemCount(){
        return walletHistoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_id,points,date,status,nullImageText;
        ImageView product;

        public ViewHolder(View itemView){
            super(itemView);

            order_id = (TextView) itemView.findViewById(R.id.orderId);
            product = (ImageView) itemView.findViewById(R.id.product);
            points = (TextView) itemView.findViewById(R.id.points);
            date=(TextView) itemView.findViewById(R.id.date);
            status=(TextView) itemView.findViewById(R.id.status);
            nullImageText=(TextView) itemView.findViewById(R.id.nullimageText);


        }
    }
}
