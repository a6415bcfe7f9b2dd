package app.core;

import androidx.activity.result.ActivityResultCallback;

import app.remote.ui.MpinManager;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

import java.util.Objects;

import l0.a.a;

/**
 * Handles the result of the MPIN screen; only an OK result that carries data marks the MPIN status
 * as false.
 */
public final class MpinResultListener
implements ActivityResultCallback {
    public final BaseActivity activity;

    @Override
    public final void onActivityResult(Object object) {
        BaseActivity baseActivity = this.activity;
        // The callback is untyped, so the result object is cast to the activity-result type here.
        c0.a.e.a activityResult = (c0.a.e.a)object;
        Objects.requireNonNull(baseActivity);
        // -1 is Activity.RESULT_OK
        if (activityResult.d == -1 && activityResult.e != null) {
            a.a((String)"<---MPIN Return--->", (Object[])new Object[0]);
            MpinManager.updateMpinStatus(baseActivity, (Boolean)false);
        }
    }

    public MpinResultListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
