package app.alerts.geofence.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel

import java.util.ArrayList

/**
 * RecyclerView adapter for weekday selection UI
 * Displays days of week with single-character labels
 * Handles selection state with red background highlighting for selected days
 *
 * @param context Context for accessing resources and colors
 * @param dataSet List of weekday models containing weekday name strings
 * @param preferredContactDay Initial list of pre-selected days
 */
class WeekdayAdapter(
    var context: Context,
    val dataSet: ArrayList<WeekdayModel>,
    var preferredContactDay: List<String>
) : RecyclerView.Adapter<WeekdayAdapter.WeekdayViewHolder>() {

    var listener: SelectionListener? = null
    var selectedDays: ArrayList<String> = ArrayList()

    init {
        // Initialize selected days from the preferred days
        val tempList = ArrayList<String>(preferredContactDay)
        // Retaining a list against itself removes nothing, so duplicates and every preferred day
        // are kept as given.
        tempList.retainAll(tempList)
        // selectedDays is a separate list, so toggles change neither preferredContactDay nor the
        // caller's list.
        selectedDays.addAll(tempList)
    }

    // Override Methods

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: WeekdayViewHolder, position: Int) {
        with(holder.dayText) {
            // Set text style and content
            textSize = 20.0f
            // substring(0, 1) throws on an empty weekday name, and days with the same first letter
            // show the same label.
            text = dataSet[position].weekday.substring(0, 1)  // Show first character only

            // Apply selection highlighting
            if (selectedDays.contains(dataSet[position].weekday)) {
                setBackgroundResource(R.drawable.red_round_bg)  // Selected day background
            } else {
                setBackgroundResource(android.R.color.transparent)  // Unselected day background
            }

            // Click handling for day selection/deselection
            setOnClickListener(WeekdayClickListener(this@WeekdayAdapter, position, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayViewHolder {
        return WeekdayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weekday, parent, false))
    }

    // Internal Classes

    /**
     * Interface for weekday selection callbacks
     * Notifies when user selects or deselects any day
     */
    interface SelectionListener {
        /**
         * Called when day selection changes
         * @param selectedDays Updated list of currently selected day names
         */
        fun onSelectionChanged(selectedDays: ArrayList<String>)
    }

    /**
     * ViewHolder for weekday list items
     * Caches view reference and provides click listener setup
     *
     * @param itemView Root view for the weekday item layout
     */
    class WeekdayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val dayText: TextView = itemView.findViewById(R.id.txt_weekday)

        /**
         * This item-level listener is overridden by the listener set on dayText in
         * onBindViewHolder.
         */
        init {
            // Set empty click listener on the item
            itemView.setOnClickListener(EmptyClickListener)
        }

        /**
         * Click listener that does nothing
         */
        private object EmptyClickListener : View.OnClickListener {
            override fun onClick(v: View) {
            }
        }
    }
}
