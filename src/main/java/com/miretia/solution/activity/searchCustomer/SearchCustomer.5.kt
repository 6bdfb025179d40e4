package com.miretia.solution.activity.searchCustomer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.VolleyRequests
import com.miretia.solution.data.repositories.moneyTransferRepo.Type
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import org.json.JSONObject

class SearchCustomer : AppCompatActivity() {
//============================================================================================================================================================================
// Data Members

    private lateinit var binding:ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel

//============================================================================================================================================================================
// Function Members
fun getBranchList(){
    val request = JSONObject()
    request.put("TypeCode", "WSST-BBLV1")
    // selectedBank holds a numeric string used as an index into bankList.data. Both must be set
    // before this call.
    request.put("ReferenceValue", viewModel.bankList.value!!.data!![viewModel.selectedBank.value!!.toInt()].id)
    viewModel.fetchStaticDataForSelectedData(Type(0, request, "Select Branch", false))
}

fun showError(isInternet:Boolean = false,message:String = "")
{
    // Every failure path ends here, so the progress dialog from checkServiceCharge is always
    // closed before a toast appears.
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
    // When the payout is not to a bank, the agent id is sent as an empty string.
    request.put("PayOutAgentId",if(viewModel.isBank.value!!)viewModel.bankList.value!!.data!![viewModel.selectedBank.value!!.toInt()].id else "")
    request.put("PayoutCountry","NPL")
    request.put("RemitAmount",viewModel.amount.value)
    request.put("PaymentType",viewModel.strch)
    VolleyRequests(this).makePostRequestWithNewServerToken(ApiUrls.CHECK_SERVICE_CASH,request,this,object : VolleyRequests.VolleyRequestListener
    {
        override fun onDataLoaded(response: String)
        {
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
                    // The reply counts as success only when the message is exactly "Success". Any
                    // other text is shown to the user as the toast.
                    if(message != "Success")
                    {
                        showError(message = message)
                        return
                    }
                    // Switching from layout3 to layout4 happens only after a successful charge
                    // check.
                    viewModel.isServiceChecked.value = true
                    binding.layout3.visibility = View.GONE
                    binding.layout4.visibility = View.VISIBLE
                    progressDialog.dismiss()
                    val jsonData = responseObject.getJSONObject("data")
                    // Each amount keeps its integer part and the first two decimal digits
                    val collectAmount = jsonData.getString("CollectAmount").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Example: "1234.5678" becomes "1234.56". Each value needs a "." followed by
                    // at least two digits, or the indexing and substring calls throw.
                    viewModel.amount.value = collectAmount[0]+"."+ collectAmount[1].substring(0, 2)
                    val serviceCharge = jsonData.getString("ServiceCharge").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    viewModel.serviceCharge.value = serviceCharge[0]+"."+ serviceCharge[1].substring(0, 2)
                    val payoutAmount = jsonData.getString("PayoutAmount").split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    viewModel.nepaliRupee.value = payoutAmount[0]+"."+payoutAmount[1].substring(0, 2)
                    return
                }
            }
            // Reached when the response fails validation or lacks data.Response.Message.
            showError()
        }
        override fun onError(error: VolleyError) {
            showError()
        }
    })
}
}
