/*
 * A Room converter pair that turns the entity's list into column text and back.
 */
package com.miretia.solution.data.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData

/**
 * Stores a list of StaticData in the Data column as its JSON text.
 */
class BankListConverter {
    @TypeConverter
    fun fromBankList(list: ArrayList<StaticData>?): String? {
        if (list == null) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toBankList(json: String?): ArrayList<StaticData> {
        // A null column reads as an empty list, not null.
        if (json == null) return ArrayList()
        // The TypeToken keeps the element type, so Gson builds StaticData items rather than maps.
        val type = object : TypeToken<ArrayList<StaticData>>() {}.type
        return Gson().fromJson(json, type)
    }
}
