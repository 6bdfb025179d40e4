/*
 * Shows product cards with a name and image from NewProdMod entries. A tap forwards the product
 * and its position to the hosting context, which is cast to RechargeDataPackAdapterClickListener.
 * The list is used as given, with no filtering or copying.
 */
package com.miretia.solution.Adapters.RechargeV2Adap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.R;

import java.util.List;

public class RechargeDataPackAdapter extends RecyclerView.Adapter<RechargeDataPackAdapter.ViewHolder> {
    private static final String TAG = "RechargeDataPackAdap";
    int pos = -1;
    Context context;
    List<NewProdMod> newProdModList;
    RechargeDataPackAdapterClickListener listener;

    public RechargeDataPackAdapter(List<NewProdMod> newProdModList, Context context) {
        this.newProdModList = newProdModList;
        this.context = context;
        // The context must implement RechargeDataPackAdapterClickListener, or this cast throws
        // ClassCastException when the adapter is built.
        listener = (RechargeDataPackAdapterClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.new_products_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewProdMod prodMod = newProdModList.get(position);
        // Only the first space becomes a line break, so "Data Pack 5GB" shows "Data" above "Pack
        // 5GB"; a name with no space stays on one line.
        holder.prodName.setText(prodMod.name.replaceFirst(" ", "\n"));

        Glide.with(context).load(prodMod.image).into(holder.prodImage);

        // position is the bind-time index captured by the lambda; notifyDataSetChanged rebinds
        // every row after the listener returns.
        holder.prodCard.setOnClickListener(v -> {
            listener.onProdSelect(prodMod, position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return newProdModList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView prodImage;
        TextView prodName;
        MaterialCardView prodCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            prodImage = itemView.findViewById(R.id.prodImage);
            prodName = itemView.findViewById(R.id.prodName);
            prodCard = itemView.findViewById(R.id.prodCard);
        }
    }

    /**
     * Receives the tapped product and the adapter position it was bound at.
     */
    public interface RechargeDataPackAdapterClickListener {
        void onProdSelect(NewProdMod prodMod, int position);
    }
}
