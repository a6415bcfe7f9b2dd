/*
 * Handles clicks on AlertSettingActivity's safe-time alert controls, with the mode choosing one of
 * four actions. Mode 0 saves the alert as an update or a create and unchecks the switch if that
 * fails. Modes 1 and 2 act only while the safe-time switch is checked: they show the time panel,
 * set isStartTimeSelected to mark which end is being edited, move the highlight colour to that
 * end's labels and open the time picker filled from the shown time. Mode 3 hides the panel, turns
 * all four labels white and saves with "update". Each view is looked up again on each click
 * through the activity's cached lookup.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import kotlin.text.StringsKt;

public final  class SafeTimeSwitchListener implements View.OnClickListener  {
    public final int mode;
    /**
     * Cast to AlertSettingActivity in every branch.
     */
    public final Object target;

    public SafeTimeSwitchListener(int mode, Object target)  {
        this.mode = mode;
        this.target = target;
    }

    @Override
   public final void onClick(View view)  {
        switch (mode)  {
            case 0:
            // Updates the stored safe time alert, or creates one when none is stored yet
            try {
                // "update" is chosen only when both the refresh data and the active status are
                // non-null; any other case falls through to "create". A null earlier in the getter
                // chain throws and is caught below.
                if (((AlertSettingActivity) target).contributor.getVehicleControl().getSafetimeAlerts().getIotcvrefreshdata() != null)  {
                    if (((AlertSettingActivity) target).contributor.getVehicleControl().getSafetimeAlerts().getSafeTimeActiveStatus() != null)  {
                        RecyclerView recycler_view_safe_time = (RecyclerView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.recycler_alert_weekdays);
                        SwitchCompat switch_safe_time_holder = (SwitchCompat) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.new_switch_safe_time_alert);
                        // The weekday list is enabled exactly when the switch is checked.
                        recycler_view_safe_time.setEnabled(switch_safe_time_holder.isChecked());
                        ((AlertSettingActivity) target).saveSafeTimeAlert("update");
                        // Leaves the switch from inside the try, so the "create" call below is
                        // skipped.
                        break;
                    }
                }
                ((AlertSettingActivity) target).saveSafeTimeAlert("create");
            } catch (Exception error)  {
                // A failure in the lookups or in either save turns the switch off, so the screen
                // does not show the alert as on.
                error.printStackTrace();
                ((SwitchCompat) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.new_switch_safe_time_alert)).setChecked(false);
                return;
            }
            break;
            case 1:
            // Start time selected: highlight it and open the picker with its value
            CompoundButton switch_safe_time_start = (SwitchCompat) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.new_switch_safe_time_alert);
            // With the switch off, the tap is ignored and the panel stays as it was.
            if (switch_safe_time_start.isChecked())  {
                LinearLayout layout_safe_time_start = (LinearLayout) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.layout_safe_time);
                layout_safe_time_start.setVisibility(View.VISIBLE);
                ((AlertSettingActivity) target).isStartTimeSelected = Boolean.TRUE;
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_start_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.colorPrimary));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_time_start_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.colorPrimary));
                TextView txt_safe_start_time = (TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_start_time);
                String startTime = txt_safe_start_time.getText().toString();
                // For "10:30", substringBefore gives "10" and substringAfter gives "30", with
                // stray colons removed and spaces trimmed. With no colon, both calls return the
                // whole text, so hour and minute are the same string.
                String startHour = StringsKt.trim(StringsKt.replace(StringsKt.substringBefore(startTime, ":", startTime), ":", "", false)).toString();
                String startMinute = StringsKt.trim(StringsKt.replace(StringsKt.substringAfter(startTime, ":", startTime), ":", "", false)).toString();
                TextView txt_safe_time_start = (TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_time_start_am_pm);
                // The AM/PM label text goes to the picker as its third argument.
                AlertSettingActivity.openTimePicker((AlertSettingActivity) target, startHour, startMinute, txt_safe_time_start.getText().toString());
            }
            break;
            case 2: {
                // End time selected: highlight it and open the picker with its value
                CompoundButton switch_safe_time_end = (SwitchCompat) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.new_switch_safe_time_alert);
                // Mirrors mode 1 for the end time; the tap is ignored while the switch is off.
                if (switch_safe_time_end.isChecked())  {
                    LinearLayout layout_safe_time3 = (LinearLayout) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.layout_safe_time);
                    layout_safe_time3.setVisibility(View.VISIBLE);
                    ((AlertSettingActivity) target).isStartTimeSelected = Boolean.FALSE;
                    ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_start_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                    ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.colorPrimary));
                    ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.colorPrimary));
                    ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_time_start_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                    TextView txt_safe_end_time = (TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time);
                    String endTime = txt_safe_end_time.getText().toString();
                    // Parsed the same way as the start time, so "7:05" gives hour "7" and minute
                    // "05".
                    String endHour = StringsKt.trim(StringsKt.replace(StringsKt.substringBefore(endTime, ":", endTime), ":", "", false)).toString();
                    String endMinute = StringsKt.trim(StringsKt.replace(StringsKt.substringAfter(endTime, ":", endTime), ":", "", false)).toString();
                    TextView txt_safe_end_time_am_pm = (TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time_am_pm);
                    AlertSettingActivity.openTimePicker((AlertSettingActivity) target, endHour, endMinute, txt_safe_end_time_am_pm.getText().toString());
                }
                break;

            }
            case 3:
            // Hide the time selection, reset the colours and save the alert
            LinearLayout layout_safe_time = (LinearLayout) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.layout_safe_time);
            // Acts only while the panel is visible, so a tap with it already hidden neither resets
            // colours nor saves again.
            if (layout_safe_time.getVisibility() == View.VISIBLE)  {
                // Same view id as layout_safe_time above, so this hides the same panel.
                LinearLayout layout_safe_time_end = (LinearLayout) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.layout_safe_time);
                layout_safe_time_end.setVisibility(View.GONE);
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_start_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_time_start_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((TextView) ((AlertSettingActivity) target)._$_findCachedViewById(ViewIds.txt_safe_end_time_am_pm)).setTextColor(((AlertSettingActivity) target).getApplicationContext().getColor(R.color.white));
                ((AlertSettingActivity) target).saveSafeTimeAlert("update");
            }
            break;
            default: {
                // `throw null` raises NullPointerException for any mode outside 0 to 3.
                throw null;
            }

        }
    }

}
