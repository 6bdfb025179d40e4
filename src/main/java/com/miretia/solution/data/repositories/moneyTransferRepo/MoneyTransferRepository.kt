/*
 * Loads lookup lists such as banks, genders, relations and states from the static-data endpoint,
 * and forwards scanned-data requests. Each Type's body is posted, and the reply is walked through
 * data, DataList and Data. The DataList object is parsed with Gson, tagged with the Type's id and
 * given a hint row at the top. fetchStaticDataListFromApi stores the result through the DAO and
 * reports success as a Boolean. fetchStaticDataList returns the list without storing it and throws
 * on failure. fetchStaticData reads stored rows back by the same id.
 */
package com.miretia.solution.data.repositories.moneyTransferRepo

import androidx.lifecycle.LiveData
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import com.miretia.solution.data.database.dao.StaticDataListDao
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import com.miretia.solution.data.network.ApiRequest
import com.miretia.solution.data.network.NoInternetException
import javax.inject.Inject
import org.json.JSONObject

class MoneyTransferRepository @Inject constructor(
    val apiRequest: ApiRequest,
    val staticDataListDao: StaticDataListDao
) {


    suspend fun fetchStaticDataListFromApi(dataType: Type): Boolean {
        try {
            val response = apiRequest.postDataWithHeader(
                ApiUrls.STATIC_DATA,
                dataType.body
            )

            // Each missing level returns false before getJSONObject is called on it, so an absent
            // key never raises a JSONException.
            if(!response.has("data"))
                return false

            if(!response.getJSONObject("data").has("DataList"))
                return false

            if(!response.getJSONObject("data").getJSONObject("DataList").has("Data"))
                return false

            val bankListJson = response.getJSONObject("data").getJSONObject("DataList")
            // Gson maps the whole DataList object, which holds the Data key checked above, into
            // StaticDataList.
            val staticDataList = Gson().fromJson(bankListJson.toString(), StaticDataList::class.java)

            // An empty list counts as failure, so a list holding only the hint row is never saved.
            if(staticDataList.data.isEmpty())
                return false

            // The stored row takes the Type's id so that fetchStaticData can find it with
            // getBankList(type.id).
            staticDataList.id = dataType.id
            // Hint entry (e.g. "Select Bank") placed at the top of the list
            val defaultItem = StaticData(0, dataType.additionalData)
            // For example, BANK_LIST with 3 banks becomes 4 entries, with the hint at index 0.
            staticDataList.data.add(0, defaultItem)

            staticDataListDao.insert(staticDataList)
            return true
        } catch (e: VolleyError){
            return false
        } catch (e: NoInternetException){
            return false
        }
    }

    /**
     * Same parsing as above, but nothing is stored, and each rejection is signalled by throwing
     * VolleyError.
     */
    suspend fun fetchStaticDataList(dataType: Type): StaticDataList{
            try {
                val response = apiRequest.postDataWithHeader(
                    ApiUrls.STATIC_DATA,
                    dataType.body
                )

                if(!response.has("data"))
                    throw VolleyError("Something Went wrong")

                if(!response.getJSONObject("data").has("DataList"))
                    throw VolleyError("Something Went wrong")

                if(!response.getJSONObject("data").getJSONObject("DataList").has("Data"))
                    throw VolleyError("Something Went wrong")

                val bankListJson = response.getJSONObject("data").getJSONObject("DataList")
                val staticDataList = Gson().fromJson(bankListJson.toString(), StaticDataList::class.java)

                if(staticDataList.data.isEmpty())
                    throw VolleyError("Something Went wrong")

                staticDataList.id = dataType.id
                val defaultItem = StaticData(0, dataType.additionalData)
                staticDataList.data.add(0, defaultItem)

                return staticDataList
            } catch (e: VolleyError){
                // Every VolleyError, including those thrown above, is replaced by one with the
                // same generic message, so the original details are lost.
                throw  VolleyError("Something Went wrong")
            }
    }

    /**
     * The LiveData value may be null until a list has been stored under this Type's id.
     */
    fun fetchStaticData(type: Type): LiveData<StaticDataList?> =
            staticDataListDao.getBankList(type.id)

    /**
     * Posts the caller's body unchanged and returns the raw reply, swapping any VolleyError for a
     * generic one.
     */
    suspend fun getScannedBankData(body: JSONObject): JSONObject = try {
        apiRequest.postDataWithHeader(
            ApiUrls.GET_SCANNED_DATA,
            body
        )
    } catch (e: VolleyError) {
        throw VolleyError("Something Went wrong")
    }
}
