/*
 * Collects a receiver's details for a money transfer, prices it, and then takes it through saving,
 * sending, OTP confirmation and a final enquiry against remote services. All form state lives in
 * SearchCustomerViewModel: spinner choices are stored as indexes into its lists, with -1 for none,
 * and progress flags such as isOtpSent, isOtpVerified and isRecordUpdated record how far the flow
 * got. The send button runs saveDataIntoDatabase, whose success chains to saveDataToThirdParty,
 * then sendOtpForTransaction and showVerifyOtpDialog. verifyOtp then calls updateRecordData and
 * showstatus, which leads to transactionEnquiry or updateHistoryHere. initAction reads the flags
 * after a delay so a recreated activity resumes at the right dialog, and once the send step has
 * succeeded a back press offers cancelTransaction, which retries through cancelTransactionError up
 * to a fixed count.
 */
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
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.Utils
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance
import org.json.JSONException
import org.json.JSONObject
import android.widget.Spinner
import com.miretia.solution.data.repositories.moneyTransferRepo.Type
import com.android.volley.VolleyError
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.VolleyRequests
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import java.util.Random
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.ViewGroup
import com.miretia.solution.R
import com.miretia.solution.activities.MoneyTransfer.ViewHistory
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity
import android.content.DialogInterface
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHome
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The activity holds only view handles, dialogs and back-press state; the form data is kept in the
 * view model so it outlives a configuration change.
 */
class SearchCustomer : AppCompatActivity() {
    /**
     * Registered in initListener, which runs from onCreate; registration has to happen before the
     * activity is started, and openScanner can only launch it after that.
     */
    private lateinit var scannerLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel
    /**
     * Debounce flag for onBackButtonPress: each handled press sets it false, and a delayed Handler
     * post sets it back to true 1000 ms later.
     */
    private var isBackButtonActive = true
    /**
     * Built in initDialog and shown around the network calls; the error helpers, the success paths
     * and the showProgress observer dismiss it.
     */
    lateinit var progressDialog: Dialog
    /**
     * Shared by two layouts: showVerifyOtpDialog sets the OTP layout and showstatus later replaces
     * it with the status layout, so only one of them can be visible at a time.
     */
    lateinit var dialog: Dialog
    /**
     * Reused for the cancel confirmation in onBackButtonPress; its message and both buttons are
     * set again on each use.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Kept so onDestroy can cancel the running OTP countdown.
     */
    private var timer: CountDownTimer? = null
    /**
     * Blocks a second cancel confirmation while one is open; both of its buttons set it back to
     * false.
     */
    private var isCancelDialogOpenend = false

    /**
     * These views belong to the OTP dialog and are looked up each time showVerifyOtpDialog runs.
     * verifyOtp and showVerifyOtpError use them, so they must not run before that dialog has been
     * built, or the lateinit access throws.
     */
    lateinit var enterOtpEt: EditText
    lateinit var tvVerify: TextView
    lateinit var verifyOtpll: LinearLayout
    lateinit var reSendOtpTxt: TextView
    lateinit var verifyProgress: ProgressBar

