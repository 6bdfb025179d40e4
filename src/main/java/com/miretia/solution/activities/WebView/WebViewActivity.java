/*
 * Shows one web page whose address comes from the "url" intent extra. onCreate reads the extra
 * before loading because loadWebView uses the field that getUrl fills.
 */
package com.miretia.solution.activities.WebView;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.miretia.solution.R;
import com.miretia.solution.databinding.ActivityWebViewBinding;

public class WebViewActivity extends AppCompatActivity {

    // Declarations
    private String url="";

    // View Binding
    private ActivityWebViewBinding binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder= DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        
        getUrl();
        loadWebView();
    }
    
    
    private void getUrl(){
        url=getIntent().getStringExtra("url");
    }

    private void loadWebView(){
        binder.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binder.webview.setWebViewClient(new WebViewClient());
        // With wide viewport off, the page lays out at the view's own width in CSS pixels rather
        // than following a viewport meta tag.
        binder.webview.getSettings().setUseWideViewPort(false);
        binder.webview.loadUrl(url);
    }

}
