/*
 * Click listener that moves the activity's WebView one page forward in its history. When no later
 * page exists, the click is ignored, the same way the back listener behaves.
 */
package app.core;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

public final class GoForwardClickListener
implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        if (webViewActivity.webView.canGoForward()) {
            webViewActivity.webView.goForward();
        }
    }

    public GoForwardClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
