/*
 * Base for presenters bound to one BaseActivity. Progress, toasts and string lookups go straight
 * to that activity. Alert dialogs and the offline check are built here, with the activity as their
 * Context.
 */
package app.core;

import android.app.AlertDialog;

import app.util.NetworkUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public abstract class ActivityPresenter {
    public BaseActivity activity;

    public ActivityPresenter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void dismissProgress() {
        this.activity.dismissProgress();
    }

    public String getString(int resId) {
        return this.activity.getString(resId);
    }

    public boolean isOffline() {
        return !NetworkUtils.isConnected(this.activity);
    }

    public void showAlertDialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.getString(R.string.app_name));
        builder.setMessage(string);
        builder.setPositiveButton("OK", DismissClickListener.INSTANCE);
        builder.create().show();
    }

    public void showProgress(int resId) {
        // Once the activity is finishing, the request is dropped, so no progress is shown over a
        // closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.showProgress(resId);
        }
    }

    public void showToast(String string) {
        this.activity.showToast(string);
    }

    public void showToast(int resId) {
        this.activity.showToast(resId);
    }
}
