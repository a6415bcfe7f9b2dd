/*
 * Applies a contact-number verification response to the OTP screen. It copies the OTP key, MPin
 * status, customer id and category onto the screen, then restarts the resend countdown from zero.
 * A null response changes nothing.
 */
package b.a.a.a.a.s.otp;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.signin.VerifyContactNumResponsePojo;

import java.util.Objects;

public final class VerifyContactNumObserver implements Observer {
    public final VerifyOtpActivity activity;

    public VerifyContactNumObserver(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        VerifyContactNumResponsePojo verifyContactNumResponsePojo = (VerifyContactNumResponsePojo) obj;
        Objects.requireNonNull(verifyOtpActivity);
        if (verifyContactNumResponsePojo != null) {
            verifyOtpActivity.otpKey = verifyContactNumResponsePojo.getKey();
            // Boolean.TRUE.equals turns a null status into false instead of failing on unboxing.
            verifyOtpActivity.mpinStatus = Boolean.TRUE.equals(verifyContactNumResponsePojo.getMpinStatus());
            timber.log.Timber.i("Key%s", verifyContactNumResponsePojo.getKey());
            verifyContactNumResponsePojo.getGeneratedOtp();
            verifyOtpActivity.customerId = verifyContactNumResponsePojo.getCustomerId();
            verifyOtpActivity.customerCategory = verifyContactNumResponsePojo.getCustomerCategory();
            // Restart the resend countdown
            CountDownTimer countDownTimer = verifyOtpActivity.countDownTimer;
            // The old timer is cancelled and cleared first, so two countdowns never drive the same
            // progress bar at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                verifyOtpActivity.countDownTimer = null;
            }
            // Both the stored value and the bar are reset, so the new countdown starts from an
            // empty bar.
            verifyOtpActivity.progressValue = 0;
            verifyOtpActivity.progressBar.setProgress(0);
            verifyOtpActivity.startCountdown();
        }
    }
}
