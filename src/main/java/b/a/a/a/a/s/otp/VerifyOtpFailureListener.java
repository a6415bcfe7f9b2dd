/*
 * Shared failure callback for a Play services task. It ignores the exception and only writes a
 * debug log line.
 */
package b.a.a.a.a.s.otp;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

public final class VerifyOtpFailureListener implements OnFailureListener {
    public static final VerifyOtpFailureListener INSTANCE = new VerifyOtpFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Activity activity = VerifyOtpActivity.currentActivity;
        timber.log.Timber.d("FailureListener");
    }
}
