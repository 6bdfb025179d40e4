/*
 * Loads the user's payment request history from the server and shows it in a RecyclerView. A POST
 * to the history endpoint returns JSON, which is checked and then parsed by Gson into
 * requestListModel. The parsed list is written to the ViewModel's LiveData, and an observer
 * rebuilds the adapter when the list has items. Every failure path clears the list, shows an empty
 * adapter and raises a toast. The binding and ViewModel must be set up before init(), because the
 * observer and the request callbacks use both.
 */
package com.miretia.solution.activity.paymentRequestList

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.miretia.solution.Adapters.PaymentRequestAdap.RequestListAdapter
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData
import com.miretia.solution.activity.paymentRequest.RequestListModel.requestListModel
import com.miretia.solution.databinding.RequestListActivityBinding
import java.util.HashMap

class requestListActivity : AppCompatActivity() {

    lateinit var binding: RequestListActivityBinding
    private lateinit var viewModel: RequestListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RequestListActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // The ViewModel must exist before init(), since initObserver and the callbacks read and
        // write viewModel.requestList.
        viewModel = ViewModelProvider(this).get(RequestListViewModel::class.java)
        binding.model = viewModel
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        init()
    }

    fun init() {
        // The observer is attached before the request is sent, so the list the request posts gets
        // rendered.
        initObserver()
        getRequestList()
    }

    private fun initObserver() {
        viewModel.requestList.observe(this) {
            // Empty lists are skipped here; requestListError calls initList itself to clear the
            // rows.
            if (!it.isNullOrEmpty())
                initList(it)
        }

    }

    private fun getRequestList() {
        // The request body has no parameters.
        val requestParameter: HashMap<String, String> = HashMap()

        VolleyRequestNew.getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.PAYMENT_HISTORY,
                requestParameter, object : NewVolleyRequesListener {
                    override fun onDataLoaded(response: String?) {
                        if (response!!.isEmpty()) return requestListError()
                        // A null result from validateResponse is handled as a generic error.
                        val response_json =
                            CommonCodes.validateResponse(response, this@requestListActivity)
                                ?: return requestListError()

                        // Only the exact message "Manual Payment History" counts as success; any
                        // other message is shown to the user as a toast, and a missing message
                        // gives the generic error.
                        if (response_json.has("message")) {
                            val msgText = response_json.getString("message")
                            if (msgText != "Manual Payment History")
                                return requestListError(msgText)
                        } else {
                            return requestListError()
                        }

                        if (!response_json.has("data")) return requestListError()

                        // The whole JSON object is parsed again into the model, so "data" becomes
                        // the list and "message" becomes the string.
                        val requestList = Gson().fromJson(
                            response_json.toString(),
                            requestListModel::class.java
                        )

                        // Assigning the list triggers the observer in initObserver, which builds
                        // the adapter when the list is not empty.
                        viewModel.requestList.value = requestList.data

                    }

                    override fun onError(error: String) {
                        requestListError()
                    }

                    override fun noInternet() {
                        requestListError(isInternetError = true)
                    }
                })
    }

    /**
     * Each call creates a new layout manager and a new adapter, replacing whatever the list showed
     * before.
     */
    fun initList(requestList: List<RequestListData>) {
        val requestListLoyManager = LinearLayoutManager(this)
        val requestListAdap = RequestListAdapter(requestList, screen = "ListScreen")
        binding.recentRequestList.layoutManager = requestListLoyManager
        binding.recentRequestList.adapter = requestListAdap
    }

    override fun attachBaseContext(newBase: Context?) {
        CommonCodes.adjustFontScale(newBase, this)
        super.attachBaseContext(newBase)
    }

    /**
     * The internet error wins over any message; an empty message gives the generic error toast,
     * and any other message is shown as it is.
     */
    private fun requestListError(message: String = "", isInternetError: Boolean = false) {
        viewModel.requestList.value = emptyList()
        initList(emptyList())
        if (isInternetError) {
            return CommonCodes.showNoInternetToastMessage(this)
        }
        if (message.isEmpty())
            CommonCodes.showErrorToastMessage(this) else
            CommonCodes.showShortToastMessage(this, message)
    }
}
