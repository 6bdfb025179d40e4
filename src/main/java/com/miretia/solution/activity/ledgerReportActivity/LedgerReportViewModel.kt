/*
 * Keeps the screen's state across configuration changes: the two date strings bound to the date
 * views and the fetched ledger rows, plus a back handler that finishes the hosting activity.
 */
package com.miretia.solution.activity.ledgerReportActivity

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData

class LedgerReportViewModel : ViewModel() {
    val endDate = MutableLiveData("")
    var startDate = MutableLiveData("")
    val ledgerReportList = MutableLiveData<List<LedgerData>>()
    fun onBackPress(view: View) {
        (view.context as Activity).finish()
    }
}
