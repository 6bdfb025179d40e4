/*
 * Fetches a Uri for a URL off the main thread and reports the outcome through a UriCallback
 * instead of a suspend result. The fetch runs on the IO dispatcher, then switches to Main, so each
 * callback method runs on the UI thread.
 */
package com.miretia.solution.fragments

import android.content.Context
import android.util.Log
import com.miretia.solution.utils.getUriFromUrlWithCustomClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JavaCoroutineHelper {

    fun getUntrustedUriFromUrl(context: Context, url: String, callback: UriCallback) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val uri = getUriFromUrlWithCustomClient(context, url)
                // Report the result back on the main thread
                withContext(Dispatchers.Main) {
                    // A null Uri counts as a failure, so the caller gets onUriLoadFailed just as
                    // it would for a thrown exception.
                    if (uri != null) {
                        callback.onUriLoaded(uri)
                    } else {
                        callback.onUriLoadFailed()
                    }
                }
            } catch (ex: Exception) {
                Log.e("Error", "Exception in getUntrustedUriFromUrl: ${ex.message}", ex)
                withContext(Dispatchers.Main) {
                    callback.onUriLoadFailed()
                }
            }
        }
    }


}
