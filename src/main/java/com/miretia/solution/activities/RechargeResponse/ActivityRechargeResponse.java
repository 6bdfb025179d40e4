/*
 * Shows the result of a recharge payment by reading order and product extras from the launching
 * intent, asking the server for the payment status and filling a result card. On create, init
 * finds the views, reads the extras, attaches listeners, then initActions picks one of two
 * endpoints: UPDATE_REFRESH_PAYMENT with recharge_id when a cyber_source extra is present,
 * otherwise EPAY_STATUS with order_id. Each response is decrypted through CommonCodes, parsed as
 * JSON and sent either to SetCardDetails for a success or failure card, or to InProcessing for a
 * pending one. A failed or offline request swaps in a retry layout whose button runs the epay
 * check again. Back navigation stays blocked until a card is on screen.
 */
package com.miretia.solution.activities.RechargeResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRechargeResponse extends AppCompatActivity {

    TextView rechargeStatus, mobileNumber, product_name, transactionId, tvAmount, titleRecharge, progText, timeProgText, getHelp;
    /**
     * order_id stays "NA" when the intent carries no order_id extra, and that value is then sent
     * as the order_id or recharge_id request parameter.
     */
    String image, isSuccessful = "T", estatus, number, txnId, packageId, product_code, ntcProductCode, order_id = "NA", name;
    ImageView imageView, backArrowBtn, timeIcon, statusImage;
    String TAG = "RechargeResponse";
    ConstraintLayout processLay;
    LinearLayout retryLay, loadingPath;
    MaterialButton retryBtn;
    ProgressBar timeProg, rupeeProg;
    /**
     * Set only by SetCardDetails; onBackPressed refuses to leave the screen until it is true.
     */
    Boolean isBackEnabled = false;

    /**
     * Milliseconds before the next scheduled re-check; each scheduled check lowers it by 1000, and
     * showing the pending card restores 3200.
     */
    long delayTime = 3200;
    // number of status checks done while the payment is pending
    int processingInterval = 1;
    /**
     * Non-null only when the launching intent has a cyber_source extra; initActions uses it to
     * choose the refresh-payment endpoint over the epay one.
     */
    private String cyberSource;
    VolleyRequests volleyRequests;
    Boolean btnInterval = true;
    MaterialCardView successCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__recharge_response);
        init();

    }

    /**
     * Order matters: views must be found before listeners are attached, and extras must be read
     * before initActions sends order_id to the server.
     */
    private void init() {
        initElements();
        getIntentValues();
        initListeners();
        initActions();
    }

    private void initListeners() {
        getHelp.setOnClickListener(view -> GetHelpDialog.show(ActivityRechargeResponse.this));
        backArrowBtn.setOnClickListener(view -> {
            // FLAG_ACTIVITY_CLEAR_TOP brings MainActivity forward, and finishAffinity closes this
            // activity and those beneath it in the task that share its affinity, so the payment
            // screens cannot be reached again with back.
            startActivity(new Intent(ActivityRechargeResponse.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        });
        // Puts the screen back into the spinner state and clears the old status text and image
        // before asking again; it always calls checkEpayStatus, even when the screen was opened
        // with a cyber_source extra.
        retryBtn.setOnClickListener(view -> {
            btnInterval = false;
            progText.setText(R.string.msg_processing_payment);
            rupeeProg.setVisibility(View.VISIBLE);
            loadingPath.setVisibility(View.GONE);
            timeIcon.setVisibility(View.GONE);
            timeProg.setVisibility(View.GONE);
            timeProgText.setVisibility(View.GONE);
            processLay.setVisibility(View.VISIBLE);
            retryLay.setVisibility(View.GONE);
            statusImage.setBackgroundResource(0);
            rechargeStatus.setText("");
            checkEpayStatus();
        });
    }

    private void getIntentValues() {
        image = getIntent().getStringExtra("image");
        // Only a non-null extra replaces the "NA" default; an empty string still replaces it.
        if (!Objects.equals(getIntent().getStringExtra("order_id"), null)) {
            order_id = getIntent().getStringExtra("order_id");
        }
        product_code = getIntent().getStringExtra("product_code");
        ntcProductCode = getIntent().getStringExtra("ntc_product_code");
        packageId = getIntent().getStringExtra("package_id");
        cyberSource = getIntent().getStringExtra("cyber_source");
    }

    private void initElements() {
        volleyRequests = new VolleyRequests(ActivityRechargeResponse.this);
        rechargeStatus = findViewById(R.id.status);
        mobileNumber = findViewById(R.id.userNumber);
        product_name = findViewById(R.id.product_name);
        transactionId = findViewById(R.id.transactionNumber);
        imageView = findViewById(R.id.rechargeIMG);
        tvAmount = findViewById(R.id.amount);
        titleRecharge = findViewById(R.id.titleRecharge);
        backArrowBtn = findViewById(R.id.backArrowButton);
        progText = findViewById(R.id.progText);
        timeProgText = findViewById(R.id.timeProgText);
        timeIcon = findViewById(R.id.timeIcon);
        timeProg = findViewById(R.id.timeProg);
        rupeeProg = findViewById(R.id.rupeeProg);
        processLay = findViewById(R.id.processingLay);
        loadingPath = findViewById(R.id.loadingPath);
        statusImage = findViewById(R.id.image);
        retryLay = findViewById(R.id.retryLay);
        retryBtn = findViewById(R.id.retryBtn);
        getHelp = findViewById(R.id.getHelp);
        successCard = findViewById(R.id.sucessfulCard);
    }

    private void checkCyberSourceStatus(){
        Map<String, String> params = new HashMap<>();
        params.put("recharge_id", order_id);
        VolleyRequestNew.getInstance(ActivityRechargeResponse.this).makePostRequestWithHeaders(ApiUrls.UPDATE_REFRESH_PAYMENT, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // A null or empty body returns without touching any view, so the processing layout
                // stays up and no re-check is scheduled.
                if (response == null || response.isEmpty())
                    return;
                String objects = CommonCodes.decryptResponseData(response, ActivityRechargeResponse.this);
                JSONObject object = new JSONObject(objects);
                // The data fields recharge_number, product_name, amount and reference_number are
                // copied onto the number, product_name, amount and txn_id keys that SetCardDetails
                // reads, so both endpoints fill the same card.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("number", object.getJSONObject("data").get("recharge_number"));
                jsonObject.put("product_name", object.getJSONObject("data").get("product_name"));
                jsonObject.put("amount", object.getJSONObject("data").get("amount"));
                jsonObject.put("txn_id", object.getJSONObject("data").get("reference_number"));
                // "000" = success, "777" = pending, anything else = failed
                if (object.getJSONObject("data").get("prabhupay_code").toString().equals("000")) {
                    SetCardDetails(jsonObject,object.getJSONObject("data").getString("prabhupay_message"), "T");
                } else if (object.getJSONObject("data").get("prabhupay_code").toString().equals("777")) {
                    // This method runs only from initActions when cyberSource is set, so the
                    // counter is forced to 4 here and InProcessing shows the pending card without
                    // scheduling a re-check.
                    if (cyberSource != null)
                        processingInterval = 4;
                    InProcessing(jsonObject,object.getJSONObject("data").get("prabhupay_message").toString());
                } else {
                    SetCardDetails(jsonObject,object.getJSONObject("data").get("prabhupay_message").toString(), "F");
                }
            }

            @Override
            public void onError(String error) {
                showError();
            }

            @Override
            public void noInternet() {
                showError();
            }
        });
    }

    /**
     * Called when a status request fails or there is no connection. It replaces the processing
     * view with the retry layout.
     */
    private void showError() {
        Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        processLay.setVisibility(View.GONE);
        // The retry button is then the only way to ask for the status again.
        retryLay.setVisibility(View.VISIBLE);
    }

    private void checkEpayStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        VolleyRequestNew.getInstance(ActivityRechargeResponse.this).makePostRequestWithHeaders(ApiUrls.EPAY_STATUS, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response == null || response.isEmpty())
                    return;
                String objects = CommonCodes.decryptResponseData(response, ActivityRechargeResponse.this);
                JSONObject object = new JSONObject(objects);
                // 200 = success, 20001 = pending, anything else = failed
                if (object.has("code") && object.getInt("code") == 200) {
                    // The epay data object goes to the card unchanged, so it must already carry
                    // the number, product_name, amount and txn_id keys.
                    SetCardDetails(object.getJSONObject("data"),object.getString("msg"), "T");
                } else if (object.getInt("code") == 20001) {
                    // Setting the counter to the limit makes InProcessing show the pending card at
                    // once and reset counter and delay, rather than scheduling another check.
                    processingInterval = 4;
                    InProcessing(object.getJSONObject("data"), object.getString("msg"));
                } else {
                    SetCardDetails(object.getJSONObject("data"),object.getString("msg"), "F");
                }
            }

            @Override
            public void onError(String error) {
                showError();
            }

            @Override
            public void noInternet() {
                showError();
            }
        });
    }

    /**
     * Issuccessful picks the status image: "T" success, "F" failure, and any other value, such as
     * the "P" sent for pending, shows the waiting image. Fields are filled in order, and a missing
     * key throws JSONException, which is printed and swallowed, leaving later fields unset; the
     * image, help link and back button are still set because they sit outside the try.
     */
    private void SetCardDetails(JSONObject object, String message, String Issuccessful) {
        processLay.setVisibility(View.GONE);
        successCard.setVisibility(View.VISIBLE);
        try {
            mobileNumber.setText(object.getString("number"));
            product_name.setText(object.getString("product_name"));
            // For an amount of "100" this shows the rupeeSign string, a space, then 100.
            tvAmount.setText(getResources().getString(R.string.rupeeSign) + " " + object.getString("amount"));
            // The Txn ID line is written only for a non-empty txn_id; otherwise the view keeps
            // whatever text it already had.
            if (!object.getString("txn_id").isEmpty() && object.getString("txn_id") != null)
                transactionId.setText("Txn ID: " + object.getString("txn_id"));
            rechargeStatus.setText(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Issuccessful.equals("T")) {
            statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_succesful));
        } else if (Issuccessful.equals("F")) {
            statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_recharge_failed));
        } else {
            statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_waiting));
        }
        getHelp.setVisibility(View.VISIBLE);
        // Back navigation unlocks here, once a result is on screen.
        isBackEnabled = true;
        backArrowBtn.setVisibility(View.VISIBLE);

    }

    private void initActions() {
        // Glide loads the image extra into the header image; this step is skipped when no image
        // extra was given.
        if (image != null)
            Glide.with(this).load(image).into(imageView);
        if (cyberSource != null)
            checkCyberSourceStatus();
        else
            checkEpayStatus();
    }

    // Re-checks the status after a shrinking delay until the attempt limit is reached,
    // then shows the pending result.
    private void InProcessing(JSONObject rechargedata, String Message) {
        // Entered with the counter at 1, checks would fire after 3200, 2200 and 1200 ms, leaving
        // the counter at 4 and the delay at 200; counter and delay change only inside the
        // runnable, after the next request has been sent.
        if (processingInterval < 4) {
            progText.setText(R.string.msg_processed);
            rupeeProg.setVisibility(View.GONE);
            loadingPath.setVisibility(View.VISIBLE);
            timeIcon.setVisibility(View.VISIBLE);
            timeProg.setVisibility(View.VISIBLE);
            timeProgText.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkEpayStatus();
                    processingInterval++;
                    delayTime = delayTime - 1000;
                }
            }, delayTime);


        } else {
            // Shows the waiting card, then restores the counter to 1 and the delay to 3200, their
            // starting values.
            SetCardDetails(rechargedata,Message, "P");
            processingInterval = 1;
            delayTime = 3200;
        }

    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled) {
            startActivity(new Intent(ActivityRechargeResponse.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        } else {
            // Until a result card appears, a back press only shows a toast, so the screen cannot
            // be left while the status request is still running.
            Toast.makeText(this, getString(R.string.dont_press_back), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale is adjusted before super.attachBaseContext receives the context the
        // activity is built on.
        CommonCodes.adjustFontScale(newBase, ActivityRechargeResponse.this);
        super.attachBaseContext(newBase);
    }
}
