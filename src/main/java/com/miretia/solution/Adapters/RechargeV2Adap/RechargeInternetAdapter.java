/*
 * Shows a filtered set of internet products as cards and outlines the one tapped last. The
 * constructor keeps only the entries that pass filterList and sets Glide's placeholder and error
 * images to the app logo. pos holds the selected row index, or -1 for none. A tap reports the
 * model to the RechargeInternetClickListener, stores its position and rebinds all rows so the
 * outline moves to the new card.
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeInternetAdapter extends RecyclerView.Adapter<RechargeInternetAdapter.ViewHolder> {
    /**
     * An index into the filtered list, not into the caller's list; -1 means no card is outlined.
     */
    private int pos;
    private Context context;
    private List<NewProdMod> newProdModList;
    private RechargeInternetClickListener listener;
    private RequestOptions requestOptions;

    public RechargeInternetAdapter(List<NewProdMod> newProdModList, Context context, RechargeInternetClickListener listener) {
        // filterList builds a new list, so later changes to the caller's list do not reach this
        // adapter, and positions here differ from the caller's.
        this.newProdModList = filterList(newProdModList);
        this.context = context;
        this.listener = listener;

        this.pos = -1;

        // Error and placeholder both use app_logo, so a missing or failing image URL still shows
        // the logo.
        this.requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.app_logo);
        requestOptions.placeholder(R.drawable.app_logo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.internet_recharge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewProdMod model = newProdModList.get(position);
        holder.prodName.setText(model.name.replaceFirst(" ", "\n"));

        Glide.with(context).setDefaultRequestOptions(requestOptions).load(model.image).into(holder.prodImage);

        // Both branches set the stroke, so a recycled card never keeps the outline of the row it
        // held before.
        if (pos == position) {
            holder.prodCard.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.prodCard.setStrokeColor(context.getResources().getColor(R.color.white));
        }

        // Tapping the card that is already selected reports it again and keeps it outlined.
        holder.prodCard.setOnClickListener(view -> {
            listener.onClick(model);
            this.pos = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return newProdModList.size();
    }

    // Keeps only the products of model "227" with id 9
    private List<NewProdMod> filterList(List<NewProdMod> prodMod) {
        List<NewProdMod> modList = new ArrayList<>();

        for (NewProdMod m : prodMod) {
            // equals is called on m.model, so an entry with a null model throws
            // NullPointerException, as does a null input list in the loop above.
            if (m.model.equals("227") && m.id == 9) {
                modList.add(m);
            }
        }
        return modList;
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
     * Called with the filtered model on every tap.
     */
    public interface RechargeInternetClickListener {
        void onClick(NewProdMod model);
    }
}
