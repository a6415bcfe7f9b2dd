/*
 * Receives the workshop response and loads its page URL in the WebView. The URL is stored in
 * webViewUrl before loading. ShareTripRunnable later compares the WebView's current host against
 * that stored value.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop.IWorkshopResponsePojo;

import java.util.Objects;

import timber.log.Timber;

public final class WebUrlObserver
implements Observer {
    public final WebViewActivity activity;

    @Override
    public final void onChanged(Object object) {
        WebViewActivity webViewActivity = this.activity;
        IWorkshopResponsePojo iWorkshopResponsePojo = (IWorkshopResponsePojo)object;
        Objects.requireNonNull(webViewActivity);
        // Stored before the load, so later host checks compare against the page opened here.
        webViewActivity.webViewUrl = iWorkshopResponsePojo.pageUrl;
        webViewActivity.callWebViewWithUrl(webViewActivity.webViewUrl);
        Timber.d("Web Url==%s", new Object[]{webViewActivity.webViewUrl});
    }

    public WebUrlObserver(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
