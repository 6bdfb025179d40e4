/*
 * Gson model whose Data array deserializes into StaticData items.
 */
package com.miretia.solution.activity.searchCustomer.branchModel

import com.google.gson.annotations.SerializedName

data class StaticDataList(
    @SerializedName("Data")
    val list: List<StaticData>
)
