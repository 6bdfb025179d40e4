/*
 * Shows product cards in a RecyclerView, one new_products_listing_layout row per
 * NewProductsResponse, with name text and a Glide-loaded image. Taps go to the
 * ProductCardClickListener given to the constructor, so the caller decides what a card opens. A
 * maintenance flag, changed through updateMaintenance, disables every card and greys its
 * background. updateList and updateMaintenance both replace state and then redraw every row.
 */
package com.miretia.solution.Adapters.NewProductsAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;

import java.util.List;

public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.ViewHolder> {
    private List<NewProductsResponse> newProductsResponseList;
    /**
     * Starts false, so cards are enabled until updateMaintenance(true) is called.
     */
    private boolean isMaintenance = false;
    String KycStatus;
    Context context;
    private ProductCardClickListener listener;
    private static final String TAG = "NewProductAdapter";


    /**
     * Callback given the tapped card's response object; the adapter itself starts no screen.
     */
    public interface ProductCardClickListener {
        void onCardClick(NewProductsResponse response);
    }


    public NewProductAdapter(List<NewProductsResponse> newProductsResponseList,ProductCardClickListener listener) {
        this.newProductsResponseList    = newProductsResponseList;
        this.listener                   = listener;
    }

    /**
     * The context comes from the parent here, and both onBindViewHolder and the ViewHolder
     * constructor rely on it. This works because RecyclerView always creates a holder before
     * binding it. The KYC status is re-read from shared preferences each time a holder is created.
     */
    @Override
    public NewProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows here
        context = parent.getContext();
        KycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, context);
        View view = LayoutInflater.from(context).inflate(R.layout.new_products_listing_layout,parent,false);
        return new NewProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewProductAdapter.ViewHolder holder, int position) {
        final NewProductsResponse newProductsResponse = newProductsResponseList.get(position);
        holder.catName.setText(newProductsResponse.name);
        // Glide loads the image into this holder's icon; on recycling, the new load for the row's
        // new image takes over the view.
        Glide.with(context).load(newProductsResponse.image).into(holder.catIcon);

        // A disabled view does not turn taps into clicks, so the listener below acts only while
        // maintenance is off.
        holder.itemView.setEnabled(!isMaintenance);
        if (isMaintenance){
            holder.cardView.setCardBackgroundColor(context.getColor(R.color.cardDisabled));
        } else {
            holder.cardView.setCardBackgroundColor(context.getColor(R.color.cardEnabled));
        }

        // The listener captures this position's response, so recycled rows report the item they
        // now show.
        holder.itemView.setOnClickListener(view -> listener.onCardClick(newProductsResponse));
    }

    @Override
    public int getItemCount() {
        return newProductsResponseList.size();
    }

    /**
     * Swaps in the new list reference without copying it and redraws all rows, since no diff is
     * computed.
     */
    public void updateList(List<NewProductsResponse> newProductsResponseListNew){
        this.newProductsResponseList = newProductsResponseListNew;
        notifyDataSetChanged();
    }

    /**
     * Every visible row is rebound so its enabled state and card colour follow the new flag.
     */
    public void updateMaintenance(boolean isMaintenance){
        this.isMaintenance = isMaintenance;
        notifyDataSetChanged();
    }

    /**
     * Inner class so the constructor can reach the adapter's context, which onCreateViewHolder
     * assigns just before building the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView noDataText;
        TextView catName;
        ImageView catIcon;
        RecyclerView productsRecyc;
        MaterialCardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);

            noDataText   = (TextView) itemView.findViewById(R.id.noDataText);
            catName      = (TextView) itemView.findViewById(R.id.catName);
            catIcon      = (ImageView) itemView.findViewById(R.id.catIcon);
            cardView     = (MaterialCardView)itemView.findViewById(R.id.cv_products_list);

            productsRecyc = itemView.findViewById(R.id.productsRecyc);
            // Gives each row's nested list a four-column grid, built with the adapter's current
            // context.
            productsRecyc.setLayoutManager(new GridLayoutManager(context,4));


        }
    }



}
