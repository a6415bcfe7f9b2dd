/*
 * Runs on the main thread once the terms page confirms acceptance. It adds the decrypted customer
 * mobile number to the stored accepted-terms string, then shows the screen content. It continues
 * with the OTP response saved earlier and closes the terms dialog.
 */
package b.a.a.a.a.s.otp;

import android.view.View;

import app.util.SecureStorage;
import app.util.SessionUtils;
import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

import java.util.Objects;

public final class TermsAcceptRunnable implements Runnable {
    public final TermsJsBridge bridge;

    public TermsAcceptRunnable(TermsJsBridge termsJsBridge) {
        this.bridge = termsJsBridge;
    }

    @Override
    public final void run() {
        VerifyOtpActivity verifyOtpActivity = this.bridge.activity;
        Objects.requireNonNull(verifyOtpActivity);
        // Remember that this mobile number has accepted the terms
        if (SessionUtils.getTermsAndCondition() != null) {
            // An empty string stores the number alone; otherwise the number is joined to it with
            // an underscore, so "A" plus number "B" becomes "A_B".
            if (SessionUtils.getTermsAndCondition().equals("")) {
                AppUtils.saveString(SessionUtils.termsPrefs, "TERM_N_COND", SecureStorage.decrypt(verifyOtpActivity, SessionUtils.getCustomerMobileNo()));
            } else {
                AppUtils.saveString(SessionUtils.termsPrefs, "TERM_N_COND", SessionUtils.getTermsAndCondition() + "_" + SecureStorage.decrypt(verifyOtpActivity, SessionUtils.getCustomerMobileNo()));
            }
        }
        verifyOtpActivity.screenShotLayout.setVisibility(View.VISIBLE);
        // responsePojo and dialog were stored on the screen by the terms dialog observer before it
        // opened this dialog.
        verifyOtpActivity.handleVerifyResponse(verifyOtpActivity.responsePojo);
        verifyOtpActivity.dialog.dismiss();
    }
}
