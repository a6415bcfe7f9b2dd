package app.dashboard.live;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;

/**
 * Passes the static AC mode and defroster state to the callback, then closes the dialog.
 */
public final class AcSettingsDoneListener implements View.OnClickListener {
    public final AcSettingsDialog.AcSettingsCallback callback;
    public final Dialog dialog;

    public AcSettingsDoneListener(AcSettingsDialog.AcSettingsCallback acSettingsCallback, Dialog dialog) {
        this.callback = acSettingsCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AcSettingsDialog.AcSettingsCallback callback = this.callback;
        Dialog dialog = this.dialog;
        timber.log.Timber.d(AppUtils.newBuilder("Ac mode done==").append(AcSettingsDialog.acMode).append("Ac mode defrost").append(AcSettingsDialog.defrosterMode).toString());
        // The values may be empty strings if nothing was ever set.
        callback.onSelected(AcSettingsDialog.acMode, AcSettingsDialog.defrosterMode);
        dialog.cancel();
    }
}
