/*
 * Shows order history rows in a RecyclerView, inflating ntc_order_history_item through data
 * binding for each NTCHistoryModel. On each bind the model is first given to the binding, and then
 * its fields are written to the views directly. A numeric order status id becomes a payment label,
 * and the recharge status text picks a colour and is shown with its first letter capitalised.
 */
package com.miretia.solution.Adapters.NTCDatapackAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Models.NTCDataPackMod.history_response.NTCHistoryModel;
import com.miretia.solution.R;
import com.miretia.solution.databinding.NtcOrderHistoryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NTCOrderHistoryAdapter extends RecyclerView.Adapter<NTCOrderHistoryAdapter.ViewHolder> {

    private List<NTCHistoryModel> list=new ArrayList<>();
    private Context context;

    /**
     * The list passed in replaces the empty default and is kept by reference.
     */
    public NTCOrderHistoryAdapter(List<NTCHistoryModel> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NtcOrderHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.ntc_order_history_item,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NTCHistoryModel model = list.get(position);
        // Binding runs first, so the explicit setText calls below write over whatever the layout
        // expressions put into the same views.
        holder.bind(model);

        holder.binder.packDetail.setText(model.details);
        holder.binder.packValidity.setText("Validity : " + model.validity);
        holder.binder.orderId.setText(model.order_id);
        holder.binder.paymentMethod.setText(model.payment_method);
        holder.binder.date.setText(model.date_added);
        holder.binder.mobile.setText(model.customer_mobile);
        holder.binder.npr.setText(context.getResources().getString(R.string.rupeeSign) + " " + model.npr);
        holder.binder.inr.setText(context.getResources().getString(R.string.rupeeSign) + " " + model.inr);

        // order_status_id must be non-null: "15" shows Success, "0" shows Pending, and every other
        // value shows Failed.
        if (model.order_status_id.equals("15")){
            holder.binder.paymentStatus.setText("Success");
        } else if (model.order_status_id.equals("0")){
            holder.binder.paymentStatus.setText("Pending");
        }else {
            holder.binder.paymentStatus.setText("Failed");
        }


        // Matching ignores case and picks the colour; a status that is neither pending nor success
        // uses the failed colour.
        if (model.status.equalsIgnoreCase("pending")){
            holder.binder.rechargeStatus.setTextColor(context.getResources().getColor(R.color.pending));
        }else if (model.status.equalsIgnoreCase("success")){
            holder.binder.rechargeStatus.setTextColor(context.getResources().getColor(R.color.success));
        }else {
            holder.binder.rechargeStatus.setTextColor(context.getResources().getColor(R.color.failed));
        }

        // status must be at least one character long; only the first letter is upper-cased, so
        // "pending" becomes "Pending" and "SUCCESS" stays unchanged.
        holder.binder.rechargeStatus.setText(model.status.substring(0,1).toUpperCase() + (model.status.substring(1,model.status.length())));
    }

    public String getFirstLetterCap(String value){
        String firstLetter = value.substring(0, 1);
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final NtcOrderHistoryItemBinding binder;
        public ViewHolder(NtcOrderHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binder=binding;
        }

        /**
         * Sets binding variable 0 to the object, then executePendingBindings evaluates the layout
         * expressions at once instead of on the next frame.
         */
        public void bind(Object obj){
            binder.setVariable(0,obj);
            binder.executePendingBindings();
        }
    }


}
