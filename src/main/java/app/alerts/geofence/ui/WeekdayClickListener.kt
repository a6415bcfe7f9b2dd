package app.alerts.geofence.ui

import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

/**
 * Click listener for individual weekday selection
 * Handles toggling day selection state and updating visual feedback
 * Shows error message when attempting to select days while safe time is disabled
 *
 * @param adapter Parent adapter managing the weekday list and selection state
 * @param position Zero-based position of this day in the weekday list
 * @param textView Reference to the TextView displaying this day's text
 */
class WeekdayClickListener(
    private val adapter: WeekdayAdapter,
    private val position: Int,
    private val textView: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Check if safe time alert is enabled
        val isSafeTimeEnabled = with(adapter.context as AlertSettingActivity) {
            // The adapter context must be an AlertSettingActivity, or the cast throws.
            findViewById<SwitchCompat>(ViewIds.new_switch_safe_time_alert).isChecked
        }

        // Days cannot be toggled while the safe time switch is off; only a message is shown.
        if (isSafeTimeEnabled) {
            // Toggle selection state
            if (adapter.selectedDays.contains(adapter.dataSet[position].weekday)) {
                // Deselect: remove from list and reset visual state
                adapter.selectedDays.remove(adapter.dataSet[position].weekday)
                textView.setTextColor(adapter.context.getColor(R.color.white))
                // Deselecting uses white_round_week_bg, while binding an unselected day uses a
                // transparent background, so the look differs until the item is bound again.
                textView.setBackgroundResource(R.drawable.white_round_week_bg)
            } else {
                // Select: add to list and highlight visually
                adapter.selectedDays.add(adapter.dataSet[position].weekday)
                textView.setTextColor(adapter.context.getColor(R.color.white))
                textView.setBackgroundResource(R.drawable.red_round_bg)
            }

            // Notify listener of selection change
            adapter.listener!!.onSelectionChanged(adapter.selectedDays)

        } else {
            // Safe time alert disabled: prevent selection and show error
            Toast.makeText(
                adapter.context,
                adapter.context.getString(R.string.enable_safe_time_message),
                Toast.LENGTH_SHORT
            ).show()

            // No selection change - maintain current state
        }
    }
}
