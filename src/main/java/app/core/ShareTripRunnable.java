/*
 * Main-thread step of a page's share-trip request. ShareTripJsBridge posts it. It checks that the
 * WebView still shows the host stored in webViewUrl. It then requests share data for the vehicle
 * and account and hands the result to ShareTripObserver.
 */
package app.core;

import android.net.Uri;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

import java.util.Objects;

import timber.log.Timber;

public final class ShareTripRunnable
implements Runnable {
    public final ShareTripJsBridge bridge;

    @Override
    public final void run() {
        WebViewActivity webViewActivity = this.bridge.activity;
        // Only the trip diary's own page may ask, not a page that one of its links opened
        if (!Objects.equals(Uri.parse(webViewActivity.webViewUrl).getHost(), Uri.parse(webViewActivity.webView.getUrl()).getHost())) return;
        Timber.i("Map VinNumber : %s", new Object[]{webViewActivity.vinNumber});
        Timber.i("Map ZalveRel Id : %s", new Object[]{SessionUtils.getZalveRelId(webViewActivity.sharedPreferences)});
        // Observing with the activity as lifecycle owner stops delivery once the activity is
        // destroyed; each run adds another observer to the returned LiveData.
        webViewActivity.viewModel.fetchShareTripData(webViewActivity.primaryCustomerId, webViewActivity, webViewActivity.vinNumber, SessionUtils.getZalveRelId(webViewActivity.sharedPreferences)).observe(webViewActivity, new ShareTripObserver(webViewActivity));
    }

    public ShareTripRunnable(ShareTripJsBridge shareTripJsBridge) {
        this.bridge = shareTripJsBridge;
    }
}
