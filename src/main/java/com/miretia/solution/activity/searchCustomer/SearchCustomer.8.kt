package com.miretia.solution.activity.searchCustomer

import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.VolleyRequests
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import org.json.JSONObject

class SearchCustomer : AppCompatActivity() {

    private lateinit var viewModel: SearchCustomerViewModel
    private lateinit var binding: ActivitySearchCustomer2Binding



    /**
     * Shared failure path for saving the transaction. It closes the progress dialog and re-enables
     * the send button so the user can retry. The toast is the no-internet one when flagged,
     * otherwise the server message, or a generic error when that message is empty.
     */
    private fun showSaveDatabaseError(isInternetError: Boolean = false, message: String = ""){
        progressDialog.dismiss()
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

    /**
     * Builds the transaction body from the form. Every spinner field is sent as the id at its
     * selected index, so the lists and selections must already be loaded: a null value fails on !!
     * and a stale index can go out of range.
     */
    private fun saveDataToThirdParty(){

        val json = JSONObject()
        json.put("AgentTxnRefId",viewModel.transactionID)

        json.put("SendeName",viewModel.senderName.value)
        json.put("SenderMobileNo",viewModel.senderMobileNumber.value)
        json.put("Occupation",viewModel.occupation)

        json.put("ReceiverName",viewModel.receiverName.value)
        json.put("ReceiverAddress",viewModel.recieverAddress.value)
        // Gender, relation, state and bank lists are read through .data, while district,
        // municipality and branch lists are indexed directly.
        json.put("ReceiverGender",viewModel.genderList.value!!.data[viewModel.selectedGender.value!!].id)
        json.put("ReceiverMobileNo",viewModel.mobile.value)

        json.put("SourceOfFund",viewModel.sourceOfFund)
        json.put("Relationship",viewModel.relationList.value!!.data[viewModel.selectedRelation.value!!].id)
        json.put("PaymentType",viewModel.strch)

        json.put("Bene_StateID",viewModel.stateList.value!!.data[viewModel.selectedState.value!!].id)
        json.put("Bene_DistrictID",viewModel.districtList.value!![viewModel.selectedDistrict.value!!].id)
        json.put("Bene_MunicipalityID",viewModel.municipalityList.value!![viewModel.selectedMuncipality.value!!].id)

        // For non-bank payments both bank keys are still sent, as empty strings.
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
                // Success needs two checks. The outer "message" must match "success" exactly, with
                // case, and the inner Response.Message must match "Success" ignoring case.
                if(resultJson!=null && resultJson.has("message") && resultJson.has("data")){
                    if(resultJson.getString("message").equals("success")){
                        if(resultJson.getJSONObject("data").has("Response")){
                            val innerResponse = resultJson.getJSONObject("data")
                            val response = innerResponse.getJSONObject("Response")
                            if(response.has("Message")){
                                if(response.getString("Message").equals("Success",true)){
                                    // Marked before the OTP request, so the saved transaction is
                                    // recorded even if the OTP step then fails.
                                    viewModel.sendTransactionCompleted = true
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
                // Network failures here show the generic error, not the no-internet toast.
                showSaveDatabaseError()
            }

        })


    }

    private fun disableFields(){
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

    /**
     * Requests the OTP for the transaction just saved. It is only called after the save succeeds.
     */
    private fun sendOtpForTransaction(){
        val volleyNewInstance = VolleyRequests(this)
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
                                // Presence is checked on "Message" but success is decided by
                                // "Code" being "0". A missing "Code" throws here and falls into
                                // the catch below.
                                if(response.getString("Code").equals("0")){
                                    viewModel.otpSent = true
                                    progressDialog.dismiss()
                                    showVerifyOtpDialog()
                                    // Runs after the OTP is sent, locking the form and the send
                                    // button so the details cannot change while the OTP is
                                    // verified.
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
                showSendOtpError(true)
            }

        })
    }

}
