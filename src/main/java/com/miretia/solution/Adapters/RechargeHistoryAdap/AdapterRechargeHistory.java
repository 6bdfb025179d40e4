/*
 * Binds recharge history records into cards, with one of two card layouts picked for the whole
 * adapter by the isCyberSource flag given at construction. onBindViewHolder fills the product,
 * date, time, order id and amounts for each row. It picks a status label and the refresh button's
 * visibility from the model's codes: op_state in the default mode, payuStatus with epayStatus in
 * the isCyberSource mode. A tap on refresh sends a POST through VolleyRequestNew and spins and
 * disables the button until a reply, error or no-internet callback arrives. A default-mode reply
 * hands the row position to the RefreshClickListener, while an isCyberSource reply may set the
 * row's epayStatus to "000" in place and rebind.
 */
package com.miretia.solution.Adapters.RechargeHistoryAdap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.RechargeHistoryMod.ModelRechargeHistory;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdapterRechargeHistory extends RecyclerView.Adapter<AdapterRechargeHistory.ViewHolder> {

    private ProgressBar rechargeHisProgress;
    /**
     * Holds the order id of the row bound most recently; each bind overwrites it.
     */
    private String order_id = "NA";
    /**
     * Fixed for the adapter's life, so every row uses the same layout and the same status logic;
     * one list cannot mix the two kinds.
     */
    private boolean isCyberSource;
    /**
     * Receives a row position after a default-mode refresh reply whose code is not 20001.
     */
    private RefreshClickListener refreshClickListener;

    public AdapterRechargeHistory(Context context, List<ModelRechargeHistory> rechargeHistoryList, ProgressBar rechargeHisProgress, boolean isCyberSource, RefreshClickListener refreshClickListener) {
        this.context = context;
        this.rechargeHistoryList = rechargeHistoryList;
        this.rechargeHisProgress = rechargeHisProgress;
        this.isCyberSource = isCyberSource;
        this.refreshClickListener = refreshClickListener;
    }

    Context context;
    List<ModelRechargeHistory> rechargeHistoryList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the layout depends only on isCyberSource.
        if (isCyberSource) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.online_cardview_recharge_history, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_recharge_history, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelRechargeHistory modelRechargeHistory = rechargeHistoryList.get(position);

        // Captured as a final local so the refresh lambda below posts this row's recharge_id.
        final String recharge_id = modelRechargeHistory.recharge_id;

        String date = modelRechargeHistory.date;
        order_id = modelRechargeHistory.orderId;

        if (!isCyberSource) {
            holder.prodName.setText(modelRechargeHistory.prodName);
            Glide.with(context).load(modelRechargeHistory.prodImage).into(holder.prodImage);

            holder.order_id.setText(modelRechargeHistory.orderId);

            // op_state "60" shows the success label with refresh hidden, and "40" or "20" shows
            // the pending label with refresh visible. Any other value, including an empty string,
            // shows the failed label with refresh hidden. A null op_state makes equals throw here.
            if (modelRechargeHistory.op_state.equals("60")) {
                holder.payStatus.setText(context.getResources().getString(R.string.recharge_success));

                holder.refreshImgBtn.setVisibility(View.GONE);

            } else if (modelRechargeHistory.op_state.equals("40") || modelRechargeHistory.op_state.equals("20")) {
                holder.payStatus.setText(context.getResources().getString(R.string.status_pending));

                holder.refreshImgBtn.setVisibility(View.VISIBLE);

            } else {
                holder.payStatus.setText(context.getResources().getString(R.string.status_failed));
                holder.refreshImgBtn.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled holder refers to the current
            // row's model. The position is read at click time with getBindingAdapterPosition.
            holder.refreshImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh(holder.getBindingAdapterPosition(), v, modelRechargeHistory.orderId);
                }
            });
        } else {

            // payuStatus "100" with epayStatus "000" gives completed, and payuStatus "100" alone
            // gives pending with the reason shown. Any other payuStatus gives the failed label
            // with the reason hidden, whatever epayStatus holds.
            if (modelRechargeHistory.payuStatus.equals("100")
                    && modelRechargeHistory.epayStatus.equals("000")) {
                holder.payStatus.setText(context.getResources().getString(R.string.completed));

                holder.tvReason.setVisibility(View.GONE);

            } else if (modelRechargeHistory.payuStatus.equals("100")) {

                holder.payStatus.setText(context.getResources().getString(R.string.status_pending));
                holder.payStatus.setBackgroundColor(context.getResources().getColor(R.color.pending));

                holder.tvReason.setText(modelRechargeHistory.getReason());
                holder.tvReason.setVisibility(View.VISIBLE);

            } else {

                holder.payStatus.setText("Payment Failed");
                holder.payStatus.setBackgroundColor(context.getResources().getColor(R.color.failed));

                holder.tvReason.setVisibility(View.GONE);
            }

            // Refresh button visibility depends only on epayStatus, whatever label was chosen
            // above.
            handleTheVisibilityOfRefreshBtn(modelRechargeHistory, holder);

            // Paid amount is total_amount after the rupeeSign string resource and a space, e.g.
            // total_amount "500" shows as "<rupeeSign> 500".
            holder.tvPaidAmount.setText(MessageFormat.format("{0} {1}", context.getResources().getString(R.string.rupeeSign), modelRechargeHistory.total_amount));

            // position is the bind-time index captured by the lambda; the status update later
            // writes to the list entry at that index.
            holder.refreshImgBtn.setOnClickListener(view -> {
                updateCyberSourceStatus(view, recharge_id, position);
            });

        }

        // Runs in both modes after the branch above.
        holder.prodName.setText(modelRechargeHistory.prodName);
        Glide.with(context).load(modelRechargeHistory.prodImage).into(holder.prodImage);

        // Characters 0 to 9 of date become the date and characters 11 to 18 the time; a string
        // shorter than 19 characters makes substring throw StringIndexOutOfBoundsException.
        holder.date.setText(date.substring(0, 10));
        holder.time.setText(date.substring(11, 19));

        holder.order_id.setText(modelRechargeHistory.orderId);
        // Falls back in order: amount if non-empty, else recharge_amount if non-empty, else "..".
        // Either amount is shown after the rupeeSign prefix.
        if (modelRechargeHistory.amount.equals("")) {
            if (!modelRechargeHistory.recharge_amount.equals("")) {
                holder.amount.setText(MessageFormat.format("{0} {1}", context.getResources().getString(R.string.rupeeSign), modelRechargeHistory.recharge_amount));
            } else {
                holder.amount.setText("..");
            }
        } else {
            holder.amount.setText(MessageFormat.format("{0} {1}", context.getResources().getString(R.string.rupeeSign), modelRechargeHistory.amount));
        }

        // The npr view is hidden explicitly when npr is empty, so a recycled card does not keep an
        // earlier row's value.
        if (!modelRechargeHistory.npr.equals("")) {
            holder.npr.setText(modelRechargeHistory.npr);
            holder.npr.setVisibility(View.VISIBLE);
        } else {
            holder.npr.setVisibility(View.GONE);
        }
    }

    /**
     * Posts order_id to ApiUrls.EPAY_STATUS. The button stays disabled and spinning until a
     * callback restores it. The reply is decrypted with CommonCodes.decryptResponseData before it
     * is parsed as JSON.
     */
    private void refresh(int bindingAdapterPosition, View v, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        v.setEnabled(false);

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        v.startAnimation(rotateAnimation);

        VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.EPAY_STATUS, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    String s = CommonCodes.decryptResponseData(response, context);
                    JSONObject object = new JSONObject(s);

                    v.setEnabled(true);
                    rotateAnimation.cancel();

                    // A code of 20001 ends the refresh with nothing more done; any other code
                    // hands the click-time position to refreshClickListener.
                    if (object.getInt("code") != 20001) {
                        refreshClickListener.onRefreshClick(bindingAdapterPosition);
                    }
                }
            }

            @Override
            public void onError(String error) {
                v.setEnabled(true);
                rotateAnimation.cancel();
                Toast.makeText(context, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void noInternet() {
                v.setEnabled(true);
                rotateAnimation.cancel();
                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Refresh stays available until epayStatus (the recharge's prabhupay_code) becomes "000".
     */
    private void handleTheVisibilityOfRefreshBtn(ModelRechargeHistory modelRechargeHistory, ViewHolder holder) {
        if (!modelRechargeHistory.epayStatus.equals("000")) {
            holder.refreshImgBtn.setVisibility(View.VISIBLE);
        } else {
            holder.refreshImgBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Posts recharge_id to ApiUrls.UPDATE_REFRESH_PAYMENT with the same disable-and-spin handling
     * as refresh. The decrypted reply must hold a data object with a prabhupay_code entry; if
     * either is missing, getJSONObject or get throws a JSONException out of onDataLoaded.
     */
    private void updateCyberSourceStatus(View v, String id, int position) {
        final Map<String, String> map = new HashMap<>();
        map.put("recharge_id", id);

        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        v.startAnimation(rotateAnimation);

        v.setEnabled(false);

        VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.UPDATE_REFRESH_PAYMENT, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response == null || response.isEmpty()) {
                    return;
                }

                // The button is restored before decryption and parsing, so a parse failure below
                // still leaves it usable.
                v.setEnabled(true);
                rotateAnimation.cancel();

                String s = CommonCodes.decryptResponseData(response, context);
                JSONObject object = new JSONObject(s);
                // When the server reports prabhupay_code "000", the row is set to epayStatus "000"
                // in place. The rebind then shows it completed and hides its refresh button
                // without reloading the list.
                if (object
                        .getJSONObject("data")
                        .get("prabhupay_code")
                        .toString()
                        .equals("000")) {

                    rechargeHistoryList.get(position).epayStatus = "000";
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                v.setEnabled(true);
                rotateAnimation.cancel();

                CommonCodes.showErrorToastMessage(context);
            }

            @Override
            public void noInternet() {
                v.setEnabled(true);
                rotateAnimation.cancel();

                CommonCodes.showNoInternetToastMessage(context);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rechargeHistoryList.size();
    }

    /**
     * Implemented by the host and called with a row position after a default-mode refresh reply.
     */
    public interface RefreshClickListener {
        void onRefreshClick(int pos);
    }

    /**
     * Holds views for both layouts; tvPaidAmount and tvReason are read only in the isCyberSource
     * mode.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView prodName, amount, date, npr, payStatus, order_id, time, tvPaidAmount, tvReason;
        ImageView prodImage;
        LinearLayout amountLay;

        ImageButton refreshImgBtn;

        String prodId;

        public ViewHolder(View itemView) {
            super(itemView);

            prodName = itemView.findViewById(R.id.prodName);
            prodImage = itemView.findViewById(R.id.prodImage);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
            amountLay = itemView.findViewById(R.id.rightCorner);
            npr = itemView.findViewById(R.id.npr);
            payStatus = itemView.findViewById(R.id.payuStatus);
            order_id = itemView.findViewById(R.id.orderId);
            refreshImgBtn = itemView.findViewById(R.id.refreshImgBtn);
            time = itemView.findViewById(R.id.time);
            tvPaidAmount = itemView.findViewById(R.id.paid_amount);
            tvReason = itemView.findViewById(R.id.status_reason);
        }
    }
}
