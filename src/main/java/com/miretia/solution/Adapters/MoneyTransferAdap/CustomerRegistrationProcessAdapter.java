/*
 * Shows the registration steps as numbered items, marks the current step and puts a check on each
 * step already filled. The hosting CustomerRegistrationProcessActivity drives it through
 * setCurrentItem and setChecked, and each of these rebinds every row. A tap on a row calls back
 * into that activity's setItem when the step is allowed to open.
 */
package com.miretia.solution.Adapters.MoneyTransferAdap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Models.MoneyTransfer.CustomerRegistrationProcessModel;
import com.miretia.solution.R;
import com.miretia.solution.activities.MoneyTransfer.CustomerRegistrationProcessActivity;

import java.util.List;

public class CustomerRegistrationProcessAdapter extends RecyclerView.Adapter<CustomerRegistrationProcessAdapter.ViewHolder>{
private List<CustomerRegistrationProcessModel> modelList;
private ProcessOptionsClickListener listener;
private Context context;
/**
 * Index of the step currently shown; step 0 is current until setCurrentItem changes it.
 */
private int listPos = 0;

private int prevPos = 0;

    public CustomerRegistrationProcessAdapter(List<CustomerRegistrationProcessModel> modelList, ProcessOptionsClickListener listener, Context context) {
        this.modelList = modelList;
        this.listener = listener;
        this.context = context;
    }

    public interface ProcessOptionsClickListener{
        void onClick(int pos);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_registration_process_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        final CustomerRegistrationProcessModel model = modelList.get(position);

        // A step can be opened once it or the step before it has been filled
        holder.itemView.setOnClickListener((View view) -> {

            // For step 0 both checks read the same model, so step 0 opens only once it is itself
            // filled. Example: with only step 0 filled, tapping step 1 opens it because the step
            // before it is filled, while tapping step 2 does nothing.
            if(position == 0){
                if (model.prevFilled || modelList.get(position).prevFilled) {
                    ((CustomerRegistrationProcessActivity) context).setItem(position);
                 }
            }else {
                // An allowed tap casts the context to CustomerRegistrationProcessActivity, so the
                // adapter must be built with that activity as its context.
                if (model.prevFilled || modelList.get(position - 1).prevFilled) {
                    ((CustomerRegistrationProcessActivity) context).setItem(position);
                }

            }


        });

        holder.processNo.setText(String.valueOf(model.processNo));
        holder.processName.setText(model.processName);

        // The current step uses the accent colour. If it is filled, the check replaces the number
        // on the circle; if not, the number shows in white on the circle.
        if (listPos == position) {
            holder.processName.setTextColor(Color.parseColor("#1c3f95"));
            holder.processNo.setTextColor(Color.parseColor("#1c3f95"));
            if (model.prevFilled) {
                holder.processNo.setVisibility(View.INVISIBLE);
                holder.circleBgView.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                holder.processNo.setVisibility(View.VISIBLE);
                holder.circleBgView.setVisibility(View.VISIBLE);
                holder.processNo.setTextColor(Color.parseColor("#ffffff"));
                holder.checkIcon.setVisibility(View.INVISIBLE);
            }

        }else{
            // Other steps first reset to grey with the number alone, because holders are reused. A
            // filled step then switches to an accent-coloured name with the check.
            holder.processName.setTextColor(Color.parseColor("#A9A9A9"));
            holder.processNo.setTextColor(Color.parseColor("#A9A9A9"));
            holder.circleBgView.setVisibility(View.INVISIBLE);
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.processNo.setVisibility(View.VISIBLE);
            if (model.prevFilled){
                holder.processName.setTextColor(Color.parseColor("#1c3f95"));
                holder.processNo.setVisibility(View.INVISIBLE);
                holder.circleBgView.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView processName,processNo;
        View circleBgView,checkIcon;

        public ViewHolder(View itemView){

            super(itemView);
            circleBgView = itemView.findViewById(R.id.circle_bg);
            checkIcon = itemView.findViewById(R.id.check_icon);

            processName = itemView.findViewById(R.id.process_name);
            processNo = itemView.findViewById(R.id.tabNo);
        }
    }

    /**
     * Moves the highlight to pos; notifying the whole set rebinds both the old and the new current
     * step.
     */
    public void setCurrentItem(int pos){


        this.listPos = pos;

        notifyDataSetChanged();
    }
    /**
     * Marks step pos filled on the caller's own model list, which also lets the next step open on
     * tap. pos must be a valid index or get throws.
     */
    public void setChecked(int pos){

        modelList.get(pos).prevFilled = true;

        notifyDataSetChanged();
    }
}
