/*
 * Keeps a reference to the OTP screen while serving as the SMS broadcast receiver's listener. It
 * overrides no listener method itself.
 */
package b.a.a.a.a.s.otp;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.sms_catcher.SmsBroadcastReceiver;

public class OtpSmsListener implements SmsBroadcastReceiver.SmsListener {
    public final VerifyOtpActivity activity;

    public OtpSmsListener(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }
}
