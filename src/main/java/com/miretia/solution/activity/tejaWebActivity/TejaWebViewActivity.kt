/*
 * Shows a page in a JavaScript-enabled WebView, using the url extra of the launching intent.
 * onCreate sets the layout and a back-press confirmation dialog, then init reads the extra, finds
 * the WebView and loads the page. That order matters, because loadWebView reads both lateinit
 * fields and would throw if either were unset.
 */
package com.miretia.solution.activity.tejaWebActivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.miretia.solution.R

class TejaWebViewActivity : AppCompatActivity() {
    lateinit var tejaWebView: WebView
    lateinit var url: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_teja_web_view)
        // Registered with this activity as owner and enabled from the start, so each back press
        // shows the dialog instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val builder =AlertDialog .Builder(this@TejaWebViewActivity)
                    .setTitle("Sample App")
                    .setIcon(resources.getDrawable(R.drawable.app_logo))
                    .setMessage("Are you sure you want to Exit ?")
                    .setCancelable(false)
                // Yes sets RESULT_OK and finishes 1000 ms later on the main looper; No only
                // dismisses the dialog.
                builder.setPositiveButton("Yes") { dialog, which ->
                    setResult(RESULT_OK)
                    Handler(Looper.getMainLooper()).postDelayed({
                       finish()
                    }, 1000)
                }
                builder.setNegativeButton("No", null)
                builder.show()
            }
        })
       init()
    }
    fun init(){
        getIntentValue()
        initElements()
        initAction()
    }
    fun initElements(){
        tejaWebView=findViewById(R.id.teja_web)
    }
    fun getIntentValue(){
        // A missing extra falls back to an empty string, so the lateinit field is always set
        // before loadWebView.
        url  = intent.getStringExtra("url")?:""
    }
    private fun initAction() {
        loadWebView()

    }

    private fun loadWebView() {
        tejaWebView.settings.javaScriptEnabled = true
        tejaWebView.webViewClient = MyWebViewClient()
        tejaWebView.webChromeClient = MyWebChromeClient()
        tejaWebView.settings.useWideViewPort = false
        tejaWebView.loadUrl(url)
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning false keeps every navigation inside this WebView rather than handing it
         * elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }

        // Calls a function defined by the loaded page once it has finished loading
        override fun onPageFinished(view: WebView, url: String) {
            // Runs after each finished page load, including pages reached by later navigation.
            view.loadUrl("javascript:alert(functionThatReturnsSomething())")
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        // Confirms JavaScript alerts without showing a dialog
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Confirming lets the waiting script resume, and returning true marks the alert as
            // handled.
            result.confirm()
            return true
        }
    }
}
