/*
 * Key listener for the third OTP box. On key-down, any non-Delete key empties the box so the typed
 * digit replaces the old one. Delete clears any text and moves focus back to the second box.
 */
package b.a.a.a.a.s.otp;

import android.view.KeyEvent;
import android.view.View;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

import java.util.Objects;

public final class OtpThirdFieldBackspaceListener implements View.OnKeyListener {
    public final VerifyOtpActivity activity;

    public OtpThirdFieldBackspaceListener(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        Objects.requireNonNull(verifyOtpActivity);
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                verifyOtpActivity.otpBox3.getText().clear();
            } else {
                // Example: boxes 1,2,3 filled and focus in box 3; Delete clears the 3 and focus
                // moves to box 2. An empty box only moves focus.
                if (!AppUtils.isTextEmpty(verifyOtpActivity.otpBox3)) {
                    verifyOtpActivity.otpBox3.getText().clear();
                }
                verifyOtpActivity.otpBox2.requestFocus();
            }
        }
        // Not consuming the event lets the EditText process the key once this listener returns.
        return false;
    }
}
