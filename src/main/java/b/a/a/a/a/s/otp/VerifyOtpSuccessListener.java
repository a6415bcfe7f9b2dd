/*
 * Shared success callback for a Play services task whose result is Void. It only writes a debug
 * log line and leaves the OTP screen unchanged.
 */
package b.a.a.a.a.s.otp;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

public final class VerifyOtpSuccessListener implements OnSuccessListener {
    public static final VerifyOtpSuccessListener INSTANCE = new VerifyOtpSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        Void voidR = (Void) obj;
        Activity activity = VerifyOtpActivity.currentActivity;
        timber.log.Timber.d("SuccessListener");
    }
}
