/*
 * Lets the user pick a booking day from a seven-column calendar grid and a time from two wheel
 * pickers. The chosen date, hour and minute live in selectedDate, selectedHour and selectedMinute.
 * Each day tap or picker change rebuilds "date hour:minute", saves it through SessionUtils, and
 * reports it to the host activity with ":00" seconds appended. onViewCreated first restores the
 * pickers from a saved value, or falls back to the current system date, and only then attaches the
 * picker listeners. The arrow buttons shift the adapter's month.
 */
package app.calendar.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.booking.BookingActionListener
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import java.util.Calendar
import java.util.TimeZone

class SelectDateTimeFragment : Fragment(),
    CalendarAdapter.DayClickListener {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * BookingActionListener fails with ClassCastException.
     */
    private var callback: BookingActionListener? = null


    private lateinit var adapter: CalendarAdapter


    private val timeZone = TimeZone.getTimeZone("UTC")
    val calendar: Calendar = Calendar.getInstance(timeZone)
    /**
     * Hours shown by the hour picker, 24-hour and unpadded; the picker's value is an index into
     * this array, so value 0 shows "9" and value 8 shows "17".
     */
    private val hourOptions = arrayOf("9","10","11","12","13","14","15","16","17")
    /**
     * Quarter-hour minutes for picker indexes 0..3; the restore code in onViewCreated hard-codes
     * the same mapping.
     */
    private val minuteOptions = arrayOf("00", "15", "30", "45")
    private var selectedDate=""
    private var buttonLabel=""
    /**
     * These defaults match index 0 of each picker, so untouched pickers agree with the saved time.
     */
    private var selectedHour="9"
    private var selectedMinute="00"

    /**
     * Receives taps from the calendar cells and keeps the current hour and minute: with hour "9"
     * and minute "00", the saved value is "<date> 9:00" and the reported one is "<date> 9:00:00".
     */
    override fun onDaySelected(position: Int, textViewDate: TextView, date: String) {
           textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
            selectedDate=date

        SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" + selectedMinute)
        timber.log.Timber.d("date time saved==12"+SessionUtils.getCalendarDateTime())
        callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as BookingActionListener

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_date_time,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
    override fun onResume() {
        super.onResume()

        // Sent on each resume so the host's button shows this label whenever this step is visible
        // again.
        buttonLabel="Continue"
        timber.log.Timber.d("print button date time==" + buttonLabel)
        callback?.onButtonTextChanged(buttonLabel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seven columns give one row per week in the day grid.
        val layoutManager = GridLayoutManager(context, 7)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_calendar).layoutManager = layoutManager
        // Kept in a lateinit field so the month buttons below can reach the adapter's calendar.
        adapter = CalendarAdapter(
            this,
            requireContext()
        )
        // Routes cell taps back to onDaySelected.
        adapter.listener = this
        requireView().findViewById<RecyclerView>(R.id.recycler_view_calendar).adapter = adapter


        val numberPickerHour = requireView().findViewById<NumberPicker>(R.id.numberPickerHour)
        numberPickerHour.apply {
            // NumberPicker shows displayedValues[value], so the range must be 0 to size-1: 0..8
            // for hours and 0..3 for minutes.
            maxValue = hourOptions.size - 1
            minValue = 0
            displayedValues = hourOptions
        }

        val numberPickerMinute = requireView().findViewById<NumberPicker>(R.id.numberPickerMinute)
        numberPickerMinute.apply {
            maxValue = minuteOptions.size - 1
            minValue = 0
            displayedValues = minuteOptions
        }
        // The saved value has the form "date hour:minute", so splitting on the space and then on
        // the colon yields its parts. A saved string lacking either separator makes the [1] index
        // throw.
        if(SessionUtils.getCalendarDateTime()!="") {
            var dateTime = SessionUtils.getCalendarDateTime()
            //Split the date and time from previously saved value
            val dateTimeSplit = dateTime.split(" ", ignoreCase = true)
            timber.log.Timber.d("seperate time one==" + dateTimeSplit[1])
            val timeSplit = dateTimeSplit[1].split(":", ignoreCase = true)
            selectedHour = timeSplit[0]
            selectedMinute = timeSplit[1]
            // Restore the picker positions from the saved time
            try {
                // indexOf maps the hour text back to a picker index, so "13" becomes 4. An hour
                // missing from the list leaves the picker where it is, while selectedHour still
                // keeps the saved text.
                if (hourOptions.contains(selectedHour)) numberPickerHour.value = hourOptions.indexOf(selectedHour)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Any other minute text leaves the picker unchanged.
                when (selectedMinute) {
                    "00" -> numberPickerMinute.value = 0
                    "15" -> numberPickerMinute.value = 1
                    "30" -> numberPickerMinute.value = 2
                    "45" -> numberPickerMinute.value = 3
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selectedDate = dateTimeSplit[0]


            // Restored values are reported and saved again so the host holds the same date-time
            // the pickers show each time the view is created.
            callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
            SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" + selectedMinute)
            timber.log.Timber.d("date time saved==3"+ SessionUtils.getCalendarDateTime())

        }else{
            // With nothing saved, today's date from SessionUtils is paired with the default 9:00.
            selectedDate = SessionUtils.getCurrentSystemDate()
        callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
            SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" + selectedMinute)
            timber.log.Timber.d("date time saved==4"+ SessionUtils.getCalendarDateTime())

        }
        numberPickerHour.setOnValueChangedListener { picker, oldVal, newVal ->
            // Read the newly selected value from the picker
            val selectedHourOne = picker.displayedValues[picker.value]
            selectedHour=selectedHourOne
            if (selectedMinute != "" || selectedMinute != null) {
                // If the saved value was cleared after the view was created, the date falls back
                // to the current system date before saving.
                if (SessionUtils.getCalendarDateTime() != "") {
                     SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" +""+ selectedMinute)
                    timber.log.Timber.d("date time saved==4")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
                } else {
                    selectedDate = SessionUtils.getCurrentSystemDate()
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" +""+ selectedMinute)
                    timber.log.Timber.d("date time saved==5")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
                }
            } else {
                if (SessionUtils.getCalendarDateTime() != "") {
                 SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" +"00")
                    timber.log.Timber.d("date time saved==6")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + "00" + ":00")
                } else {
                    selectedDate = SessionUtils.getCurrentSystemDate()
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" +"00")
                    timber.log.Timber.d("date time saved==7")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + "00" + ":00")
                }
            }
        }



        // Add value change listener for NumberPicker
        numberPickerMinute.setOnValueChangedListener { picker, oldVal, newVal ->
            // Read the newly selected value from the picker
            selectedMinute = picker.displayedValues[picker.value]
            if (selectedHour != "" || selectedHour != null) {
                // Mirrors the hour listener: each minute change rewrites the saved value and
                // reports it, so hour "10" and minute "45" give "<date> 10:45:00".
                if (SessionUtils.getCalendarDateTime() != "") {
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" + selectedMinute)
                    timber.log.Timber.d("date time saved==8")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
                } else {
                    selectedDate = SessionUtils.getCurrentSystemDate()
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + selectedHour + ":" +""+ selectedMinute)
                    timber.log.Timber.d("date time saved==9")
                    callback?.onDateSelected(selectedDate + " " + selectedHour + ":" + selectedMinute + ":00")
                }
            } else {
                if (SessionUtils.getCalendarDateTime() != "") {
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + "00"+ ":" +""+ selectedMinute)
                    timber.log.Timber.d("date time saved==10")
                    callback?.onDateSelected(selectedDate + " " + "00"+ ":" +""+ selectedMinute + ":00")
                } else {
                    selectedDate = SessionUtils.getCurrentSystemDate()
                    SessionUtils.saveCalendarDateTime(selectedDate + " " + "00" + ":" +""+ selectedMinute)
                    timber.log.Timber.d("date time saved==11")
                    callback?.onDateSelected(selectedDate + " " + 9 + ":" +""+ selectedMinute + ":00")
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.month_previous).setOnClickListener {

            // Only the adapter's calendar moves and the days are redrawn; selectedDate and the
            // saved value stay unchanged until a day is tapped.
            adapter.calendar.add(Calendar.MONTH, -1)
            adapter.clickValue = "previous_month"
            adapter.populateDates()


        }
        requireView().findViewById<ImageView>(R.id.month_next).setOnClickListener {
            // Calendar.add carries into the year, so stepping past the last month lands in the
            // first month of the next year.
            adapter.calendar.add(Calendar.MONTH, +1)
            adapter.clickValue = "next_month"
            adapter.populateDates()
        }



    }
}
