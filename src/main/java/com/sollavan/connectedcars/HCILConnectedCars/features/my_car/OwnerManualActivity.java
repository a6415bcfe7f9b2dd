/*
 * Shows a web page in a WebView, taking the URL, toolbar title and vehicle type from the launching
 * Intent extras "WebViewUrl", "header" and "vehicleType". onCreate fills these fields first.
 * onResume then reports a screen view to AnalyticsTracker each time the screen comes back, passing
 * the vehicle type as one of the logged values.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.web.OwnerManualWebClient;
import app.network.di.AppConfig;
import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public class OwnerManualActivity extends BaseActivity {

    public WebView webView;
    public TextView toolbarTitle;
    public String webViewUrl;
    public String headerTitle;
    public String vehicleType="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_manual_web_view);
        vehicleType = getIntent().getStringExtra("vehicleType");
        webView = findViewById(R.id.webViewManual);
        toolbarTitle = findViewById(R.id.toolbar_title);
        webView.getSettings().setJavaScriptEnabled(true);
        webViewUrl = getIntent().getStringExtra("WebViewUrl");
        headerTitle = getIntent().getStringExtra("header");
        toolbarTitle.setText(headerTitle);
        WebSettings webSettings = webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        String url = webViewUrl;
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The client is attached before loadUrl, so it already handles the first page load as well
        // as later navigations.
        webView.setWebViewClient(new OwnerManualWebClient(this));
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty vehicleType extra is replaced by AppConfig.instance.getBaseUrl().
        // Because the field is then non-empty, this replacement happens at most once per activity
        // instance.
        if (vehicleType == null || vehicleType.isEmpty()){
            vehicleType= AppConfig.instance.getBaseUrl();
        }
        AnalyticsTracker.logScreenView(this, "Owner's manual", vehicleType, this.getClass().getSimpleName());
    }

}
