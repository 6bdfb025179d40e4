/*
 * Sends HTTP requests through Volley and hands results back to caller-supplied listener
 * interfaces. Every public method except makeRawRequestForStringResponse first checks connectivity
 * with InternetChecker and calls the listener's offline callback instead of queuing when the check
 * fails. Otherwise it builds a Volley request, attaches headers (usually from getUserToken, which
 * reads the device id and user token from preferences at send time), sets a retry policy and adds
 * the request to the queue held by NewVolleySingleton. Volley then calls the success or error
 * lambdas, which log through the isDebuggable-gated helpers, decrypt some responses via
 * CommonCodes, route HTTP 401 to CommonCodes.sessionExpired and report failures through onError.
 * The instance, the dialog and every preference read depend on the static mContext that
 * getInstance keeps current.
 */
package com.miretia.solution.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class VolleyRequestNew {
    private static final String TAG = "VolleyRequest.java";
    /**
     * Static and shared: the constructor overwrites it with each new instance's context.
     */
    static Context mContext;
    /**
     * Per-attempt timeout in milliseconds (50 s), passed to every DefaultRetryPolicy built here.
     */
    private final int TIMEOUT = 50000;
    /**
     * Built once per instance against the constructor's context, so showCustomAlertDialog always
     * opens in the window of the context that created this instance.
     */
    private final Dialog customAlertDialog;
    /**
     * Gate for the debugSuccess and debugError helpers; while false they do nothing, so no request
     * or response detail reaches the log through them.
     */
    private boolean isDebuggable = false;
    private Map<String, String> volleyParams = new HashMap<>();
    /**
     * Taken from NewVolleySingleton rather than created here, so replacing the instance in
     * getInstance keeps queuing on the same queue.
     */
    private RequestQueue requestQueue;
    /**
     * The cached instance that getInstance returns and replaces.
     */
    private static VolleyRequestNew newVolleyRequest;

    VolleyRequestNew(Context context) {
        // The static field is assigned before the Dialog is built, because the Dialog is
        // constructed from mContext.
        mContext = context;
        customAlertDialog = new Dialog(mContext);
        requestQueue = NewVolleySingleton.getInstance(context).getRequestQueue();
    }

    /**
     * A call with another context than the last one makes a new instance for it, so the dialog and
     * every Toast and preference read use the latest caller's context. The queue stays shared.
     */
    public static synchronized VolleyRequestNew getInstance(Context context) {
        // The context test is a reference comparison, so two different Activity objects always
        // count as different and cause a rebuild.
        if (newVolleyRequest == null || mContext != context) {
            newVolleyRequest = new VolleyRequestNew(context);
        }
        return newVolleyRequest;
    }


    /**
     * Sends a multipart POST with form fields from params and one PNG file part per bitmap in
     * dataPartMap, and gives the listener the raw NetworkResponse rather than a decoded string.
     */
    public void makeMultipartPOSTRequest(String url, final Map<String, String> params, final Map<String, Bitmap> dataPartMap, final NewVolleyRequesListener.onMultipartData volleyRequestListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        // The charset comes from the response Content-Type header; this decoded
                        // string feeds only the debug log, while the listener receives the
                        // undecoded response.
                        String resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        debugSuccess(url, resultResponse, mContext, params);
                        // A runtime exception thrown inside the listener's onResponse is caught
                        // below and reported through onError, so onError can follow a partly
                        // handled success.
                        volleyRequestListener.onResponse(response);
                    } catch (Exception e) {
                        volleyRequestListener.onError(e.getLocalizedMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    debugError(url, error + "", String.valueOf(params));
                    // The listener always gets this fixed text; the VolleyError detail appears
                    // only in the debug log.
                    volleyRequestListener.onError("Something went wrong!!!");
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() throws AuthFailureError {
                    // This local map shadows the params argument; only the file parts are built
                    // here, and getParams above still returns the caller's form fields.
                    Map<String, DataPart> params = new HashMap<>();

                    if (dataPartMap != null) {
                        Iterator<Map.Entry<String, Bitmap>> it = dataPartMap.entrySet().iterator();

                        while (it.hasNext()) {
                            Map.Entry<String, Bitmap> entry = it.next();
                            // The file name is the current time in milliseconds plus ".png", for
                            // example 1700000000000.png, while the map key becomes the part name.
                            long imagename = System.currentTimeMillis();
                            String imgname = entry.getKey();

                            // A null Bitmap value in dataPartMap makes requireNonNull throw
                            // NullPointerException here.
                            params.put(imgname, new DataPart(imagename + ".png", getFileDataFromDrawable(Objects.requireNonNull(dataPartMap.get(imgname)))));
                        }

                    }
                    return params;
                }
            };

            // Timeout TIMEOUT ms and no retry, so a stalled POST fails instead of being sent again.
            // Every POST built here except makeRawRequestForStringResponse uses the same policy; the
            // GETs allow one retry.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(multipartRequest);
        } else {
            // Offline case: nothing is queued and only noInternet is called.
            volleyRequestListener.noInternet();
        }
    }

    /**
     * Form-encoded POST carrying both Authorization and Device headers from getUserToken.
     */
    public void makePostRequestWithHeaders(String url, final Map<String, String> params, final NewVolleyRequesListener newVolleyRequesListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            debugSuccess(url, response, mContext, params);
                            try {
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                newVolleyRequesListener.onError(e.getLocalizedMessage());
                            }
                        }
                    },
                    error -> {
                        debugError(url, error + "", params + "");
                        if (error.networkResponse != null) {
                            // A 401 starts CommonCodes.sessionExpired, and execution still falls
                            // through, so the listener also receives the generic onError.
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(mContext);
                            }
                        }
                        newVolleyRequesListener.onError("Something went wrong!!");
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // A null params map is replaced by an empty one, so the POST is sent with no
                    // form fields.
                    if (params == null) {
                        return new HashMap<String, String>();
                    }
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }
    }

    /**
     * Form POST whose headers are exactly the caller's customHeader map; getUserToken is not
     * consulted.
     */
    public void makeTestRequestWithHeaders(String url, final Map<String, String> params, final NewVolleyRequesListener newVolleyRequesListener, Map<String, String> customHeader) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            debugSuccess(url, response, mContext, params);
                            try {
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                newVolleyRequesListener.onError("Exception : " + e.getLocalizedMessage());
                            }
                        }
                    },
                    error -> {
                        debugError(url, error + "", params + "");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.data != null) {
                                // The server's error body is decoded with the platform default
                                // charset and passed to onError as is.
                                newVolleyRequesListener.onError(new String(error.networkResponse.data));
                            } else {
                                newVolleyRequesListener.onError(error.getLocalizedMessage());
                            }
                        } else {
                            newVolleyRequesListener.onError(error.toString());
                            // With no HTTP response at all (no connection, timeout), the user also
                            // sees a Toast on top of the onError call.
                            Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return customHeader;
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }
    }

    /**
     * Form POST that sends only the Device header, so the request carries no Authorization token.
     */
    public void makePostRequestWithDeviceHeader(String url, final Map<String, String> params, final NewVolleyRequesListener newVolleyRequesListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            debugSuccess(url, response, mContext, params);
                            try {
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                newVolleyRequesListener.onError(e.getLocalizedMessage());
                            }
                        }
                    },
                    error -> {
                        debugError(url, error + "", params + "");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(mContext);
                                // On 401 the method returns after sessionExpired, so the listener
                                // gets neither onDataLoaded nor onError; callers must not wait for
                                // a callback in that case.
                                return;
                            }
                        }
                        newVolleyRequesListener.onError("Something went wrong !!!");
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The device id is read from preferences when Volley asks for headers, not
                    // when the request is built.
                    headers.put("Device", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, mContext));
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }
    }

    /**
     * POSTs jsonObject as a JSON body with the token headers and expects a JSON response whose
     * content must be decrypted.
     */
    public void makeRawRequest(String url, JSONObject jsonObject, final NewVolleyRequesListener.onRawData newVolleyRequestListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST
                    , url,
                    jsonObject, response -> {
                try {
                    // The response is turned back into text, decrypted by
                    // CommonCodes.decryptResponseData, and parsed again; if the decrypted text is
                    // not a JSON object, the JSONException goes to onError.
                    String decryptedData = CommonCodes.decryptResponseData(response.toString(), mContext);
                    JSONObject newResponse = new JSONObject(decryptedData);
                    newVolleyRequestListener.onJsonLoaded(newResponse);
                } catch (Exception e) {
                    newVolleyRequestListener.onError("Exception : " + e.getLocalizedMessage());
                }
            }, error -> {
                // This error log is written even when isDebuggable is false.
                Log.e("on ERROR", url + "<----->" + error + "");
                if (error.networkResponse != null) {
                    if (error.networkResponse.data != null) {
                        // When the server sent an error body, its text is what the listener sees;
                        // otherwise it gets the VolleyError's toString.
                        newVolleyRequestListener.onError(new String(error.networkResponse.data));
                    } else newVolleyRequestListener.onError(error.toString());
                } else {
                    newVolleyRequestListener.onError(error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequestListener.noInternet();
        }

    }

    /**
     * JSON POST without the app's headers, and its response reaches the listener unchanged,
     * without the decryption step used in makeRawRequest.
     */
    public void makeRawRequestWithoutHeader(String url, JSONObject jsonObject, final NewVolleyRequesListener.onRawData newVolleyRequestListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST
                    , url,
                    jsonObject, response -> {
                // These logs are written unconditionally, whatever the value of isDebuggable.
                Log.e("hello body <----->", "" + jsonObject);
                Log.e("hello url <----->", url);
                if (response != null) {
                    Log.e("hello response", "" + response.toString());
                }

                try {
                    newVolleyRequestListener.onJsonLoaded(response);

                } catch (Exception e) {
                    newVolleyRequestListener.onError("Exception : " + e.getLocalizedMessage());
                }
            }, error -> {
                debugError(url, error + "", jsonObject + "");
                if (error.networkResponse != null) {
                    if (error.networkResponse.data != null) {
                        newVolleyRequestListener.onError(new String(error.networkResponse.data));
                    } else newVolleyRequestListener.onError(error.toString());
                } else {
                    newVolleyRequestListener.onError(error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Deferring to the base class means neither Device nor Authorization is added;
                    // Volley's Request.getHeaders returns an empty map.
                    return super.getHeaders();
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequestListener.noInternet();
        }
    }

    /**
     * Form POST with only the Device header, whose error path tells the listener as much as it can
     * about each failure.
     */
    public void makePostRequest(String url, final Map<String, String> params, final NewVolleyRequesListener newVolleyRequesListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // debugSuccess sits inside the try, so an exception while
                                // decrypting for the log is also logged and reported through
                                // onError instead of onDataLoaded.
                                debugSuccess(url, response, mContext, params);
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                debugError(url, e.toString(), String.valueOf(params));
                                newVolleyRequesListener.onError("Exception : " + e.getLocalizedMessage());
                            }

                        }
                    },
                    error -> {
                        debugError(url, error + "", params + "");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                // A 401 only triggers sessionExpired; unlike
                                // makePostRequestWithHeaders, no onError follows.
                                CommonCodes.sessionExpired(mContext);
                            } else if (error.networkResponse.data != null) {
                                // Fallback order for other HTTP errors: server body text first,
                                // then the localized message, then toString; for example a 500
                                // with body text goes out as that text.
                                newVolleyRequesListener.onError(new String(error.networkResponse.data));
                            } else if (error.getLocalizedMessage() != null) {
                                newVolleyRequesListener.onError(error.getLocalizedMessage());
                            } else {
                                newVolleyRequesListener.onError(error.toString());
                            }
                        } else {
                            // Without any HTTP response the listener gets toString and the user
                            // also sees a Toast.
                            newVolleyRequesListener.onError(error.toString());
                            Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Device", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, mContext));
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return params;
                }
            };
            postRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 0, 1.0f));
            requestQueue.add(postRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }

    }

    /**
     * Plain GET with no custom headers and no success logging; the response string is passed
     * through undecrypted.
     */
    public void makeGetRequest(String url, final NewVolleyRequesListener newVolleyRequesListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest getRequest = new StringRequest(Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                newVolleyRequesListener.onError("Exception : " + e.getLocalizedMessage());

                            }
                        }
                    },
                    error -> {
                        Log.e("onError", "<------>" + url + "<------>" + error.toString());
                        if (error.networkResponse != null) {
                            if (error.networkResponse.data != null) {
                                newVolleyRequesListener.onError(new String(error.networkResponse.data));
                            } else newVolleyRequesListener.onError(error.getLocalizedMessage());
                        } else {
                            // When the error carries no message, getLocalizedMessage is null and
                            // so is the text handed to onError.
                            newVolleyRequesListener.onError(error.getLocalizedMessage());
                        }
                    }
            );
            getRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 1, 1.0f));
            requestQueue.add(getRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }

    }

    /**
     * Overload for the older VolleyRequestListener type, which is not called through noInternet
     * here; offline it instead gets onError with the network_error string resource.
     */
    public void makeGetRequestWithHeaders(String url, final VolleyRequestListener volleyRequestListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest getRequest = new StringRequest(Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            debugSuccess(url, response, mContext);
                            try {
                                volleyRequestListener.onDataLoaded(response);
                            } catch (Exception e) {
                                volleyRequestListener.onError("Exception : " + e.getLocalizedMessage());
                            }
                        }
                    },
                    error -> {
                        debugError(url, error + "", "");
                        // onError is sent before the status check, so on a 401 the listener first
                        // gets the generic message and then sessionExpired runs.
                        volleyRequestListener.onError("Something went wrong!!");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(mContext);
                            }
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }
            };
            getRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 1, 1.0f));
            requestQueue.add(getRequest);
        } else {
            volleyRequestListener.onError(mContext.getResources().getString(R.string.network_error));
        }
    }

    /**
     * Same GET as the overload above, but for NewVolleyRequesListener, with the detailed error
     * chain and no onError on 401.
     */
    public void makeGetRequestWithHeaders(String url, final NewVolleyRequesListener newVolleyRequesListener) {
        if (InternetChecker.checkInternetConnection(mContext)) {
            StringRequest getRequest = new StringRequest(Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            debugSuccess(url, response, mContext);
                            try {
                                newVolleyRequesListener.onDataLoaded(response);
                            } catch (Exception e) {
                                newVolleyRequesListener.onError("Exception : " + e.getLocalizedMessage());
                            }
                        }
                    },
                    error -> {
                        debugError(url, error + "", "");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(mContext);
                            } else if (error.networkResponse.data != null) {
                                newVolleyRequesListener.onError(new String(error.networkResponse.data));
                            } else if (error.getLocalizedMessage() != null) {
                                newVolleyRequesListener.onError(error.getLocalizedMessage());
                            } else {
                                newVolleyRequesListener.onError(error.toString());
                            }
                        } else {
                            newVolleyRequesListener.onError(error.toString());
                            Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }
            };
            getRequest.setRetryPolicy(
                    new DefaultRetryPolicy(TIMEOUT, 1, 1.0f));
            requestQueue.add(getRequest);
        } else {
            newVolleyRequesListener.noInternet();
        }
    }

    /**
     * JSON POST that expects an encrypted text response; it skips the connectivity check and sets
     * no retry policy, so Volley's default policy applies.
     */
    public void makeRawRequestForStringResponse(String url, JSONObject jsonObject, final NewVolleyRequesListener newVolleyRequesListener) {
        try {
            // A null jsonObject throws here and the empty catch swallows it, so neither success
            // nor error callback ever fires.
            final String mRequestBody = jsonObject.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                debugSuccess(url, response, mContext, jsonObject);
                // A null listener or null response drops the result silently on the success path.
                if (newVolleyRequesListener != null && response != null) {
                    try {
                        // The decrypted text, not the raw body, is what onDataLoaded receives.
                        newVolleyRequesListener.onDataLoaded(CommonCodes.decryptResponseData(response, mContext));
                    } catch (Exception e) {
                        newVolleyRequesListener.onError("Exception : " + e.getLocalizedMessage());
                    }
                }
            },
                    error -> {
                        debugError(url, error + "", jsonObject + "");
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                CommonCodes.sessionExpired(mContext);
                            } else if (error.networkResponse.data != null) {
                                newVolleyRequesListener.onError(new String(error.networkResponse.data));
                            } else if (error.getLocalizedMessage() != null) {
                                newVolleyRequesListener.onError(error.getLocalizedMessage());
                            } else {
                                newVolleyRequesListener.onError(error.toString());
                            }
                        } else {
                            newVolleyRequesListener.onError(error.toString());
                            Toast.makeText(mContext, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // The JSON text is encoded with the platform default charset because getBytes
                    // is called without one.
                    return mRequestBody.getBytes();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getUserToken();
                }

                @Override
                public String getBodyContentType() {
                    // Overrides StringRequest's form content type so the server reads the body as
                    // JSON.
                    return "application/json";
                }
            };
            requestQueue.add(stringRequest);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the auth headers: Device is always present, and Authorization is added as "Token "
     * plus the stored token only when that token is non-empty.
     */
    private Map<String, String> getUserToken() {
        Map<String, String> headers = new HashMap<>();
        // Both values are read from preferences on every call, so a token saved after login
        // applies to the next request without recreating this object.
        String deviceId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, mContext);
        String token = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, mContext);
        // TextUtils.isEmpty treats null and "" alike, so either one omits the Authorization
        // header.
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Token " + token);
            headers.put("Device", deviceId);
        } else {
            headers.put("Device", deviceId);
        }
        return headers;
    }

    /**
     * Encodes a bitmap as PNG bytes for a multipart file part.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 80 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Debug log for form requests: headers, params or "empty body", URL and decrypted response,
     * only when isDebuggable is true.
     */
    private void debugSuccess(String url, String response, Context mContext, Map<String, String> params) {
        if (isDebuggable) {
            Log.e("hello header <---->", "" + getUserToken());
            // The response is decrypted again here just for the log; a null or empty result skips
            // the response line.
            String resposne1 = CommonCodes.decryptResponseData(response, mContext);
            if (params != null)
                Log.e("hello body <----->", "" + params);
            else
                Log.e("hello body <----->", "empty body");
            Log.e("hello url <----->", url);
            if (resposne1 != null && !resposne1.isEmpty()) {
                Log.e("hello response", resposne1);
            }
        }
    }

    /**
     * Same logging as the Map overload, for requests whose body is a JSONObject.
     */
    private void debugSuccess(String url, String response, Context mContext, JSONObject params) {
        if (isDebuggable) {
            Log.e("hello header <---->", "" + getUserToken());
            String resposne1 = CommonCodes.decryptResponseData(response, mContext);
            if (params != null)
                Log.e("hello body <----->", "" + params);
            else
                Log.e("hello body <----->", "empty body");
            Log.e("hello url <----->", url);
            if (resposne1 != null && !resposne1.isEmpty()) {
                Log.e("hello response", resposne1);
            }
        }
    }

    /**
     * Variant for requests without a body, which logs the placeholder "get request" in place of
     * params.
     */
    private void debugSuccess(String url, String response, Context mContext) {
        if (isDebuggable) {
            Log.e("hello header <---->", "" + getUserToken());
            String resposne1 = CommonCodes.decryptResponseData(response, mContext);

            Log.e("hello body <----->", "" + "get request");
            Log.e("hello url <----->", url);
            if (resposne1 != null && !resposne1.isEmpty()) {
                Log.e("hello response", resposne1);
            }
        }
    }

    /**
     * Debug error log that, unlike the three-argument version, also shows CommonCodes' error
     * Toast.
     */
    private void debugError(String url, String errorCause) {
        if (isDebuggable) {
            CommonCodes.showErrorToastMessage(mContext);
            Log.e("hello header <---->", "" + getUserToken());
            Log.e("hello onError <----->", url + "<----->" + errorCause);
        }
    }

    /**
     * Logs headers, request body (or "empty body") and the error cause under the isDebuggable
     * gate.
     */
    private void debugError(String url, String errorCause, String Errorbody) {
        if (isDebuggable) {
            Log.e("hello header <---->", "" + getUserToken());
            if (Errorbody != null)
                Log.e("hello body <----->", "" + Errorbody);
            else
                Log.e("hello body <----->", "empty body");

            Log.e("hello onError <----->", url + "<----->" + errorCause);
        }
    }

    /**
     * Shows the no-network dialog from custom_alert_dialog, together with a network_error Toast.
     */
    public void showCustomAlertDialog() {
        // mContext must be an Activity, or the cast throws ClassCastException; the isShowing test
        // keeps repeat calls from re-showing the same open dialog, and a destroyed Activity gets
        // nothing.
        if (!customAlertDialog.isShowing() && !((Activity) mContext).isDestroyed()) {
            View custonAlertDialogView = LayoutInflater.from(mContext).inflate(R.layout.custom_alert_dialog, null);
            customAlertDialog.setContentView(custonAlertDialogView);
            // A transparent window background leaves only the inflated layout visible instead of
            // the default dialog frame.
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back press and outside touches do not dismiss it.
            customAlertDialog.setCancelable(false);
            customAlertDialog.show();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

}
