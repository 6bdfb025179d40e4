/*
 * Creates a payment order on the server and, on success, opens the returned payment page in
 * WebViewActivity. createRechargeOrder first asks CommonCodes for the feature maintenance flags
 * and builds and posts the order only when the "cyber_source" flag is "1". The progress dialog
 * passed to the constructor is shown at the start and dismissed when the request ends or the
 * feature is under maintenance. The constructor's context must be an Activity, because onSuccess
 * finishes it after starting the web view.
 */
package com.miretia.solution.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.WebView.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CyberSourceHelper {
    /**
     * These are set by the constructor for this instance only.
     */
    private Context mContext;
    private String mCustomerId, mAmount;
    private boolean isCyberSource = false;
    private ProgressDialog mProgressDialog;

    /**
     * Amount and customer id are kept for the order parameters; the progress dialog belongs to the
     * caller and is only shown and dismissed here.
     */
    public CyberSourceHelper(Context context, String amount, String customerId, ProgressDialog progressDialog) {
        mContext = context;
        mCustomerId = customerId;
        mAmount = amount;
        mProgressDialog = progressDialog;


    }


    /**
     * key names the parameter that carries the customer id, so the caller chooses the field the id
     * is sent under.
     */
    public void createRechargeOrder(String paymentType, String productName, String key, String image,
                                    String packageId, String transaction_id, String session_id) {
        mProgressDialog.show();
        CommonCodes.checkFeatureMaintenance(mContext, new CommonCodes.CheckMaintenanceHelper() {
            @Override
            public void checkMaintenance(JSONObject maintenanceObject) {
                try {
                    // Any value other than "1" counts as maintenance; a missing flag throws
                    // JSONException, which is rethrown unchecked.
                    if (maintenanceObject.getString("cyber_source").equals("1")) {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("type", paymentType);
                        params.put("product_name", productName);
                        params.put("amount", mAmount);
                        // With key "customer_id" and a stored id of 42, the map gains
                        // customer_id=42 next to type, product_name and amount.
                        params.put(key, mCustomerId);

                        // package_id is optional and is sent only when it is non-null and
                        // non-empty.
                        if (packageId != null && !packageId.isEmpty())
                            params.put("package_id", packageId);

                        // The transaction pair is sent together, only when session_id is not "-1"
                        // and transaction_id is non-empty; both must be non-null since both are
                        // dereferenced.
                        if (!session_id.equals("-1") && !transaction_id.isEmpty()){
                            params.put("transaction_id",transaction_id);
                            params.put("session_id",session_id);
                        }

                        VolleyRequestNew requestNew = VolleyRequestNew.getInstance(mContext);
                        requestNew.makePostRequestWithHeaders(ApiUrls.CREATE_CYBERSOURCE_ORDER, params, new NewVolleyRequesListener() {
                            @Override
                            public void onDataLoaded(String response) throws Exception {
                                mProgressDialog.dismiss();
                                // When validateResponse yields null, nothing more happens once the
                                // progress dialog is closed.
                                JSONObject jsonObject = CommonCodes.validateResponse(response, mContext);
                                if (jsonObject != null) {
                                    // Success is recognised only by this exact message text; any
                                    // other message leads to no further action.
                                    if (jsonObject.getString("message").equals("Order created successfully")) {
                                        // The payment URL comes from the top level and the order
                                        // id from data.id; a missing field throws out of
                                        // onDataLoaded.
                                        onSuccess(jsonObject.getString("payment_url"), image, jsonObject.getJSONObject("data").getString("id"));
                                    }
                                }
                            }

                            @Override
                            public void onError(String error) {
                                mProgressDialog.dismiss();
                            }

                            @Override
                            public void noInternet() {
                                mProgressDialog.dismiss();
                            }

                        });

                    }else {
                        mProgressDialog.dismiss();
                        CommonCodes.showShortToastMessage(mContext,"Cybersource is on maintenance !! Please try after sometime");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }


    private void onSuccess(String url, String imageUrl, String orderID) {

        mProgressDialog.dismiss();
        // Everything travels as string extras, including cyber_source, which is the string "true"
        // rather than a boolean.
        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("cyber_source", "true")
                .putExtra("image", imageUrl)
                .putExtra("order_id", orderID));


        ((Activity) mContext).finish();
    }

}
