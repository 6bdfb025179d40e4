/*
 * Holds one payment request record; Gson fills each property from the JSON key with the same
 * snake_case name.
 */
package com.miretia.solution.activity.paymentRequest.RequestListModel

data class RequestListData(
    val amount: String,
    val bank: String,
    val created_date: String,
    val first_name: String,
    val id: Int,
    val image: String,
    val is_rejected: Boolean,
    val is_updated: Boolean,
    val status: String,
    val updated_date: String,
    val user: Int,
    val utr: String
)
