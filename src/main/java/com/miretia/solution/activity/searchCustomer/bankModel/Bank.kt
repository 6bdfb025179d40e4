/*
 * Gson model of one bank entry, read from JSON keys Id and Value.
 */
package com.miretia.solution.activity.searchCustomer.bankModel

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Value")
    val value: String
)
