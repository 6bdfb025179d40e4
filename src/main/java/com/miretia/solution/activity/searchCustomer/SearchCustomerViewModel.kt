/*
 * Holds the form state and network calls for a money-transfer screen, backed by
 * MoneyTransferRepository. Gender, relation, state and bank lists come from the repository when
 * the ViewModel is built, while district, municipality and branch lists start empty and are filled
 * on demand by fetchStaticDataForSelectedData. Each network method raises showProgress, runs the
 * repository call on the IO dispatcher and reports failures through error, using "No Internet" for
 * NoInternetException and a generic message for VolleyError. getScannedData replaces the bank and
 * branch lists with single entries from a bank-code lookup and reports the outcome in
 * isBankScanned.
 */
package com.miretia.solution.activity.searchCustomer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.volley.VolleyError
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import com.miretia.solution.data.network.NoInternetException
import com.miretia.solution.data.repositories.moneyTransferRepo.MoneyTransferRepository
import com.miretia.solution.data.repositories.moneyTransferRepo.StaticDataType
import com.miretia.solution.data.repositories.moneyTransferRepo.Type

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Receives its repository by constructor injection, and every network and cached-data access in
 * this class goes through that one instance.
 */
class SearchCustomerViewModel
@Inject
constructor(
        private val moneyTransferRepository: MoneyTransferRepository
) :
        ViewModel() {


    val MIN_AMOUNT = 1000
    val MAX_AMOUNT = 50000

    var numberOfRetry = 0
    var isOtpSent = false
    var isRecordUpdated = false
    var isSendTransactionCompleted = false
    var isTransactionEnquireCompleted = false
    var isUpdateHistoryCompleted = false
    var isTransactionInProcessing = false
    var isOtpVerified = false
    val dataType = StaticDataType
    val PURPOSE_OF_REMITTANCE = "3801"

    var moneyTransferId: Int = -1
    var positionOnList = -1
    var walletBalance = ""
    val isBank = MutableLiveData<Boolean>(false)

    var transactionID: String = ""
    var status: String = ""
    var code: String = ""

    var isOtpSentError = MutableLiveData<Boolean>(false)

    var strch = ""
    val send_data_api = JSONObject()


    // _bankList is the repository's bank list, while bankList is a separate LiveData that only
    // getScannedData writes, with a single scanned bank.
    val _bankList = moneyTransferRepository.fetchStaticData(dataType.BANK_LIST)
    val bankList = MutableLiveData<StaticDataList>()
    // Starts empty and is replaced either by fetchStaticDataForSelectedData for a type id other
    // than 1 or 2, or by getScannedData.
    val branchList = MutableLiveData<ArrayList<StaticData>>(ArrayList())

    // These lists are read from the repository once, at construction, and are never reassigned in
    // this class.
    val genderList = moneyTransferRepository.fetchStaticData(dataType.GENDER_LIST)
    val relationList = moneyTransferRepository.fetchStaticData(dataType.RELATION_LIST)
    val stateList = moneyTransferRepository.fetchStaticData(dataType.STATE_LIST)

    // Both start as empty lists and are filled only when fetchStaticDataForSelectedData runs with
    // type id 1 (districts) or 2 (municipalities).
    val districtList = MutableLiveData<ArrayList<StaticData>>(ArrayList())
    val municipalityList = MutableLiveData<ArrayList<StaticData>>(ArrayList())

    val amount = MutableLiveData<String>("")
    val serviceCharge = MutableLiveData<String>("")
    val nepaliRupee = MutableLiveData<String>("")
    val receiverName = MutableLiveData<String>("")
    val recieverAddress = MutableLiveData<String>("")
    val mobile = MutableLiveData<String>("")
    val remarks = MutableLiveData<String>("")

    val accountNumber = MutableLiveData<String>("")

    val isServiceChecked = MutableLiveData<Boolean>(false)

    // Every selection starts at -1, which matches no list position because positions count from 0.
    var selectedBank = MutableLiveData<Int>(-1)
    var selectedBranch = MutableLiveData<Int>(-1)
    var selectedGender = MutableLiveData<Int>(-1)
    var selectedRelation = MutableLiveData<Int>(-1)
    var selectedState = MutableLiveData<Int>(-1)
    var selectedDistrict = MutableLiveData<Int>(-1)
    var selectedMuncipality = MutableLiveData<Int>(-1)

    var senderName = MutableLiveData<String>("")
    var senderMobileNumber = MutableLiveData<String>("")

    var kyc_status = ""
    var aml_status = ""
    var occupation = ""
    var sourceOfFund = ""
    var sourceOfFundText = MutableLiveData<String>("")

    val error = MutableLiveData<String>("")


    val showProgress = MutableLiveData(false)

    var isBankScanned = MutableLiveData<Boolean>(false)

    // Only the Boolean result of the API call is used here: false becomes the generic error
    // message, and no list in this class is updated directly.
    fun fetchStaticData(data: Type) {
        showProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var response = moneyTransferRepository.fetchStaticDataListFromApi(data)
                // Progress is cleared before the result is checked, so the indicator stops on both
                // success and failure.
                showProgress.postValue(false)
                if (!response) error.postValue("Something went wrong")
            } catch (e: VolleyError) {
                showProgress.postValue(false)
                error.postValue("Something went wrong")
                return@launch
            } catch (e: NoInternetException) {
                showProgress.postValue(false)
                error.postValue("No Internet")
                return@launch
            }
        }
    }

    fun fetchStaticDataForSelectedData(data: Type) {
        showProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var response = moneyTransferRepository.fetchStaticDataList(data)
                showProgress.postValue(false)
                // The type id picks the target list. For example, id 1 posts to districtList, id 2
                // to municipalityList, and any other id, such as 3, fills branchList.
                when (data.id) {
                    1 -> districtList.postValue(response.data)
                    2 -> municipalityList.postValue(response.data)
                    else -> branchList.postValue(response.data)
                }
            } catch (e: VolleyError) {
                showProgress.postValue(false)
                error.postValue("Something went wrong")
                return@launch
            } catch (e: NoInternetException) {
                showProgress.postValue(false)
                error.postValue("No Internet")
                return@launch
            }
        }
    }

    fun getScannedData(bankCode: String) {
        val body = JSONObject()
        body.put("bank_code", bankCode)
        // Setting value directly requires the caller to be on the main thread, unlike the
        // postValue calls inside the coroutine, which work from the IO thread.
        showProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var response = moneyTransferRepository.getScannedBankData(body)
                showProgress.postValue(false)
                // A response with no message key counts as a failure and gets a fixed message.
                if (!response.has("message")) {
                    error.postValue("Something went wrong!!!")
                    isBankScanned.postValue(false)
                    return@launch
                }
                // Any message other than exactly "Successful" is shown to the user as the error
                // text.
                if (response.getString("message") != "Successful") {
                    error.postValue(response.getString("message"))
                    isBankScanned.postValue(false)
                    return@launch
                }
                // getJSONObject, getInt and getString throw JSONException when the data,
                // bank_info, Id or Value key is missing.
                val bankInfo = response.getJSONObject("data").getJSONObject("bank_info")
                val id = bankInfo.getInt("Id")
                val value = bankInfo.getString("Value")
                // The scanned bank becomes the only entry in bankList, so selecting index 0
                // picks it. The selected values hold list positions, not the bank Id.
                val staticBank = StaticData(id, value)
                val staticBankList = ArrayList<StaticData>()
                staticBankList.add(staticBank)
                val staticDataList = StaticDataList(0, staticBankList)
                // The selection goes first: the list's observer re-selects the stored position,
                // which must be one of the new list's.
                selectedBank.postValue(0)
                bankList.postValue(staticDataList)

                // The branch follows the same single-entry pattern, and selectedBranch is posted
                // before branchList for the same reason as the bank.
                val branchInfo = response.getJSONObject("data").getJSONObject("branch_info")
                val branchId = branchInfo.getInt("Id")
                val branchValue = branchInfo.getString("Value")
                val staticBranch = StaticData(branchId, branchValue)
                val staticBranchList = ArrayList<StaticData>()
                staticBranchList.add(staticBranch)
                selectedBranch.postValue(0)
                branchList.postValue(staticBranchList)
                // isBankScanned becomes true only after both lists are posted, while every failure
                // path posts false.
                isBankScanned.postValue(true)
            } catch (e: VolleyError) {
                showProgress.postValue(false)
                error.postValue("Something went wrong")
                isBankScanned.postValue(false)
                return@launch
            } catch (e: NoInternetException) {
                showProgress.postValue(false)
                error.postValue("No Internet")
                isBankScanned.postValue(false)
                return@launch
            }
        }
    }
}
