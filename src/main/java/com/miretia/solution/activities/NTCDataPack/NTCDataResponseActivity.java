/*
 * Shows the result of a data-pack payment order. initElements reads the order details from the
 * launching Intent and fills the product, number and transaction views, and initListeners wires
 * the help and back buttons and registers a Volley listener that turns a JSON status reply into a
 * success, pending or failed view. A reply with the status-code key or a network error sets
 * isbackEnable, hides the processing view and reveals the result section. Only after that does
 * back return to the main screen.
 */
package com.miretia.solution.activities.NTCDataPack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.databinding.ActivityNtcDataResponseBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NTCDataResponseActivity extends AppCompatActivity {

    private static final String TAG = "NTCDataResponseActivity";
    private ActivityNtcDataResponseBinding binder;
    private VolleyRequests volleyRequests;
    /**
     * initElements replaces these defaults with getStringExtra, which gives null for a missing
     * extra, so the views are filled only behind null checks. bodyMessage joins resource strings
     * with amount: an amount of "150" ends it with the rupee sign, a space and "150", and a
     * missing amount ends it with "null".
     */
    private String order_id= "", amount= "", prodName= "", prodImage= "", mobile= "", txn= "", bodyMessage = "";
    /**
     * Only the Volley listener sets this to true, either on a reply carrying the status-code key
     * or on an error; onBackPressed reads it.
     */
    private boolean isbackEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_ntc_data_response);
        init();
    }

    private void init() {
        // initElements must run first because it creates volleyRequests, which initListeners
        // registers the listener on, and it loads the order id that checkPaymentStatus reads.
        initElements();
        initListeners();
        checkPaymentStatus();
    }
    private void initElements() {
        order_id = getIntent().getStringExtra("order_id");
        amount = getIntent().getStringExtra("amount");
        prodName = getIntent().getStringExtra("prod_name");
        prodImage = getIntent().getStringExtra("prod_img");
        mobile = getIntent().getStringExtra("mobile");
        txn = getIntent().getStringExtra("txn");
        volleyRequests = new VolleyRequests(this);
        bodyMessage = getResources().getString(R.string.your)+" "+getResources().getString(R.string.order)+""+ getResources().getString(R.string.forPaymentAmount) +
                getResources().getString(R.string.rupeeSign)+" "+amount;
        if (prodImage!= null){
            Glide.with(this).load(prodImage).into(binder.prodImg);
        }
        if (prodName!=null){
            binder.productName.setText(prodName);
        }
        if (mobile!=null){
            binder.userNumber.setText(mobile);
        }
        if (txn!=null){
            binder.txn.setText("Txn : " +txn);
        }
    }
    private void initListeners() {
        binder.getHelp.setOnClickListener(view -> {
            GetHelpDialog.show(this);
        });
        binder.backArrowButton.setOnClickListener(view -> {
            onBackPressed();
        });
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                // A body that is not valid JSON makes the constructor throw, and the exception
                // leaves through the declared throws clause with no views changed.
                JSONObject object = new JSONObject(stringObject);
                // Replies without this key are ignored, so the processing view stays and back
                // stays disabled. The branches below read a different key, statusCode.
                if (object.has("cashFreeStatusCode")){

                    /** status code 200 for Success, 202 for Pending, 400, 501, 502 and 503 for Failed */

                    if (object.getInt("statusCode") == 200){
                        Success();
                    } else if (object.getInt("statusCode") == 202){
                        Pending();
                    } else if (object.getInt("statusCode") == 400){
                        Failed("");
                    } else if (object.getInt("statusCode") == 501){
                        Failed("");
                    } else if (object.getInt("statusCode") == 502){
                        // Only 502 passes the server's message through; 400 and 501 pass an empty
                        // string, so Failed keeps its generic text.
                        Failed(object.getString("message"));
                    } else if (object.getInt("statusCode") == 503){
                        Failed("Bad Response");
                    }

                    /** Enabling the back button when status will avilable.. */

                    isbackEnable = true;

                    // Reached for every statusCode, including unlisted ones such as 500 that
                    // update no status view, so back is enabled and the result section is shown
                    // either way.
                    binder.processing.setVisibility(View.GONE);
                    binder.secLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error shows the message and unblocks back. A null message is printed
                // as "null".
                showError(error.getLocalizedMessage());
                isbackEnable = true;
                binder.processing.setVisibility(View.GONE);
                binder.secLay.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Builds a parameter map from the order id and the token stored under the FCM token preference
     * key.
     */
    private void checkPaymentStatus(){
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("token", SharedPrefrencesUtil.getVariablesInPreferences(Constants.FCM_TOKEN,this));
    }
    /**
     * The status line is the product name, a space, the order string and the success message, with
     * the success image and the shared note in msg; Pending follows the same pattern.
     */
    private void Success(){
        String title = getResources().getString(R.string.payment_success);
        String message = getResources().getString(R.string.hasSuccessMessage);
        binder.status.setText(prodName+" "+getResources().getString(R.string.order)+
                getResources().getString(R.string.hasSuccessMessage));
        binder.statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_succesful));
        binder.msg.setText(getResources().getString(R.string.ntc_msg));
    }
    private void Pending(){
        String title = getResources().getString(R.string.payment_pending);
        String message = getResources().getString(R.string.isPending);
        binder.status.setText(prodName+" "+getResources().getString(R.string.order)+
                getResources().getString(R.string.isPending));
        binder.statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_waiting));
        binder.msg.setText(getResources().getString(R.string.ntc_msg));
    }
    /**
     * Sets the generic failure line first, then replaces it when msg is non-empty: a 502 reply
     * with message "Timeout" shows the wallet failure string followed by " Due to : Timeout".
     * Unlike Success and Pending, the msg view is left unchanged.
     */
    private void Failed(String msg){
        String title = getResources().getString(R.string.payment_failed);
        String message = getResources().getString(R.string.hasFailMessage);
        binder.status.setText(prodName+" "+getResources().getString(R.string.order)+
                getResources().getString(R.string.hasFailMessage));
        if (!msg.equals("")){
            binder.status.setText(getResources().getString(R.string.wallet_rech_fail) +" Due to : "+msg);
        }
        binder.statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_recharge_failed));
    }
    /**
     * Overwrites the txn view with the form error string, so the transaction id shown earlier is
     * replaced.
     */
    private void showError(String localizedMessage) {
        binder.status.setText(prodName+", "+getResources().getString(R.string.something_went_wrong)+"\nError : "+localizedMessage);
        binder.statusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.mobile_recharge_failed));
        binder.txn.setText(getResources().getString(R.string.ntc_form_error));
    }
    @Override
    public void onBackPressed() {
        // Back does nothing until a status or an error has been received, so the screen cannot be
        // left mid-check.
        if (isbackEnable){
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        }
    }

    /**
     * Applies the shared font-scale adjustment to the incoming context before the superclass
     * attaches it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        CommonCodes.adjustFontScale(newBase,this);
        super.attachBaseContext(newBase);
    }
}
