/*
 * Stores and reads string values in one private preferences file, as a singleton that Dagger can
 * inject.
 */
package com.miretia.solution.utils

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferences @Inject constructor(val context: Context) {
    val prefFile: String = "com.mireTia.Prefs"
    private val sharedPreferences: android.content.SharedPreferences =
        context.getSharedPreferences(prefFile, Context.MODE_PRIVATE)

    fun setVariableInPreferences(key: String?, value: String?) {
        val edit = sharedPreferences.edit()
        edit.putString(key, value)
        // apply writes to disk asynchronously, while later reads in this process already see the
        // new value.
        edit.apply()
    }

    fun getVariablesInPreferences(key: String?): String {
        val returnData = sharedPreferences.getString(key, null)
        // A missing key yields an empty string, so callers cannot tell it apart from a stored
        // empty value.
        if (returnData == null) {
            return ""
        }
        return returnData
    }
}
