/*
 * Shows recharge products as a list of name-and-icon cards and turns a tap on an icon into
 * navigation to a recharge screen. Every product except the one with prod_id "31" opens
 * ActivityRecharge at once. For "31" the adapter asks its NcellClickListener through a
 * HomeFragment.NcellCallBackListener callback, and the boolean passed back decides whether to open
 * ActivityRecharge or a dialog offering data packs or top-up. The same context loads images,
 * inflates the dialog and starts activities, so it has to support all three.
 */
package com.miretia.solution.Adapters.MainAdap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretia.solution.activities.NcellDataPack.NcellGetDataPacksActivity;
import com.miretia.solution.activities.Recharge.ActivityRecharge;
import com.miretia.solution.fragments.HomeFragment;
import com.miretia.solution.Models.MainRechargesMod.ModelMainRecharges;
import com.miretia.solution.R;

import java.util.List;

public class AdapterMain extends RecyclerView.Adapter<AdapterMain.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and by size in getItemCount, so changes to it show only
     * after the adapter is notified.
     */
    List<ModelMainRecharges> rechargesList;
    Context context;
    /**
     * Supplied by the host, and decides through the callback it is handed which path a prod_id
     * "31" tap takes.
     */
    NcellClickListener listener;

    public AdapterMain(List<ModelMainRecharges> rechargesList, Context context,NcellClickListener listener) {
        this.rechargesList = rechargesList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mobile_recharges_cardview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelMainRecharges mod = rechargesList.get(position);
        holder.name.setText(mod.name);
        // Glide is bound to the application context here, so loads are not tied to the lifecycle
        // of one activity or fragment.
        Glide.with(context.getApplicationContext()).load(mod.icon).into(holder.icon);
        // The listener sits on the icon only, so taps on the name do nothing. It is set again on
        // every bind, so a recycled holder never acts on the previous item's mod.
        holder.icon.setOnClickListener(v->{

            if (mod.prod_id.equals("31")){
                // The decision is made outside the adapter: the branch below runs only when the
                // listener calls back, with true opening the recharge screen directly and false
                // opening the chooser.
                listener.onNcellClick(isNcell -> {
                    if (isNcell){
                        // "name", "image" and "prod_id" are the extra keys ActivityRecharge gets
                        // on every path that opens it from this adapter.
                        Intent intent = new Intent(context, ActivityRecharge.class);
                        intent.putExtra("name", mod.name);
                        intent.putExtra("image", mod.icon);
                        intent.putExtra("prod_id", mod.prod_id);
                        context.startActivity(intent);
                    }else {
                        OpenNcellTypeChooser(mod);
                    }
                });
            }else {
                Intent intent = new Intent(context, ActivityRecharge.class);
                intent.putExtra("name", mod.name);
                intent.putExtra("image", mod.icon);
                intent.putExtra("prod_id", mod.prod_id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds and shows a two-choice dialog for one product, and each choice dismisses the dialog
     * before starting its activity so the dialog is not left showing behind it.
     */
    public void OpenNcellTypeChooser(ModelMainRecharges modelMainRecharges){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent, so layout params on the XML root are not applied and the
        // builder places the view in its own frame.
        View view = LayoutInflater.from(context).inflate(R.layout.ncell_type_chooser_layout, null, false);
        builder.setView(view);
        Dialog dialog = builder.create();
        ImageView prodImageView = view.findViewById(R.id.prodImage);
        Glide.with(context).load(modelMainRecharges.icon).into(prodImageView);

        TextView prodName = view.findViewById(R.id.productName);
        prodName.setText(modelMainRecharges.name.toUpperCase());

        LinearLayout dataLayout = view.findViewById(R.id.dataLay);
        LinearLayout topUpLayout = view.findViewById(R.id.topUpLay);

        dataLayout.setOnClickListener(v->{
            Log.e("TAG", "OpenNcellTypeChooser: "+modelMainRecharges.icon );
            dialog.dismiss();
            // The data-pack screen reads different extra keys ("prodImage", "prodName", "prodId")
            // from ActivityRecharge, so sender and receiver must change together.
            context.startActivity(new Intent(context, NcellGetDataPacksActivity.class)
                    .putExtra("prodImage", modelMainRecharges.icon )
                    .putExtra("prodName", modelMainRecharges.name)
                    .putExtra("prodId", modelMainRecharges.prod_id));
        });

        topUpLayout.setOnClickListener(v->{
            dialog.dismiss();
            Intent intent=new Intent(context, ActivityRecharge.class);
            intent.putExtra("name", modelMainRecharges.name);
            intent.putExtra("image", modelMainRecharges.icon);
            intent.putExtra("prod_id", modelMainRecharges.prod_id);
            context.startActivity(intent);
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return rechargesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * The host implements this and must invoke the callback it receives with true or false, and if
     * it never calls back no screen opens.
     */
    public interface NcellClickListener{
        public void onNcellClick (HomeFragment.NcellCallBackListener callBackListener);
    }
}
