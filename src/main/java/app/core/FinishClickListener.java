/*
 * Click listener that closes the given WebViewActivity by calling finish on it, no matter which
 * view was clicked.
 */
package app.core;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;

public final class FinishClickListener
implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
