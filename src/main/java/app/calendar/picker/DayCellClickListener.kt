/*
 * Handles a tap on one calendar day cell: it moves the adapter's selection to this cell and
 * redraws the grid. It then stores the day in booking preferences and hands a month/day/year
 * string to the adapter's listener.
 */
package app.calendar.picker

import android.view.View
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R

class DayCellClickListener(
    private val holder: CalendarAdapter.DayViewHolder,
    private val selectedDay: Int,
    private val currentMonth: Int,
    private val currentYear: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        // The cell's tag must hold its position as text; toString().toInt() throws on a null or
        // non-numeric tag.
        var position = v.tag.toString().toInt()

        holder.adapter.lastAction = "clicked"

        if (
            holder.adapter.selectedPosition != holder.adapterPosition
        ) {
            holder.adapter.notifyItemChanged(holder.adapter.selectedPosition)
            holder.adapter.selectedPosition = holder.adapterPosition
        }

        holder.adapter.notifyDataSetChanged()

        val date = selectedDay
        SessionUtils.bookingPrefs.edit().putInt("CalendarDate", date)
            .apply()

        // Numbers are joined by slashes without zero-padding, in month/day/year order.
        val selectedDate = "" + currentMonth + "/" + selectedDay + "/" + currentYear
        val dayClickListener = holder.adapter.listener

        dayClickListener?.let {
            it.onDaySelected(
                position,
                holder.itemView.findViewById(R.id.textViewDate),
                selectedDate
            )
        }
    }
}
