/*
 * Receives the OTP verification response, stores it on the OTP screen, and decides whether terms
 * must be accepted first. If the decrypted mobile number already appears in the stored
 * accepted-terms string, the response is handled at once. Otherwise a non-cancelable dialog loads
 * the terms page in a WebView that exposes a JavaScript bridge named Android. Handling then waits
 * until the page calls the bridge, which posts the acceptance step; that step reads the stored
 * response and dialog.
 */
package b.a.a.a.a.s.otp;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyOtpResponsePojo;

import java.util.Objects;

public final class TermsDialogObserver implements Observer {
    public final VerifyOtpActivity activity;

    public TermsDialogObserver(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        VerifyOtpResponsePojo verifyOtpResponsePojo = (VerifyOtpResponsePojo) obj;
        Objects.requireNonNull(verifyOtpActivity);
        timber.log.Timber.d("verifyOtpPin2");
        // Stored before branching because the deferred acceptance step reads the response from the
        // screen, not from this call.
        verifyOtpActivity.responsePojo = verifyOtpResponsePojo;
        // Show the terms dialog unless this mobile number has already accepted them
        if (!(SessionUtils.getTermsAndCondition() == null || SessionUtils.getTermsAndCondition().equals("")) ? !SessionUtils.getTermsAndCondition().contains(SecureStorage.decrypt(verifyOtpActivity, SessionUtils.getCustomerMobileNo())) : true) {
            // The condition is true when the stored string is null or empty, or when it lacks the
            // number. Stored "A_B" with number "C" shows the dialog; with number "B" it skips
            // straight to handling.
            verifyOtpActivity.dialog = new Dialog(verifyOtpActivity);
            verifyOtpActivity.dialog.setContentView(R.layout.term_and_condition_dialog);
            Window window = verifyOtpActivity.dialog.getWindow();
            // Throws if the dialog has no window, before any content is configured.
            Objects.requireNonNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WebView webView = verifyOtpActivity.dialog.findViewById(R.id.webViewTermsAndCondition);
            webView.loadUrl("https://terms.example/tnc/tnc.html");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            timber.log.Timber.i("Terms & Condition %s", "https://terms.example/tnc/tnc.html");
            // Page scripts see the bridge as window.Android; JavaScript is enabled above so the
            // page can call it.
            webView.addJavascriptInterface(new TermsJsBridge(verifyOtpActivity), "Android");
            // Back presses and outside taps cannot dismiss it; the acceptance step is what closes
            // it.
            verifyOtpActivity.dialog.setCancelable(false);
            verifyOtpActivity.dialog.show();
            // Returning here defers handling of the response until the terms are accepted.
            return;
        }
        verifyOtpActivity.handleVerifyResponse(verifyOtpActivity.responsePojo);
    }
}
