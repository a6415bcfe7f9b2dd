/*
 * The events a biometric prompt can report to a screen, from showing through success, failure,
 * error, help and cancel to dismissal.
 */
package app.client.mobile.core.feature.biometric;

/**
 * What a screen hears from a BiometricDialog.
 */
public interface BiometricCallback {
    void onSuccess(String otp);

    void onAuthenticated();

    void onFailed();

    void onError(int errorCode, CharSequence errString);

    void onHelp(int helpCode, CharSequence helpString);

    void onCancel();

    void onShow();

    void onDismiss();

    void onHide();
}
