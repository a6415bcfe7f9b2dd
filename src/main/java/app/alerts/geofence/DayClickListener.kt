/*
 * Toggles one weekday in the adapter's shared selectedDays list on tap, restyles the tapped label
 * to match the new state, then sends the whole selection to the adapter's listener.
 */
package app.alerts.geofence

import android.view.View
import android.widget.TextView
import com.sollavan.connectedcars.HCILConnectedCars.R

class DayClickListener(
    private val adapter: WeekdayAdapter,
    private val position: Int,
    private val dayText: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = adapter.context

        if (adapter.selectedDays.contains(adapter.dataSet[position].weekday)) {
            adapter.selectedDays.remove(adapter.dataSet[position].weekday)
            dayText.setTextColor(context.getColor(R.color.weekday_color))
            dayText.setBackgroundResource(R.drawable.white_round_week_bg)
        } else {
            adapter.selectedDays.add(adapter.dataSet[position].weekday)
            dayText.setTextColor(context.getColor(R.color.white))
            dayText.setBackgroundResource(R.drawable.red_round_bg)
        }

        // Throws if no listener was set on the adapter before the first tap.
        adapter.listener!!.onWeekDayClicked(adapter.selectedDays)
    }
}
