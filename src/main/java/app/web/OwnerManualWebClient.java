/*
 * WebViewClient for the owner's manual screen. It forwards page start and finish to WebViewClient,
 * shows a long toast with the description when loading fails, and logs an SSL error before
 * cancelling that load.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.OwnerManualActivity;

public class OwnerManualWebClient extends WebViewClient
{

  /**
   * The activity gives the WebView used in the superclass calls and the context for the toast.
   */
  public final OwnerManualActivity activity;

  public OwnerManualWebClient(OwnerManualActivity activity)
  {
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(activity.webView, url);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(activity.webView, errorCode, description, failingUrl);
    // Uses the activity as context, so it must still be alive when the error arrives.
    Toast.makeText(activity, description, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // A page with a certificate error is not loaded.
    timber.log.Timber.d("Received error --> %s", error.toString());
    handler.cancel();

  }
}
