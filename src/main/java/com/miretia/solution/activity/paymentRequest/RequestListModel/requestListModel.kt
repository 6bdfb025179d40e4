/*
 * Top-level response shape: the payment request list and the server's message text.
 */
package com.miretia.solution.activity.paymentRequest.RequestListModel

data class requestListModel(
    val data: List<RequestListData>,
    val message: String
)
