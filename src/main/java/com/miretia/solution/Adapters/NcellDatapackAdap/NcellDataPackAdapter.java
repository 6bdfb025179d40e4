/*
 * Shows data packs in a RecyclerView, one ncell_data_pack_item row per NcellDataPacks, and opens
 * NcellDataRechargeActivity when a row's price is tapped. The product id, name and image from the
 * constructor are shared by all rows and go into the intent with the tapped pack. The optional
 * mobile number from setMobile is read at tap time, and the tapped pack's product code is kept in
 * the adapter.
 */
package com.miretia.solution.Adapters.NcellDatapackAdap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Models.NcellDataMod.NcellDataPacks;
import com.miretia.solution.R;
import com.miretia.solution.activities.NcellDataPack.NcellDataRechargeActivity;

import java.util.List;

public class NcellDataPackAdapter extends
        RecyclerView.Adapter<NcellDataPackAdapter.ViewHolder> {
    /**
     * Holds the product code of the last tapped pack, overwritten on each price tap; it stays null
     * until the first tap.
     */
    String prodCode;
    String mobile;

    String productId;
    String productName;
    String productImage;


    Context context;
    List<NcellDataPacks> packsList;
    private static final String TAG = "NcellDataPackAdapter";


    public NcellDataPackAdapter(Context context, List<NcellDataPacks> packsList, String productId, String productName, String productImage) {
        this.context       = context;
        this.packsList     = packsList;
        this.productId     = productId;
        this.productName   = productName;

        this.productImage  = productImage;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows here
        View view = LayoutInflater.from(context).inflate(R.layout.ncell_data_pack_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Title and description are set as given, with no null check.
        final NcellDataPacks packs = packsList.get(position);
        holder.packTitle.setText(packs.title);
        holder.packDesc.setText(packs.description);
        holder.packVal.setText("Validity : " + packs.validity);

        holder.packPrice.setText(context.getResources().getString(R.string.rupeeSign) + " " +packs.amount );

        // The listener captures this position's pack, so after recycling a tap still opens the
        // pack the row currently shows.
        holder.packPrice.setOnClickListener(view -> {
            prodCode = packs.product_code;
            openRechargeScreen(packs);
        });
    }

    /**
     * Sends the pack itself as an extra, which needs NcellDataPacks to be Serializable or
     * Parcelable for this putExtra overload.
     */
    private void openRechargeScreen(NcellDataPacks ncellDataPacks) {
        Intent intent = new Intent(context, NcellDataRechargeActivity.class);
        intent.putExtra("prod_image",productImage);
        intent.putExtra("prod_name",productName);
        intent.putExtra("prod_id",productId);
        intent.putExtra("ncellDataPackModel",ncellDataPacks);
        // A null or empty number leaves the "mobile" extra out entirely.
        if (mobile!=null && !mobile.equals("")) intent.putExtra("mobile",mobile);


        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return packsList.size();
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }


    /**
     * Inner class, though it reads none of the adapter's state; it just caches the four row views
     * once per inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView packTitle;
        TextView packDesc;
        TextView packVal;
        TextView packPrice;
        public ViewHolder(View itemView) {
            super(itemView);

            packTitle = (TextView) itemView.findViewById(R.id.packTitle);
            packDesc = (TextView) itemView.findViewById(R.id.packDesc);
            packVal = (TextView) itemView.findViewById(R.id.packVal);
            packPrice = (TextView) itemView.findViewById(R.id.packPrice);
        }
    }


}
