package app.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

/**
 * Methods here are reachable from page JavaScript and are invoked on a background thread.
 */
public class ShareTripJsBridge {
    public final WebViewActivity activity;

    public ShareTripJsBridge(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    // Called from the page's JavaScript; the share request runs on the main thread
    @JavascriptInterface
    public void shareTrip() {
        new Handler(Looper.getMainLooper()).post((Runnable)new ShareTripRunnable(this));
    }
}
