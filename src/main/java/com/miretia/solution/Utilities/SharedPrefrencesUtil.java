package com.miretia.solution.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's preference file. It is the same file, "com.mireTia.Prefs", that
 * utils/SharedPreferences.kt reads, so a value written here is seen there and the other way round.
 */
public class SharedPrefrencesUtil {
    private static final String PREF_FILE = "com.mireTia.Prefs";

    public static void setVariableInPreferences(String key, String value, Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * A missing key gives "" rather than null, like utils/SharedPreferences.kt.
     */
    public static String getVariablesInPreferences(String key, Context context) {
        String returnData = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(key, null);
        if (returnData == null) {
            return "";
        }
        return returnData;
    }
}