    /**
     * Filled by the injectSearchCustomer call in onCreate, which has to come before the
     * ViewModelProvider reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MyApplication).applicationComponent.injectSearchCustomer(this)
        binding = ActivitySearchCustomer2Binding.inflate(layoutInflater)
        // ViewModelProvider hands back the same SearchCustomerViewModel after a configuration
        // change, which is why the progress flags checked in initAction survive recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchCustomerViewModel::class.java)
        setContentView(binding.root)
        // Setting the model lets layout expressions read the view model; the lifecycle owner is
        // what lets LiveData-backed bindings update the views when values change.
        binding.model=viewModel
        binding.lifecycleOwner=this
        init()
    }

    /**
     * Order matters: initDialog comes first because listeners and observers show progressDialog,
     * and getIntentValues sets isBank before initAction reads it with !!.
     */
    fun init() {
        initDialog()
        getIntentValues()
        initListener()
        initObservers()
        // Start the initial action after a short delay
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // within that second, and initAction then never runs.
            delay(1000)
            initAction()
        }
    }

    /**
     * All three dialogs are built once here and reused; onDestroy reads their isShowing, so this
     * has to run before any teardown.
     */
    private fun initDialog() {
        progressDialog = progressDialog(this@SearchCustomer)
        dialog = Dialog(this)
        alertDialog = AlertDialog.Builder(this).create()
    }

    /**
     * Missing int extras become -1 and missing strings become an empty string.
     */
    fun getIntentValues() {
        intent.apply {
            viewModel.moneyTransferId = getIntExtra("money_transfer_id", -1)
            viewModel.positionOnList = getIntExtra("position", -1)
            // isBank is true whenever the BY_BANK extra is present at all, whatever its text.
            viewModel.isBank.value = getStringExtra(Constants.BY_BANK) != null
            viewModel.senderName.value = getStringExtra("SenderName") ?: ""
            viewModel.senderMobileNumber.value = getStringExtra("senderMobNumber") ?: ""
            viewModel.kyc_status = getStringExtra("kyc_status") ?: ""
            viewModel.aml_status = getStringExtra("aml_status") ?: ""
            viewModel.occupation = getStringExtra("Occupation") ?: ""
            viewModel.sourceOfFund = getStringExtra("Fund") ?: ""
            viewModel.sourceOfFundText.value = getStringExtra("fund_text") ?: ""
        }
    }

    // Wires up the scanner result, the spinner selection listeners, the buttons
    // and the receiver mobile number field.
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
	fun initListener() {
        // The scanner result comes back here; contents is null when no code was read, for example
        // when the scan screen is closed.
        scannerLauncher = registerForActivityResult(
            ScanContract()) { result: ScanIntentResult ->
            val content = result.contents
            if (content == null) {
                CommonCodes.showShortToastMessage(this, "Filed to  scan")
            } else {
                handleScannedData(content)
            }
        }
        handleKeyBoard()
        binding.bankname.onItemSelectedListener =object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // While a scanned bank is in use, these callbacks are ignored, so they cannot
                // reset selectedBank or selectedBranch or refetch branches. The !! throws if
                // isBankScanned holds null.
                if (viewModel.isBankScanned.value!!) {
                    return
                }
                // Only a changed position resets state. Example: selectedBank is 3 and the list is
                // re-applied with setSelection(3), so the callback gets 3 and nothing happens;
                // picking 5 sets both selections to -1, then selectedBank to 5, and fetches
                // branches. Position 0 leaves both at -1.
                if (viewModel.selectedBank.value==null||viewModel.selectedBank.value!! !=position) {
                    viewModel.selectedBank.value = -1
                    viewModel.selectedBranch.value = -1
                    if (position>0) {
                        viewModel.selectedBank.value = position
                        // Clearing the list in place does not notify branchList observers, so the
                        // branch spinner keeps its old entries until a new list value is set.
                        viewModel.branchList.value?.clear()
                        getBranchList();
                    }
            }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }

        }
        binding.branchname.onItemSelectedListener =object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.isBankScanned.value!!) {
                    return
                }
                // Same change test as the bank spinner; nothing depends on the branch, so only
                // selectedBranch is touched.
                if (viewModel.selectedBranch.value ==null || viewModel.selectedBranch.value !=position) {
                    viewModel.selectedBranch.value = -1
                    if (position>0) {
                        viewModel.selectedBranch.value = position
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }
        }
        binding.spnReceiverState.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing a state resets the whole chain below it: the district and municipality
                // selections go to -1 and their lists are cleared in place.
                if (viewModel.selectedState.value==null ||viewModel.selectedState.value!! !=position) {
                    viewModel.selectedState.value = -1
                    viewModel.selectedDistrict.value = -1
                    viewModel.selectedMuncipality.value = -1
                    viewModel.districtList.value?.clear()
                    viewModel.municipalityList.value?.clear()
                    // Calling setSpinnerList with its default empty list empties the dependent
                    // spinners at once, since clearing the LiveData lists alone does not reach
                    // their observers.
                    setSpinnerList(binding.spnReceiverDistrict)
                    setSpinnerList(binding.spnReceiverMunicipality)
                    if (position>0) {
                        viewModel.selectedState.value = position
                        getDistrictList()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.spnReceiverDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same cascade one level down: a new district clears only the municipality choice
                // and list.
                if (viewModel.selectedDistrict.value ==null || viewModel.selectedDistrict.value!! !=position) {
                    viewModel.selectedDistrict.value = -1
                    viewModel.selectedMuncipality.value = -1
                    viewModel.municipalityList.value?.clear()
                    setSpinnerList(binding.spnReceiverMunicipality)
                    if (position>0) {
                        viewModel.selectedDistrict.value = position
                        // recieverAddress is overwritten with the chosen district's display value
                        // on every district change; saveDataIntoDatabase and saveDataToThirdParty
                        // send it as the receiver address.
                        viewModel.recieverAddress.value = viewModel.districtList.value!![position].value
                        getMuncipalityList()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.spnReceiverMunicipality.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For the municipality, gender and relation spinners, position 0 always stores -1,
                // so the "< 1" checks in validateData reject it; any other position is stored as
                // is.
                if (position == 0) {
                    viewModel.selectedMuncipality.value = -1
                    return
                }
                if (viewModel.selectedMuncipality.value==null || viewModel.selectedMuncipality.value !=position) {
                    viewModel.selectedMuncipality.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding.gender.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    viewModel.selectedGender.value = -1
                    return
                }
                if (viewModel.selectedGender.value ==null || viewModel.selectedGender.value !=position) {
                    viewModel.selectedGender.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.reln.onItemSelectedListener =object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    viewModel.selectedRelation.value = -1
                    return
                }
                if (viewModel.selectedRelation.value ==null || viewModel.selectedRelation.value != position) {
                    viewModel.selectedRelation.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.backArrowButton.setOnClickListener { onBackButtonPress() }
        // The keyboard is hidden first so the alerts and the price result are not covered;
        // checkServiceCharge runs only when checkCondition passes.
        binding.checkService.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            if (checkCondition()){
                checkServiceCharge()
            }
        }
        // The progress dialog shown here stays up through saving and sending until
        // sendOtpForTransaction succeeds or one of the error helpers dismisses it.
        binding.sendOtpNow.setOnClickListener {
            if (validateData()){
                Utils.hideSoftKeyboard(this)
                progressDialog.show()
                saveDataIntoDatabase()
            }
        }
        // Each retry adds one to numberOfRetry and disables the button until showSendOtpError
        // enables it again. Example: after the third retry numberOfRetry is 3, so a failure that
        // carries a server message triggers cancelTransaction.
        binding.errorRetryBtn.setOnClickListener {
            viewModel.numberOfRetry+=1
            it.isEnabled=false
            progressDialog.show()
            sendOtpForTransaction()
        }
        // Opens the QR scanner; the result comes back through scannerLauncher to
        // handleScannedData.
        binding.scanner.setOnClickListener {
            openScanner()
        }

        // Receiver numbers must start with 98 or 97
        binding.receiverMob.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Nothing is checked until two characters are typed. Example: "96" shows the error and
            // keeps the text; a third digit, "961", clears the field. "98" passes, and at ten
            // characters the keyboard is hidden. The setText("") call fires this watcher again
            // with length 0, which does nothing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 1) {
                    if (!s.toString().startsWith("98") && !s.toString().startsWith("97")) {
                        binding.receiverMob.error = "Enter Valid Mobile Number"
                        binding.receiverMob.requestFocus()
                        if (s.length > 2) {
                            binding.receiverMob.setText("")
                        }
                    } else {
                        binding.receiverMob.error = null
                        if (s.length==10){
                            Utils.hideSoftKeyboard(this@SearchCustomer)
                        }
                    }
                }
            }

        })
    }

    private fun handleKeyBoard() {

        // Every spinner on the form, so touching any of them closes the keyboard.
        val spinnerList = listOf(
            binding.bankname,
            binding.branchname,
            binding.spnReceiverState,
            binding.spnReceiverDistrict,
            binding.spnReceiverMunicipality,
            binding.gender,
            binding.reln
        )

        spinnerList.forEach {
            // Returning false lets the touch go on to the spinner, so it still opens its list; the
            // listener only hides the keyboard first.
            it.setOnTouchListener { _, _ ->
                Utils.hideSoftKeyboard(this@SearchCustomer)
                false
            }
        }

    }

    /**
     * Fills the account number and name from a scanned bank QR code and hands the bank code to the
     * view model.
     */
    private fun handleScannedData(result: String) {
        try {
            // The QR text must be a JSON object with bankCode, accountNumber and accountName;
            // non-JSON text or any missing key throws JSONException and shows the toast.
            val res = JSONObject(result)
            val bankCode = res.getString("bankCode")
            // isBankScanned is set before the other keys are read, so if accountNumber or
            // accountName is missing the flag stays true even though the toast reports a failure.
            viewModel.isBankScanned.value = true
            viewModel.getScannedData(bankCode)
            viewModel.accountNumber.value = res.getString("accountNumber")
            viewModel.receiverName.value = res.getString("accountName")
        } catch (e: JSONException) {
            CommonCodes.showShortToastMessage(this, "Failed to scan")
        }
    }

    private fun openScanner() {
        // Limits scanning to QR codes, locks the orientation, beeps on a read and asks for the
        // barcode image.
        val options = ScanOptions().apply {
            setPrompt("Scan Qr Code")
            setBeepEnabled(true)
            setOrientationLocked(true)
            setDesiredBarcodeFormats("QR_CODE")
            setBarcodeImageEnabled(true)
        }
        scannerLauncher.launch(options)
    }

    /**
     * The static lists are fetched on demand: each list observer asks fetchStaticData for its data
     * when the current value is null or empty, and fills its spinner otherwise.
     */
    private fun initObservers() {

        // Values from _bankList are copied into bankList so that one observer handles bank data
        // whatever its source.
        viewModel._bankList.observe(this) {
            viewModel.bankList.value = it
        }

        // A null or empty bank list triggers a fetch of the bank data; a non-empty one fills the
        // bank spinner and restores the saved selection.
        viewModel.bankList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setSelectedBank()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.BANK_LIST)
            }
        }

        // branch list
        viewModel.branchList.observe(this) {
            // Branch, district and municipality lists are plain lists without a data wrapper; only
            // a non-empty value redraws the spinner, so an empty value leaves the old entries
            // shown.
            if (it?.isNotEmpty() == true) {
                setSelectedBranch()
            }
        }

        //gender list
        viewModel.genderList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setGenderList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.GENDER_LIST)
            }
        }

        // state list
        viewModel.stateList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setStateList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.STATE_LIST)
            }
        }

        // municipality list
        viewModel.municipalityList.observe(this) {
            if (it?.isNotEmpty() == true) {
                setMuncipalityList()
            }
        }

        // district list
        viewModel.districtList.observe(this) {
            if (it?.isNotEmpty() == true) {
                setDistrictList()
            }
        }

        // relation list
        viewModel.relationList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setRelationList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.RELATION_LIST)
            }
        }

        // Mirrors the view model's busy state onto the shared progress dialog.
        viewModel.showProgress.observe(this) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        // The error is reset to an empty string after use; that reset comes back through this
        // observer and is skipped, and an observer attached later gets the empty value, so the
        // same error toast is not shown twice.
        viewModel.error.observe(this) {
            if (it.isNotEmpty()) {
                viewModel.error.postValue("")
                CommonCodes.showErrorToastMessage(this)
            }
        }

    }

    /**
     * The listener stores the balance string in the view model; the !! throws if it is delivered
     * as null. checkCondition compares the amount against this string.
     */
    private fun getWalletBalance() {

        WalletBalance().setWalletBalanceListener({ s ->
            viewModel.walletBalance = s!!
        }, this)
    }

    /**
     * Runs one second after init and resumes the flow from the view model's flags.
     */
    private fun initAction() {
        // The balance is fetched only when none is held yet, so a recreated activity keeps the one
        // it already has.
        if (viewModel.walletBalance.isEmpty()) getWalletBalance()
        // strch is sent as PaymentType, and updateRecordData later uses it to decide whether to
        // send a bank name.
        viewModel.strch = if (viewModel.isBank.value!!) "B" else "C"

        // Example: isOtpSent true and isOtpVerified false shows the OTP dialog again;
        // isOtpVerified true and isRecordUpdated false repeats the record update; isRecordUpdated
        // true with neither follow-up done shows the status dialog again.
        if (viewModel.isOtpSent&&!viewModel.isOtpVerified) showVerifyOtpDialog()
        if (viewModel.isOtpVerified&&!viewModel.isRecordUpdated) updateRecordData()
        if (viewModel.isRecordUpdated
            &&!viewModel.isTransactionEnquireCompleted
            &&!viewModel.isUpdateHistoryCompleted)
            showstatus()
    }

    private fun getMuncipalityList() {
        viewModel.fetchStaticDataForSelectedData(Type(2, JSONObject().apply {
            put("TypeCode",  "WSST-MUNV1")
            // The selected district index must be set and in range, since the id is read from
            // districtList at that index.
            put("ReferenceValue",  viewModel.districtList.value!![viewModel.selectedDistrict.value!!].id)
            },"Select Municipality", false))
    }

    // A stored selection of -1 means nothing has been chosen yet.
    private fun setMuncipalityList() {
        setSpinnerList(binding.spnReceiverMunicipality, viewModel.municipalityList.value!!)
        if (viewModel.selectedMuncipality.value != -1)
            binding.spnReceiverMunicipality.setSelection(viewModel.selectedMuncipality.value!!)
    }

    private fun getDistrictList() {
        viewModel.fetchStaticDataForSelectedData(Type(1, JSONObject().apply {
            put("TypeCode",  "WSST-DISV1")
            // The state index is read from stateList.data, so it must be set and in range.
            put("ReferenceValue",  viewModel.stateList.value!!.data[viewModel.selectedState.value!!].id)
        },"Select District", false))
    }

    private fun setDistrictList() {
        setSpinnerList(binding.spnReceiverDistrict, viewModel.districtList.value!!)
        if (viewModel.selectedDistrict.value != -1)
            binding.spnReceiverDistrict.setSelection(viewModel.selectedDistrict.value!!)
    }

    private fun setStateList() {
        setSpinnerList(binding.spnReceiverState, viewModel.stateList.value!!.data)
        if (viewModel.selectedState.value != -1)
            binding.spnReceiverState.setSelection(viewModel.selectedState.value!!)
    }

    private fun setRelationList() {
        setSpinnerList(binding.reln, viewModel.relationList.value!!.data)
        if (viewModel.selectedRelation.value != -1)
            binding.reln.setSelection(viewModel.selectedRelation.value!!)
    }

    private fun setGenderList() {
        setSpinnerList(binding.gender, viewModel.genderList.value!!.data)
        if (viewModel.selectedGender.value != -1)
            binding.gender.setSelection(viewModel.selectedGender.value!!)
    }

    /**
     * Fills the bank spinner from bankList.data and restores the stored bank choice when there is
     * one.
     */
    fun setSelectedBank() {
        setSpinnerList(binding.bankname, viewModel.bankList.value!!.data)
        if (viewModel.selectedBank.value != -1)
            binding.bankname.setSelection(viewModel.selectedBank.value!!)
    }

    private fun setSelectedBranch() {
        setSpinnerList(binding.branchname, viewModel.branchList.value!!)
        if (viewModel.selectedBranch.value != -1)
            binding.branchname.setSelection(viewModel.selectedBranch.value!!)
    }

