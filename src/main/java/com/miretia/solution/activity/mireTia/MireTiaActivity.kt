/*
 * A base activity that places each subclass's layout inside a shared parent layout, which holds
 * headers, help, a scroll view and swipe-to-refresh, and enables or disables screen buttons from
 * connectivity and maintenance state. onCreate inflates the parent binding, then sets up dialogs,
 * listeners, LiveData observers and a connectivity broadcast receiver, in that order. The receiver
 * sets isInternetAvailable. Its observer either disables the buttons or publishes the server
 * maintenance flag and asks the Maintenance singleton for a check. Maintenance answers through the
 * listener callbacks, which feed isSystemOnMaintenance, and that observer keeps isButtonsEnabled
 * as its inverse. Subclasses must call setContentView only after super.onCreate, because
 * parentBinding exists only from then on.
 */
package com.miretia.solution.activity.mireTia

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.GetHelpDialog
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.components.NpButton
import com.miretia.solution.databinding.ParentLayoutBinding
import com.miretia.solution.singletonApi.Maintenance

import com.miretia.solution.Utilities.InternetReceiver

open class MireTiaActivity : AppCompatActivity(), Maintenance.MaintenanceListener {
    protected lateinit var parentBinding: ParentLayoutBinding
    protected var progressDialog: Dialog? = null
    private var errorDialog: Dialog? = null
    /**
     * Stays false until the receiver reports once, so the observer ignores the initial true value
     * of isInternetAvailable.
     */
    private var isInternetCheckd = false
    /**
     * Latest server maintenance flag from the receiver; it is forced to false whenever the device
     * is offline.
     */
    private var isServerOnMaintenance = false
    /**
     * Set by onRefresh and cleared by checkSystemMaintenance, so only the next check after a
     * refresh is a forced one.
     */
    var isForceCheck = false
    private lateinit var internetReceiver: InternetReceiver
    private lateinit var maintenance: Maintenance
    /**
     * initActions runs again on every refresh, so this guard keeps the global layout listener from
     * being added more than once.
     */
    private var isKeyboardListenerAdded = false
    @JvmField protected val PRE_LOGIN_HEADER = 1
    @JvmField protected val COMMON_HEADER = 2
    @JvmField protected val ERROR_MESSAGE = "Something went wrong!!"


    val isInternetAvailable =
        MutableLiveData(true)
    val isSystemOnMaintenance = MutableLiveData<Boolean>()
    /**
     * Starts false, so buttons stay disabled until a check reports that the system is not under
     * maintenance.
     */
    val isButtonsEnabled = MutableLiveData(false)
    val featureMaintenanceData: MutableLiveData<Maintenance.FeatureMaintenanceData?> =
        MutableLiveData<Maintenance.FeatureMaintenanceData?>(null)
    /**
     * Taken from the system resources, so this is the full display height in pixels, not the
     * window height.
     */
    protected val screenHeight = Resources.getSystem().displayMetrics.heightPixels


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentBinding = ParentLayoutBinding.inflate(layoutInflater)
        // Setting the model and the lifecycle owner lets the parent layout bind to these LiveData
        // fields and update while the activity is active.
        parentBinding.model = this
        parentBinding.lifecycleOwner = this

