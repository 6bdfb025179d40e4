/*
 * Describes one static-data request: storage id, POST body, hint text and savable flag.
 */
package com.miretia.solution.data.repositories.moneyTransferRepo

import org.json.JSONObject

data class Type(
    val id: Int,
    val body: JSONObject,
    val additionalData: String,
    val isSavable: Boolean
)
