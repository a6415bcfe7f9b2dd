/*
 * Handles the Done tap: it reads the static acMode and defrosterMode written by the dialog and its
 * listeners, passes them to the callback, and then cancels the dialog.
 */
package app.dashboard.live;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;

public final class AcSettingsDoneListener implements View.OnClickListener {
    public final AcSettingsDialog.AcSettingsCallback callback;
    public final Dialog dialog;

    public AcSettingsDoneListener(AcSettingsDialog.AcSettingsCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        timber.log.Timber.d(AppUtils.newBuilder("Ac mode done==").append(AcSettingsDialog.acMode).append("Ac mode defrost").append(AcSettingsDialog.defrosterMode).toString());
        // The callback runs before cancel, while the dialog is still showing.
        this.callback.onSelected(AcSettingsDialog.acMode, AcSettingsDialog.defrosterMode);
        this.dialog.cancel();
    }
}
