/*
 * WebViewClient for the owner's manual page: it hands page start and finish to the default
 * handling, shows a long toast with the error description when a load fails, and logs and cancels
 * SSL errors.
 */
package app.mycar.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.OwnerManualActivity;

public class OwnerManualPageClient extends WebViewClient
{

  /**
   * Supplies the WebView passed to the superclass callbacks and the context for the error toast.
   */
  public final OwnerManualActivity activity;

  public OwnerManualPageClient(OwnerManualActivity activity)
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
    // The toast text is the description WebView gives for the failure.
    Toast.makeText(activity, description, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // A page with a certificate error is not loaded.
    timber.log.Timber.d("Received error --> %s", error.toString());
    handler.cancel();

  }
}
