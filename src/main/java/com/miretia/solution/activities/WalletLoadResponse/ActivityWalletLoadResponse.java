/*
 * Shows the outcome of a wallet load, identified by the order_id, amount and tag extras of the
 * launching intent. onCreate reads those extras and the views, wires the buttons, then
 * hitPaymentStatus picks a status source by tag: a status request for "teja_finance" or "Paygic",
 * or, for "manual_upi_load", a pending result after two seconds. The status paths end in one of
 * four display methods (Success, Pending, Failed or UnKnownFailed). Each hides the processing
 * layout, sets the status text and image, shows the help link and back arrow, and sets
 * isbackEnable. Until that flag is set back is refused with a toast; afterwards both back routes
 * return to MainActivity.
 */
package com.miretia.solution.activities.WalletLoadResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MainActivity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityWalletLoadResponse extends AppCompatActivity {

    private static final String TAG = "ActivityWalletLoadResp";
    ImageView backArrowBtn, statusImg;
    TextView status, getHelp, tvPending, tvPagicFailed;
    VolleyRequests volleyRequests;
    LinearLayout retryLay;
    MaterialButton retryBtn;
    ConstraintLayout processLay;
    /**
     * False while the status is being resolved. Each of the four display methods sets it to true,
     * and onBackPressed reads it.
     */
    boolean isbackEnable = false;
    /**
     * Sent as the order_id param of both status requests; a missing extra leaves it null.
     */
    String order_id;
    private String amount = "";
    /**
     * Chooses the status source in hitPaymentStatus; a missing extra leaves it null, so no check
     * starts.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_load_response);
        init();
    }


    /**
     * initListeners runs before initActions, so the buttons are wired before the first status
     * check begins.
     */
    private void init() {
        initElements();
        initListeners();
        initActions();
    }

    private void initElements() {
        order_id = getIntent().getStringExtra("order_id");

        amount = getIntent().getStringExtra("amount");
        tag = getIntent().getStringExtra("tag");
        backArrowBtn = findViewById(R.id.backArrowButton);
        retryLay = findViewById(R.id.retryLay);
        retryBtn = findViewById(R.id.retryBtn);
        getHelp = findViewById(R.id.getHelp);
        statusImg = findViewById(R.id.image);
        status = findViewById(R.id.status);
        processLay = findViewById(R.id.processingLay);
        tvPending = findViewById(R.id.wait_text);
        tvPagicFailed = findViewById(R.id.failed_paygic_text);
        volleyRequests = new VolleyRequests(this);
    }

    private void initActions() {
        hitPaymentStatus();
    }

    private void initListeners() {
        backArrowBtn.setOnClickListener(view -> {
            // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in the
            // task. finishAffinity then finishes this activity together with the ones below it in
            // the task that share its affinity.
            startActivity(new Intent(ActivityWalletLoadResponse.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        });
        getHelp.setOnClickListener(view -> {
            GetHelpDialog.show(this);
        });
        // Retry hides the retry layout, shows the processing layout again and repeats the same
        // status check with the same order_id and tag.
        retryBtn.setOnClickListener(view -> {
            retryLay.setVisibility(View.GONE);
            processLay.setVisibility(View.VISIBLE);
            hitPaymentStatus();
        });
    }

    /**
     * Tags are matched exactly and case-sensitively, so "paygic" matches none of the three. An
     * unmatched or null tag starts nothing, so the processing layout stays up and back stays
     * blocked.
     */
    private void hitPaymentStatus() {
        if (tag != null) {
            if (tag.equals("teja_finance")) {
                getTejaPaymentStatus();
            }
            if (tag.equals("manual_upi_load")) {
                getManualWalletLoadPaymentStatus();
            }
            if (tag.equals("Paygic")) {
                getPagicPaymentStatus();
            }
        }
    }

    private void getManualWalletLoadPaymentStatus() {
        // Manual UPI loads make no request: after 2000 ms on the main looper the pending state is
        // shown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Pending(amount);
        }, 2000);
    }

    private void getPagicPaymentStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // The exact message "Payment already been confirmed." counts as success. "Payment fetched
        // successfully" defers to data.status, where true is success. Any other message, or a
        // false status, is a failed load. An empty body, empty decrypted text or an empty or
        // missing message is an unknown failure.
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.PAYGIC_STATUS, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String jsonString) throws Exception {
                if (jsonString != null && !jsonString.isEmpty()) {
                    String decryptedData = CommonCodes.decryptResponseData(jsonString, ActivityWalletLoadResponse.this);
                    if (decryptedData != null && !decryptedData.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(decryptedData);
                        if (jsonObject.has("message") && !jsonObject.getString("message").isEmpty()) {
                            String message = jsonObject.getString("message");
                            if (message.equals("Payment already been confirmed.")) {
                                Success(amount);
                                return;
                            }
                            if (!message.equals("Payment fetched successfully")) {
                                pagicErrorhandle(2);
                                return;
                            }
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The has check guards the key, so a data object without status is
                            // treated as a failed load.
                            if (data.has("status") && data.getBoolean("status")) {
                                Success(amount);
                            } else {
                                pagicErrorhandle(2);
                            }
                        } else {
                            pagicErrorhandle(0);
                        }
                    } else
                        pagicErrorhandle(0);
                } else
                    pagicErrorhandle(0);
            }

            @Override
            public void onError(String error) {
                pagicErrorhandle(0);
            }

            @Override
            public void noInternet() {
                pagicErrorhandle(1);
            }
        });
    }

    /**
     * flag 0 means an unknown error, 1 means no connection and 2 means a confirmed failure.
     * errorMessage is passed on only for 0 and 1; for example, 1 gives "No Internet Connection".
     * For 2, Failed is shown with no extra reason. The Paygic failure text becomes visible for all
     * three flags, so it also appears beneath the failed-load result.
     */
    private void pagicErrorhandle(int flag) {
        String errorMessage = (flag == 0) ? "Something went wrong" : "No Internet Connection";
        if (flag == 2)
            Failed(amount, "");
        else
            UnKnownFailed(errorMessage);
        tvPagicFailed.setVisibility(View.VISIBLE);
    }

    private void getTejaPaymentStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // Any message other than "Payment fetched successfully" is shown word for word as an
        // unknown failure. Otherwise data.status is compared ignoring case: "SUCCESS" shows
        // Success, "pending" shows Pending, and any other value shows Failed.
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.TEJA_STATUS, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String jsonString) throws Exception {
                // A null or empty body is shown as an unknown failure.
                if (jsonString != null && !jsonString.isEmpty()) {
                    String decryptedData = CommonCodes.decryptResponseData(jsonString, ActivityWalletLoadResponse.this);
                    JSONObject jsonObject = new JSONObject(decryptedData);
                    if (jsonObject.has("message") && !jsonObject.getString("message").isEmpty()) {
                        String message = jsonObject.getString("message");
                        if (!message.equals("Payment fetched successfully")) {
                            UnKnownFailed(message);
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getString("status").equalsIgnoreCase("Success"))
                            Success(amount);
                        else if (data.getString("status").equalsIgnoreCase("Pending"))
                            Pending(amount);
                        else
                            Failed(amount, "");
                    } else
                        UnKnownFailed("Something went wrong");
                } else
                    UnKnownFailed("Something went wrong");
            }

            @Override
            public void onError(String error) {
                UnKnownFailed("Something went wrong");
            }

            @Override
            public void noInternet() {
                UnKnownFailed("No Internet Connection");
            }
        });
    }


    /**
     * Used when the payment's result is unknown. Unlike the other outcomes, it takes its text from
     * the caller, which may be a message straight from the server.
     */
    private void UnKnownFailed(String message) {
        processLay.setVisibility(View.GONE);
        status.setText(message);
        statusImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_recharge_failed));
        getHelp.setVisibility(View.VISIBLE);
        backArrowBtn.setVisibility(View.VISIBLE);
        isbackEnable = true;
    }

    private void Success(String amount) {
        String success = getResources().getString(R.string.wallet_rech_success);
        String forYou = getResources().getString(R.string.your);
        String forthis = getResources().getString(R.string.walletRecharge);
        String forAmount = getResources().getString(R.string.forAmount);
        String rupeeSign = getResources().getString(R.string.rupeeSign);
        String messgae = getResources().getString(R.string.hasSuccessMessage);
        processLay.setVisibility(View.GONE);
        // The displayed text is the wallet_rech_success string alone, paired with the success
        // image; help and back become visible as in every outcome.
        status.setText(getResources().getString(R.string.wallet_rech_success));
        statusImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_succesful));
        getHelp.setVisibility(View.VISIBLE);
        backArrowBtn.setVisibility(View.VISIBLE);
        isbackEnable = true;
    }

    private void Failed(String amount, String msg) {
        String success = getResources().getString(R.string.wallet_rech_fail);
        String forYou = getResources().getString(R.string.your);
        String forthis = getResources().getString(R.string.walletRecharge);
        String forAmount = getResources().getString(R.string.forAmount);
        String rupeeSign = getResources().getString(R.string.rupeeSign);
        String messgae = getResources().getString(R.string.hasFailMessage);
        processLay.setVisibility(View.GONE);
        status.setText(getResources().getString(R.string.wallet_rech_fail));
        // A non-empty msg is appended after " Due to : ", so "timeout" gives the wallet_rech_fail
        // text followed by " Due to : timeout". Failed is called only with "" in this class, so
        // just the plain text appears.
        if (!msg.equals(""))
            status.setText(getResources().getString(R.string.wallet_rech_fail) + " Due to : " + msg);

        statusImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_recharge_failed));

        getHelp.setVisibility(View.VISIBLE);
        backArrowBtn.setVisibility(View.VISIBLE);
        isbackEnable = true;
    }

    private void Pending(String amount) {
        String sttausPending = getResources().getString(R.string.recharge_pending);
        String forYou = getResources().getString(R.string.your);
        String forthis = getResources().getString(R.string.walletRecharge);
        String forAmount = getResources().getString(R.string.forAmount);
        String rupeeSign = getResources().getString(R.string.rupeeSign);
        String messgae = getResources().getString(R.string.isPending);
        processLay.setVisibility(View.GONE);
        status.setText(getResources().getString(R.string.status_pending));
        statusImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_waiting));
        getHelp.setVisibility(View.VISIBLE);
        backArrowBtn.setVisibility(View.VISIBLE);
        isbackEnable = true;
        // Pending is the only outcome that also reveals tvPending, next to the status_pending text
        // and the waiting image.
        tvPending.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While a status is still being resolved, back only shows the dont_press_back toast; once
        // an outcome is shown it behaves like the back arrow.
        if (isbackEnable) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        } else {
            Toast.makeText(this, getResources().getString(R.string.dont_press_back), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Font scale handling runs on the incoming context before super.attachBaseContext receives
        // it.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }


}
