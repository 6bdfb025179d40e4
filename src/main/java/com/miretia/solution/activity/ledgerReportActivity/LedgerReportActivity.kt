/*
 * Shows a ledger report for a date range. onCreate builds the binding and the retained
 * LedgerReportViewModel, then init sets default dates, wires the listeners and the list observer,
 * and requests the report unless the state was restored. Responses are checked and parsed with
 * Gson into the view model's ledgerReportList. Its observer rebuilds the RecyclerView and hides
 * the progress bar. Every failure goes through ledgerReportError, which empties the list so the
 * same observer still hides the spinner. The date pickers and Clear only write the date LiveData,
 * and Search sends whatever those values hold.
 */
package com.miretia.solution.activity.ledgerReportActivity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.miretia.solution.Adapters.LedgerReportAdap.LedgerReportAdap
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData
import com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerModel
import com.miretia.solution.databinding.LedgerReportActivityBinding
import java.time.LocalDate
import java.util.Calendar

class LedgerReportActivity : AppCompatActivity() {
    lateinit var binding: LedgerReportActivityBinding
    private lateinit var viewModel: LedgerReportViewModel
    lateinit var ledgerAdapter: LedgerReportAdap
    private var restoredState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LedgerReportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LedgerReportViewModel::class.java]
        binding.model = viewModel
        binding.lifecycleOwner = this
        // This counts as a restore only while the view model still holds a start date. After
        // process death the view model is recreated with empty strings, so the defaults are
        // applied again and the report is fetched again.
        restoredState = savedInstanceState != null && !viewModel.startDate.value.isNullOrEmpty()

        init()
    }

    fun init() {
        initElements()
        initListeners()
        initObserver()
        // On a configuration change the observer replays the retained list, so no second request
        // is sent.
        if (!restoredState) getLedgerReport()
    }

    fun initObserver() {
        viewModel.ledgerReportList.observe(this) {
            // A null or empty list still goes through initList so that the progress bar is hidden
            // and the table is emptied.
            if (it != null && it.isNotEmpty()) {
                initList(it)
            } else {
                initList(emptyList())
            }
        }
    }

    private fun getLedgerReport() {
        binding.ledgerReportProgress.visibility = View.VISIBLE
        // After Clear the dates hold the "Start Date"/"End Date" placeholders, which are not sent.
        val map = hashMapOf<String, String>()
        if (viewModel.startDate.value != "Start Date") map["start_date"] = viewModel.startDate.value!!
        if (viewModel.endDate.value != "End Date") map["end_date"] = viewModel.endDate.value!!
        // The request carries only the date keys that survived the placeholder checks. An empty
        // map asks for the report without a range.
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(
            ApiUrls.LEDGER_REPORT,
            map, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    // response!! assumes the listener never delivers null on success.
                    if (response!!.isEmpty()) {
                        ledgerReportError()
                        return
                    }
                    val json = CommonCodes.validateResponse(response, this@LedgerReportActivity)
                    if (json == null || !json.has("message")) {
                        ledgerReportError()
                        return
                    }
                    // Only the exact message "INR Ledger" counts as success. Any other message is
                    // shown to the user as a toast.
                    if (json.getString("message") != "INR Ledger") {
                        ledgerReportError(json.getString("message"))
                        return
                    }
                    if (!json.has("data")) {
                        ledgerReportError()
                        return
                    }
                    // The validated object is serialised again so Gson can map it onto
                    // LedgerModel, and only its data list is kept.
                    val ledgerResponse = Gson().fromJson(json.toString(), LedgerModel::class.java)
                    viewModel.ledgerReportList.value = ledgerResponse.data
                }

                override fun onError(error: String?) {
                    ledgerReportError()
                }

                override fun noInternet() {
                    ledgerReportError(isInternetError = true)
                }

            })
    }

    fun initListeners() {
        binding.startDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // The picker always opens on today, not on the date currently selected.
            val datePicker = DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    var date: String
                    // DatePickerDialog months are zero-based. For example, monthOfYear 2 and
                    // dayOfMonth 5 become "03" and "05", which gives the same year-MM-dd form that
                    // LocalDate.toString produces.
                    val mnth = monthOfYear + 1
                    date = if (mnth < 10) "0$mnth" else "" + mnth
                    var day: String = if (dayOfMonth < 10) "0$dayOfMonth" else "" + dayOfMonth
                    val sDate = "$year-$date-$day"
                    viewModel.startDate.value = sDate
                }, year, month, day
            )
            datePicker.show()

        }

        binding.endDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePicker = DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    var date: String
                    val mnth = monthOfYear + 1
                    date = if (mnth < 10) "0$mnth" else "" + mnth
                    var day: String = if (dayOfMonth < 10) "0$dayOfMonth" else "" + dayOfMonth
                    val eDate = "$year-$date-$day"
                    viewModel.endDate.value = eDate
                }, year, month, day
            )
            datePicker.show()
        }
        binding.clearAll.setOnClickListener {
            // Clear restores the placeholders, which getLedgerReport leaves out of the request,
            // and empties the table without refetching. The next Search then asks for an
            // unfiltered report.
            viewModel.startDate.value = "Start Date"
            viewModel.endDate.value = "End Date"
            viewModel.ledgerReportList.value = emptyList()
        }

        binding.search.setOnClickListener {
            getLedgerReport()
        }
    }

    fun initElements() {
        if (restoredState) return
        // The default range runs from seven days ago through today, both in ISO year-MM-dd form.
        viewModel.startDate.value = LocalDate.now().minusWeeks(1).toString()
        viewModel.endDate.value = LocalDate.now().toString()
    }

    fun initList(ledgerList: List<LedgerData>) {
        binding.ledgerReportProgress.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        // A new adapter and layout manager are created on each emission instead of updating the
        // existing adapter.
        ledgerAdapter = LedgerReportAdap(ledgerList)
        binding.ledgerTable.layoutManager = layoutManager
        binding.ledgerTable.adapter = ledgerAdapter
    }

    override fun attachBaseContext(newBase: Context?) {
        // The font scale is adjusted before the base context is attached, so resources resolved
        // afterwards pick it up.
        CommonCodes.adjustFontScale(newBase, this)
        super.attachBaseContext(newBase)
    }

    /**
     * The list is cleared first so the observer hides the progress bar. An internet error takes
     * precedence over any message, and a blank message falls back to the generic error toast.
     */
    private fun ledgerReportError(message: String = "", isInternetError: Boolean = false) {
        viewModel.ledgerReportList.value = emptyList()
        if (isInternetError) {
            CommonCodes.showNoInternetToastMessage(this)
            return
        }
        if (message.isEmpty()) {
            CommonCodes.showErrorToastMessage(this)
        } else {
            CommonCodes.showShortToastMessage(this, message)
        }
    }
}
