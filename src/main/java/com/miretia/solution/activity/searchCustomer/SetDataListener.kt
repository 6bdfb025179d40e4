/*
 * A Volley request listener whose success and error callbacks both ignore what they receive.
 */
package com.miretia.solution.activity.searchCustomer

import com.android.volley.VolleyError
import com.miretia.solution.Utilities.VolleyRequests

class SetDataListener : VolleyRequests.VolleyRequestListener{
    override fun onDataLoaded(response: String) {

    }
    override fun onError(error: VolleyError) {

    }
}
