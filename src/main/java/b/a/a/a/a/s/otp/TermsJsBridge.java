package b.a.a.a.a.s.otp;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

/**
 * Object exposed to the terms page script; it holds the activity that the confirmation continues.
 */
public class TermsJsBridge {
    public final VerifyOtpActivity activity;

    public TermsJsBridge(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    // Called from the terms page; the confirmation is handled on the main thread
    @JavascriptInterface
    public void handleTnCConfirmation() {
        new Handler(Looper.getMainLooper()).post(new TermsAcceptRunnable(this));
    }
}
