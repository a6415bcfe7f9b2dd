/*
 * Lays out one month as a 42-cell grid of UTC dates for a RecyclerView and styles each day cell
 * for picking. populateDates fills the list from the month held in calendar, writes the month and
 * year title into the owning fragment's view, toggles its previous and next arrows, then rebinds
 * every cell. On bind, each cell is greyed and disabled or shown white and enabled, depending on
 * clickValue and today's date. It then gets a highlight background from selectedPosition and from
 * dates kept in SessionUtils. Clicks reach the assigned DayClickListener with the day number, its
 * text view and clickValue.
 */
package app.calendar.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import kotlinx.android.synthetic.main.calendar_row.view.*
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * This class is responsible to display the calendar month days
 */
class CalendarAdapter(selectDateTimeFragment: SelectDateTimeFragment, mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Host fragment whose view receives the title and arrow changes and whose calendar decides
     * which arrow is shown.
     */
    var fragment: SelectDateTimeFragment = selectDateTimeFragment
    val timeZone = TimeZone.getTimeZone("UTC")
    /**
     * Month shown by the grid; populateDates only reads a clone, so showing another month means
     * changing this calendar and calling populateDates again.
     */
    val calendar = Calendar.getInstance(timeZone)  //Set timezone in calendar
    /**
     * Captured once when the adapter is built; its month and day-of-month decide which cells are
     * enabled and which cell gets the default highlight.
     */
    val currentDate = Calendar.getInstance(timeZone) //Current date in the same timezone
    /**
     * Holds exactly 42 consecutive days after populateDates; it is null only before init runs.
     */
    var dates: List<Date>? = null
    /**
     * Must be assigned before the first click, because reading an unassigned lateinit property
     * throws even behind the safe call in DayClickHandler.
     */
    lateinit var listener: DayClickListener
    /**
     * Adapter position of the highlighted cell, or -1 for none.
     */
    var selectedPosition: Int = -1
    /**
     * "previous_month" or empty selects the first enable rule in onBindViewHolder, and any other
     * value selects the second; it is also passed on with each click.
     */
    var clickValue: String = ""
    var context: Context = mContext
    /**
     * The saved-session highlight in onBindViewHolder is applied only while this is empty.
     */
    var lastAction: String = ""
    /**
     * Indexed by month number minus one.
     */
    val monthNames = arrayOf("January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December")

    init {
        // populateDates calls fragment.requireView(), so the adapter can only be built after the
        // fragment has a view; otherwise requireView throws IllegalStateException.
        populateDates()
    }

    fun populateDates() {
        val monthMax = 42 // 7 days a week and max 6 rows
        dates = ArrayList()
        val monthCalendar = calendar.clone() as Calendar
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1) //Set date to 1st day of current month
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gives 3, and the grid
        // starts three days earlier.
        val firstWeekDay = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1 //get week day of 1st day of the month
        monthCalendar.add(Calendar.DAY_OF_MONTH, -firstWeekDay) //set start of calendar to sunday

        // Trailing cells spill into the following month until all 42 are filled.
        while (dates!!.size < monthMax) {
            (dates as ArrayList<Date>).add(monthCalendar.time)
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1) //increment calendar by 1 day
        }
        val dateCal = Calendar.getInstance(timeZone) //seta date in calendar
        // The 1st sits at index 0 to 6, so index 10 holds day 5 to 11 of the month, e.g. day 8
        // when the 1st is at index 3.
        dateCal.time = dates!![10] //2nd week position, always inside the displayed month
        val currentMonth: Int = dateCal.get(Calendar.MONTH) + 1
        val currentYear: Int = dateCal.get(Calendar.YEAR)

        val monthyYearText: String = "" + monthNames[currentMonth - 1] + " " + currentYear
        (fragment.requireView().findViewById<View>(ViewIds.text_month_year) as TextView).text = monthyYearText
        // Only two arrow states exist: on the fragment's own calendar month, previous is hidden
        // and next shown; on any other month, only previous is shown.
        if(currentYear == fragment.calendar.get(Calendar.YEAR) && currentMonth == (fragment.calendar.get(Calendar.MONTH) + 1)) {
            ((fragment.requireView().findViewById<View>(ViewIds.month_previous) as ImageView).parent as View).visibility = View.INVISIBLE
            ((fragment.requireView().findViewById<View>(ViewIds.month_next) as ImageView).parent as View).visibility = View.VISIBLE
        } else {
            ((fragment.requireView().findViewById<View>(ViewIds.month_next) as ImageView).parent as View).visibility = View.INVISIBLE
            ((fragment.requireView().findViewById<View>(ViewIds.month_previous) as ImageView).parent as View).visibility = View.VISIBLE
        }
        val mDateStr = currentMonth.toString()+"/5/"+currentYear.toString()


        var sh = SimpleDateFormat("MM/dd/yyyy")
        sh.timeZone = timeZone
        val pastTime: Date = sh.parse(mDateStr) as Date
        var x = pastTime.time/1000
        Timber.d("Today is %s", pastTime.time)
        val fint = x.toString()

        // Rebinds all cells so enabling and highlights follow the new month.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Always 42 once populateDates has run in init.
        return dates!!.size //Return the max size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DayViewHolder) {
            val date = dates!![position]
            val dateCal = Calendar.getInstance(timeZone) //seta date in calendar
            dateCal.time = date
            val dayValue: Int = dateCal.get(Calendar.DAY_OF_MONTH)
            val displayMonth: Int = dateCal.get(Calendar.MONTH) + 1
            val displayYear: Int = dateCal.get(Calendar.YEAR)
            // Comparisons below use only month and day-of-month; the year is never compared.
            val currentMonth: Int = currentDate.get(Calendar.MONTH) + 1
            val currentDay: Int = currentDate.get(Calendar.DAY_OF_MONTH)
            // Day-of-month two days after today, e.g. 16 when today is the 14th; it is the cell
            // highlighted by default further down.
            val disabledDate: Int = currentDate.get(Calendar.DAY_OF_MONTH) + 2

            val calendarDate : Calendar = Calendar.getInstance(timeZone)
            calendarDate.add(Calendar.DAY_OF_MONTH,30)
            Timber.d("click value==%s",clickValue)
            // Grey out and disable the days that cannot be picked
            when {
                (clickValue == "previous_month") || (clickValue == "")-> {
                    // Only the current month is pickable here. Today and tomorrow are greyed and
                    // disabled, and days from the day after tomorrow are white and enabled. Cells
                    // from any other month, including grid spill-over, are disabled. For today the
                    // 14th, the 16th is the first enabled day.
                    if (displayMonth == currentMonth) {
                        if (dayValue < currentDay) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                                isEnabled = false
                            }
                        } else if (dayValue == currentDay) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                                isEnabled = false
                            }
                        } else if (dayValue == (currentDay + 1)) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                                isEnabled = false
                            }
                        } else if (dayValue > (currentDay + 1)) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.white))
                                isEnabled = true
                            }
                        } else if (dayValue < currentDay) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                                isEnabled = false
                            }
                        }
                    } else {
                        holder.itemView.run {
                            textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                            isEnabled = false
                        }
                    }
                }

                else -> {
                    // Days before today's day-of-month are enabled and days on or after it
                    // disabled, except in month ((currentMonth + 1) % 12) + 1, where the earlier
                    // days are disabled too; with currentMonth 5 that month is 7.
                    if (dayValue < currentDay) {
                        if (displayMonth == ((currentMonth + 1) % 12) + 1) {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                                isEnabled = false
                            }
                        } else {
                            holder.itemView.run {
                                textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.white))
                                isEnabled = true
                            }
                        }
                    } else if (dayValue > currentDay) {
                        holder.itemView.run {
                            textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                            isEnabled = false
                        }
                    } else if (dayValue == currentDay) {
                        holder.itemView.run {
                            textViewDate.setTextColor(this@CalendarAdapter.context.getColor(R.color.calendar_weekday_color))
                            isEnabled = false
                        }
                    }
                }
            }

            holder.itemView.textViewDate.text = "" + dayValue

            // A recycled view must have its background reset here, since it may still carry the
            // highlight of the cell it showed before.
            when {
                selectedPosition == -1 -> {
                    holder.itemView.textViewDate.setBackgroundResource(0)
                }
                selectedPosition == holder.adapterPosition -> {
                    Timber.d("itemView.textViewDate==1")
                    holder.itemView.textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
                }
                else -> {
                    holder.itemView.textViewDate.setBackgroundResource(0)
                }
            }

            // The session checks below run after the selection check and can add a highlight, or,
            // on the today-plus-two cell, remove one set above.
            val dayPref = SessionUtils.getLastSavedCalendarDate()

            if (!dayPref.equals(dayValue)) {
                if(lastAction.equals("") && (displayMonth == currentMonth)) {
                    // The saved value is split on a space and then on "/", and field 1 of the
                    // first part is read as the day, so a month/day/year value yields its middle
                    // number; a non-numeric field makes toInt throw.
                    if(SessionUtils.getCalendarDateTime() != "") {
                        val time = SessionUtils.getCalendarDateTime()
                        val datetime = time.split(" ", ignoreCase = true)
                        val dates = datetime[0].split("/", ignoreCase = true)
                        // On the today-plus-two cell the saved day alone decides: highlighted when
                        // it matches, cleared otherwise, so the default highlight is dropped once
                        // another day is saved.
                        if (dayValue == disabledDate) {
                            Timber.d("print logic for +2 if" + dayValue)
                            if (dates.get(1).toInt() == disabledDate) {
                                Timber.d("itemView.textViewDate==3"+SessionUtils.getCalendarDateTime())
                                holder.itemView.textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
                            } else {
                                holder.itemView.textViewDate.setBackgroundResource(0)
                            }
                        } else {
                            // Other cells are only ever highlighted here, never cleared.
                            if (dates.get(1).toInt() == dayValue) {
                                Timber.d("itemView.textViewDate==4" + dates.get(1).toInt())
                                holder.itemView.textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
                            }
                        }
                    }else{
                        // With nothing saved, today plus two is highlighted as the default choice.
                        if(dayValue == disabledDate){
                            Timber.d("print logic for +2 else")
                            Timber.d("itemView.textViewDate==5"+dayValue)
                            holder.itemView.textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
                        }
                    }
                }

            } else {
                // When the last saved calendar day equals this cell's day, it is highlighted in
                // the current month whatever lastAction holds.
                if (displayMonth == currentMonth) {
                    Timber.d("itemView.textViewDate==2"+ SessionUtils.getCalendarDateTime())
                    holder.itemView.textViewDate.setBackgroundResource(R.drawable.ic_calendar_date_background)
                }
            }
            // The click listener is replaced on every bind so a recycled view reports the values
            // of the cell it now shows; the tag records the grid position.
            holder.itemView.setOnClickListener(DayCellClickListener(holder, dayValue, displayMonth, displayYear))
            holder.itemView.tag = position
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_row, parent, false)
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // 0.142857143 is 1/7, giving seven equal columns; on a 1080-pixel-wide screen each cell is
        // 154 pixels wide.
        layoutParams.width = (SessionUtils.getScreenWidth(context) * 0.142857143).toInt()
        return DayViewHolder(view)
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lets code holding only the view holder reach the adapter that created it.
         */
        val adapter: CalendarAdapter get() = this@CalendarAdapter
    }

    inner class DayClickHandler(private val holder: RecyclerView.ViewHolder, private val dayValue: Int, private val displayMonth: Int,
                                private val displayYear: Int) : View.OnClickListener {
        /**
         * clickValue is read when the click happens, not when the cell was bound, so it reflects
         * the adapter's state at that moment.
         */
        override fun onClick(v: View?) {
            listener?.onDaySelected(dayValue, holder.itemView.textViewDate, clickValue)
        }
    }
    interface DayClickListener {
        /**
         * Receives only the day-of-month; the month and year of the tap are not part of the call.
         */
        fun onDaySelected(dayValue: Int, textView: TextView, clickValue: String)
    }


}
