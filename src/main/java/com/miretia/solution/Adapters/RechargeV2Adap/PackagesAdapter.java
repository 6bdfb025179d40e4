/*
 * Lists internet packages from RechargeInternet.WorldLinkModel entries, each card showing a title
 * and a price, and reports a tapped package to the WorldLinkListener given at construction. The
 * adapter keeps no selection state, so what a tap does is left to the listener.
 */
package com.miretia.solution.Adapters.RechargeV2Adap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activities.Recharge.RechargeInternet;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.ViewHolder> {

    private List<RechargeInternet.WorldLinkModel> worldLinkModelsList;
    private WorldLinkListener listener;
    private Context context;

    public PackagesAdapter(List<RechargeInternet.WorldLinkModel> worldLinkModelsList, Context context, WorldLinkListener listener) {
        this.worldLinkModelsList = worldLinkModelsList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.package_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeInternet.WorldLinkModel model = worldLinkModelsList.get(position);
        holder.name.setText(model.title);
        // A plan_id of "0", in any case, shows summ as is. Any other plan_id puts the rupeeSign
        // string and a space before it, so summ "999" becomes "<rupeeSign> 999".
        holder.price.setText(model.plan_id.equalsIgnoreCase("0") ? model.summ : context.getResources().getString(R.string.rupeeSign) + " " + model.summ);

        holder.itemView.setOnClickListener(view -> {
            listener.onClick(model);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return worldLinkModelsList != null ? worldLinkModelsList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);

        }
    }

    /**
     * Called with the bound model each time its card is tapped; repeated taps call it again.
     */
    public interface WorldLinkListener {
        void onClick(RechargeInternet.WorldLinkModel model);
    }
}
