/*
 * Binds money transfer records to cards that show the sender, receiver, amount, payment mode,
 * transfer status and a status that can be refreshed separately. Each card offers two actions.
 * Check status posts the transaction id, reads the new status from the reply, stores it on the
 * model and recolours the card if the card still shows that record. Download receipt first makes
 * sure storage permission is held, then posts for a receipt link, decrypts the reply and hands the
 * link to the system DownloadManager. Enqueued download ids are kept in a set, which also decides
 * when the completion receiver is registered and when it is removed.
 */
package com.miretia.solution.Adapters.MoneyTransferAdap;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.MoneyTransfer.TransactionModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MoneyTransfer.SearchCustomer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {


    private static final String TAG = "HistoryAdapter";
    /**
     * Request code sent with the storage permission request from isWritePermissionGranted.
     */
    private static final int WRITE_PERMISSION_CODE = 1001;
    /**
     * Static, so every HistoryAdapter reads the list given to the most recently built one;
     * binding, the item count and the refresh check all use it.
     */
    public static ArrayList<TransactionModel> resultList;
    Context mContext;
    SearchCustomer searchCustomer = new SearchCustomer();
    /**
     * Holds only the latest enqueued id; completions are matched against pendingDownloadIds.
     */
    long downloadId;
    /**
     * Ids enqueued by this adapter and not yet reported complete; the onComplete receiver is
     * registered while this set is non-empty.
     */
    private final Set<Long> pendingDownloadIds = new HashSet<>();


    public HistoryAdapter(Context mContext, ArrayList<TransactionModel> resultList) {

        this.mContext = mContext;
        HistoryAdapter.resultList = resultList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_history_adapter, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TransactionModel transactionModel = resultList.get(position);

        holder.tvTxnId.setText(transactionModel.getAgent_txn_ref_id());
        holder.sender_name.setText(transactionModel.getSender_name());

        holder.tvMobileNum.setText(transactionModel.getSender_mobile_number());
        holder.receiver_name.setText(transactionModel.getReceiver_name());
        holder.tvAmount.setText(String.valueOf(transactionModel.getCollect_amount()));
        // Any status text that contains Success is shown as plain Success in the success colour;
        // any other status is shown as received, in red.
        if (transactionModel.getStatus().contains("Successful") || transactionModel.getStatus().contains("Success")) {
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.success, null));
            holder.tvOrderStatus.setText("Success");
        } else {
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.red, null));
            holder.tvOrderStatus.setText(transactionModel.getStatus());
        }
        // Payment type C means cash and hides the bank rows. Any other value is shown as a bank
        // transfer with its bank name and account. Both branches set visibility because holders
        // are reused.
        if (transactionModel.getPayment_type().equalsIgnoreCase("C")) {
            holder.llBankName.setVisibility(View.GONE);
            holder.llAccountNum.setVisibility(View.GONE);
            holder.tvMode.setText("Cash");
        } else {
            holder.tvBankName.setText(transactionModel.getBank_name());
            holder.tvAccountNum.setText(transactionModel.getBank_account_number());
            holder.llBankName.setVisibility(View.VISIBLE);
            holder.llAccountNum.setVisibility(View.VISIBLE);
            holder.tvMode.setText("Bank");
        }

        String status = transactionModel.getIme_status();
        holder.tvStatus.setText(status);
        Log.e("hello checking", status);
        // The refresh button is hidden only for paid. Post gets the accent colour and every other
        // status gets red, and both keep the button.
        if (status.equalsIgnoreCase("paid")) {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.success, null));
            holder.llCheckStatus.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("post")) {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent, null));
            holder.llCheckStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red, null));
            holder.llCheckStatus.setVisibility(View.VISIBLE);
        }
        holder.tvIcn.setText(transactionModel.getIcn());

        String date = transactionModel.getCreated_date();
        // Keeps the first 19 characters of the stored date, so created_date must be at least that
        // long or substring throws.
        date = date.substring(0, 19);
        holder.tvDate.setText(date);
        // The refresh and receipt listeners are set on every bind, replacing those of the record
        // the holder showed before.
        holder.llCheckStatus.setOnClickListener(view -> {
            refreshStatus(holder, transactionModel);
        });

        // Unlike the status label above, the receipt button needs an exact match on Transaction
        // Successful, so a status that merely contains Success shows no receipt button.
        if (transactionModel.getStatus().equals("Transaction Successful")) {
            holder.llDownloadReceipt.setVisibility(View.VISIBLE);
        } else {
            holder.llDownloadReceipt.setVisibility(View.GONE);
        }

        holder.llDownloadReceipt.setOnClickListener(view -> {
            // When permission is missing, the tap only triggers the request and returns, so the
            // user must tap again after granting. Otherwise the button is disabled until the
            // receipt request answers.
            if (isPermissionGranted()) {
                view.setEnabled(false);
                getReceiptPdfReq(holder, transactionModel);
            }

        });

    }

    private boolean isPermissionGranted() {
        return isWritePermissionGranted();
    }


    private boolean isWritePermissionGranted() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Up to API level S_V2 the storage write permission is checked and, when missing,
        // requested; on later levels this returns true without asking. The request casts the
        // context, so it must be an Activity.
        if (sdkVersion <= Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) this.mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }


    private void getReceiptPdfReq(MyViewHolder holder, TransactionModel transactionModel) {

        // Disables the button and swaps its label for a spinner; both reply paths restore them.
        holder.llDownloadReceipt.setEnabled(false);
        holder.receiptProgress.setVisibility(View.VISIBLE);
        holder.tvDownloadReceipt.setVisibility(View.GONE);
        VolleyRequests requests = new VolleyRequests(mContext);
        Map<String, String> map = new HashMap<>();
        try {
            // The server identifies the transaction by the model's id, sent under
            // money_transfer_id.
            map.put("money_transfer_id", String.valueOf(transactionModel.getId()));
        } catch (Exception ignore) {
        }

        requests.hitPOSTRequest(ApiUrls.GET_RECEIPT_PDF, map, mContext);
        requests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // The button is restored before the reply is examined, so it comes back whatever
                // the outcome.
                holder.llDownloadReceipt.setEnabled(true);
                holder.receiptProgress.setVisibility(View.GONE);
                holder.tvDownloadReceipt.setVisibility(View.VISIBLE);
                try {
                    // The reply is encrypted. A null from decryption, a missing or empty data
                    // field, or any exception while parsing or starting the download all end in
                    // the same retry toast.
                    String decryptedData = CommonCodes.decryptResponseData(response, mContext);
                    if (decryptedData != null) {
                        JSONObject object = new JSONObject(decryptedData);

                        if (object.has("data") && !object.getString("data").isEmpty()) {
                            // The data field holds the receipt link itself, which goes straight to
                            // the DownloadManager.
                            String receiptUrl = object.getString("data");
                            downloadReceiptPdf(receiptUrl);
                        } else {
                            Toast.makeText(mContext, "Please try after some time..", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(mContext, "Please try after some time..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignore) {
                    Toast.makeText(mContext, "Please try after some time..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only restores the button and shows no message to the user.
                holder.llDownloadReceipt.setEnabled(true);
                holder.receiptProgress.setVisibility(View.GONE);
                holder.tvDownloadReceipt.setVisibility(View.VISIBLE);
            }
        });
    }

    boolean isDoubleClick;

    private void downloadReceiptPdf(String url) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The name is guessed from the URL alone, with no content disposition or MIME type. It
        // serves both as the notification title and as the file name in the public Downloads
        // folder.
        String filename = URLUtil.guessFileName(url, null, null);
        request.setTitle(filename);
        request.setDescription("Downloading File please wait...");
        // Any cookies the WebView cookie store holds for this URL are sent with the download.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookie);
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id that the completion broadcast later carries.
        downloadId = downloadManager.enqueue(request);
        if (mContext != null) {
            // The receiver is registered once while downloads are pending and removed when the
            // last one completes.
            if (pendingDownloadIds.isEmpty()) {
                mContext.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            pendingDownloadIds.add(downloadId);
            Toast.makeText(mContext, "Downloading started..", Toast.LENGTH_SHORT).show();
        }

    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // -1 is the fallback when the broadcast carries no id. Like any id this adapter did
            // not enqueue, it is absent from the set, so remove returns false and no toast is
            // shown.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (pendingDownloadIds.remove(id))
                Toast.makeText(mContext, "Download Completed!", Toast.LENGTH_SHORT).show();
            // The receiver is removed once no enqueued download is pending.
            isDoubleClick = false;
            if (pendingDownloadIds.isEmpty())
                mContext.unregisterReceiver(onComplete);
        }
    };

    private void refreshStatus(MyViewHolder holder, TransactionModel transactionModel) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tvCheckStatus.setVisibility(View.GONE);
        holder.llCheckStatus.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("money_transfer_id", String.valueOf(transactionModel.getId()));
        // Sent through the shared VolleyRequestNew instance with headers; each of the three
        // callbacks first hides the spinner and re-enables the button.
        VolleyRequestNew.getInstance(mContext).makePostRequestWithHeaders(ApiUrls.NEW_REFRESH_TRANSACTION, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                holder.progressBar.setVisibility(View.GONE);
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.llCheckStatus.setEnabled(true);
                // When validateResponse yields null, the card only gets its button back.
                JSONObject object = CommonCodes.validateResponse(response, mContext);
                if (object != null) {
                    JSONObject dataObject = object.getJSONObject("data");
                    // TransactionDetails arrives as a JSON string inside data, so it is parsed a
                    // second time before Status is read.
                    JSONObject customerObject = new JSONObject(dataObject.getString("TransactionDetails"));
                    String status = customerObject.getString("Status");
                    // The model keeps the status, so a later rebind shows it; the card is only
                    // changed while it still shows this transaction.
                    transactionModel.setIme_status(status);
                    // NO_POSITION means the holder is no longer laid out. The identity check
                    // catches a holder recycled onto another record, whose list entry is a
                    // different object.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || resultList.get(pos) != transactionModel) {
                        return;
                    }
                    holder.tvStatus.setText(status);

                    // Colours match binding: "paid" success, "post" accent, others red.
                    if (status.equalsIgnoreCase("paid")) {
                        holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.success));
                    } else if (status.equalsIgnoreCase("post")) {
                        holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                    }

                }

            }

            @Override
            public void onError(String errorMsg) {
                holder.progressBar.setVisibility(View.GONE);
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.llCheckStatus.setEnabled(true);
            }

            @Override
            public void noInternet() {
                holder.progressBar.setVisibility(View.GONE);
                holder.tvCheckStatus.setVisibility(View.VISIBLE);
                holder.llCheckStatus.setEnabled(true);
                // This is the only failure path that tells the user why the check did not run.
                CommonCodes.showNoInternetToastMessage(mContext);
            }
        });
    }


    @Override
    public int getItemCount() {
        return resultList.size();

    }


    /**
     * Each view is looked up once, when the holder is created, so binding reuses the references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderStatus;
        TextView sender_name;
        TextView receiver_name;
        TextView tvStatus;
        TextView tvDate;
        LinearLayout llDownloadReceipt;
        TextView tvAmount;
        TextView tvMode;
        LinearLayout llCheckStatus;
        ProgressBar progressBar;
        TextView tvTxnId;
        LinearLayout llBankName;
        LinearLayout llAccountNum;
        LinearLayout llHistoryCard;
        TextView tvAccountNum;
        TextView tvBankName;
        TextView tvMobileNum;
        TextView tvIcn;
        TextView tvCheckStatus;
        ProgressBar receiptProgress;
        TextView tvDownloadReceipt;

        Button send_again, view_history;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvOrderStatus = itemView.findViewById(R.id.order_status);
            this.sender_name = itemView.findViewById(R.id.sender_name);
            this.receiver_name = itemView.findViewById(R.id.receiver_name);
            this.tvStatus = itemView.findViewById(R.id.status);
            this.tvDate = itemView.findViewById(R.id.date);
            this.llDownloadReceipt = itemView.findViewById(R.id.ll_download_receipt);
            this.tvAmount = itemView.findViewById(R.id.tv_amount);
            this.tvMode = itemView.findViewById(R.id.tv_payment_type);
            this.llCheckStatus = itemView.findViewById(R.id.ll_check_status);
            this.progressBar = itemView.findViewById(R.id.status_progress);
            this.tvTxnId = itemView.findViewById(R.id.tv_transaction_id);
            this.llBankName = itemView.findViewById(R.id.bank_name_layout);
            this.llAccountNum = itemView.findViewById(R.id.bank_acc_layout);
            this.llHistoryCard = itemView.findViewById(R.id.history_card);
            this.tvAccountNum = itemView.findViewById(R.id.tv_account_num);
            this.tvBankName = itemView.findViewById(R.id.tv_bank_name);
            this.tvMobileNum = itemView.findViewById(R.id.mobile_no);
            this.tvIcn = itemView.findViewById(R.id.tv_icn_txt);
            this.tvCheckStatus = itemView.findViewById(R.id.check_status);
            this.receiptProgress = itemView.findViewById(R.id.receipt_progress);
            this.tvDownloadReceipt = itemView.findViewById(R.id.btn_download_receipt);

        }


    }
}