//============================================================================================================================================================================
// Function Members
fun getBranchList(){
    val request = JSONObject()
    request.put("TypeCode", "WSST-BBLV1")
    // selectedBank holds an Int used as an index into bankList.data. Both must be set
    // before this call.
    request.put("ReferenceValue", viewModel.bankList.value!!.data[viewModel.selectedBank.value!!].id)
    // The branchList observer fills the branch spinner once that list holds a non-empty value.
    viewModel.fetchStaticDataForSelectedData(Type(0, request, "Select Branch", false))
}

/**
 * The internet flag wins over the message; with neither, a generic error toast is shown. The
 * progress dialog is always dismissed first.
 */
fun showError(isInternet:Boolean = false,message:String = "")
{
    progressDialog.dismiss()
    if(isInternet)
    {
        com.miretia.solution.CommonCode.CommonCodes.showNoInternetToastMessage(this)
        return
    }
    if(message.isEmpty())
        CommonCodes.showErrorToastMessage(this)
    else
        CommonCodes.showShortToastMessage(this,message)
}

fun checkServiceCharge()
{
    progressDialog.show()
    val request = JSONObject()
    // For a bank payout, the id comes from bankList.data at selectedBank, so that index must be in
    // range; otherwise an empty string is sent.
    request.put("PayOutAgentId",if(viewModel.isBank.value!!)viewModel.bankList.value!!.data[viewModel.selectedBank.value!!].id else "")
    request.put("PayoutCountry","NPL")
    // amount.value is sent as typed; strch supplies the payment type.
    request.put("RemitAmount",viewModel.amount.value)
    request.put("PaymentType",viewModel.strch)
    VolleyRequests(this).makePostRequestWithNewServerToken(ApiUrls.CHECK_SERVICE_CASH,request,this,object : VolleyRequests.VolleyRequestListener
    {
        override fun onDataLoaded(response: String)
        {
            // Only a Response Message of exactly "Success" moves on; any other message is shown as
            // is, and a reply without data, Response or Message ends in the generic error at the
            // end of this method.
            if(response.isEmpty())
            {
                showError()
                return
            }
            val responseObject = CommonCodes.validateResponse(response,this@SearchCustomer)
            if(responseObject != null && responseObject.has("data"))
            {
                if(responseObject.getJSONObject("data").has("Response") &&
                        responseObject.getJSONObject("data").getJSONObject("Response").has("Message"))
                {
                    val message = responseObject.getJSONObject("data").getJSONObject("Response").getString("Message")
                    if(message != "Success")
                    {
                        showError(message = message)
                        return
                    }
                    // isServiceChecked is set and layout3 is swapped for layout4, which moves the
                    // screen on to its next section.
                    viewModel.isServiceChecked.value = true
                    binding.layout3.visibility = View.GONE
                    binding.layout4.visibility = View.VISIBLE
                    progressDialog.dismiss()
                    val jsonData = responseObject.getJSONObject("data")
                    // Each amount keeps its integer part and the first two decimal digits
                    val collectAmount = jsonData.getString("CollectAmount").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Example: "1234.5678" becomes "1234.56". A missing or one-digit decimal
                    // part is padded with zeros.
                    viewModel.amount.value = collectAmount[0]+"."+ collectAmount.getOrElse(1) { "" }.padEnd(2, '0').substring(0, 2)
                    val serviceCharge = jsonData.getString("ServiceCharge").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    viewModel.serviceCharge.value = serviceCharge[0]+"."+ serviceCharge.getOrElse(1) { "" }.padEnd(2, '0').substring(0, 2)
                    // dropLastWhile removes empty trailing pieces, so "100." splits to ["100"] and
                    // becomes "100.00". After this, the amount field holds the server's collect
                    // amount and nepaliRupee holds the payout amount.
                    val payoutAmount = jsonData.getString("PayoutAmount").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    viewModel.nepaliRupee.value = payoutAmount[0]+"."+payoutAmount.getOrElse(1) { "" }.padEnd(2, '0').substring(0, 2)
                    return
                }
            }
            showError()
        }
        override fun onError(error: VolleyError) {
            showError()
        }
    })
}

    // Private checks on the entered amount, bank selection and receiver details.
    private fun checkCondition(): Boolean {
        if (viewModel.amount.value?.toDoubleOrNull() == null) {
            binding.indianRupees.error = "Enter amount"
            return false
        } else if (viewModel.amount.value.toString().toDouble() > (viewModel.walletBalance.toDoubleOrNull() ?: 0.0)) {
            CommonCodes.showMessageAlertDialog(this, "Insufficient Wallet Balance")
            return false
        } else if (viewModel.amount.value.toString().toDouble() > viewModel.MAX_AMOUNT) {
            binding.indianRupees.error = "Cannot exceed " + viewModel.MAX_AMOUNT
            return false
        } else if (viewModel.amount.value.toString().toDouble() < viewModel.MIN_AMOUNT) {
            CommonCodes.showShortToastMessage(
                this,
                "Amount can't be less than " + viewModel.MIN_AMOUNT
            )
            return false
        } else if (viewModel.isBank.value!!) {
            // A scanned bank skips the manual bank and branch selection
            if (viewModel.selectedBank.value!! < 1 && !viewModel.isBankScanned.value!!) {
                CommonCodes.showMessageAlertDialog(this, "Select Bank Name")
                return false
            } else if (viewModel.selectedBranch.value!! < 1 && !viewModel.isBankScanned.value!!) {
                CommonCodes.showMessageAlertDialog(this, "Select Branch Name")
                return false
            }
        }
        return true
    }

    private fun validateData(): Boolean {
        // The checks stop at the first failure, whose field gets the focus and is scrolled into
        // view.
        if (viewModel.receiverName.value.isNullOrEmpty()) {
            binding.receiverName.error = "Enter Receiver Full Name"
            binding.receiverName.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverName.top)
            return false
        } else if (viewModel.receiverName.value!!.contains("[^a-zA-Z0-9 ]".toRegex())) {
            binding.receiverName.error = "Enter Valid Name"
            binding.receiverName.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverName.top)
            return false
        } else if (viewModel.mobile.value.isNullOrEmpty() || viewModel.mobile.value!!.length < 10) {
            binding.receiverMob.error = "Enter Valid Phone Number"
            binding.receiverMob.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverMob.top)
            return false
        } else if (viewModel.isBank.value!! && viewModel.accountNumber.value.isNullOrEmpty()) {
            binding.accountNo.error = "Enter Account Number"
            binding.accountNo.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.accountNo.top)
            return false
        } else if (viewModel.selectedGender.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Gender")
            return false
        } else if (viewModel.selectedRelation.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Relation")
            return false
        } else if (viewModel.selectedState.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select State")
            return false
        } else if (viewModel.selectedDistrict.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select District")
            return false
        } else if (viewModel.selectedMuncipality.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Muncipality")
            return false
        } else {
            return true
        }
    }

    // Part of the SearchCustomer activity: builds the request payload from the view model's
    // current values, saves it to the database, and handles the outcome of that save.
    // saveDataToThirdParty() and showSaveDatabaseError() are declared elsewhere in the class.
    private fun saveDataIntoDatabase() {
        val random: Random = Random()
        // nextFloat is below 1, so value ranges from 10000 to 99999. Example: millis 1234567890123
        // and value 48213 give "NP123456789012348213".
        val value = (10000 + random.nextFloat() * 90000).toLong()
        viewModel.transactionID = "NP" + System.currentTimeMillis() + value

        // send_data_api is the view model's shared JSONObject, and put replaces any earlier value
        // for a key. setData and updateHistoryHere later add calc_by to this same object and send
        // it again, so its contents have to stay in place after this method.
        viewModel.send_data_api.put("agent_txn_ref_id", viewModel.transactionID);
        viewModel.send_data_api.put("sender_name", viewModel.senderName.value);
        viewModel.send_data_api.put("sender_mobile_number", viewModel.senderMobileNumber.value);
        viewModel.send_data_api.put("occupation", viewModel.occupation);
        viewModel.send_data_api.put("receiver_name", viewModel.receiverName.value);
        viewModel.send_data_api.put("receiver_address", viewModel.recieverAddress.value);
        // Each selected index must be set and in range for a loaded list, or the !! or lookup
        // throws before any request is sent.
        viewModel.send_data_api.put("receiver_gender", viewModel.genderList.value!!.data[viewModel.selectedGender.value!!].id);
        viewModel.send_data_api.put("receiver_mobile_number", viewModel.mobile.value);
        viewModel.send_data_api.put("source_of_fund", viewModel.sourceOfFund);
        viewModel.send_data_api.put("relationship", viewModel.relationList.value!!.data[viewModel.selectedRelation.value!!].id);
        viewModel.send_data_api.put("payment_type", viewModel.strch);
        viewModel.send_data_api.put("receiver_state", viewModel.stateList.value!!.data[viewModel.selectedState.value!!].id);
        viewModel.send_data_api.put("receiver_district", viewModel.districtList.value!![viewModel.selectedDistrict.value!!].id);
        viewModel.send_data_api.put("receiver_municipality", viewModel.municipalityList.value!![viewModel.selectedMuncipality.value!!].id);
        viewModel.send_data_api.put("receiver_country", "NPL");
        viewModel.send_data_api.put("kyc_status", viewModel.kyc_status);
        viewModel.send_data_api.put("aml_status", viewModel.aml_status);
        viewModel.send_data_api.put("purpose_of_remittance", viewModel.PURPOSE_OF_REMITTANCE);

        var bankIdToSend: Any = ""
        var bankBranchIdToSend: Any = ""
        // For a cash payment both ids stay empty strings.
        if (viewModel.isBank.value!!) {
            bankIdToSend = viewModel.bankList.value!!.data[viewModel.selectedBank.value!!].id
        }
        if (viewModel.isBank.value!!) {
            bankBranchIdToSend = viewModel.branchList.value!![viewModel.selectedBranch.value!!].id
        }

        viewModel.send_data_api.put("bank_id", bankIdToSend);
        viewModel.send_data_api.put("bank_branch_id", bankBranchIdToSend);
        viewModel.send_data_api.put("bank_account_number", viewModel.accountNumber.value);

        // Only the exact message "Record Updated Successfully." moves on to saveDataToThirdParty;
        // any other message is shown, and an empty or non-JSON body gives the generic error.
        VolleyRequestNew.getInstance(this).makeRawRequestForStringResponse(
            ApiUrls.SAVE_DATA_INTO_DB,
            viewModel.send_data_api,
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    if (response.isEmpty()) {
                        showSaveDatabaseError()
                    }else{
                        try{
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("message")){
                                if(jsonObject.getString("message")!="Record Updated Successfully."){
                                    val msg = jsonObject.getString("message")
                                    showSaveDatabaseError(message = msg)
                                }else{
                                    saveDataToThirdParty()
                                }
                            }else{
                                showSaveDatabaseError()
                            }

                        }catch (e: Exception) {
                            showSaveDatabaseError()
                        }
                    }
                }

                override fun onError(error: String) {
                    showSaveDatabaseError()
                }

                override fun noInternet() {
                    showSaveDatabaseError(true)
                }

            })

    }

    private fun showSaveDatabaseError(isInternetError: Boolean = false, message: String = ""){
        progressDialog.dismiss()
        // Re-enables the send button so the user can try again after any save or send failure.
        binding.sendOtpNow.isEnabled=true
        if(isInternetError){
            CommonCodes.showNoInternetToastMessage(this)
        }
        else{
            if(message.isEmpty()){
                CommonCodes.showErrorToastMessage(this)
            }
            else{
                CommonCodes.showShortToastMessage(this,message)
            }
        }
    }

    private fun saveDataToThirdParty(){

        val json = JSONObject()
        // Uses the same transaction id as the saved record, so both requests refer to one
        // transfer.
        json.put("AgentTxnRefId",viewModel.transactionID)

        json.put("SendeName",viewModel.senderName.value)
        json.put("SenderMobileNo",viewModel.senderMobileNumber.value)
        json.put("Occupation",viewModel.occupation)

        json.put("ReceiverName",viewModel.receiverName.value)
        json.put("ReceiverAddress",viewModel.recieverAddress.value)
        // The ids are read from the same selections as in saveDataIntoDatabase, under different
        // key names, so both requests describe the same receiver.
        json.put("ReceiverGender",viewModel.genderList.value!!.data[viewModel.selectedGender.value!!].id)
        json.put("ReceiverMobileNo",viewModel.mobile.value)

        json.put("SourceOfFund",viewModel.sourceOfFund)
        json.put("Relationship",viewModel.relationList.value!!.data[viewModel.selectedRelation.value!!].id)
        json.put("PaymentType",viewModel.strch)

        json.put("Bene_StateID",viewModel.stateList.value!!.data[viewModel.selectedState.value!!].id)
        json.put("Bene_DistrictID",viewModel.districtList.value!![viewModel.selectedDistrict.value!!].id)
        json.put("Bene_MunicipalityID",viewModel.municipalityList.value!![viewModel.selectedMuncipality.value!!].id)

        // Bank and branch ids are empty strings unless isBank is true.
        val bankId : Any = if(viewModel.isBank.value!!) viewModel.bankList.value!!.data[viewModel.selectedBank.value!!].id else ""
        val bankBranchId : Any = if(viewModel.isBank.value!!) viewModel.branchList.value!![viewModel.selectedBranch.value!!].id else ""

        json.put("BankId",bankId)
        json.put("BankBranchId",bankBranchId)
        json.put("BankAccountNumber",viewModel.accountNumber.value)


        val volleyNewInstance = VolleyRequests(this)
        volleyNewInstance.makePostRequestWithNewServerToken(ApiUrls.SEND_TRANSACTION,json,this,object:
            VolleyRequests.VolleyRequestListener {
            override fun onDataLoaded(stringObject: String) {
                if(stringObject.isEmpty()){
                    showSaveDatabaseError()
                    return
                }

                val resultJson = CommonCodes.validateResponse(stringObject,this@SearchCustomer)
                // Success needs an outer message equal to "success" exactly and an inner Response
                // Message equal to "Success" in any case.
                if(resultJson!=null && resultJson.has("message") && resultJson.has("data")){
                    if(resultJson.getString("message").equals("success")){
                        if(resultJson.getJSONObject("data").has("Response")){
                            val innerResponse = resultJson.getJSONObject("data")
                            val response = innerResponse.getJSONObject("Response")
                            if(response.has("Message")){
                                if(response.getString("Message").equals("Success",true)){
                                    // isSendTransactionCompleted makes later back presses ask to
                                    // cancel the transaction instead of leaving the screen.
                                    viewModel.isSendTransactionCompleted = true
                                    sendOtpForTransaction()
                                }
                                else {
                                    showSaveDatabaseError(false,response.getString("Message"))
                                }
                            }
                            else {
                                showSaveDatabaseError()
                            }
                        }
                        else {
                            showSaveDatabaseError()
                        }
                    }
                    else{
                        showSaveDatabaseError(false,resultJson.getString("message"))
                    }
                }
                else {
                    showSaveDatabaseError()
                }

            }

            override fun onError(error: VolleyError) {
                showSaveDatabaseError()
            }

        })


    }

    private fun disableFields(){
        // Freezes the form once the OTP is sent, so the details already sent cannot be changed.
        binding.sendOtpNow.isEnabled=false
        binding.receiverName.isEnabled=false
        binding.receiverMob.isEnabled=false
        binding.accountNo.isEnabled=false
        binding.gender.isEnabled=false
        binding.reln.isEnabled=false
        binding.bankname.isEnabled=false
        binding.branchname.isEnabled=false
        binding.spnReceiverState.isEnabled=false
        binding.spnReceiverDistrict.isEnabled=false
        binding.spnReceiverMunicipality.isEnabled=false
    }

    private fun sendOtpForTransaction(){
        val volleyNewInstance = VolleyRequests(this)
        // Posted without a request body.
        volleyNewInstance.makePostRequestWithHeader(ApiUrls.SEND_OTP_REMITTANCE,null,this)
        volleyNewInstance.setVolleyRequestListener(object : VolleyRequests.VolleyRequestListener {
            override fun onDataLoaded(stringObject: String) {
                if(stringObject.isEmpty()){
                    showSendOtpError()
                    return
                }
                val resultJson = CommonCodes.validateResponse(stringObject,this@SearchCustomer)

                if(resultJson!=null && resultJson.has("data")){
                    try {
                        val data = resultJson.getJSONObject("data")
                        if(data.has("Response")){
                            val response = data.getJSONObject("Response")
                            if(response.has("Message")){
                                // The Message key must exist, but the decision uses Code, where
                                // "0" means success. A missing Code throws and ends in the catch
                                // with the generic error.
                                if(response.getString("Code").equals("0")){
                                    // isOtpSent lets initAction reopen this dialog after the
                                    // activity is recreated.
                                    viewModel.isOtpSent = true
                                    progressDialog.dismiss()
                                    showVerifyOtpDialog()
                                    disableFields()
                                }
                                else {
                                    showSendOtpError(false,response.getString("Message"))
                                }
                            }
                            else {
                                showSendOtpError()
                            }
                        }
                        else {
                            showSendOtpError()
                        }
                    } catch (e:Exception){
                        showSendOtpError()
                    }
                }
                else {
                    showSendOtpError()
                }
            }

            override fun onError(error: VolleyError) {
                // Any Volley error here is reported as a missing internet connection.
                showSendOtpError(true)
            }

        })
    }

    private fun showVerifyOtpDialog() {
        // The shared dialog is rebuilt with the OTP layout on every call, and the view fields are
        // looked up again from it.
        dialog.setContentView(R.layout.otpverify_dialogbox)
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        enterOtpEt = dialog.findViewById(R.id.enter_otp)
        verifyOtpll = dialog.findViewById(R.id.verifyOtplayout)
        reSendOtpTxt = dialog.findViewById(R.id.tv_resend)
        tvVerify = dialog.findViewById(R.id.verify_otp_txt)
        verifyProgress = dialog.findViewById(R.id.verify_progress)

        // Back inside the dialog goes to onBackButtonPress and is consumed, so the non-cancelable
        // dialog stays open unless that method closes it.
        dialog.setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!this@SearchCustomer.isFinishing) {
                    onBackButtonPress()
                }
                true
            } else {
                false
            }
        }

            verifyOtpll.setOnClickListener {
                verifyOtp()
            }

        // Resend shows the progress dialog and calls sendOtpForTransaction, whose success calls
        // this method again and restarts the countdown.
        reSendOtpTxt.setOnClickListener {
            Utils.hideSoftKeyboard(this@SearchCustomer)
            progressDialog.show()
            sendOtpForTransaction()
        }
        dialog.show()
        // The countdown keeps resend disabled for 60 seconds.
        beginCountdown()
    }
    private fun updateRecordData() {
        //update record data api call
        val requestJson = JSONObject()
        // status holds the text set in verifyOtp, either "Transaction Successful" or "Transaction
        // Failed".
        requestJson.put("status", viewModel.status)

        // When strch is "B", the bank's display value is sent, so selectedBank must index
        // bankList.data.
        if (viewModel.strch == "B") {
            requestJson.put("bank_name", viewModel.bankList.value!!.data[viewModel.selectedBank.value!!].value)
        } else {
            requestJson.put("bank_name", "")
        }


        VolleyRequests(this).makePostRequestWithNewServerToken(
            ApiUrls.UPDATE_RECORD_DATA,
            requestJson,
            this,
            object : VolleyRequests.VolleyRequestListener {
                override fun onDataLoaded(stringObject: String) {
                    // Any delivered response marks the record updated; on an error the flag stays
                    // false, so initAction tries again after recreation.
                    viewModel.isRecordUpdated = true
                }

                override fun onError(error: VolleyError) { //Do nothing
                }
            })
    }
    private fun verifyOtp() {
        // While this flag is true, back presses only show a toast; every outcome below sets it
        // back to false.
        viewModel.isTransactionInProcessing = true
        verifyOtpll.isEnabled = false
        tvVerify.visibility = View.GONE
        verifyProgress.visibility = View.VISIBLE
        Utils.hideSoftKeyboard(this@SearchCustomer)
        // The trim removes spaces and control characters at both ends.
        val enterOtp = enterOtpEt.text.toString().trim { it <= ' ' }

        if (enterOtp.isEmpty()) {
            enterOtpEt.error = "Enter Otp"
            enterOtpEt.requestFocus()
            viewModel.isTransactionInProcessing = false
            verifyOtpll.isEnabled = true
            tvVerify.visibility = View.VISIBLE
            verifyProgress.visibility = View.GONE
        } else {
            // The screen's progress bar is shown alongside the dialog spinner until a result
            // arrives.
            binding.progressBar.visibility= View.VISIBLE
            val params = JSONObject()
            try {
                params.put("OTP", enterOtp)
            } catch (e: JSONException) {
            }
            VolleyRequests(this).makePostRequestWithNewServerToken(
                ApiUrls.DEDUCT_WALLET_BALANCE,
                params,
                this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(response: String) {
                        if (response.isNotEmpty()) {
                            val dataObj: JSONObject? =
                                CommonCodes.validateResponse(response, this@SearchCustomer)
                            if (dataObj != null && dataObj.has("message")) {
                                try {
                                    //Response validation successfull


                                    val message: String = dataObj.getString("message")
                                    // "Invalid OTP" in any case keeps the dialog open with the
                                    // message, so the user can enter it again.
                                    if (message.equals("Invalid OTP", ignoreCase = true)) {
                                        showVerifyOtpError(message = message)
                                    } else {
                                        // These nested lookups run before the confirmed check, so
                                        // a reply without this path throws into the catch below:
                                        // the generic error is shown and the dialog stays open.
                                        val data = dataObj.getJSONObject("data")
                                            .getJSONObject("ConfirmSendTransactionResponse")
                                            .getJSONObject("Response")

                                        // Any result other than a confirmed transaction ends the
                                        // flow. The outer message tells it, and the alert shows
                                        // it. OK goes back to the wallet balance screen.
                                        if (!message.equals("Transaction confirmed Successfully", ignoreCase = true)) {
                                            showVerifyOtpError()
                                            dialog.dismiss()
                                            AlertDialog.Builder(this@SearchCustomer)
                                                .setTitle("Info")
                                                .setMessage(message)
                                                .setCancelable(false)
                                                .setPositiveButton("OK") { dialog, which ->
                                                    dialog.dismiss()
                                                    startActivity(Intent(this@SearchCustomer, WalletBalanceActivity::class.java))
                                                    finish()
                                                }
                                                .show()
                                        } else {
                                            viewModel.isOtpVerified = true
                                            // Code "0" in any case means success. Both outcomes
                                            // clear the processing flag, store status, call
                                            // updateRecordData and show the status dialog; only a
                                            // failure adds an alert.
                                            val status = if (data.getString("Code").equals("0", ignoreCase = true)) {
                                                viewModel.isTransactionInProcessing = false
                                                binding.progressBar.visibility = View.GONE
                                                "Transaction Successful"
                                            } else {
                                                viewModel.isTransactionInProcessing = false
                                                binding.progressBar.visibility = View.GONE
                                                CommonCodes.showMessageAlertDialog(this@SearchCustomer, "Transaction Failed")
                                                "Transaction Failed"
                                            }
                                            viewModel.status = status
                                            updateRecordData()

                                            // viewModel.code decides in showstatus which result is
                                            // shown and what OK does.
                                            val code = data.getString("Code")
                                            viewModel.code = code
                                            dialog.dismiss()
                                            showstatus()
                                        }
                                    }
                                } catch (e: Exception) { //Error Parsing Data
                                    showVerifyOtpError()
                                }
                            } else {
                                showVerifyOtpError()
                            }
                        } else {
                            showVerifyOtpError()
                        }
                    }

                    // Any network error here leaves for the wallet balance screen and finishes
                    // this one.
                    override fun onError(error: VolleyError) {
                        showVerifyOtpError()
                        startActivity(
                            Intent(
                                this@SearchCustomer,
                                WalletBalanceActivity::class.java
                            )
                        )
                        finish()
                    }
                })
        }
    }

    private fun showstatus() {
        // Replaces the OTP layout in the shared dialog.
        dialog.setContentView(R.layout.transaction_status)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Only code "0" shows success; any other value, including null, takes the failure branch.
        if (viewModel.code == "0") {
            dialog.findViewById<View>(R.id.success_img).visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.fail_img).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.text_status).setText(R.string.transaction_successful_txt)
            // OK on success starts the enquiry and closes the dialog; a failed enquiry reopens it
            // through showstatus.
            dialog.findViewById<View>(R.id.ok).setOnClickListener {
                transactionEnquiry()
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<View>(R.id.success_img).visibility = View.GONE
            dialog.findViewById<View>(R.id.fail_img).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.text_status).setText(R.string.transaction_failed_txt)
            // On failure the history save is only started, and the screen leaves at once without
            // waiting for its reply.
            dialog.findViewById<View>(R.id.ok).setOnClickListener {
                updateHistoryHere()
                dialog.dismiss()
                startActivity(Intent(this@SearchCustomer, WalletBalanceActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Asks the server for the final state of the transaction by its reference id; on success it
     * saves the details and moves to the history screen.
     */
    fun transactionEnquiry() {

        val json2 = JSONObject()
        try {
            json2.put("RefNo", viewModel.transactionID)
        } catch (e: Exception) {
        }
        VolleyRequests(this).makePostRequestWithNewServerToken(
            ApiUrls.TRANSACTION_INQUIRY,
            json2,
            this@SearchCustomer,
            object : VolleyRequests.VolleyRequestListener {
                override fun onDataLoaded(response: String) {
                    try {
                        // The reply is decrypted before parsing; a null result does nothing here,
                        // and the status dialog was already dismissed by the OK handler.
                        val response1 =
                            CommonCodes.decryptResponseData(response, this@SearchCustomer)
                        if (response1 != null) {
                            val data = JSONObject(response1)
                            val dataResponse = data.getJSONObject("data")
                            val response2 = dataResponse.getJSONObject("Response")
                            val finalMessage = response2.getString("Message")
                            // Only a Message of "Success" in any case completes the flow; another
                            // message is shown as a toast and the status dialog is not reopened.
                            if (finalMessage.equals("Success", ignoreCase = true)) {
                                viewModel.isTransactionEnquireCompleted = true
                                // The save started in setData is only sent off; the navigation
                                // below does not wait for it.
                                getTransactionDetails(dataResponse)

                                val intent = Intent(
                                    this@SearchCustomer,
                                    ViewHistory::class.java
                                )
                                // Clearing the task removes this screen and everything under it,
                                // so back from ViewHistory does not return into the transfer flow.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                CommonCodes.showShortToastMessage(
                                    this@SearchCustomer,
                                    response2.getString("Message")
                                )
                            }
                        }
                    } catch (e: Exception) { //You need to take action if above operation fails
                        // A parse failure or a missing key reopens the status dialog, so OK can
                        // run the enquiry again.
                        CommonCodes.showErrorToastMessage(this@SearchCustomer)
                        showstatus()
                    }
                }

                override fun onError(error: VolleyError) { //Show the status again so the enquiry can be repeated
                    CommonCodes.showErrorToastMessage(this@SearchCustomer)
                    showstatus()
                }
            })
    }


    private fun getTransactionDetails(intentData: JSONObject) {
        try {
            // Missing TransactionDetails skips setData without a message, and navigation still
            // happens.
            val details = intentData.getJSONObject("TransactionDetails")

            setData(details)
        } catch (e: JSONException) {
        }
    }

    private fun setData(transaction: JSONObject) {
        try {
            // calc_by is set from the details' Status, and the whole send_data_api object from
            // saveDataIntoDatabase is posted again; its reply is ignored.
            viewModel.send_data_api.put(
                "calc_by", transaction.getString("Status")
            )
            VolleyRequests(this).makePostRequestWithNewServerToken(
                ApiUrls.SAVE_DATA_INTO_DB,
                viewModel.send_data_api,
                this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(stringObject: String) {
                    }

                    override fun onError(error: VolleyError) {
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun updateHistoryHere() {
        try {
            // Marks the stored record as "Failed" before resending the same payload.
            viewModel.send_data_api.put("calc_by", "Failed")
            VolleyRequests(this).makePostRequestWithNewServerToken(ApiUrls.SAVE_DATA_INTO_DB, viewModel.send_data_api, this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(response: String) {
                        // isUpdateHistoryCompleted keeps initAction from showing the status dialog
                        // again.
                        viewModel.isUpdateHistoryCompleted = true
                    }

                    override fun onError(error: VolleyError) {
                    }
                })
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun showVerifyOtpError(
        isInternetError: Boolean = false,
        message: String = ""
    ) {
        // Puts the verify button back and clears the processing flag so back presses work again.
        verifyProgress.visibility = View.GONE
        verifyOtpll.isEnabled = true
        tvVerify.visibility = View.VISIBLE

        binding.progressBar.visibility = View.GONE

        viewModel.isTransactionInProcessing = false

        if (isInternetError) {
            CommonCodes.showNoInternetToastMessage(this)
        }
        else {
            if (message.isEmpty()) {
                CommonCodes.showErrorToastMessage(this)
            }
            else {
                CommonCodes.showShortToastMessage(this, message)
            }
        }
    }   



    override fun onBackPressed() {
        onBackButtonPress()
    }

    private fun onBackButtonPress() {
        //for ignoring multiple clicks of back button
        if (isBackButtonActive) {
            // Example: two taps 300 ms apart; the first is handled, the second finds the flag
            // false and is ignored, and a tap after 1000 ms is handled again.
            isBackButtonActive = false

            // Three outcomes: during OTP verification, only a toast; after the send step, a cancel
            // confirmation; before it, a return to MoneyTransferHome.
            if (viewModel.isTransactionInProcessing) {
                Toast.makeText(this, "Don't press back button...", Toast.LENGTH_SHORT).show()
            }
            else if (viewModel.isSendTransactionCompleted) {
                if (!this.isFinishing && !isCancelDialogOpenend) {
                    isCancelDialogOpenend = true

                    alertDialog.setIcon(R.drawable.alert)
                    alertDialog.setMessage("Are you sure you want to cancel your transaction?")
                    // Yes closes any open dialog and starts cancelTransaction with retryCount 0.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes") { dialogInterface, which ->

                        if (::dialog.isInitialized) {
                            dialog.dismiss()
                        }
                        alertDialog.dismiss()

                        isCancelDialogOpenend = false

                        cancelTransaction()
                    }
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No") { dialogInterface, which ->
                        alertDialog.dismiss()

                        isCancelDialogOpenend = false
                    }
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                }
            }
            else {
                startActivity(Intent(this, MoneyTransferHome::class.java))
                finish()
            }
        }
        // The re-enable post runs on every call, whether the press was handled or ignored.
        Handler().postDelayed({
            isBackButtonActive = true
        }, 1000)
    }




    @SuppressLint("DefaultLocale")
    private fun beginCountdown() {
        reSendOtpTxt.isEnabled = false
        // 60000 ms in total, with a tick each 1000 ms. Example: 59000 ms left gives 0 minutes and
        // 59 - 0 = 59 seconds, shown as "00:59"; subtracting whole hours and minutes keeps each
        // part under 60.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                reSendOtpTxt.text = time
            }

            // When the time runs out, resend is enabled and its label and color are reset.
            override fun onFinish() {
                reSendOtpTxt.isEnabled = true
                reSendOtpTxt.text = resources.getString(R.string.resend_txt)
                reSendOtpTxt.setTextColor(
                    ContextCompat.getColor(
                        this@SearchCustomer,
                        R.color.colorPrimary
                    )
                )
            }
        }.start()
    }


    /**
     * Ends a failed OTP request: it dismisses the progress dialog, re-enables the retry button and
     * reports the error.
     */
    private fun showSendOtpError(
        isInternetError: Boolean = false,
        message: String = ""
    ) {
        progressDialog.dismiss()

        binding.errorRetryBtn.isEnabled = true
        // isOtpSentError marks the failed OTP request in the view model.
        viewModel.isOtpSentError.value = true

        if (isInternetError) {
            CommonCodes.showNoInternetToastMessage(this)
        }
        else {
            if (message.isEmpty()) {
                CommonCodes.showErrorToastMessage(this)
            }
            else {
                CommonCodes.showShortToastMessage(this, message)

                // Cancellation after more than two retries happens only when the server returned a
                // message; generic and no-internet failures never cancel here.
                if (viewModel.numberOfRetry > 2) {
                    cancelTransaction()
                }
            }
        }
    }



    /**
     * retryCount counts retries already made; it is only used to choose between retrying and
     * finishing after a failure.
     */
    private fun cancelTransaction(retryCount: Int = 0) {
        // Sent as a form map rather than JSON, with the money transfer id taken from the intent.
        progressDialog.show()

        val postMap: MutableMap<String, String> = HashMap()
        // money_transfer_id is -1 when the intent carried no such extra.
        postMap["money_transfer_id"] = viewModel.moneyTransferId.toString()
        postMap["transaction_status"] = "Cancel"
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(
            ApiUrls.CANCEL_TRANSACTION,
            postMap,
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    if (response.length == 0) {
                        cancelTransactionError(false, "", retryCount)
                    }
                    else {
                        val json = CommonCodes.validateResponse(response, this@SearchCustomer)
                        if (json != null && json.has("message")) {

                            val message = json.getString("message")
                            // Only this exact message counts as cancelled; the screen then
                            // finishes.
                            if (message == "Transaction has been cancelled.") {
                                CommonCodes.showShortToastMessage(this@SearchCustomer, message)
                                finish()
                            }
                            else {
                                cancelTransactionError(false, json.getString("message"), retryCount)
                            }
                        }
                        else {
                            cancelTransactionError(false, "", retryCount)
                        }
                    }
                }

                override fun onError(error: String) {
                    cancelTransactionError(false, "", retryCount)
                }

                override fun noInternet() {
                    cancelTransactionError(true, "", retryCount)
                }
            })
    }



    /**
     * Shows a non-cancelable alert after a failed cancel request, and its only button either
     * retries or finishes.
     */
    fun cancelTransactionError(
        isInternetError: Boolean = false,
        message: String = "",
        retryCount: Int = 0
    ) {
        var alertMessage = message

        progressDialog.dismiss()

        // after more than 4 retries the user can only finish the screen
        val positiveButtonText = if (retryCount > 4) {
            "Finish"
        }
        else {
            "Retry"
        }

        // The no-internet text overrides any message, and an empty message gets the generic text.
        if (isInternetError) {
            alertMessage = "No Internet Connection"
        }
        else if (alertMessage.isEmpty()) {
            alertMessage = "Something Went Wrong!!! Please Retry..."
        }
        // Example: attempts run with retryCount 0 through 5. Failures at 0 to 4 offer Retry with
        // retryCount + 1, and a failure at 5 offers only Finish, so one cancel starts at most six
        // requests.
        AlertDialog.Builder(this)
            .setIcon(R.drawable.alert)
            .setMessage(alertMessage)
            .setPositiveButton(positiveButtonText) { dialogInterface, which ->
                if (retryCount > 4) {
                    finish()
                }
                else {
                    cancelTransaction(retryCount + 1)
                }
            }
            .setCancelable(false)
            .show()
    }


    private fun setSpinnerList(spinner: Spinner, list: ArrayList<StaticData> = ArrayList()) {

        // Each StaticData's value becomes one row, so spinner positions equal list indexes, which
        // is why selections are stored as indexes into the same lists.
        val list1: ArrayList<String> = ArrayList()
        for (i in list.iterator()) {
            list1.add(i.value)
        }

        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            list1
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }


   


    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the timer stops onTick from writing to the views of a destroyed activity, and
        // dismissing the dialogs keeps their windows from outliving it.
        timer?.cancel()

        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }



    private fun openScannerInfo() {
    }
}
