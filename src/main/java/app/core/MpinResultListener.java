/*
 * Handles the result that the MPIN screen returns to a BaseActivity. It clears the dashboard's
 * pending-pin flag for every result. Only when the screen returns RESULT_OK together with an
 * Intent does it log the return and pass false to MpinManager.updateMpinStatus.
 */
package app.core;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import app.remote.ui.MpinManager;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

import java.util.Objects;

import timber.log.Timber;

public final class MpinResultListener
implements ActivityResultCallback {
    public final BaseActivity activity;

    @Override
    public final void onActivityResult(Object object) {
        BaseActivity baseActivity = this.activity;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)object;
        Objects.requireNonNull(baseActivity);
        // Any answer of the MPIN screen ends the request, so the next tap asks again.
        app.dashboard.DashboardFlags.pinRequested = false;
        // A cancelled result, or one without data, leaves the MPIN status unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            Timber.d("<---MPIN Return--->", new Object[0]);
            MpinManager.updateMpinStatus(baseActivity, (Boolean)false);
        }
    }

    public MpinResultListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
