/*
 * Handles the result of the SMS consent screen. When the result is OK and carries data, it reads
 * the message text from the Play services SMS extra and finds the first four consecutive digits.
 * It passes them to the OTP screen, which fills its boxes.
 */
package b.a.a.a.a.s.otp;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.otp.VerifyOtpActivity;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsRetrieverResultReceiver implements ActivityResultCallback {
    public final VerifyOtpActivity activity;

    public SmsRetrieverResultReceiver(VerifyOtpActivity verifyOtpActivity) {
        this.activity = verifyOtpActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        VerifyOtpActivity verifyOtpActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(verifyOtpActivity);
        int resultCode = activityResult.getResultCode();
        // A cancelled or denied consent does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The data intent can be null even when the result is OK; in that case nothing
            // happens.
            Intent intent = activityResult.getData();
            if (intent != null && resultCode == Activity.RESULT_OK) {
                // If the SMS extra is missing, the matcher throws on the null text; the catch
                // prints the error and the boxes stay unfilled.
                try {
                    String stringExtra = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    timber.log.Timber.i("Print SMS message received");
                    // Take the first four digits of the SMS as the OTP
                    Matcher matcher = Pattern.compile("(|^)\\d{4}").matcher(stringExtra);
                    // Example: for "Your code 48213 expires", find matches "4821", the first four
                    // digits of that run, and group(0) returns it. A message with no four digits
                    // in a row fills nothing.
                    if (matcher.find()) {
                        verifyOtpActivity.fillOtpDigits(matcher.group(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
