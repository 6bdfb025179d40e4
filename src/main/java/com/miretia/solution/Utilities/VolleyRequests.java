/*
 * Sends HTTP requests through a shared Volley queue and hands each reply or failure to a
 * VolleyRequestListener. The public methods differ in three ways: whether the body is form fields
 * or JSON text, which headers they attach from saved preferences, and how they treat errors. The
 * callbacks read the listener field only when the reply arrives, so setVolleyRequestListener must
 * be called before a request completes. A 401 reply usually goes to CommonCodes.sessionExpired
 * rather than to the listener. A failure with no HTTP response usually finishes the calling
 * activity's task. Responses are logged, after decryption, only when isDebuggable is set.
 */
package com.miretia.solution.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves one screen: the context passed in is cast to Activity in error paths and in
 * showCustomAlertDialog, so it should be an Activity.
 */
public class VolleyRequests {
    private static final String TAG = "VolleyRequest.java";
    /**
     * The url and params of the latest call that records them; hitPOSTRequest and
     * makePostRequestWithOutHeader leave them as they were.
     */
    private String volleyUrl = "";
    private Map<String, String> volleyParams = new HashMap<>();
    private Context mContext;
    /**
     * Shared by every request started from this instance except the two methods that take their
     * own listener. If a new listener is set while a request is still in flight, the older reply
     * goes to the new listener.
     */
    private VolleyRequestListener volleyRequestListener;
    /**
     * Built once in the constructor and reused, so repeated server errors reopen the same dialog
     * instead of stacking new ones.
     */
    private final Dialog customAlertDialog;
    private RequestQueue mRequestQueue;
    private RequestQueue requestQueue;
    private boolean isDebuggable = false;
    private VolleyRequests volleyRequests;
    /**
     * Initial socket timeout in milliseconds, which is 50 seconds, passed to every
     * DefaultRetryPolicy below.
     */
    private final int TIMEOUT = 50000;

    /**
     * The queue comes from VolleySingleton for this context. The dialog is tied to the same
     * context, so it can only be shown while that window exists.
     */
    public VolleyRequests(Context context) {
        requestQueue = VolleySingleton.getInstance(context).getmRequestQueue();
        mContext = context;
        customAlertDialog = new Dialog(context);
    }

