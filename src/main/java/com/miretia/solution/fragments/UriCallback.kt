/*
 * Receives either the loaded Uri or a failure notice from an asynchronous load.
 */
package com.miretia.solution.fragments

import android.net.Uri

interface UriCallback {
    fun onUriLoaded(uri: Uri)
    fun onUriLoadFailed()
}