        init()
    }

    override fun onResume() {
        super.onResume()
        // Maintenance holds one listener, so the screen in front takes it back when it returns.
        maintenance.setListener(this)
    }

    private fun init() {
        initElements()
        initListener()
        // Observers are attached before initActions registers the receiver, so the first
        // connectivity result reaches them.
        initObservers()
        initActions()
    }

    private fun initElements() {
        // Maintenance is a singleton object shared by every screen; onResume sets the listener
        // again for whichever screen returns.
        maintenance = Maintenance
        maintenance.setListener(this)
        initiateProgressDialog()
        initiateErrorDialog()

    }

    private fun initListener() {
        internetReceiver = InternetReceiver { isInternetAvailable, isServerMaintainance ->
            runOnUiThread {
                // Both flags are written before the LiveData value, because the observer reads
                // them as soon as the value changes.
                if(isInternetAvailable) isServerOnMaintenance = isServerMaintainance
                else isServerOnMaintenance = false
                isInternetCheckd = true
                this@MireTiaActivity.isInternetAvailable.value = isInternetAvailable
            }
        }

        parentBinding.help.setOnClickListener {
            GetHelpDialog.show(this)
        }

        parentBinding.backArrowButton.setOnClickListener {
            finish()
        }

        parentBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()

            // The refresh spinner is hidden after a fixed 3000 ms, whether or not the refresh work
            // has finished.
            Handler(Looper.getMainLooper()).postDelayed({
                parentBinding.swipeRefreshLayout.isRefreshing = false

            },3000)
        }
    }

    /**
     * Any other value shows only the header container, with neither inner header made visible.
     */
    protected fun showHeader(headerType: Int) {
        parentBinding.header.visibility = View.VISIBLE

        if (headerType == PRE_LOGIN_HEADER) {
            parentBinding.preLoginHeader.visibility=View.VISIBLE
        } else if (headerType == COMMON_HEADER) {
            parentBinding.commonHeader.visibility = View.VISIBLE
        }
    }

    protected fun showHelpLayout() {
        parentBinding.helpLayout.visibility = View.VISIBLE
    }

    /**
     * Subclasses can override this; the default marks the next maintenance check as forced and
     * re-runs the receiver and keyboard setup.
     */
    protected open fun onRefresh() {
        isForceCheck = true
        initActions()
    }


    private fun initActions() {
        registerReceiver(
            internetReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        handleKeyboardVisibility()

    }

    private fun initObservers() {
        // Trace: offline sets the buttons to false. Online with the server flag true publishes
        // maintenance true, which disables the buttons. Online with the flag false publishes
        // false, then asks Maintenance for a check.
        isInternetAvailable.observe(this) {
            if (it == null || !isInternetCheckd) return@observe

            if (it == false) {
                isButtonsEnabled.value = false
                return@observe
            }

            isSystemOnMaintenance.value = isServerOnMaintenance
            if (!isServerOnMaintenance)
                checkSystemMaintenance()
        }

        isSystemOnMaintenance.observe(this) {
            // Writes only when the buttons are not yet the inverse. Buttons false with maintenance
            // false becomes true; buttons false with maintenance true writes nothing.
            if (isButtonsEnabled.value == it)
                isButtonsEnabled.value = !it
        }
    }

    private fun checkSystemMaintenance() {
        // With no stored user token, the system is treated as not under maintenance and
        // Maintenance is never called.
        if (SharedPrefrencesUtil.getVariablesInPreferences(
                Constants.NEW_USER_TOKEN,
                this
            )!!.isEmpty()
        ) {
            isSystemOnMaintenance.value = false
            return
        }

        if (isForceCheck) {
            isForceCheck = false
            maintenance.forceCheckMaintenance(this)
        } else {
            maintenance.checkMaintenance(this)
        }

    }

    protected fun setHeader(headerName: String) {
        parentBinding.toolbarText.text = headerName
    }



    // Pads the root by the keyboard height while the keyboard covers more than 15% of it
    private fun handleKeyboardVisibility() {
        if (isKeyboardListenerAdded) return
        isKeyboardListenerAdded = true
        parentBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            parentBinding.root.getWindowVisibleDisplayFrame(rect)

            // Keyboard height is the root height minus the bottom of the visible frame. With a
            // root of 2000 and rect.bottom 1200, the result 800 exceeds 300, so the padding
            // becomes 800. With rect.bottom 1950, the result 50 is under 300, so the padding
            // resets to 0.
            val keyboardHeight = parentBinding.root.height - rect.bottom

            if (keyboardHeight > parentBinding.root.height * 0.15) {
                parentBinding.root.setPadding(0, 0, 0, keyboardHeight)
            } else {
                parentBinding.root.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    private fun initiateErrorDialog(){
        // The dialog is built once and reused by showErrorDialog; its OK button is the only way it
        // closes.
        val dialog_view = layoutInflater.inflate(R.layout.error_dialog, null)
        errorDialog = getDialog(dialog_view)
        errorDialog?.let { dialog ->
            dialog.findViewById<NpButton>(R.id.ok_btn).setOnClickListener {
                errorDialog?.dismiss()
            }
        }

    }

    protected fun showErrorDialog(message: String = "") {
        //edit the error_dialog utility and view object here
        var error_message = message

        // An empty message is replaced with a default text; the text view is rewritten on every
        // show, so an earlier message never stays.
        if(message.isEmpty())
            error_message = "Something went wrong!! Try again!!!"
        errorDialog?.findViewById<TextView>(R.id.error_message)?.text = error_message
        errorDialog?.show()
    }

    private fun initiateProgressDialog(){
        val dialogView = layoutInflater.inflate(R.layout.progress_dialog_layout, null)
        progressDialog = getDialog(dialogView)
    }


    protected fun showProgressDialog() {
        progressDialog?.show()
    }

    protected fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }


    /**
     * An empty message falls back to the same default text as the error dialog.
     */
    protected open fun showToast(message: String = "") {
        //here you can customize your own toast for any common error like api call fail, something went wrong, no internet connection

        var error_message = message

        if(message.isEmpty())
            error_message = "Something went wrong!! Try again!!!"
        Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Back presses and outside touches do not dismiss these dialogs, so code must close them. The
     * window is full width with a transparent background so the layout's own shape shows.
     */
    private fun getDialog(view: View): Dialog {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun attachBaseContext(newBase: Context) {
        // The font scale is adjusted on the base context before the activity attaches to it, so
        // every view inflated later uses the adjusted scale.
        CommonCodes.adjustFontScale(newBase, this)
        super.attachBaseContext(newBase)
    }

    /**
     * Replaces whatever sits in contentLayout, stretches the new view to fill it, and makes the
     * parent root the window content; calling it again swaps only the child.
     */
    override fun setContentView(view: View?) {
        parentBinding.contentLayout.removeAllViews()
        parentBinding.contentLayout.addView(view)


        val paramsLinearLayout =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        view?.layoutParams = paramsLinearLayout
        super.setContentView(parentBinding.root)
    }

    override fun setContentView(layoutResID: Int) {
        parentBinding.contentLayout.removeAllViews()
        // Inflating against contentLayout without attaching gives correct layout params, and the
        // view is added only after they are replaced.
        val view =
            layoutInflater.inflate(layoutResID, parentBinding.contentLayout, false)


        val paramsLinearLayout =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        view?.layoutParams = paramsLinearLayout
        parentBinding.contentLayout.addView(view)
        super.setContentView(parentBinding.root)
    }


    /**
     * The child goes into parentBinding.contentLayout, but the window shows mView, so the child is
     * visible only if mView contains that layout.
     */
    protected fun setMainActivityChildContentVeiw(mView: View, layoutResID: Int) {
        parentBinding.contentLayout.removeAllViews()
        val childView = layoutInflater.inflate(layoutResID, parentBinding.contentLayout, false)

        if (childView != null) {
            val paramsLinearLayout = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            childView.setLayoutParams(paramsLinearLayout)
        }

        parentBinding.contentLayout.addView(childView)
        super.setContentView(mView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initActions; the dialogs are dismissed so they do not
        // outlive the activity.
        unregisterReceiver(internetReceiver)
        progressDialog?.dismiss()
        errorDialog?.dismiss()
    }

    override fun onSystemMaintenanceLoad(systemMaintenance: Boolean) {
        // The equality guard stops observers being notified again with the same value.
        if(isSystemOnMaintenance.value == systemMaintenance) return
        isSystemOnMaintenance.value = systemMaintenance
    }

    override fun onFeatureMaintenanceLoad(featureMaintenanceData: Maintenance.FeatureMaintenanceData) {
        if(this.featureMaintenanceData.value == featureMaintenanceData) return
        this.featureMaintenanceData.value = featureMaintenanceData
    }

    override fun onMaintenanceCheckFailed(isSystemMaintenanceFailed: Boolean) {
        // A failed system check counts as maintenance, which disables the buttons; a failure of
        // any other kind leaves the state unchanged.
        if(isSystemMaintenanceFailed) isSystemOnMaintenance.value = true
    }

    protected fun checkMaintenance(){
        // Unlike a refresh, this always runs the non-forced check.
        maintenance.checkMaintenance(this)
    }

    protected fun scrollTo(view: View){
        // Scrolls vertically to the view's top offset, measured within the view's parent.
        parentBinding.scrollView.scrollTo(0, view.top)
    }

    protected fun log(tag: String, message: String){
        // Every message is logged at error level, whatever its kind.
        Log.e(tag, message)
    }

    protected fun showRestartDialog() {
        // Inflate the custom layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.restart_dialog_layout, null)

        // Create a new dialog
        val dialog = Dialog(this)
        dialog.setContentView(dialogView)

        // Set the layout parameters for the dialog
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Make the dialog's background transparent to show the custom shape
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCancelable(false)


        val circularProgressIndicator: CircularProgressIndicator =
            dialogView.findViewById(R.id.circularProgressIndicator)

        val textView: TextView = dialogView.findViewById(R.id.restart_count)

        // Show the restart dialog
        dialog.show()

        // Runs for 3000 ms with 1000 ms ticks. Each tick shows count, starting at 3, and sets the
        // progress, starting at 1, then moves both one step.
        object : CountDownTimer(3000, 1000) {
            var count = 3
            var progress = 1
            override fun onTick(millisUntilFinished: Long) {
                circularProgressIndicator.setProgress(progress, true)
                textView.text = "$count"
                progress++
                count--
            }

            override fun onFinish() {
                dialog.dismiss()
                // When the timer ends, the dialog is closed and CommonCodes restarts the app from
                // this activity.
                CommonCodes.restartApp(this@MireTiaActivity)

            }
        }.start()
    }
}