    /**
     * Form POST carrying the device id and, when present, the token. A 401 goes to sessionExpired,
     * and other HTTP errors reach the listener as they are.
     */
    public void makePostRequestWithHeader(String url, Map<String, String> params, final Context context) {
        // params replaces volleyParams only when it is non-null, so a call with null keeps the map
        // from the previous call.
        volleyUrl = url;
        if (params != null)
            volleyParams = params;

        // When the check fails, nothing is queued and no listener callback runs; the user sees
        // only a toast.
        if (InternetChecker.checkInternetConnection(context)) {
            final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    debugSuccess(url, response, context, params);

                    // With no listener set, the reply is dropped after the debug log. An exception
                    // thrown by onDataLoaded comes back to the same listener's onError, wrapped in
                    // a VolleyError.
                    if (volleyRequestListener != null) {
                        try {
                            volleyRequestListener.onDataLoaded(response);
                        } catch (Exception e) {
                            volleyRequestListener.onError(new VolleyError(e));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    debugError(url, error.toString(), params);
                    // networkResponse is null when no HTTP reply arrived, for example after a
                    // timeout or a dropped connection. In that case finishAffinity closes this
                    // activity and the ones below it in its task, and the listener is not told.
                    if (error.networkResponse != null) {
                        // A 401 ends the session through CommonCodes and skips the listener, so a
                        // screen waiting on onError will not hear about it.
                        if (error.networkResponse.statusCode == 401) {
                            CommonCodes.sessionExpired(context);
                        } else {
                            if (volleyRequestListener != null) {
                                volleyRequestListener.onError(error);
                            }
                        }
                    } else {
                        ((Activity) context).finishAffinity();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // StringRequest's default getBody form-encodes this map as the POST body. A
                    // null or empty map sends no body.
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The device id is sent on every call. The Authorization header is added only
                    // when a non-empty token is saved, so a user who is not logged in still
                    // reaches the server identified by device.
                    String deviceId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, context);
                    String serverToken = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context);
                    headers.put("Device", deviceId);
                    if (!TextUtils.isEmpty(serverToken)) {
                        headers.put("Authorization", "Token " + serverToken);
                    }
                    return headers;
                }
            };

            // A request with no reply fails after TIMEOUT ms. POSTs are not retried, so a stalled
            // POST is not sent twice; the GET keeps the default retry. Every request method here
            // uses this same timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The call returns at once; the reply is delivered later through the callbacks above.
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }
    }

    /**
     * The same form POST as makePostRequestWithHeader, under the name the recharge and wallet
     * history screens call.
     */
    public void makePOSTRequest(String url, Map<String, String> params, final Context context) {
        makePostRequestWithHeader(url, params, context);
    }

    /**
     * POST whose body is the JSON text of bodyobject, sent with the saved token and a JSON content
     * type. Overriding getBody means the body comes from bodyobject rather than from params.
     */
    public void makePOSTRequestforBody(String url, final Map<String, String> params,JSONObject bodyobject,  final Context context) {
        volleyUrl = url;
        if (params != null)
            volleyParams = params;

        // The JSON is turned into text once, when the method is called, so later changes to
        // bodyobject do not change what is sent.
        final String finalMRequestBody = (bodyobject != null) ? bodyobject.toString() : null;

        if (InternetChecker.checkInternetConnection(context)) {
            StringRequest request = new StringRequest(Request.Method.POST, url, (String response) -> {
                debugSuccess(url, response, context, params);

                if (volleyRequestListener != null) {
                    try {
                        volleyRequestListener.onDataLoaded(response);
                    } catch (Exception e) {
                        volleyRequestListener.onError(new VolleyError(e));
                    }
                }
            }, error -> {
                debugError(url, error.toString(), params);
                if (error.networkResponse != null) {
                    // The return stops a 401 from also reaching the listener, which gives the same
                    // result as the else branches in the form-POST methods.
                    if (error.networkResponse.statusCode == 401) {
                        CommonCodes.sessionExpired(context);
                        return;
                    }
                    if (volleyRequestListener != null) {
                        volleyRequestListener.onError(error);
                    }
                } else {
                    ((Activity) context).finishAffinity();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // With no bodyobject, the request goes out as a POST with no body.
                    if (finalMRequestBody == null) {
                        return null;
                    }
                    try {
                        // UTF-8 is named explicitly so that non-ASCII text in the JSON is encoded
                        // the same way on every device.
                        return finalMRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // Unlike makePostRequestWithHeader, the token header is always added here,
                    // whether or not a token is saved, and no device id is sent.
                    headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                    headers.put("Content-Type", "application/json");
                    return headers;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }
    }

    /**
     * GET with headers from preferences. It is the only method whose retry policy allows retries.
     */
    public void makeGETRequest(String url, final Map<String, String> params, final Context context) {
        volleyUrl = url;
        if (params != null)
            volleyParams = params;

        if (InternetChecker.checkInternetConnection(context)) {
            final StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
                debugSuccess(url, response, context, params);

                // A null response string is dropped without calling either listener method.
                if (response != null) {
                    if (volleyRequestListener != null) {
                        try {
                            volleyRequestListener.onDataLoaded(response);
                        } catch (Exception e) {
                            volleyRequestListener.onError(new VolleyError(e));
                        }
                    }
                }
            }, error -> {
                debugError(url, error.toString(), params);
                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 401) {
                        CommonCodes.sessionExpired(context);
                        return;
                    }
                    if (volleyRequestListener != null) {
                        volleyRequestListener.onError(error);
                    }
                } else {
                    ((Activity) context).finishAffinity();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String deviceId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, context);
                    String serverToken = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context);
                    // Either-or: a saved token sends only Authorization, and without one only the
                    // device id is sent. makePostRequestWithHeader sends the device id in both
                    // cases.
                    if (!TextUtils.isEmpty(serverToken)) {
                        headers.put("Authorization", "Token " + serverToken);
                    } else {
                        headers.put("Device", deviceId);
                    }
                    return headers;
                }
            };
            // With Volley's defaults of one retry and a multiplier of 1, the first try waits 50000
            // ms and the retry waits 50000 + 50000 × 1 = 100000 ms. A GET that gets no reply
            // therefore reports its error after about 150 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }
    }


    /**
     * Form POST with only the token header. It leaves volleyUrl and volleyParams unchanged.
     * Otherwise its success and error paths match makePostRequestWithHeader.
     */
    public void hitPOSTRequest(final String url, final Map<String, String> params, final Context context) {
        if (InternetChecker.checkInternetConnection(context)) {
            final StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
                debugSuccess(url, response, context, params);

                if (volleyRequestListener != null) {
                    try {
                        volleyRequestListener.onDataLoaded(response);
                    } catch (Exception e) {
                        volleyRequestListener.onError(new VolleyError(e));
                    }
                }
            }, error -> {
                debugError(url, error.toString(), params);
                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode == 401) {
                        CommonCodes.sessionExpired(context);
                    } else {
                        if (volleyRequestListener != null) {
                            volleyRequestListener.onError(error);
                        }
                    }
                } else {
                    ((Activity) context).finishAffinity();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The token is read each time Volley builds the headers, so a token saved
                    // after the request was queued is still used.
                    headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                    return headers;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }
    }

    /**
     * POST of a JSON object as raw text, with the token header and an application/json body type.
     * Form params are not used.
     */
    public void makePostRequest(final String url, final JSONObject params, final Context context) {
        volleyUrl = url;
        try {
            // Reading params here means a null object makes toString throw before any connectivity
            // check, so nothing is sent and no callback runs.
            final String mRequestBody = params.toString();
            if (InternetChecker.checkInternetConnection(context)) {
                final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        debugSuccess(url, response, context, params);

                        if (volleyRequestListener != null) {
                            try {
                                volleyRequestListener.onDataLoaded(response);
                            } catch (Exception e) {
                                volleyRequestListener.onError(new VolleyError(e));
                            }
                        }
                    }
                }, error -> {
                    debugError(url, error.toString(), params);
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401) {
                            CommonCodes.sessionExpired(context);
                            return;
                        }
                        if (volleyRequestListener != null) {
                            volleyRequestListener.onError(error);
                        }
                    } else {
                        ((Activity) context).finishAffinity();
                    }
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // getBytes with no argument uses the platform default charset, unlike the
                        // explicit UTF-8 in makePOSTRequestforBody.
                        return mRequestBody.getBytes();
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        // Overriding the body content type, rather than adding a Content-Type
                        // header, lets Volley send this value as the request's content type.
                        return "application/json";
                    }
                };

                request.setRetryPolicy(new DefaultRetryPolicy(
                        TIMEOUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            } else
                CommonCodes.showNoInternetToastMessage(context);
        } catch (Exception exp) {
        }
    }

    /**
     * Same request as makePostRequest, but replies go to the listener passed in, which shadows the
     * field, so setVolleyRequestListener has no effect on this call.
     */
    public void makePostRequestWithNewServerToken(final String url, final JSONObject params, final Context context, final VolleyRequestListener volleyRequestListener) {
        volleyUrl = url;
        try {
            final String mRequestBody = params.toString();
            if (InternetChecker.checkInternetConnection(context)) {
                final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        debugSuccess(url, response, context, params);

                        if (volleyRequestListener != null) {
                            try {
                                volleyRequestListener.onDataLoaded(response);
                            } catch (Exception e) {
                                volleyRequestListener.onError(new VolleyError(e));
                            }
                        }
                    }
                }, error -> {
                    debugError(url, error.toString(), params);
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401) {
                            CommonCodes.sessionExpired(context);
                            return;
                        }
                        if (volleyRequestListener != null) {
                            volleyRequestListener.onError(error);
                        }
                    } else {
                        ((Activity) context).finishAffinity();
                    }
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes();
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

                request.setRetryPolicy(new DefaultRetryPolicy(
                        TIMEOUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            } else
                CommonCodes.showNoInternetToastMessage(context);
        } catch (Exception exp) {
        }
    }

    /**
     * Form POST with the token header and a listener passed per call. On an HTTP error other than
     * 401, it both notifies the listener and shows a generic error toast.
     */
    public void moneyTransferPostRequestWalletLoad(final String url, final Map<String, String> params, final Context context, final VolleyRequestListener volleyRequestListener) {

        volleyUrl = url;
        try {
            if (InternetChecker.checkInternetConnection(context)) {
                final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        debugSuccess(url, response, context, params);

                        if (volleyRequestListener != null) {
                            try {
                                volleyRequestListener.onDataLoaded(response);
                            } catch (Exception e) {
                                volleyRequestListener.onError(new VolleyError(e));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        debugError(url, error.toString(), params);
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(context);
                                return;
                            }
                            if (volleyRequestListener != null) {
                                volleyRequestListener.onError(error);
                            }
                            // The toast runs after onError even when the listener is null, so the
                            // user always sees a message for a non-401 HTTP error.
                            CommonCodes.showErrorToastMessage(context);
                        } else {
                            ((Activity) context).finishAffinity();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                        return headers;
                    }
                };

                request.setRetryPolicy(new DefaultRetryPolicy(
                        TIMEOUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
            } else
                CommonCodes.showNoInternetToastMessage(context);
        } catch (Exception exp) {
        }
    }

    /**
     * Form POST with no custom headers. Every failure goes to the listener: there is no 401
     * handling and no finishing of the activity when no response arrives.
     */
    public void makePostRequestWithOutHeader(final String url, final Map<String, String> params, final Context context) {
        if (InternetChecker.checkInternetConnection(context)) {
            final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    debugSuccess(url, response, context, params);

                    if (volleyRequestListener != null) {
                        try {
                            volleyRequestListener.onDataLoaded(response);
                        } catch (Exception e) {
                            volleyRequestListener.onError(new VolleyError(e));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    debugError(url, error.toString(), params);
                    if (volleyRequestListener != null) {
                        volleyRequestListener.onError(error);
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }

    }

    /**
     * Form POST that sends both the token and the device id on every call. It never reports errors
     * to the listener.
     */
    public void makeRequestForSplash(final String url, final Map<String, String> params, final Context context) {
        volleyUrl = url;
        if (params != null)
            volleyParams = params;

        if (InternetChecker.checkInternetConnection(context)) {
            final StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    debugSuccess(url, response, context, params);

                    if (volleyRequestListener != null) {
                        try {
                            volleyRequestListener.onDataLoaded(response);
                        } catch (Exception e) {
                            volleyRequestListener.onError(new VolleyError(e));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    debugError(url, error.toString(), params);
                    // A 401 does not stop this branch. If the same error is also a ServerError,
                    // the session-expired handling and the blocking dialog both run.
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401) {
                            CommonCodes.sessionExpired(context);
                        }
                        if (error instanceof ServerError) {
                            showCustomAlertDialog();
                        }
                    } else {
                        ((Activity) context).finishAffinity();
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Token " + SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context));
                    // Unlike the other methods, both headers are always set, even when one of the
                    // saved values is empty.
                    headers.put("Device", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, context));
                    return headers;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(
                    TIMEOUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        } else {
            CommonCodes.showNoInternetToastMessage(context);
        }
    }

    private Map<String, String> getUserToken(Context mContext) {
        Map<String, String> headers = new HashMap<>();
        String deviceId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, mContext);
        String serverToken = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, mContext);
        if (!TextUtils.isEmpty(serverToken)) {
            headers.put("Authorization", "Token " + serverToken);
        } else {
            headers.put("Device", deviceId);
        }
        return headers;
    }

    /**
     * Decrypts the raw response with CommonCodes before logging it. The encrypted text is never
     * logged, and an empty or null decrypted result logs only the url and the body.
     */
    private void debugSuccess(String url, String response, Context context, Map<String, String> params) {
        if (isDebuggable) {
            String jsonData = CommonCodes.decryptResponseData(response, context);
            if (params != null)
                Log.e("hello body <----->", params.toString());
            else
                Log.e("hello body <----->", "empty body");
            Log.e("hello url <----->", url);

            if (jsonData != null && !jsonData.isEmpty())
                Log.e("hello response", jsonData);
        }
    }

    /**
     * Overload for JSON request bodies. It logs the same lines as the Map version, using the
     * JSONObject's text.
     */
    private void debugSuccess(String url, String response, Context context, JSONObject params) {
        if (isDebuggable) {
            String jsonData = CommonCodes.decryptResponseData(response, context);
            if (params != null)
                Log.e("hello body <----->", params.toString());
            else
                Log.e("hello body <----->", "empty body");
            Log.e("hello url <----->", url);

            if (jsonData != null && !jsonData.isEmpty())
                Log.e("hello response", jsonData);
        }
    }

    /**
     * Logs the url and the error text, plus the JSON body when one was sent.
     */
    private void debugError(String url, String error, JSONObject params) {
        if (isDebuggable) {
            Log.e("hello onError <----->", url + "<----->" + error);
            if (params != null)
                Log.e("hello body <----->", params.toString());
        }
    }

    /**
     * Overload for form-parameter bodies. It logs the map's toString when the map is non-null.
     */
    private void debugError(String url, String error, Map<String, String> params) {
        if (isDebuggable) {
            Log.e("hello onError <----->", url + "<----->" + error);
            if (params != null)
                Log.e("hello body <----->", params.toString());
        }
    }

    /**
     * Shows the network-error dialog from the layout resource, together with a short toast. The
     * dialog is not cancelable, so the back key does not close it.
     */
    public void showCustomAlertDialog() {
        // The isShowing check keeps a second error from reopening the dialog. The isFinishing
        // check avoids showing a dialog on an activity that is closing.
        if (!customAlertDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            View alertView = LayoutInflater.from(mContext).inflate(R.layout.custom_alert_dialog, null);
            customAlertDialog.setContentView(alertView);
            // The transparent window background lets the custom layout's own shape show, instead
            // of the default dialog frame.
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.show();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set this before calling any method that uses the field. Passing null makes replies be
     * dropped after logging.
     */
    public void setVolleyRequestListener(VolleyRequestListener volleyRequestListener) {
        this.volleyRequestListener = volleyRequestListener;
    }

    /**
     * Callbacks for one request. Volley delivers them on the main thread by default, so they may
     * update views directly.
     */
    public interface VolleyRequestListener {
        /**
         * May throw, for example on a parse failure. Each request method catches the exception and
         * passes it to onError wrapped in a VolleyError.
         */
        void onDataLoaded(String response) throws Exception;

        /**
         * Receives HTTP errors other than 401 (except in makePostRequestWithOutHeader, which also
         * passes 401s and failures with no response), and also exceptions thrown by onDataLoaded.
         */
        void onError(VolleyError error);

        interface OnJSONRequestListener {
            void onDataLoaded(JSONObject response) throws Exception;

            void onError(String error);
        }

    }

}
