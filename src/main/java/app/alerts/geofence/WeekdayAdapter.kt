/*
 * Renders each WeekdayModel as a one-letter label and tracks the chosen weekday names in
 * selectedDays, seeded from preferredContactDay. Binding paints each label from that list and
 * attaches a DayClickListener that edits the same list and passes it to listener, so the adapter
 * and its handlers share one mutable selection. Days match by exact weekday string.
 */
package app.alerts.geofence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel

class WeekdayAdapter(
    val context: Context,
    val dataSet: ArrayList<WeekdayModel>,
    preferredContactDay: List<String>
) :
    RecyclerView.Adapter<WeekdayAdapter.WeekdayViewHolder>() {

    interface WeekdayListener {
        fun onWeekDayClicked(selectedDays: ArrayList<String>)
    }

    var listener: WeekdayListener? = null
    val selectedDays: ArrayList<String> = ArrayList()

    init {
        val preData = ArrayList(preferredContactDay)

        // Retaining against itself keeps every entry
        preData.retainAll(preData)

        this.selectedDays.addAll(preData)

    }


    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: WeekdayViewHolder, position: Int) {
        val dayText: TextView = holder.dayText
        dayText.textSize=20f
        // Shows the first character, e.g. "Monday" becomes "M"; an empty weekday string would
        // throw here.
        dayText.text = dataSet[position].weekday.substring(0, 1)

        if (selectedDays.contains(dataSet[position].weekday)) {
            dayText.setBackgroundResource(R.drawable.red_round_bg)
        } else {
            dayText.setBackgroundResource(android.R.color.transparent)
        }

        // A new listener is attached on every bind with the current position, so a recycled holder
        // toggles the day it now shows.
        dayText.setOnClickListener(DayClickListener(this, position, dayText))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_weekday, parent, false)
        return WeekdayViewHolder(view)
    }

    class WeekdayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: TextView = itemView.findViewById(R.id.txt_weekday)

        init {
            // Taps on the row outside the label are consumed and do nothing.
            itemView.setOnClickListener(NoOpClickListener)
        }

        private object NoOpClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                // No-op: consumes the click event
            }
        }
    }
}
