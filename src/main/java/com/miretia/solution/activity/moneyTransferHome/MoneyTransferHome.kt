/*
 * Runs a money-transfer home screen that shows the user's name, phone number and wallet balance
 * through a view model bound to the layout, and puts the send-money and add-fund buttons behind a
 * VPN check and a stored country. When no country is stored, a click disables the button and goes
 * through the location permission, GPS, and one fused location fix. It then posts the coordinates
 * to the server, stores the returned country, and opens the screen for the clicked button, which
 * isSendMoney records. The permission, settings, GPS and server callbacks re-enable both buttons
 * when the check ends.
 */
package com.miretia.solution.activity.moneyTransferHome

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.GpsUtils
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance
import com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet
import com.miretia.solution.databinding.ActivityMoneyTransferHomeBinding
import com.miretia.solution.utils.progressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class MoneyTransferHome : AppCompatActivity() {

    private lateinit var binding : ActivityMoneyTransferHomeBinding
    /**
     * Holds the values the layout reads through binding.model, along with the contacts and
     * allowed-sender results filled in by initNumbers.
     */
    private lateinit var viewModel : MoneyTransferHomeViewModel

    private lateinit var locationManager: LocationManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Index 0 is read by the rationale checks, and the whole array is passed to
     * requestPermissions.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to this screen's own permission
     * request.
     */
    private val LOCATION_REQUEST_CODE = 100
    private var canAskForPermission : Boolean = false
    /**
     * Shown by checkLocation before location updates start, and dismissed only by the
     * verifyLocation callbacks.
     */
    private lateinit var progressDialog : Dialog
    /**
     * Registered in initListener during onCreate, because activity-result launchers must be
     * registered before the activity reaches STARTED.
     */
    private lateinit var permissionChecker : ActivityResultLauncher<Intent>

    private var country = ""
    /**
     * Set by the clicked button just before a location check, and read when the server replies to
     * choose which screen to open.
     */
    private var isSendMoney = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyTransferHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider returns the same model across configuration changes, so the loaded
        // name, balance and contacts survive a rotation.
        viewModel = ViewModelProvider(this)[MoneyTransferHomeViewModel::class.java]
        binding.model = viewModel
        // Lets the binding observe lifecycle-aware values in the model, so the views follow later
        // updates.
        binding.lifecycleOwner = this
        init()
    }

    fun init(){
        // Runs before initListener so that locationManager, fusedLocationClient and progressDialog
        // exist before any click can reach checkLocation.
        initElements()
        initListener()
        initAction()
    }

    private fun initElements(){
        progressDialog = progressDialog(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient  = LocationServices.getFusedLocationProviderClient(this)
        // This is read at creation and updated after each refused request. When it is true, the
        // permission dialog sends the user to app settings instead of asking again.
        canAskForPermission =
            shouldShowRequestPermissionRationale(PERMISSIONS[0])

        country = SharedPrefrencesUtil.getVariablesInPreferences(Constants.COUNTRY, this)
    }

    fun initAction(){
        viewModel.checkCSPcustomer(this)
        setCustomer()
        setWalletBalance()
        initNumbers()
    }


    @SuppressLint("MissingPermission")
    private fun initListener(){
        // The result code is not used. After the user comes back from the app settings screen, the
        // permission is read again directly, and either the location check goes on or both buttons
        // are re-enabled.
        permissionChecker =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result: ActivityResult ->
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkLocation()
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                    binding.addFund.isEnabled = true
                    binding.sendMoney.isEnabled = true
                }
            }

        // Stops updates on the first non-null fix, so each check sends at most one verifyLocation
        // request.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                if (location != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback)
                    val currentLat: Double = location.latitude
                    val currentLon: Double = location.longitude
                    verifyLocation(currentLat, currentLon)
                }
            }
        }


        // Outcomes in order: VPN on shows a toast; no stored country starts the location check; a
        // stored country other than "India" shows a toast; otherwise WalletBalanceActivity opens.
        binding.sendMoney.setOnClickListener {
            val vpn = isValidCountryAndNoVpn()
            if (vpn.isVpnConnected) {
                Toast.makeText(this, vpn.message, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!vpn.isCountryChecked) {
                // The button stays disabled until verifyLocation gets a response, error or
                // no-internet callback, or the permission or GPS is refused, which blocks
                // duplicate checks.
                it.isEnabled = false
                isSendMoney = true
                proceedToCheckLocation()
                return@setOnClickListener
            }
            if (!vpn.isIndia) {
                Toast.makeText(this, vpn.message, Toast.LENGTH_SHORT)
                    .show();return@setOnClickListener
            }
            val intent = Intent(this, WalletBalanceActivity::class.java)
            // contacts is set only when the allowed-sender response has is_allowed false, so this
            // extra can be null.
            startActivity(intent.putExtra("contacts", viewModel.contacts.value))
        }

        // Same gate as sendMoney, but it clears isSendMoney so a successful location check opens
        // AddMoneyToWallet. No contacts extra is passed.
        binding.addFund.setOnClickListener {
            val vpn = isValidCountryAndNoVpn()
            if (vpn.isVpnConnected) {
                Toast.makeText(this, vpn.message, Toast.LENGTH_SHORT)
                    .show();return@setOnClickListener
            }
            if (!vpn.isCountryChecked) {
                it.isEnabled = false
                isSendMoney = false
                proceedToCheckLocation()
                return@setOnClickListener
            }
            if (!vpn.isIndia) {
                Toast.makeText(this, vpn.message, Toast.LENGTH_SHORT)
                    .show();return@setOnClickListener
            }

            startActivity(Intent(this, AddMoneyToWallet::class.java))
        }
    }

    /**
     * Without the fine-location permission the explanation dialog comes first. Otherwise the GPS
     * and location step runs at once.
     */
    private fun proceedToCheckLocation() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog()
        } else {
            checkLocation()
        }
    }

    @SuppressLint("MissingPermission")
    internal fun checkLocation() {
        // When GPS is off, the empty callback does nothing and the retry relies on
        // onActivityResult seeing GpsUtils.GPS_REQUEST. The buttons stay disabled until then.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val gpsUtils = GpsUtils(this)
            gpsUtils.turnGPSOn { }
        } else {
            // The dialog stays up until verifyLocation gets a response, an error or a no-internet
            // callback.
            progressDialog.show()
            requestLocationUpdates()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code must match and grantResults must be non-empty. A cancelled request gives an
        // empty array and falls into the denial branch.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
           checkLocation()
        } else if (requestCode == LOCATION_REQUEST_CODE) {
            // After a denial, a true rationale means the system dialog can still be shown, so the
            // flag becomes false and the next OK asks again. A false rationale after a denial
            // leaves the flag true, so the next OK opens app settings.
            canAskForPermission = !shouldShowRequestPermissionRationale(PERMISSIONS[0])
            binding.addFund.isEnabled = true
            binding.sendMoney.isEnabled = true
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {

        // High accuracy with a 1000 ms interval. setWaitForAccurateLocation(false) lets the first
        // fix arrive without waiting for a precise one, and a 100 ms maximum delay keeps updates
        // from being batched.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(2000L)
            .setMaxUpdateDelayMillis(100L).build()
        // Callbacks run on the main looper, so onLocationResult can dismiss the dialog and touch
        // the buttons from verifyLocation's callbacks.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }


    private fun showLocationPermissionDialog() {
        // Not cancelable, so the user must press OK or Cancel, and each of these either continues
        // the check or re-enables the buttons.
        AlertDialog.Builder(this)
            .setTitle("Ask Permission")
            .setIcon(R.drawable.app_logo)
            .setMessage("We Need Location permission to provide all features of app")
            .setCancelable(false)
            .setPositiveButton("ok") { dialogInterface: DialogInterface, i: Int ->
                if (!canAskForPermission) {
                    // The answer arrives in onRequestPermissionsResult with LOCATION_REQUEST_CODE.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, LOCATION_REQUEST_CODE)
                } else {
                    // Opens this package's details page in system settings. The return is handled
                    // by permissionChecker.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    permissionChecker.launch(intent)
                }
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
                binding.addFund.isEnabled = true
                binding.sendMoney.isEnabled = true
            }
            .show()
    }

    /**
     * Starts from the defaults, where the VPN flag is true, so the VPN branch returns without
     * setting fields. Example: no VPN and stored "Other Country" gives isVpnConnected false,
     * isCountryChecked true, isIndia false and the not-available message. An empty stored value
     * leaves isCountryChecked false, and the caller then starts the location check.
     */
    private fun isValidCountryAndNoVpn(): VpnAndCountry {
        val booled = VpnAndCountry()
        if (isVpnConnected()) {
            booled.message = "Turn off VPN and try"
            return booled
        }
        booled.isVpnConnected = false

        // Reads the value verifyLocation stores, so once a location check succeeds, later clicks
        // skip the location step.
        val str: CharSequence =
            SharedPrefrencesUtil.getVariablesInPreferences(Constants.COUNTRY, this)
        // Trim leading and trailing whitespace/control characters: any char at or below a space
        // (space, tab, newline, other control chars) is trimmed, so "  India\n" becomes "India",
        // and an empty stored country stays empty.
        val countr = str.trim { it <= ' ' }.toString()
        if (countr.isEmpty()) {
            return booled
        }
        booled.isCountryChecked = true
        // An exact, case-sensitive match against the "India" string that verifyLocation writes.
        if (countr != "India") {
            booled.message = "Money Transfer is not Available..."
            return booled
        }
        booled.isIndia = true
        return booled
    }
    /**
     * Scans every network info entry and returns true on the first one whose type name is "VPN",
     * ignoring case, and whose state is CONNECTED. It returns false when no entry matches or the
     * array is empty.
     */
    fun isVpnConnected(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.allNetworkInfo
        for (network in networks) {
            if (network.typeName.equals("VPN", ignoreCase = true) && network.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    private fun setCustomer(){
        // First and last names are joined with one space, so two empty stored values give a single
        // space.
        val customerName = SharedPrefrencesUtil
            .getVariablesInPreferences(Constants.FIRSTNAME, this) + " " + SharedPrefrencesUtil
            .getVariablesInPreferences(Constants.LASTNAME, this)
        viewModel.userName.value = customerName
        viewModel.userMobile.value = SharedPrefrencesUtil
            .getVariablesInPreferences(Constants.TELEPHONE, this)
    }

    fun setWalletBalance(){
        val wallet = WalletBalance()
        // The listener is set before the fetch starts, so the balance passed back lands in
        // viewModel.balance.
        wallet.setWalletBalanceListener({
            viewModel.balance.value = it
        }, this)
        wallet.getWalletBalance()
    }

    private fun initNumbers(){
        val volleyRequest = VolleyRequestNew.getInstance(this)
        // Fetches the allowed-sender list. A null or empty response shows the error toast.
        // Responses whose message is not "Fetched successfully." change nothing.
        volleyRequest.makeGetRequestWithHeaders(ApiUrls.ALLOWED_SENDER_LIST, object : NewVolleyRequesListener{
            override fun onDataLoaded(response: String?) {
                if (!response.isNullOrEmpty()) {
                    val jsonResponse = CommonCodes.validateResponse(response, this@MoneyTransferHome)
                    if (jsonResponse != null) {
                        if (jsonResponse.has("message")
                            && jsonResponse.getString("message") == "Fetched successfully."
                        ) {
                            val jsonData = jsonResponse.getJSONObject("data")
                            // When is_allowed is false, contacts is a comma-separated list of keys
                            // into data. Example: "a,b" with only data.b.AMLStatus true checks a,
                            // then b, then sets isUserAllowed true. If no entry passes,
                            // isUserAllowed is left as it was.
                            if (!jsonData.getBoolean("is_allowed")){
                                viewModel.contacts.value = jsonData.getString("contacts")
                                for (contact in viewModel.contacts.value!!.split(",")){
                                    // optBoolean falls back to false, so an entry without
                                    // AMLStatus does not allow the user.
                                    if(jsonData.getJSONObject(contact).optBoolean("AMLStatus", false)){
                                        viewModel.isUserAllowed.value = true
                                        break
                                    }
                                }
                            }else
                                viewModel.isUserAllowed.value = true
                        }
                    }
                } else CommonCodes.showErrorToastMessage(this@MoneyTransferHome)
            }

            override fun onError(error: String?) {
            }

            override fun noInternet() {
            }
        })
    }

    private fun verifyLocation(latitude: Double, longitude: Double){
        try {
            // The body is {"lat": ..., "lng": ...}, posted to VERIFY_LOCATION without headers.
            val jsonObject = JSONObject()
            jsonObject.put("lat", latitude)
            jsonObject.put("lng", longitude)

            VolleyRequestNew.getInstance(this).makeRawRequestWithoutHeader(ApiUrls.VERIFY_LOCATION, jsonObject, object : NewVolleyRequesListener.onRawData{
                override fun onJsonLoaded(response: JSONObject) {
                    // Each of the three callbacks first dismisses the progress dialog and
                    // re-enables both buttons, which ends the check that the click started.
                    progressDialog.dismiss()
                    binding.addFund.isEnabled = true
                    binding.sendMoney.isEnabled = true
                    if (response.has("message")
                        && response.getString("message") == "Success"
                    ) {
                        val jsonData = response.getJSONObject("data")
                        val isIndia = jsonData.getBoolean("is_india")
                        // Storing "India" or "Other Country" lets isValidCountryAndNoVpn decide
                        // later clicks without another location check.
                        SharedPrefrencesUtil
                            .setVariableInPreferences(Constants.COUNTRY, if (isIndia) "India" else "Other Country", this@MoneyTransferHome)

                        // Outside India no screen opens. Otherwise the screen opened here is
                        // chosen by the button that started the check.
                        if (!isIndia)
                            Toast.makeText(this@MoneyTransferHome, "Money Transfer is not Available...", Toast.LENGTH_SHORT).show()
                        else if (isSendMoney)
                            startActivity(Intent(this@MoneyTransferHome, WalletBalanceActivity::class.java)
                                .putExtra("contacts",viewModel.contacts.value))
                        else
                            startActivity(Intent(this@MoneyTransferHome, AddMoneyToWallet::class.java))
                    } else CommonCodes.showErrorToastMessage(this@MoneyTransferHome)
                }

                // A failed request stores nothing, so the next click runs the full location check
                // again.
                override fun onError(error: String?) {
                    progressDialog.dismiss()
                    binding.addFund.isEnabled = true
                    binding.sendMoney.isEnabled = true
                    CommonCodes.showErrorToastMessage(this@MoneyTransferHome)
                }

                override fun noInternet() {
                    progressDialog.dismiss()
                    binding.addFund.isEnabled = true
                    binding.sendMoney.isEnabled = true
                    CommonCodes.showNoInternetToastMessage(this@MoneyTransferHome)
                }
            })
        } catch (e: JSONException) {
            // org.json's put throws JSONException for a NaN or infinite double, and that error is
            // rethrown unchecked here.
            throw RuntimeException(e)
        }
    }

    /**
     * The defaults describe the VPN-on outcome. isValidCountryAndNoVpn clears or sets the other
     * flags step by step as each check passes.
     */
    data class VpnAndCountry(var message: String = "", var isVpnConnected : Boolean = true
                             , var isCountryChecked : Boolean = false, var isIndia : Boolean = false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * After an OK result for GpsUtils.GPS_REQUEST, this waits one second off the main
         * thread, then retries on Main because checkLocation shows a dialog.
         */
        if (requestCode == GpsUtils.GPS_REQUEST && resultCode == RESULT_OK) {
            // lifecycleScope cancels the coroutine if the activity is destroyed during the
            // one-second wait, so checkLocation is not called afterwards.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    checkLocation()
                }
            }
        } else if (requestCode == GpsUtils.GPS_REQUEST) {
            // Any result other than OK for the GPS request ends the check and gives the user both
            // buttons back.
            binding.addFund.isEnabled = true
            binding.sendMoney.isEnabled = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback in case the activity is destroyed before a non-null fix has
        // arrived.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
