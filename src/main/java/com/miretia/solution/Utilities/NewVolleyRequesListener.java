/*
 * Callback contracts for network requests. Each one has an error path, a no-internet path and a
 * success path. The success path receives a string, a JSONObject or a NetworkResponse, and it may
 * throw.
 */
package com.miretia.solution.Utilities;

import com.android.volley.NetworkResponse;

import org.json.JSONObject;

public interface NewVolleyRequesListener {
    public void onError(String message);
    public void onDataLoaded(String data) throws Exception;
    public void noInternet();

    public interface onRawData{
        public void onError(String message);
        public void onJsonLoaded(final JSONObject o) throws Exception;
        public void noInternet();
    }
    public interface onMultipartData{
        public void onError(String message);
        public void onResponse(NetworkResponse response) throws Exception;
        public void noInternet();
    }
}
