/*
 * Lazily builds one Volley request queue for the process and hands the same instance to every
 * caller of getInstance.
 */
package com.miretia.solution.Utilities;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The request queue of VolleyRequestNew, built once on the application context.
 */
public class NewVolleySingleton {
    private static NewVolleySingleton instance;
    private final RequestQueue requestQueue;

    private NewVolleySingleton(Context context) {
        // The application context keeps the queue from holding on to an activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls cannot build two queues; the context passed to any later
     * call is ignored.
     */
    public static synchronized NewVolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new NewVolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
