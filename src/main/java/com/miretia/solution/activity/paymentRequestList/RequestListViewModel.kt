package com.miretia.solution.activity.paymentRequestList

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData

/**
 * The request list of requestListActivity. The list stays null while loading, which keeps the
 * progress bar of the bound layout showing.
 */
class RequestListViewModel : ViewModel() {
    val requestList = MutableLiveData<List<RequestListData>>()

    /**
     * The view's context must be an Activity.
     */
    fun onBackPress(view: View) {
        (view.context as Activity).finish()
    }
}
