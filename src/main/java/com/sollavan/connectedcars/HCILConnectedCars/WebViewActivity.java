/*
 * Shows a web page in a WebView with JavaScript enabled, with the toolbar title taken from the
 * "header" extra. For the "IWorkShop" header the address is not in the intent: the view model
 * fetches it from the customer id, VIN and "tag" extras, and the returned LiveData is observed by
 * a WebUrlObserver holding this activity. Any other header loads the "WebViewUrl" extra directly
 * when it is present. The close, back and forward icons each get a listener that holds this
 * activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.core.FinishClickListener;
import app.core.GoBackClickListener;
import app.core.GoForwardClickListener;
import app.core.ShareTripJsBridge;
import app.core.WebUrlObserver;
import app.workshop.WorkshopViewModel;

import javax.inject.Inject;

/**
 * Shows a web page in the app: the page given as "WebViewUrl" (offers, explore, a trip diary map),
 * or for the header "IWorkShop" the iWorkshop page that the backend names for the "tag" extra.
 * A trip diary page can ask, through its script bridge, to share the trip.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Filled by the application's injector during onCreate, so it is null before that call.
     */
    @Inject
    public SharedPreferences sharedPreferences;

    public WebView webView;
    public String webViewUrl;
    public String vinNumber;
    public String primaryCustomerId;
    public WorkshopViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        viewModel = new ViewModelProvider(this).get(WorkshopViewModel.class);
        vinNumber = getIntent().getStringExtra("vinNumber");
        primaryCustomerId = getIntent().getStringExtra("primaryCustomerId");
        webViewUrl = getIntent().getStringExtra("WebViewUrl");
        String header = getIntent().getStringExtra("header");

        ((TextView) findViewById(R.id.toolbar_title)).setText(header);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links the page follows load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The bridge is registered under the script name "Android" only for the "ZalveRel" header.
        // It is added before any page loads, so the first page can already reach it.
        if ("ZalveRel".equals(header)) webView.addJavascriptInterface(new ShareTripJsBridge(this), "Android");
        findViewById(R.id.imageViewWebClose).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.imageViewWebBack).setOnClickListener(new GoBackClickListener(this));
        findViewById(R.id.imageViewWebForward).setOnClickListener(new GoForwardClickListener(this));

        // The header is checked first: with "IWorkShop" a "WebViewUrl" extra is ignored even if
        // given. With any other header and no URL, nothing loads and the view stays blank.
        if ("IWorkShop".equals(header)) {
            viewModel.fetchWorkshopUrl(primaryCustomerId, this, vinNumber, getIntent().getStringExtra("tag"))
                    .observe(this, new WebUrlObserver(this));
        } else if (webViewUrl != null) {
            callWebViewWithUrl(webViewUrl);
        }
    }

    /**
     * Needs webView, which is only set in onCreate, so it can be called only after that.
     */
    public void callWebViewWithUrl(String url) {
        webView.loadUrl(url);
    }
}
