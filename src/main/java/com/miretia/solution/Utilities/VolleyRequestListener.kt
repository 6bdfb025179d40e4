/*
 * Declares callback contracts for network requests. The outer contract delivers a string result or
 * an error. The nested variants deliver a multipart NetworkResponse or a parsed JSONObject, and
 * also report a missing connection.
 */
package com.miretia.solution.Utilities

import com.android.volley.NetworkResponse

import org.json.JSONObject

interface VolleyRequestListener {
    /**
     * The annotation lets Java callers see that implementations may throw from this callback.
     */
    @Throws(Exception::class)
    fun onDataLoaded(response: String?)
    fun onError(error:String?)

    interface onMultipartData{
        @Throws(Exception::class)
        fun onResponse(response : NetworkResponse)
        fun onError(error: String)
        fun noInternet()
    }

    interface onRawData{
        @Throws(Exception::class)
        fun onJsonLoaded(response: JSONObject)
        fun onError(error: String)
        fun noInternet()
    }
}
