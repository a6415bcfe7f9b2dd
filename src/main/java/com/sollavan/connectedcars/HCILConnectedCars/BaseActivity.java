/*
 * Gives every screen shared message helpers and a single blocking progress dialog held in
 * progressDialog; subclasses call showProgress before work and dismissProgress after it, and
 * onDestroy closes whatever is left.
 */
package com.sollavan.connectedcars.HCILConnectedCars;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: toasts and one progress dialog at a time.
 */
public class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void shortToast(String message) {
        showToast(message);
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showAlertDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showProgress(String message) {
        // Any dialog still shown is closed first, so repeated calls replace dialogs rather than
        // stack them, and the field points at the visible one.
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // Not cancelable, so only dismissProgress or the end of the activity removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showProgress(int resId) {
        showProgress(getString(resId));
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next call starts from null.
        progressDialog = null;
    }

    public void hideProgressBar() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so no dialog outlives the activity's window.
        dismissProgress();
        super.onDestroy();
    }
}
