/*
 * Caches system-wide and per-feature maintenance status fetched from two GET endpoints and reports
 * it to a single registered listener. checkMaintenance does nothing without a stored user token.
 * It replays cached values if the last successful update was within ten seconds, and otherwise
 * issues both requests, while forceCheckMaintenance always issues both. Each success callback
 * updates the shared cache and lastUpdated before notifying the listener. Errors report a flag
 * naming which check failed. setListener must be called before checking, or results reach no one,
 * and a later call replaces the earlier listener.
 */
package com.miretia.solution.singletonApi

import android.content.Context
import com.google.gson.Gson
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestListener
import com.miretia.solution.Utilities.VolleyRequestNew

object Maintenance {
    private var maintenanceListener: MaintenanceListener? = null
    private var featureMaintenanceData: FeatureMaintenanceData? = null
    /**
     * Starts true, so before any successful system check the cached value replayed by
     * checkMaintenance reports maintenance as on.
     */
    private var isSystemOnMaintenance: Boolean = true
    /**
     * Shared by both callbacks, so a success from either request restarts the ten-second window
     * for both cached values.
     */
    private var lastUpdated: Long = 0
    private var isFeatureMaintenanceDataFetched=false
    private var isSystemMaintenanceDataFetched=false
    fun checkMaintenance(context: Context)
    {
        val newUserToken =
            SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, context)
        if(newUserToken.isEmpty())
            return
        // With lastUpdated at 0 this is true on the first call, while a call 4000 ms after a
        // success gives 4000 > 10000, which is false, so cached values are replayed.
        val isReloadTime= (System.currentTimeMillis() - lastUpdated) > 10 * 1000 // 10 seconds
        if (newUserToken.isEmpty()){
            return
        }
        if(!isReloadTime)
        {
            // Feature data is replayed only after a feature fetch has succeeded, but the system
            // flag is replayed even when it still holds its initial true.
            featureMaintenanceData?.let {
                maintenanceListener?.onFeatureMaintenanceLoad(it)
            }

            maintenanceListener?.onSystemMaintenanceLoad(isSystemOnMaintenance)
            return
        }

        checkSystemMaintenance(context)
        checkFeatureMaintenance(context)

    }

    fun forceCheckMaintenance(context: Context)
    {
        checkFeatureMaintenance(context)
        checkSystemMaintenance(context)

    }
    private fun checkFeatureMaintenance(context: Context)
    {
        VolleyRequestNew.getInstance(context)
            .makeGetRequestWithHeaders(ApiUrls.CHECK_FEATURE_MAINTENANCE,
                object : VolleyRequestListener{
                    override fun onDataLoaded(response: String?) {
                        // A null or empty body, a response rejected by validateResponse, or a
                        // message other than "Found" leaves the cache unchanged and notifies
                        // nobody.
                        if(!response.isNullOrEmpty())
                        {
                            val res = CommonCodes.validateResponse(response, context)
                                ?: return
                            val message=res.optString("message","")
                            if(message!="Found")
                                return
                            // getJSONObject throws if "data" is missing or is not an object,
                            // unlike the optJSONObject used in the system check.
                            val dataObject = res.getJSONObject("data");
                            val featureMaintenanceDataStr=dataObject.toString()

                            // get data objects
                            val gson = Gson()
                             // Gson matches JSON keys to the property names of
                             // FeatureMaintenanceData, so those snake_case names must equal the
                             // server's keys.
                             val featureMaintenance = gson.fromJson(featureMaintenanceDataStr, FeatureMaintenanceData::class.java)

                            featureMaintenanceData=featureMaintenance
                            lastUpdated=System.currentTimeMillis()
                            maintenanceListener?.onFeatureMaintenanceLoad(featureMaintenanceData!!)

                        }
                    }
                    override fun onError(error: String?) {
                       maintenanceListener?.onMaintenanceCheckFailed(false)
                    }
                })
    }
    private fun checkSystemMaintenance(context: Context)
    {
        VolleyRequestNew.getInstance(context)
            .makeGetRequestWithHeaders(ApiUrls.CHECK_SERVER_MAINTAINENCE,
                object : VolleyRequestListener{
                    override fun onDataLoaded(response: String?) {
                        if(!response.isNullOrEmpty())
                        {
                            val res = CommonCodes.validateResponse(response, context)
                                ?: return

                            val dataObject = res.optJSONObject("data")
                                ?:return
                            // Only a value of 1 means maintenance, and a missing key defaults to
                            // 1, so 0 gives false while an absent field gives true.
                            isSystemOnMaintenance=dataObject.optInt("isMaintenanceMode",1)==1
                            lastUpdated=System.currentTimeMillis()
                            maintenanceListener?.onSystemMaintenanceLoad(isSystemOnMaintenance)
                        }
                    }
                    override fun onError(error: String?) {
                        maintenanceListener?.onMaintenanceCheckFailed(true)
                    }

                })
    }

    fun setListener(listener: MaintenanceListener)
    {
        maintenanceListener=listener
    }
    interface MaintenanceListener
    {
        fun onFeatureMaintenanceLoad(featureMaintenanceData: FeatureMaintenanceData)
        fun onSystemMaintenanceLoad(systemMaintenance: Boolean)
        // The flag is true when the system check failed and false when the feature check failed.
        fun onMaintenanceCheckFailed(isSystemMaintenanceFailed: Boolean)
    }
    data class FeatureMaintenanceData(
        val cashfree_upi: String,
        val eazy_pay: String,
        val np_upi: String,
        val money_transfer: String,
        val cyber_source: String,
        val ncell_data_package: String,
        val ntc_data_package: String,
        val pay_from_npr_wallet: String,
        val manual_payment: String,
        val cashfree_autoload_maintenance: String
    )
}
