/*
 * Key listener for the fourth OTP box. On key-down, any key other than Delete empties the box so
 * the incoming character lands in an empty field. Delete empties the box if it has text, then
 * moves focus back to the third box.
 */
package b.a.a.a.a.s.otp;

import android.view.KeyEvent;
import android.view.View;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

import java.util.Objects;

public final class OtpFieldBackspaceListener implements View.OnKeyListener {
    public final VerifyOtpActivity activity;

    public OtpFieldBackspaceListener(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        Objects.requireNonNull(verifyOtpActivity);
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                verifyOtpActivity.otpBox4.getText().clear();
            } else {
                // Example: boxes holding 1,2,3,4 with focus in box 4; Delete clears the 4 and
                // focus moves to box 3. Pressed on an already empty box, Delete only moves focus.
                if (!AppUtils.isTextEmpty(verifyOtpActivity.otpBox4)) {
                    verifyOtpActivity.otpBox4.getText().clear();
                }
                verifyOtpActivity.otpBox3.requestFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key after
        // this listener.
        return false;
    }
}
