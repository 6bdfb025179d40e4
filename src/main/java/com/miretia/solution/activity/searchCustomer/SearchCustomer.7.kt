package com.miretia.solution.activity.searchCustomer

import androidx.appcompat.app.AppCompatActivity
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import org.json.JSONObject
import java.util.Random

// Part of the SearchCustomer activity: builds the request payload from the view model's
// current values, saves it to the database, and handles the outcome of that save.
// saveDataToThirdParty() and showSaveDatabaseError() are declared elsewhere in the class.
class SearchCustomer : AppCompatActivity() {

    private lateinit var viewModel: SearchCustomerViewModel

    private fun saveDataIntoDatabase() {
        val random: Random = Random()
        // Five-digit suffix from 10000 to 99999, since nextFloat() is below 1 and toLong()
        // truncates; for example, 0.5 gives 10000 + 45000 = 55000.
        val value = (10000 + random.nextFloat() * 90000).toLong()
        // A new ID is made on every call, so a retry is sent under a different agent_txn_ref_id.
        viewModel.transactionID = "NP" + System.currentTimeMillis() + value

        // put() overwrites existing keys, so calling this again replaces the earlier values in
        // send_data_api.
        viewModel.send_data_api.put("agent_txn_ref_id", viewModel.transactionID);
        viewModel.send_data_api.put("sender_name", viewModel.senderName.value);
        viewModel.send_data_api.put("sender_mobile_number", viewModel.senderMobileNumber.value);
        viewModel.send_data_api.put("occupation", viewModel.occupation);
        viewModel.send_data_api.put("receiver_name", viewModel.receiverName.value);
        viewModel.send_data_api.put("receiver_address", viewModel.recieverAddress.value);
        // Each selected index must be set and in range for a loaded list, or the cast or lookup
        // throws before any request is sent.
        viewModel.send_data_api.put("receiver_gender", (viewModel.genderList.value as StaticDataList).data[viewModel.selectedGender.value as Int].id);
        viewModel.send_data_api.put("receiver_mobile_number", viewModel.mobile.value);
        viewModel.send_data_api.put("source_of_fund", viewModel.sourceOfFund);
        viewModel.send_data_api.put("relationship", (viewModel.relationList.value as StaticDataList).data[viewModel.selectedRelation.value as Int].id);
        viewModel.send_data_api.put("payment_type", viewModel.strch);
        viewModel.send_data_api.put("receiver_state", (viewModel.stateList.value as StaticDataList).data[viewModel.selectedState.value as Int].id);
        // District and municipality lists are plain ArrayList<StaticData>, not StaticDataList, so
        // they are indexed directly.
        viewModel.send_data_api.put("receiver_district", (viewModel.districtList.value as ArrayList<StaticData>)[viewModel.selectedDistrict.value as Int].id);
        viewModel.send_data_api.put("receiver_municipality", (viewModel.municipalityList.value as ArrayList<StaticData>)[viewModel.selectedMuncipality.value as Int].id);
        viewModel.send_data_api.put("receiver_country", "NPL");
        viewModel.send_data_api.put("kyc_status", viewModel.kyc_status);
        viewModel.send_data_api.put("aml_status", viewModel.aml_status);
        viewModel.send_data_api.put("purpose_of_remittance", viewModel.PURPOSE_OF_REMITTANCE);

        // Without a bank, both bank IDs are sent as empty strings so the keys are always present.
        var bankIdToSend: Any = ""
        var bankBranchIdToSend: Any = ""
        if (viewModel.isBank.value as Boolean) {
            bankIdToSend = (viewModel.bankList.value as StaticDataList).data[viewModel.selectedBank.value as Int].id
        }
        if (viewModel.isBank.value as Boolean) {
            bankBranchIdToSend = (viewModel.branchList.value as ArrayList<StaticData>)[viewModel.selectedBranch.value as Int].id
        }

        viewModel.send_data_api.put("bank_id", bankIdToSend);
        viewModel.send_data_api.put("bank_branch_id", bankBranchIdToSend);
        viewModel.send_data_api.put("bank_account_number", viewModel.accountNumber.value);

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
                                // Only this exact message, including case and the trailing period,
                                // counts as success and moves on to the third-party save.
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

}
