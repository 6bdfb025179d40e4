package com.miretia.solution.data.network

import android.content.Context
import com.miretia.solution.CommonCode.CommonCodes
import org.json.JSONObject
import javax.inject.Inject

/**
 * The injected form of CommonCodes' reply decryption and session expiry, for ApiRequest.
 */
class EncryptionManager @Inject constructor(private val context: Context) {

    /**
     * The decrypted reply as JSON (plain JSON passes as it is), or null when it cannot be read.
     */
    fun validateResponse(response: String): JSONObject? {
        return CommonCodes.validateResponse(response, context)
    }

    fun sessionExpired() {
        CommonCodes.sessionExpired(context)
    }
}
