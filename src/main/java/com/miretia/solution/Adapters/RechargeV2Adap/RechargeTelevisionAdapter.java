/*
 * Shows television products as cards with a name and image and outlines the selected one. The
 * selection is kept in pos. It is set either by a card tap, which also tells the host context
 * through RechargeTeleProdClickListener, or from outside by selectProd. Each change calls
 * notifyDataSetChanged so every card's stroke color is redrawn.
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

public class RechargeTelevisionAdapter extends RecyclerView.Adapter<RechargeTelevisionAdapter.ViewHolder> {
    private static final String TAG = "RechargeTeleAdapter";
    Context context;
    /**
     * Index of the outlined card; -1 means none.
     */
    int pos = -1;
    List<NewProdMod> newProdModList;
    RechargeTeleProdClickListener listener;

    /**
     * Finds the product with indexOf, which uses NewProdMod.equals; a product not in the list
     * gives -1 and clears the outline. It does not call the listener.
     */
    public void selectProd(NewProdMod newProd) {
        pos = newProdModList.indexOf(newProd);
        notifyDataSetChanged();
    }

    public RechargeTelevisionAdapter(List<NewProdMod> newProdModList, Context context) {
        this.newProdModList = newProdModList;
        this.context = context;
        // The context must implement RechargeTeleProdClickListener, or this cast throws
        // ClassCastException at construction.
        listener = (RechargeTeleProdClickListener) context;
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

        // The listener is told first; then pos takes the bind-time position and all rows are
        // rebound.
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
     * Implemented by the host context and called with the tapped product; selectProd does not call
     * it.
     */
    public interface RechargeTeleProdClickListener {
        void onProdSelect(NewProdMod prod);
    }
}
