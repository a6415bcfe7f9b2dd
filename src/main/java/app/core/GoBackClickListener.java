/*
 * Click listener that moves the activity's WebView one page back in its history; when there is no
 * earlier page, the click does nothing.
 */
package app.core;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

public final class GoBackClickListener
implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        if (webViewActivity.webView.canGoBack()) {
            webViewActivity.webView.goBack();
        }
    }

    public GoBackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
