package com.miretia.solution.data.database.entity.bankList

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData

/**
 * One cached static list per row, keyed by the id of its StaticDataType; Gson fills data from the
 * "Data" array of STATIC_DATA's DataList.
 */
@Entity(tableName = "BankListTable")
data class StaticDataList(
    @PrimaryKey
    var id: Int,
    @SerializedName("Data")
    @ColumnInfo(name = "Data")
    val data: ArrayList<StaticData>
)
