/*
 * Gson model of one id and value pair, read from JSON keys Id and Value.
 */
package com.miretia.solution.activity.searchCustomer.branchModel

import com.google.gson.annotations.SerializedName

data class StaticData(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Value")
    val value: String
)
