package com.miretia.solution.data.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.utils.SharedPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Turns Volley callbacks into suspend functions that return JSONObject or JSONArray. Each call
 * checks connectivity first and throws NoInternetException without queueing when offline.
 * Otherwise it attaches the headers from getHeader, sets the retry policy, adds the request to the
 * queue and suspends until Volley calls one listener. suspendCoroutine is not cancellable, so
 * cancelling the caller leaves it suspended until Volley answers.
 */
class ApiRequest @Inject constructor(
    private val volleyRequestQueue: RequestQueue,
    private val internetChecker: InternetChecker,
    private val sharedPreferences: SharedPreferences,
    private val encryptionManager: EncryptionManager
) {
    /**
     * debugSuccess and debugError write logs only while this is true, and it starts false.
     */
    private var isDebuggable = false
    /**
     * The initial timeout per attempt, in milliseconds. With the retry policy used below, the
     * retry gets 100000 ms, so a request can take about 150000 ms before the error listener runs.
     */
    private var MY_SOCKET_TIMEOUT_MS = 50000
    /**
     * Sends a GET with no body and returns the parsed JSON object. Volley failures reach the
     * caller as the thrown VolleyError.
     */
    suspend fun getRequest(url: String): JSONObject =
        suspendCoroutine { continuation ->

            if (internetChecker.isInternetAvailable()) {
                val jsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
                    { response ->
                        debugSuccess(url, "", "$response")
                        // The resume is posted as a new coroutine on Dispatchers.Main rather than
                        // called inline. Volley calls exactly one listener per request, which
                        // keeps the rule that a continuation is resumed only once.
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resume(response)
                        }
                    },
                    { error ->
                        debugError(url, "", "$error")
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resumeWithException(error)
                        }
                    }) {
                    // Volley asks for headers when it performs the request, so the token and
                    // device id are read from preferences at send time.
                    override fun getHeaders(): MutableMap<String, String> {
                        return getHeader()
                    }
                }
                // Allows one retry, so at most two attempts. A backoff multiplier of 1.0 doubles
                // the timeout for the retry, for example 5000 ms and then 10000 ms.
                jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f
                )
                // Queueing starts the request asynchronously, and the coroutine stays suspended
                // until a listener fires.
                volleyRequestQueue.add(jsonObjectRequest)
            } else {
                // Offline failures are also dispatched through Main, and the request is never
                // queued.
                CoroutineScope(Dispatchers.Main).launch {
                    continuation.resumeWithException(NoInternetException())
                }
            }
        }


    /**
     * Works like getRequest but expects a top-level JSON array. A reply that is a JSON object
     * fails to parse and arrives at the error listener as a VolleyError.
     */
    suspend fun getRequestforJSONArray(url: String): JSONArray =
        suspendCoroutine { continuation ->

            if (internetChecker.isInternetAvailable()) {
                val jsonArrayRequest = object : JsonArrayRequest(Method.GET, url, null,
                    { response ->
                        debugSuccess(url, "", "$response")
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resume(response)
                        }
                    },
                    { error ->
                        debugError(url, "", "$error")
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resumeWithException(error)
                        }
                    }) {
                    override fun getHeaders(): MutableMap<String, String> {
                        return getHeader()
                    }
                }
                jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f
                )
                volleyRequestQueue.add(jsonArrayRequest)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    continuation.resumeWithException(NoInternetException())
                }
            }
        }




    /**
     * Sends the same headers as getRequest. It differs in resuming directly on the thread that
     * delivers Volley's callback, without going through Dispatchers.Main.
     */
    suspend fun getRequestWithHeaders(url: String): JSONObject =
        suspendCoroutine { continuation ->

            if (internetChecker.isInternetAvailable()) {
                val jsonObjectRequest = object : JsonObjectRequest(Method.GET, url, null,
                    { response ->
                        debugSuccess(url, "", "$response")
                            continuation.resume(response)
                    },
                    { error ->
                        debugError(url, "", "$error")
                            continuation.resumeWithException(error)
                    }) {
                    override fun getHeaders(): MutableMap<String, String> {
                        return getHeader()
                    }
                }
                jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f
                )
                volleyRequestQueue.add(jsonObjectRequest)
            } else {
                    // Resuming inside the suspendCoroutine block is allowed, so the call throws
                    // NoInternetException at once without really suspending.
                    continuation.resumeWithException(NoInternetException())
            }
        }


    /**
     * Posts requestBody as raw JSON text through a StringRequest and passes the reply to
     * encryptionManager.validateResponse. The result of that check is what the caller receives.
     */
    suspend fun postDataWithHeader(
        url: String,
        requestBody: JSONObject
    ): JSONObject = suspendCoroutine { continuation ->

        if (internetChecker.isInternetAvailable()) {
            val stringRequest = object : StringRequest(
                Method.POST, url,
                Response.Listener<String> { response ->
                    if (response.isNullOrEmpty()) {
                        debugError(url, "$requestBody", "response is null")
                        continuation.resumeWithException(NoInternetException())
                        // The early return keeps the continuation from being resumed a second
                        // time, which would throw IllegalStateException.
                        return@Listener
                    }
                    val result = encryptionManager.validateResponse(response)
                    // A null from validateResponse becomes a generic VolleyError("Something went
                    // wrong"), and the raw reply is not passed on.
                    if (result == null) {
                        debugError(url, "$requestBody", "response is not decrypted")
                        continuation.resumeWithException(VolleyError("Something went wrong"))
                        return@Listener
                    }
                    debugSuccess(url, "$requestBody", "$result")
                    continuation.resume(result)
                }, Response.ErrorListener { error ->
                    debugError(url, "$requestBody", "$error")
                    // Timeouts and connection failures carry no networkResponse. They are rethrown
                    // before statusCode is read, which would otherwise throw NullPointerException.
                    if (error.networkResponse == null) {
                        continuation.resumeWithException(error)
                        return@ErrorListener
                    }
                    // On a 401, sessionExpired is called first, and the error is still delivered
                    // to the caller afterwards.
                    if (error.networkResponse.statusCode == 401)
                        encryptionManager.sessionExpired()
                    continuation.resumeWithException(error)

                }) {

                // The content type is declared without a charset, while getBody encodes the JSON
                // text with Kotlin's default UTF-8.
                override fun getBodyContentType(): String {
                    return "application/json"
                }
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val json = requestBody.toString()
                    return json.toByteArray()
                }
                override fun getHeaders(): MutableMap<String, String> {
                    return getHeader()
                }
            }

            stringRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                1,
                1.0f
            )
            volleyRequestQueue.add(stringRequest)
        } else {
            continuation.resumeWithException(NoInternetException())
        }
    }


    /**
     * JsonObjectRequest serializes requestBody itself and parses the reply as plain JSON. Unlike
     * postDataWithHeader, there is no validateResponse step and no 401 handling.
     */
    suspend fun postRequest(url: String, requestBody: JSONObject): JSONObject =
        suspendCoroutine { continuation ->

            if (internetChecker.isInternetAvailable()) {
                val jsonObjectRequest = object : JsonObjectRequest(Method.POST, url, requestBody,
                    { response ->
                        debugSuccess(url, "$requestBody", "$response")
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resume(response)
                        }
                    },
                    { error ->
                        debugError(url, "$requestBody", "$error")
                        CoroutineScope(Dispatchers.Main).launch {
                            continuation.resumeWithException(error)
                        }
                    }) {


                    override fun getHeaders(): MutableMap<String, String> {
                        return getHeader()
                    }

                }
                jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    1,
                    1.0f
                )
                volleyRequestQueue.add(jsonObjectRequest)
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    continuation.resumeWithException(NoInternetException())
                }
            }
        }

    /**
     * Builds a fresh map on every call from two stored preference values. For a stored token abc,
     * the result is Authorization: Token abc plus Device. When the stored token is empty, only
     * Device is sent.
     */
    fun getHeader(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        var deviceId=sharedPreferences.getVariablesInPreferences(Constants.NEW_DEVICE_ID)
        var token=sharedPreferences.getVariablesInPreferences(Constants.NEW_USER_TOKEN)
        if(token.isNotEmpty()) headers["Authorization"] = "Token $token"
        // Device is set unconditionally, whatever value preferences returns.
        headers["Device"] =deviceId
        return headers
    }


    /**
     * Logs the url, body and response at error level under fixed tags. GET methods pass an empty
     * body.
     */
    fun debugSuccess(url: String, body: String, response: String) =
        if (isDebuggable) {
            Log.e("hello url<===>", url)
            Log.e("hello body<===>", body)
            Log.e("hello response<===>", response)
        } else Unit
    /**
     * Same as debugSuccess, but logs the error text for failed requests.
     */
    fun debugError(url: String, body: String, error: String) =
        if (isDebuggable) {
            Log.e("hello url<===>", url)
            Log.e("hello body<===>", body)
            Log.e("hello error<===>", error)
        } else Unit
}
