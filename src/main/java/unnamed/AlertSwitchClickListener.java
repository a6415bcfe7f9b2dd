/*
 * Handles taps on the engine alert switches of AlertSettingActivity, with type choosing the switch
 * and target holding the activity. Each tap reads the switch states and sends "active" or
 * "inactive" through AlertSettingActivity.updateAlertStatus under the key "engineOnOff" or
 * "engineIdle". The idle alert depends on the on/off alert, so its status is only sent while the
 * on/off switch is checked.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlertSwitchClickListener implements View.OnClickListener {
    // 0: engine on/off switch, 1: engine idle switch
    public final int type;
    /**
     * Held as Object and cast to AlertSettingActivity on every use, so any other target class
     * throws ClassCastException on the first tap.
     */
    public final Object target;

    public AlertSwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AlertSettingActivity alertSettingActivity;
        String status;
        int type = this.type;
        if (type == 0) {
            // A switch toggles before its click listener runs, so the state read here is the new
            // one: turning the switch on sends "active".
            SwitchCompat switchCompat = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_engine_on_off);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_engine_on_off");
            if (switchCompat.isChecked()) {
                AlertSettingActivity.updateAlertStatus((AlertSettingActivity) this.target, "engineOnOff", "active");
            } else {
                AlertSettingActivity.updateAlertStatus((AlertSettingActivity) this.target, "engineOnOff", "inactive");
            }
        } else if (type == 1) {
            SwitchCompat engineOnOffSwitch = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_engine_on_off);
            Intrinsics.checkNotNullExpressionValue(engineOnOffSwitch, "switch_engine_on_off");
            // The idle status follows the idle switch only when engine on/off is enabled; for
            // example, on/off checked and idle unchecked sends "engineIdle" with "inactive".
            if (engineOnOffSwitch.isChecked()) {
                SwitchCompat idleSwitch = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_engine_idle);
                Intrinsics.checkNotNullExpressionValue(idleSwitch, "switch_engine_idle");
                if (idleSwitch.isChecked()) {
                    alertSettingActivity = (AlertSettingActivity) this.target;
                    status = "active";
                } else {
                    alertSettingActivity = (AlertSettingActivity) this.target;
                    status = "inactive";
                }
                AlertSettingActivity.updateAlertStatus(alertSettingActivity, "engineIdle", status);
                return;
            }
            // With engine on/off unchecked, the idle switch is forced back off and a message is
            // shown, and no status is sent for either key.
            SwitchCompat idleSwitch = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_engine_idle);
            Intrinsics.checkNotNullExpressionValue(idleSwitch, "switch_engine_idle");
            idleSwitch.setChecked(false);
            Toast.makeText(((AlertSettingActivity) this.target).getApplicationContext(), ((AlertSettingActivity) this.target).getString(R.string.engine_alert_config_message), Toast.LENGTH_SHORT).show();
        } else {
            // Any type other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
