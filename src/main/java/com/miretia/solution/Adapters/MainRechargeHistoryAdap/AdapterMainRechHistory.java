/*
 * Binds past recharges to history cards showing product, date, status text, number and amount,
 * with a "recharge again" button for records of type "MT". Status text comes from op_state, the
 * number falls back to an order-canceled message, and the amount falls back from amount to
 * recharge_amount to "..". The button looks up a product in the separately supplied
 * newProductsResponseList and starts RechargeActivityV2 with the record's number and amount. Each
 * string field is compared with equals or switched on, so records must carry non-null values.
 */
package com.miretia.solution.Adapters.MainRechargeHistoryAdap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.activities.Recharge.RechargeActivityV2;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.Models.RechargeHistoryMod.ModelRechargeHistory;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;

import java.util.List;

public class AdapterMainRechHistory extends RecyclerView.Adapter<AdapterMainRechHistory.ViewHolder> {

    Context context;
    List<ModelRechargeHistory> rechargeHistoryList;

    /**
     * Public, and read only when the button is tapped, so its contents at click time are what
     * count, not its contents at bind time.
     */
    public List<NewProductsResponse> newProductsResponseList ;

    public AdapterMainRechHistory(Context context, List<ModelRechargeHistory> rechargeHistoryList,List<NewProductsResponse> newProductsResponseList) {
        this.context = context;
        this.rechargeHistoryList = rechargeHistoryList;
        this.newProductsResponseList = newProductsResponseList;
    }

    @NonNull
    @Override
    public AdapterMainRechHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterMainRechHistory.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_main_rech_history,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterMainRechHistory.ViewHolder holder, int position) {
        ModelRechargeHistory modelRecharges = rechargeHistoryList.get(position);

        holder.prodName.setText(modelRecharges.prodName);
        // prodImage holds only a file name, and the full address is PROD_HOST_URL followed by
        // "image/" and that name.
        Glide.with(context).load(ApiUrls.PROD_HOST_URL+"image/"+modelRecharges.prodImage).into(holder.prodImage);

        holder.date.setText(modelRecharges.date);

        // "40" and "20" both show pending and "60" shows success, while any other code, an empty
        // one included, shows failed.
        switch (modelRecharges.op_state){
            case "40":
                holder.payStatus.setText(context.getResources().getString(R.string.status_pending));
                break;
            case "60":
                holder.payStatus.setText(context.getResources().getString(R.string.status_success));
                break;
            case "20":
                holder.payStatus.setText(context.getResources().getString(R.string.status_pending));
                break;
            default:
                holder.payStatus.setText(context.getResources().getString(R.string.status_failed));
                break;
        }

        // An empty epayStatus overrides npr, so the field shows order_canceled even when a number
        // is present.
        if (modelRecharges.epayStatus.equals("")) {
            holder.npr.setText(context.getResources().getString(R.string.order_canceled));
        } else {
            if (!modelRecharges.npr.equals("")){
                holder.npr.setText(modelRecharges.npr);    
            }else {
                holder.npr.setText(context.getResources().getString(R.string.order_canceled));
            }
            
        }
        // Uses amount as given. If it is empty, recharge_amount is parsed and printed back as an
        // integer, so "050" shows as "50" and a non-integer such as "50.5" throws
        // NumberFormatException.
        if (modelRecharges.amount.equals("")) {
            if (!modelRecharges.recharge_amount.equals("")){

                holder.amount.setText(String.valueOf(Integer.parseInt(modelRecharges.recharge_amount)));
            }else {
                holder.amount.setText("..");
            }
        } else {
            holder.amount.setText(modelRecharges.amount);
        }

        // Both branches set visibility because holders are recycled. INVISIBLE, unlike GONE, keeps
        // the button's space, so every card keeps the same layout.
        if (modelRecharges.type.equals("MT")){
            holder.rechargeAgain.setVisibility(View.VISIBLE);
        }else {
            holder.rechargeAgain.setVisibility(View.INVISIBLE);
        }

        holder.rechargeAgain.setOnClickListener(v->{
            NewProductsResponse newProductsResponse = null;
            // Takes the first product whose cat_id is 1. If none matches, newProductsResponse
            // stays null and still goes into the intent.
            for (NewProductsResponse prodResp : newProductsResponseList){
                if (modelRecharges.type.equals("MT") && prodResp.cat_id == 1){
                     newProductsResponse = prodResp;
                     break;
                }
            }
            // The listener is attached on every row, but only "MT" rows start the activity, which
            // matches the rows where the button is visible.
            if (modelRecharges.type.equals("MT")) {
                Intent intent = new Intent(context, RechargeActivityV2.class);
                intent.putExtra("number", modelRecharges.npr);
                intent.putExtra("newProdResponse", newProductsResponse);
                // Sends the raw amount, not the recharge_amount fallback shown on the card, so
                // this extra can be empty even when the card shows a number.
                intent.putExtra("amount", modelRecharges.amount);
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return rechargeHistoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView payStatus;
        TextView prodName;
        ImageView prodImage;
        TextView amount;
        TextView date;
        LinearLayout amountLay;
        TextView npr;
        MaterialButton rechargeAgain;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            payStatus = itemView.findViewById(R.id.status);
            prodName = itemView.findViewById(R.id.prodName);
            prodImage = itemView.findViewById(R.id.prodImage);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
            amountLay = itemView.findViewById(R.id.rightCorner);
            npr = itemView.findViewById(R.id.npr);
            rechargeAgain = itemView.findViewById(R.id.rechargeBtn);

        }
    }
}
