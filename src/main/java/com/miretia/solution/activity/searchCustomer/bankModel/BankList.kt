/*
 * Gson model whose Data array deserializes into a list of Bank entries.
 */
package com.miretia.solution.activity.searchCustomer.bankModel

import com.google.gson.annotations.SerializedName

data class BankList(
    @SerializedName("Data")
    val list: List<Bank>
)
