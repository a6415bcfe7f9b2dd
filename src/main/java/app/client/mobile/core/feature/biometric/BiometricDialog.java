/*
 * Wraps AndroidX BiometricPrompt. authenticate builds a prompt on the host activity, maps its
 * results onto BiometricCallback and shows it. The two static checks ask BiometricManager about
 * weak biometrics before a prompt is offered. Of the callback's methods, only onAuthenticated,
 * onFailed, onCancel, onError and onShow are raised here.
 */
package app.client.mobile.core.feature.biometric;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.data.SessionData;

/**
 * The fingerprint / face prompt, built from a Builder's texts; the screen hears the outcome
 * through its BiometricCallback. The Builder's context must be the screen (a FragmentActivity).
 */
public class BiometricDialog implements SessionData {
    public final Builder builder;
    /**
     * Replaced on each authenticate call.
     */
    public BiometricPrompt biometricPrompt;

    public BiometricDialog(Builder builder) {
        this.builder = builder;
    }

    public void authenticate(BiometricCallback callback) {
        // The cast throws ClassCastException when the builder's context is not a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) builder.context;
        // The main executor delivers every result on the UI thread, so the callback may touch
        // views.
        biometricPrompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        callback.onAuthenticated();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A face or finger that did not match; the prompt stays open for another
                        // try.
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // The negative button ("Use MPIN") and a user cancel close the prompt.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                                || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                            callback.onCancel();
                        } else {
                            // Any other error, such as a lockout or a hardware error, passes its
                            // code and text through.
                            callback.onError(errorCode, errString);
                        }
                    }
                });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(builder.title)
                .setSubtitle(builder.subtitle)
                .setDescription(builder.description)
                .setNegativeButtonText(builder.negativeButtonText)
                .build();
        biometricPrompt.authenticate(promptInfo);
        // Raised right after the request is made; the prompt itself appears asynchronously.
        callback.onShow();
    }

    // Whether the device has biometric hardware that can be used.
    public static boolean isHardwareSupported(Context context) {
        int status = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // Example: BIOMETRIC_ERROR_NONE_ENROLLED still counts as supported here, while
        // hasEnrolledBiometric returns false for it.
        return status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    // Whether a fingerprint or face is enrolled, so a prompt can succeed.
    public static boolean hasEnrolledBiometric(Context context) {
        // Only BIOMETRIC_SUCCESS counts; every error status gives false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static class Builder {
        public final Context context;
        /**
         * All texts start as null and are read once, when authenticate builds the prompt.
         */
        public String title;
        public String subtitle;
        public String description;
        public String negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
