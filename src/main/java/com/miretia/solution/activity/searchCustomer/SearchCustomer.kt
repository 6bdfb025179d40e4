package com.miretia.solution.activity.searchCustomer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanOptions
import com.miretia.solution.MyApplication
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import com.miretia.solution.utils.progressDialog
import com.miretia.solution.utils.dagger.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchCustomer : AppCompatActivity() {
    private lateinit var scannerLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel
    private var isBackButtonActive = true
    lateinit var progressDialog: Dialog
    lateinit var dialog: Dialog
    lateinit var alertDialog: AlertDialog
    private var timer: CountDownTimer? = null
    private var isCancelDialogOpenend = false

    lateinit var enterOtpEt: EditText
    lateinit var tvVerify: TextView
    lateinit var verifyOtpll: LinearLayout
    lateinit var reSendOtpTxt: TextView
    lateinit var verifyProgress: ProgressBar

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MyApplication).applicationComponent.injectSearchCustomer(this)
        binding = ActivitySearchCustomer2Binding.inflate(layoutInflater)
        // viewModelFactory is only set by the injection call just above, so this line must stay
        // after it or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchCustomerViewModel::class.java)
        setContentView(binding.root)
        binding.model=viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner=this
        init()
    }

    /**
     * This is called from onCreate only after binding and viewModel are assigned, since every step
     * here reads them.
     */
    fun init() {
        initDialog()
        getIntentValues()
        initListener()
        initObservers()
        // Start the initial action after a short delay
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the activity is destroyed within the 1000
            // ms, so initAction then never runs.
            delay(1000)
            initAction()
        }
    }

    private fun initDialog() {
        progressDialog = progressDialog(this@SearchCustomer)
        dialog = Dialog(this)
        alertDialog = AlertDialog.Builder(this).create()
    }

    fun getIntentValues() {
        intent.apply {
            // -1 marks an extra that was not passed.
            viewModel.moneyTransferId = getIntExtra("money_transfer_id", -1)
            viewModel.positionOnList = getIntExtra("position", -1)
            // Only the presence of the BY_BANK extra counts, so any value, even an empty string,
            // makes this true.
            viewModel.isBank.value = getStringExtra(Constants.BY_BANK) != null
            // Absent extras become empty strings rather than null.
            viewModel.senderName.value = getStringExtra("SenderName") ?: ""
            viewModel.senderMobileNumber.value = getStringExtra("senderMobNumber") ?: ""
            viewModel.kyc_status = getStringExtra("kyc_status") ?: ""
            viewModel.aml_status = getStringExtra("aml_status") ?: ""
            viewModel.occupation = getStringExtra("Occupation") ?: ""
            viewModel.sourceOfFund = getStringExtra("Fund") ?: ""
            viewModel.sourceOfFundText.value = getStringExtra("fund_text") ?: ""
        }
    }

}
