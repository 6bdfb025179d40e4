/*
 * Shows recharge products as cards with a name and image and outlines the selected one. pos holds
 * the selection. A card tap sets it and reports the product to the host context through
 * RechargeV2ProdClickListener, and selectProd sets it from outside. Every change is followed by
 * notifyDataSetChanged so all strokes are redrawn.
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

public class RechargeV2Adapter extends RecyclerView.Adapter<RechargeV2Adapter.ViewHolder> {
    private static final String TAG = "RechargeV2Adapter";
    Context context;
    /**
     * Index of the outlined card; -1 means none.
     */
    int pos = -1;
    List<NewProdMod> newProdModList;
    RechargeV2ProdClickListener listener;

    /**
     * A null product clears the selection directly instead of passing null to indexOf, which would
     * look for a null entry. A product missing from the list also gives -1. The listener is not
     * called.
     */
    public void selectProd(NewProdMod newProd) {
        if (newProd != null) {
            pos = newProdModList.indexOf(newProd);
        } else {
            pos = -1;
        }
        notifyDataSetChanged();
    }

    public RechargeV2Adapter(List<NewProdMod> newProdModList, Context context) {
        this.newProdModList = newProdModList;
        this.context = context;
        // The context must implement RechargeV2ProdClickListener, or this cast throws
        // ClassCastException at construction.
        listener = (RechargeV2ProdClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.new_products_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewProdMod model = newProdModList.get(position);
        holder.prodName.setText(model.name.replaceFirst(" ", "\n"));

        Glide.with(context).load(model.image).into(holder.prodImage);

        // Both branches set the stroke, so a recycled card does not keep another row's outline.
        if (pos == position) {
            holder.prodCard.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.prodCard.setStrokeColor(context.getResources().getColor(R.color.white));
        }

        // The listener runs first; then pos takes the bind-time position and every row is rebound
        // so only this card stays outlined.
        holder.prodCard.setOnClickListener(view -> {
            listener.onProdSelect(model);
            pos = position;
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

        public ViewHolder(View itemView) {
            super(itemView);

            prodImage = itemView.findViewById(R.id.prodImage);
            prodName = itemView.findViewById(R.id.prodName);
            prodCard = itemView.findViewById(R.id.prodCard);

        }
    }

    /**
     * Implemented by the host context and called on card taps only, not by selectProd.
     */
    public interface RechargeV2ProdClickListener {
        void onProdSelect(NewProdMod prod);
    }
}
