/*
 * Shows data packs in a RecyclerView, one ntc_data_item row per NTCDataListModel, and opens
 * NTCDataRechargeActivity when a row's price is tapped. The product id, name, image and info
 * passed to the constructor are shared by every row and sent as intent extras along with the
 * tapped pack. The mobile number from setMobile is read when the tap happens, not when the row is
 * bound, so a later call still reaches rows already on screen.
 */
package com.miretia.solution.Adapters.NTCDatapackAdap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Models.NTCDataPackMod.pack_response.NTCDataListModel;
import com.miretia.solution.R;
import com.miretia.solution.activities.NTCDataPack.NTCDataRechargeActivity;

import java.util.List;

public class NTCDataPackAdapter extends
        RecyclerView.Adapter<NTCDataPackAdapter.ViewHolder> {
    /**
     * Optional number forwarded to the recharge screen; it stays null until setMobile is called.
     */
    String mobile;

    String productId;
    String productName;
    String productImage;
    String productInfo;

    Context context;
    List<NTCDataListModel> packsList;
    private static final String TAG = "SkyCdmaDataPackAdapter";


    /**
     * The list is stored by reference, so later changes to it show only after the caller triggers
     * a notify call.
     */
    public NTCDataPackAdapter(Context context,List<NTCDataListModel> packsList,String productId,String productName,String productImage,String productInfo) {
        this.context       = context;
        this.packsList     = packsList;
        this.productId     = productId;
        this.productName   = productName;
        this.productImage  = productImage;
        this.productInfo   = productInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows here
        View view = LayoutInflater.from(context).inflate(R.layout.ntc_data_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NTCDataListModel packs = packsList.get(position);
        holder.packTitle.setText(packs.getTitle());

        // A null description hides the view so the row collapses, but an empty string counts as
        // present and leaves a blank visible line.
        if (packs.getDescription()!=null){
            holder.packDesc.setVisibility(View.VISIBLE);
            holder.packDesc.setText(packs.getDescription());
        }else {
            holder.packDesc.setVisibility(View.GONE);
        }

        // The rupee sign resource, a space and the raw amount are joined, so an amount of 100
        // shows as the sign followed by " 100".
        holder.packPrice.setText(context.getResources().getString(R.string.rupeeSign) + " " +packs.getAmount() );
        holder.tvValidity.setText("Validity : " + packs.getValidity());
        // Only the price view is clickable, not the whole row; each bind sets a fresh listener
        // that captures that position's pack, so a recycled holder never opens a stale pack.
        holder.packPrice.setOnClickListener(view -> {
            Intent intent = new Intent(context, NTCDataRechargeActivity.class);
            intent.putExtra("prod_image",productImage);
            intent.putExtra("prod_name",productName);
            intent.putExtra("prod_id",productId);
            intent.putExtra("product_info",productInfo);
            // The pack goes into the intent whole, which needs NTCDataListModel to be Serializable
            // or Parcelable for this putExtra overload.
            intent.putExtra("ntcDataPackModel",packs);
            // With a null or empty number no "mobile" extra is added at all.
            if (mobile!=null && !mobile.equals("")) intent.putExtra("mobile",mobile);


            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return packsList.size();
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }


    /**
     * Caches the row's views once per inflation so each bind can skip findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView packTitle;
        TextView packDesc;
        TextView packVal;
        TextView packPrice;
        TextView tvValidity;
        public ViewHolder(View itemView) {
            super(itemView);

            packTitle = (TextView) itemView.findViewById(R.id.packTitle);
            packDesc = (TextView) itemView.findViewById(R.id.packDesc);
            packVal = (TextView) itemView.findViewById(R.id.packVal);
            packPrice = (TextView) itemView.findViewById(R.id.packPrice);
            tvValidity=itemView.findViewById(R.id.pack_validity);
        }
    }


}
