/*
 * Binds a list of NewProdMod items to the same name-and-icon card layout used for recharge
 * products, and loads each icon from the product host. No click handling is attached, so the cards
 * only display. The list is kept as passed in, and whatever the owner has put in it by the next
 * bind is what shows.
 */
package com.miretia.solution.Adapters.NewProductsAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;

import java.util.List;

public class NewProductsSubAdapter extends RecyclerView.Adapter<NewProductsSubAdapter.ViewHolder> {

    private Context context;
    private List<NewProdMod> newProdModList;

    public NewProductsSubAdapter(Context context, List<NewProdMod> newProdModList) {
        this.context = context;
        this.newProdModList = newProdModList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_recharges_cardview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewProdMod model = newProdModList.get(position);

        holder.name.setText(model.name);

        // image holds a file name, completed as PROD_HOST_URL + "image/" + name, and Glide is
        // bound to the adapter's context, so its loads follow that context's lifecycle.
        Glide.with(context).load(ApiUrls.PROD_HOST_URL+"image/"+model.image).into(holder.icon);

    }

    @Override
    public int getItemCount() {
        return newProdModList.size();
    }

    /**
     * Static, so it holds no reference to the adapter and only caches the two views looked up once
     * per inflated card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
