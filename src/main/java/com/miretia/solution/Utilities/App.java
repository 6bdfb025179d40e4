package com.miretia.solution.Utilities;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no Context of its own, such as
 * InternetChecker.isNetworkConnected. MyApplication extends it, so it is set when the process
 * starts.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
