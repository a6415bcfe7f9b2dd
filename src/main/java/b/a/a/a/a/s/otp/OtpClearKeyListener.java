/*
 * Key listener for the first OTP box. On a Delete key-down it empties the box if it holds text,
 * and it always returns false so the key event goes on to the view.
 */
package b.a.a.a.a.s.otp;

import android.view.KeyEvent;
import android.view.View;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

import java.util.Objects;

public final class OtpClearKeyListener implements View.OnKeyListener {
    public final VerifyOtpActivity activity;

    public OtpClearKeyListener(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        Objects.requireNonNull(verifyOtpActivity);
        // Only key-down is acted on, so one press clears once rather than on both down and up;
        // other keys pass through untouched.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !AppUtils.isTextEmpty(verifyOtpActivity.otpBox1) && keyCode == KeyEvent.KEYCODE_DEL) {
            verifyOtpActivity.otpBox1.getText().clear();
        }
        return false;
    }
}
