/*
 * Static helpers for network calls made through the VolleyRequestNew singleton; responses are
 * decrypted with CommonCodes before use. The recharge flow runs in two steps.
 * CreateOrderForEpayRecharge posts the order, and only when the server's message matches the
 * success text does it pass the returned order id to proceedEpayRecharge. That method posts the id
 * to the epay endpoint and, on success, opens the recharge status screen. Failures along the way
 * report false through EpayResponse, and the final success reports true. Other helpers fetch
 * products by id and check a server maintenance flag, showing a dialog when it is set.
 */
package com.miretia.solution.CommonCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonApiCalls {

    /**
     * Casts the context to Activity, so callers must pass an Activity. The finishing check avoids
     * showing a dialog over a closing screen. The dialog cannot be cancelled and no reference to
     * it is kept, so nothing here dismisses it.
     */
    public static void showCustomAlertDialog(Context context) {
        if (!((Activity) context).isFinishing()) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null);
            Dialog loadingDialog = new Dialog(context);
            loadingDialog.setContentView(dialogView);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /* Create order for Recharge */
    public static void CreateOrderForEpayRecharge(final Context context, Map<String, String> data, final String image, final EpayResponse epayResponse) {
        // Several branches cast context to Activity to finish it, so it must be an Activity.
        // Success is decided by comparing the message with an exact string; any other wording is
        // treated as a failure.
        VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.RECHARGE, data, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    String decryptData = CommonCodes.decryptResponseData(response, context);
                    if (decryptData != null && !decryptData.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(decryptData);
                        if (jsonObject.has("message")) {
                            if (jsonObject.getString("message").equals("Order is placed successfully!!")) {
                                JSONObject orderData = jsonObject.getJSONObject("data");
                                String id = orderData.getString("id");
                                // epayResponse is not called here; the second request reports the
                                // outcome.
                                proceedEpayRecharge(context, id, image, epayResponse);
                            } else {
                                if (jsonObject.getString("message").equals("Recharge Limit Reached!!")) {
                                    epayResponse.response(false);
                                    // Passes the activity's finish method as a callback for the
                                    // limit dialog.
                                    LimitExceededDialog.show(context, ((Activity) context)::finish);

                                } else {
                                    epayResponse.response(false);
                                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            // A decrypted response without a message counts as an error and also
                            // closes the current screen.
                            epayResponse.response(false);
                            Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_SHORT).show();
                            ((Activity) context).finish();
                        }
                    } else {
                        // When decryption yields nothing, false is reported with no toast shown.
                        epayResponse.response(false);
                    }
                } else {
                    epayResponse.response(false);
                }
            }

            @Override
            public void onError(String error) {
                epayResponse.response(false);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void noInternet() {
                epayResponse.response(false);
                Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* After orderCreation ProceedEpayRecharge */
    private static void proceedEpayRecharge(final Context context, final String orderId, final String image, final EpayResponse epayResponse) {
        HashMap<String, String> data = new HashMap<>();
        // The epay endpoint receives only the order id returned by the first request.
        data.put("order_id", orderId);
        VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.EPAY_RECHARGE, data, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    String decryptData = CommonCodes.decryptResponseData(response, context);
                    if (decryptData != null && !decryptData.isEmpty()) {
                        // Any non-empty decrypted body counts as success; its content is never
                        // read. The image and order id are forwarded to the status screen, and the
                        // current activity closes.
                        epayResponse.response(true);
                        Intent intent = new Intent(context, RechargeStatus.class);
                        intent.putExtra("image", image);
                        intent.putExtra("order_id", orderId);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        epayResponse.response(false);
                    }
                } else {
                    epayResponse.response(false);
                }
            }

            @Override
            public void onError(String error) {
                // Errors in this step report false without a toast, unlike the first request.
                epayResponse.response(false);
            }

            @Override
            public void noInternet() {
                epayResponse.response(false);
            }
        });
    }

    /**
     * Passes whatever decryption returns straight to onResponse, unchecked and unparsed. An empty
     * response goes to onError instead. With no internet, neither callback runs.
     */
    public static void getProductsById(Context context, Map<String, String> data, OnDataLoaded onDataLoaded) {
        VolleyRequestNew.getInstance(context).makePostRequestWithHeaders(ApiUrls.GET_PRODUCT_BY_ID, data, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    String apiResponse = CommonCodes.decryptResponseData(response, context);
                    onDataLoaded.onResponse(apiResponse);
                } else {
                    onDataLoaded.onError("Something Went Wrong, Try Again");
                }
            }

            @Override
            public void onError(String error) {
                onDataLoaded.onError(error);
                // On a request error the caller's onError runs, and a generic error toast is also
                // shown.
                CommonCodes.showErrorToastMessage(context);
            }

            @Override
            public void noInternet() {
            }
        });
    }

    /**
     * Acts only when data.isMaintenanceMode is the text "1". Any other value, a response without
     * data, an empty response, request errors and no internet all leave the screen unchanged.
     */
    public static void checkMaintainence(Context context) {
        VolleyRequestNew.getInstance(context).makeGetRequestWithHeaders(ApiUrls.CHECK_SERVER_MAINTAINENCE, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null && !response.isEmpty()) {
                    String apiResponse = CommonCodes.decryptResponseData(response, context);
                    if (apiResponse != null) {
                        JSONObject jsonObject = new JSONObject(apiResponse);
                        if (jsonObject.has("data")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String isMaintenanceMode = dataObject.getString("isMaintenanceMode");
                            if (isMaintenanceMode.equals("1")) {
                                // Shows the non-cancelable dialog, so context must be an Activity
                                // here as well.
                                showCustomAlertDialog(context);
                            }
                        }

                    } else {
                        CommonCodes.showErrorToastMessage(context);
                    }
                }
            }

            @Override
            public void noInternet() {
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /* Response interface for recharge order creation */
    public interface RechargeResponse {
        void isOrderCreated(boolean response);

        void isRespond(boolean response);
    }

    /* Response interface for Epay order creation */
    public interface EpayResponse {
        /**
         * Receives true only after the epay step succeeds, and false for each failure either step
         * reports.
         */
        void response(boolean isOrderCreated);
    }

    public interface OnDataLoaded {
        void onResponse(String response);

        void onError(String error);
    }
}
