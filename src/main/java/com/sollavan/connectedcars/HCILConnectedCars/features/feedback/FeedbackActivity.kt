/*
 * Injects dependencies, sets up a JavaScript-enabled WebView and loads whatever feedback URL
 * FeedbackViewModel delivers. onResume logs a screen view with the vehicle type from the intent,
 * or with the one saved at login when the intent has none.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.feedback

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R

/**
 * Shows the customer feedback form, whose address the backend gives.
 */
class FeedbackActivity : BaseActivity() {
    private var vehicleType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        vehicleType = intent.getStringExtra("vehicleType") ?: ""
        findViewById<TextView>(R.id.toolbar_title).text = "Feedback"
        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webViewFeedback)
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        // Nothing loads until the model arrives with a non-null feedbackUrl. A null model or a
        // null URL leaves the page blank.
        ViewModelProvider(this).get(FeedbackViewModel::class.java).getFeedbackUrl(this)
            .observe(this, Observer { model ->
                if (model?.feedbackUrl != null) webView.loadUrl(model.feedbackUrl)
            })
    }

    override fun onResume() {
        super.onResume()
        // Only an empty type is replaced, so a type from the intent or from an earlier resume is
        // kept. A null from the singleton becomes an empty string.
        if (vehicleType.isEmpty()) {
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase ?: ""
        }
        AnalyticsTracker.logScreenView(this, "Feedback", vehicleType, FeedbackActivity::class.java.simpleName)
    }
}
