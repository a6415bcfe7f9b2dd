/*
 * Lists either planned or completed trips in a RecyclerView. The fragment passed in sets the mode
 * for the adapter's whole life: a PlannedTripsFragment reads plannedTrips, and any other fragment
 * reads completedTrips. getItemCount, getItemViewType and onBindViewHolder each check the fragment
 * type again, while onCreateViewHolder inflates the row that matches the returned view type. On
 * each bind, row buttons get nested listeners that hold the adapter and the bound position. When
 * clicked, those listeners start detail, score or plan screens with intent extras, or show a
 * confirmation dialog that hands deletion back to the fragment or to a presenter.
 */
package app.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.planned.trips.PlannedTripsApiListener
import app.planned.trips.PlannedTripsFragment
import app.planned.trips.PlannedTripsPresenter
import app.planned.trips.RemoveTripObserver
import app.planned.trips.TripsResponseCallback
import app.trips.completed.CompletedTripsFragment
import app.util.GenericDialog
import app.util.NetworkUtils
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips.MyTripsActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list for the active mode must not be null, because every access to it uses !!. The lists are
 * kept as references, so a caller that changes one must notify the adapter to rebind.
 */
class TripListAdapter(fragment: Fragment, plannedTrips: ArrayList<PlanTripResponsePojo>?, completedTrips: ArrayList<TripHistory>?,vinNumber: String,primaryCustomerId: String,vehicleType:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The nested listeners use this to reach the activity and context, and cast it to the concrete
     * fragment type each action needs.
     */
    private val fragment: Fragment
    private var completedTrips: ArrayList<TripHistory>?
    private val TYPE_PLANNED = 1
    private val TYPE_COMPLETED = 2
    private val plannedTrips: ArrayList<PlanTripResponsePojo>?
    var vinNumber: String ?= null
    var vehicleType: String ?= null
    var primaryCustomerId: String ?= null

    /**
     * The public String? properties get non-null values here but stay writable, so a later null
     * would turn off the "Dongle" visibility check in bind.
     */
    init {
        this.plannedTrips = plannedTrips
        this.completedTrips = completedTrips
        this.fragment = fragment
        this.vinNumber = vinNumber
        this.primaryCustomerId = primaryCustomerId
        this.vehicleType = vehicleType
    }

    // Reformats a trip timestamp for display; returns "" when it cannot be parsed
    fun formatDateTime( stringDate: String) : String{
        // Starts empty so that a parse failure returns "" instead of throwing, and the caller then
        // shows one side of the range blank, such as " - 05 Mar 2024 02:10 PM".
        var copyDate = ""
        // Both patterns are 12-hour with an AM/PM marker, so "05-03-2024 01:30:00 PM" becomes "05
        // Mar 2024 01:30 PM". The input is read with the API's English AM/PM markers; the output's
        // month names and AM/PM text follow the device default.
        val inputFormate: DateFormat =SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
        val outputFormate: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a")
        val date: Date
        try {
            // A string that does not match the input pattern, such as 24-hour "13:30:00" with no
            // AM/PM, throws ParseException, which is caught below.
            date = inputFormate.parse(stringDate)
            copyDate = outputFormate.format(date)
            timber.log.Timber.d(copyDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return copyDate
    }
    /**
     * Counts only the active mode's list, and throws NullPointerException if that list was passed
     * as null.
     */
    override fun getItemCount(): Int {
        return if (fragment is PlannedTripsFragment) plannedTrips!!.size else completedTrips!!.size
    }

    /**
     * Position is ignored, so every row of a PlannedTripsFragment is TYPE_PLANNED and every row of
     * any other fragment is TYPE_COMPLETED.
     */
    override fun getItemViewType(position: Int): Int {
        return if (fragment is PlannedTripsFragment) TYPE_PLANNED else TYPE_COMPLETED
    }

    /**
     * Dispatches on the fragment type rather than holder.itemViewType, and the two agree because
     * onCreateViewHolder used the value from getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemtype: Int = TYPE_COMPLETED
        if (fragment is PlannedTripsFragment) itemtype = TYPE_PLANNED
        if (itemtype == TYPE_PLANNED) {
            (holder as PlannedViewHolder).startLocationText.setText(plannedTrips!![position]!!.startLocationAddress)
            holder.endLocationText.setText(plannedTrips!![position]!!.endLocationAddress)
            // Distance is written through toString without the two-decimal rounding that completed
            // rows get, and the suffix has a trailing space.
            holder.distanceText.setText(plannedTrips!![position]!!.distance.toString() + " km ")
            // Uses the same input pattern as formatDateTime, but the output adds a comma, so
            // "05-03-2024 01:30:00 PM" becomes "05 Mar 2024, 01:30 PM". On a parse failure the
            // recycled view keeps its old text.
            val inputFormatter: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
            val outputFormatter: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a")
            try {
                val date: Date? = inputFormatter.parse(plannedTrips!![position]!!.tripPlannedDateTime)
                holder.scheduledDateTimeText.setText(outputFormatter.format(date).toString())
            } catch (e: ParseException) {
                timber.log.Timber.d("Date format exception")
            }
            // Listeners are built on each bind with the bind-time position, and that index is used
            // unchanged when the click happens.
            holder.startTripButton.setOnClickListener(ActionClickListener(0, position,this))
            holder.deleteButton.setOnClickListener(DeletePlannedClickListener(this,position))
        } // End Planned Trips
        else if (itemtype == TYPE_COMPLETED) {
// The whole completed-row bind runs inside one try with an empty catch at its end. Any exception
// not caught further in, such as a null trip at this position, stops binding there and leaves the
// rest of the recycled row's views as they were.
try{
    // An end time that is null, the text "null" or empty is shown unformatted. For example, start
    // "05-03-2024 01:30:00 PM" with a null end gives "05-03-2024 01:30:00 PM -null".
    if (completedTrips!![position]!!.tripEndTime == null
        || completedTrips!![position]!!.tripEndTime == "null"
        || completedTrips!![position]!!.tripEndTime!!.length <= 0
    ) {
        val tripStartTime: String? = completedTrips!![position]!!.tripStartTime
        val tripEndTime: String? = completedTrips!![position]!!.tripEndTime
       (holder as CompletedViewHolder).tripDateTimeText.setText(tripStartTime + " -" + tripEndTime)
    } else {
        // Both sides go through formatDateTime, so a side that cannot be parsed shows as empty
        // text instead of failing the bind.
        val tripStartTime: String = completedTrips!![position]!!.tripStartTime!!
        val tripEndTime: String = completedTrips!![position]!!.tripEndTime!!
        val compltedtripStartTime: String = formatDateTime(tripStartTime)
        val compltedTripEndTime: String = formatDateTime(tripEndTime)
        (holder as CompletedViewHolder).tripDateTimeText.setText("$compltedtripStartTime - $compltedTripEndTime")
    }

        (holder as CompletedViewHolder).startLocationText.setText(completedTrips!![position]!!.tripStartLocation)
        holder.endLocationText.setText(completedTrips!![position]!!.tripEndLocation)
        // A failure in this inner try goes to its catch, which writes the raw summary strings.
        // Examples are BigDecimal("abc") throwing NumberFormatException, a null tripDuration, or a
        // duration with no colon.
        try {
            if (completedTrips!![position]!!.tripSummary != null ) {
                if (completedTrips!![position]!!.tripSummary!!.tripDistance != null && !completedTrips!![position]!!.tripSummary!!.tripDistance.isNullOrBlank()) {
                    // The string becomes a BigDecimal and is rounded HALF_EVEN to two places:
                    // "12.345" gives 12.34, "12.355" gives 12.36 and "7" gives 7.00.
                    var tripsummary: BigDecimal = BigDecimal(completedTrips!![position]!!.tripSummary!!.tripDistance);
                    tripsummary =tripsummary.setScale(2, RoundingMode.HALF_EVEN)
                    holder.distanceText.setText(tripsummary.toString()  +" km")
                }

                if (completedTrips!![position]!!.tripSummary!!.averageSpeed != null && !completedTrips!![position]!!.tripSummary!!.averageSpeed.isNullOrBlank())
                {
                    var avgspeed : BigDecimal = BigDecimal(completedTrips!![position]!!.tripSummary!!.averageSpeed)
                    avgspeed = avgspeed.setScale(2, RoundingMode.HALF_EVEN)

                    holder.averageSpeedText.setText(avgspeed.toString() + " km/h")
                }
                // "N/A" sets the bar to 0 and leaves the counter text as it was. Any other
                // non-empty value is shown and then parsed with toInt, so "85.5" throws and goes
                // to the catch.
                if (completedTrips!![position]!!.dalreRen != null) {
                    val score: String = completedTrips!![position]!!.dalreRen!!
                    if (score == "N/A") {
                        holder.scoreProgressBar.progress = 0
                    } else if (score != null && score != "") {
                        val percentage: String = completedTrips!![position]!!.dalreRen!!
                        holder.progressCounterText.setText(percentage)
                        holder.scoreProgressBar.progress = percentage.toInt()
                    }
                }

                // Time calculation
                val time: String = completedTrips!![position]!!.tripSummary!!.tripDuration!!
                // The duration is read with !!, so a summary without tripDuration throws here and
                // goes to the catch.
                timber.log.Timber.i("Time : $time")

                // Duration is "hours:minutes"
                val parts = time.split(":")
                // parts[1] throws when there is no colon. For example, "45" splits to a single
                // part, and the catch then shows "45 hrs".
                var hour = parts[0]
                val mins = parts[1]
                // Hours above 12 are only normalised, so "15:20" displays "15h 20m" and "025"
                // becomes "25".
                if (hour.toInt() > 12) {
                    hour = hour.toInt().toString()
                }
                // Minutes are shown as given, and hours of 12 or less keep any leading zero, so
                // "01:05" shows "01h 05m".
                holder.durationText.setText(hour + "h " + mins + "m")
                timber.log.Timber.i("Hour : " + hour + "Mins : " + mins)
            }
        } catch (e: Exception) {
            // The fallback shows the raw strings with different unit suffixes ("km/hr", "hrs"). A
            // non-numeric score leaves the bar at 0.
            if (completedTrips!![position]!!.tripSummary != null) {
                holder.distanceText.setText(completedTrips!![position]!!.tripSummary!!.tripDistance + " km")
                holder.averageSpeedText.setText(completedTrips!![position]!!.tripSummary!!.averageSpeed + " km/hr")
                holder.durationText.setText(completedTrips!![position]!!.tripSummary!!.tripDuration + " hrs")
                 holder.progressCounterText.setText(completedTrips!![position]!!.dalreRen)

                if (completedTrips!![position]!!.dalreRen != null) {
                    val score: String = completedTrips!![position]!!.dalreRen!!
                    if (score == "N/A") {
                        holder.scoreProgressBar.progress = 0

                    } else {

                        val percentage: Int = completedTrips!![position]!!.dalreRen!!.toIntOrNull() ?: 0
                        holder.scoreProgressBar.progress = percentage
                    }
                }
            }
        }


        // Clicking a location raises its limit to three lines with an end ellipsis. The
        // start-location listener set here is replaced later in this bind.
        holder.startLocationText.setOnClickListener(EllipsizeClickListener(2, holder))
        holder.endLocationText.setOnClickListener(EllipsizeClickListener(3, holder))
        // This delete listener and the review and score listeners below are set again further
        // down, and setOnClickListener keeps only the last one.
        holder.deleteButton.setOnClickListener(DeleteCompletedClickListener(this, position))
        holder.reviewButton.setOnClickListener(ActionClickListener(1, position,this))

        timber.log.Timber.i("Vehicle Type : " + vehicleType)
        // A null or empty vehicleType leaves visibility as the recycled row had it. "Dongle" hides
        // the score layout, the bar and the delete button's parent, and any other value shows all
        // three.
        if (vehicleType != null && vehicleType!!.length > 0) {
            if (vehicleType == "Dongle") {
                holder.tripScoreLayout.setVisibility(View.GONE)
                holder.scoreProgressBar.setVisibility(View.GONE)
                (holder.deleteButton.parent as View).setVisibility(View.GONE)
            } else {
                holder.tripScoreLayout.setVisibility(View.VISIBLE)
                holder.scoreProgressBar.setVisibility(View.VISIBLE)
                (holder.deleteButton.parent as View).setVisibility(View.VISIBLE)
            }


        }


       ( holder as CompletedViewHolder).tripScoreLayout.setOnClickListener(ActionClickListener(2, position,this))

       ( holder as CompletedViewHolder).startLocationText.setText(completedTrips!![position]!!.tripStartLocation)
        // Sets the same location text again, so this part of the row stays correct even if an
        // earlier step threw inside the inner try.
        holder.endLocationText.setText(completedTrips!![position]!!.tripEndLocation)

        // This binds the distance a second time. A null summary or non-numeric distance leaves
        // those fields as they are and the rest of this bind continues.
        if (completedTrips!![position]!!.tripSummary != null) {
        var tripsummary: BigDecimal? = completedTrips!![position]!!.tripSummary!!.tripDistance?.toBigDecimalOrNull()
        if (tripsummary != null) {
        tripsummary =tripsummary.setScale(2, RoundingMode.HALF_EVEN)
        holder.distanceText.setText( tripsummary.toString() + " km")
        }
        // averageSpeed goes through toString, so null shows "null km/h" and "42.3456" shows
        // unrounded. This replaces the two-decimal text set above.
        holder.averageSpeedText.setText(completedTrips!![position]!!.tripSummary!!.averageSpeed.toString() + " km/h")

        // The raw duration, such as "01:05", replaces the "01h 05m" form set earlier, so this raw
        // value is what the row finally shows.
        holder.durationText.setText(completedTrips!![position]!!.tripSummary!!.tripDuration)
        }


        if (completedTrips!![position]!!.dalreRen != null) {
            val percentage: String = completedTrips!![position]!!.dalreRen!!
            // A score of "N/A" or any non-numeric score sets the bar to 0.
            holder.scoreProgressBar.progress = percentage.toIntOrNull() ?: 0
            // The counter shows the raw score string, including "N/A", while the bar shows its
            // integer value or 0.
            holder.progressCounterText.setText(completedTrips!![position]!!.dalreRen)
        }

        // These are the last listeners set, so the review button opens the detail screen through
        // type 3 and the score layout opens the score screen through type 4.
        holder.reviewButton.setOnClickListener(ActionClickListener(3, position,this))
        holder.tripScoreLayout.setOnClickListener(ActionClickListener(4, position,this))
        // Both calls set startLocationText, so only type 1 stays. endLocationText keeps the type 3
        // listener set above.
        holder.startLocationText.setOnClickListener(EllipsizeClickListener(0, holder))
        holder.startLocationText.setOnClickListener(EllipsizeClickListener(1, holder))

        // Sets the date range again by the same rule used at the top of this bind. A failure is
        // caught here so that the delete listener below is still attached.
        try {

            val tripStartTime: String? = completedTrips!![position]!!.tripStartTime
            val tripEndTime: String? = completedTrips!![position]!!.tripEndTime

            if (tripEndTime == null || tripEndTime == "null" || tripEndTime.length <= 0) {

                holder.tripDateTimeText.setText("$tripStartTime -$tripEndTime")

            } else {

                // tripStartTime!! throws when the start is null but the end is present, and the
                // local catch then keeps the earlier date text.
                var finalStartTime = formatDateTime(tripStartTime!!)
                var finalEndTime = formatDateTime(tripEndTime)
                holder.tripDateTimeText.setText("$finalStartTime - $finalEndTime")

            }


        }catch (e : Exception){
            e.stackTrace
        }

        // This is the final delete listener for completed rows, and confirming it calls
        // CompletedTripsFragment.fetchTripDetails with the bound position.
        holder.deleteButton.setOnClickListener(DeleteTripClickListener(this,position))

} catch (e: Exception) {
}

        } // End Completed Trips
    }

    /**
     * Only TYPE_PLANNED gets the planned layout, and any other viewType falls through to the
     * completed row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var itemtype: Int = TYPE_COMPLETED
        if (viewType == TYPE_PLANNED) itemtype = TYPE_PLANNED
        return if (itemtype == TYPE_PLANNED) {
            val view: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.planned_list_row, parent, false)
            PlannedViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.completed_list_row, parent, false)
            CompletedViewHolder(view)
        }
    }

    /**
     * Looks up each row view by ID once per inflated view, so that binds only set values on these
     * fields.
     */
    class PlannedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startLocationText: TextView
        val endLocationText: TextView
        val distanceText: TextView
        val scheduledDateTimeText: TextView
        val deleteButton: ImageView
        val startTripButton: TextView

        init {
            startLocationText = itemView.findViewById(R.id.txt_start_location)
            endLocationText = itemView.findViewById(R.id.txt_endlocation)
            distanceText = itemView.findViewById(R.id.txt_distance)
            scheduledDateTimeText = itemView.findViewById(R.id.txt_scheduled_date_time)
            deleteButton = itemView.findViewById(R.id.img_trip_delete)
            startTripButton = itemView.findViewById(R.id.start_trip)
        }
    }

    /**
     * Bind hides deleteButton's parent view rather than the button itself, so whatever holds it in
     * completed_list_row is hidden too.
     */
    class CompletedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startLocationText: TextView
        val endLocationText: TextView
        val distanceText: TextView
        val averageSpeedText: TextView
        val durationText: TextView
        val progressCounterText: TextView
        val tripDateTimeText: TextView
        val scoreProgressBar: ProgressBar
        val deleteButton: ImageView
        val reviewButton: TextView
        val tripScoreLayout: RelativeLayout

        init {
            startLocationText = itemView.findViewById(R.id.txt_start_location)
            endLocationText = itemView.findViewById(R.id.txt_endlocation)
            distanceText = itemView.findViewById(R.id.txt_distance)
            averageSpeedText = itemView.findViewById(R.id.txt_avg_speed)
            durationText = itemView.findViewById(R.id.txt_trip_duration)
            progressCounterText = itemView.findViewById(R.id.txt_prg_counter)
            tripDateTimeText = itemView.findViewById(R.id.txt_trip_date_time)
            scoreProgressBar = itemView.findViewById(R.id.progress_otp)
            deleteButton = itemView.findViewById(R.id.img_trip_delete)
            reviewButton = itemView.findViewById(R.id.review_trip)
            tripScoreLayout = itemView.findViewById(R.id.layout_tripscore)
        }
    }

    /**
     * type selects the action: 0 starts a planned trip, 1 and 3 open trip detail, and 2 and 4 open
     * the trip score. Trip data is read from the adapter's list at click time using the stored
     * position.
     */
    internal class ActionClickListener(private val type: Int, private val position: Int,private  val  adapter : TripListAdapter) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                0 -> {

                    // When offline, the host activity is cast to MyTripsActivity to show a toast,
                    // and under any other activity that cast throws ClassCastException.
                    val isNetworkAvailable = NetworkUtils.isConnected(adapter.fragment.activity)
                    if (!isNetworkAvailable) {
                        (adapter.fragment.getActivity() as MyTripsActivity)
                            .showToast("Internet Connection Unavailable")

                    } else {
                        val intent = Intent(
                            adapter.fragment.getActivity(),
                            PlanTripActivity::class.java
                        )
                        // Passes the plan's ID as a string, along with its start and destination
                        // coordinates and addresses, under fixed keys that the receiving screen
                        // reads by name.
                        intent.putExtra("IsNewTrip", false)
                        intent.putExtra(
                            "PlannedTripId",
                            adapter.plannedTrips!![position]!!.plannedTripId.toString()
                        )
                        intent.putExtra("currLat", adapter.plannedTrips[position]!!.startLocationLat)
                        intent.putExtra(
                            "currLong",
                            adapter.plannedTrips[position]!!.startLocationLong
                        )
                        intent.putExtra("destLat", adapter.plannedTrips[position]!!.destinationLocationLat)
                        intent.putExtra("destLong", adapter.plannedTrips[position]!!.destinationLocationLong)
                        intent.putExtra("currPlace", adapter.plannedTrips[position]!!.startLocationAddress)
                        intent.putExtra("destPlace", adapter.plannedTrips[position]!!.endLocationAddress)
                        // Fragment.context is null when the fragment is detached, so the launch is
                        // skipped instead of crashing.
                        adapter.fragment.context?.startActivity(intent)
                    }
                }
                1 -> {
                    val tripId: String? = adapter.completedTrips!![position]!!.tripId
                    val reviewIntent = Intent(adapter.fragment.context, TripDetailActivity::class.java)
                    reviewIntent.putExtra("tripId", tripId)
                    timber.log.Timber.d("deviceType3"+ adapter.vehicleType)
                    reviewIntent.putExtra("deviceType",adapter.vehicleType )
                    reviewIntent.putExtra("vinNumber",adapter.vinNumber )
                    reviewIntent.putExtra("primaryCustomerId",adapter.primaryCustomerId )

                    // Unlike type 3, this also adds trip_duration, but only when the trip, its
                    // summary and its duration are all non-null.
                    if(adapter.completedTrips!![position] != null)
                    {
                        if(adapter.completedTrips!![position]!!.tripSummary != null) {
                            if (adapter.completedTrips!![position]!!.tripSummary!!.tripDuration != null) {
                                reviewIntent.putExtra(
                                    "trip_duration",
                                    adapter.completedTrips!![position]!!.tripSummary!!.tripDuration
                                )
                            }
                        }
                    }
                    adapter.fragment.context?.startActivity(reviewIntent)
                }
                // Types 2 and 4 build identical score intents with the trip ID, VIN, device type
                // and primary customer ID.
                2 -> {
                    val tripId: String? = adapter.completedTrips!![position]!!.tripId
                    val scoreIntent = Intent(adapter.fragment.context, TripScoreActivity::class.java)
                    scoreIntent.putExtra("tripId", tripId)
                    scoreIntent.putExtra("vinNumber", adapter.vinNumber)
                    scoreIntent.putExtra("deviceType", adapter.vehicleType)
                    scoreIntent.putExtra("primaryCustomerId",adapter.primaryCustomerId )
                    adapter.fragment.context?.startActivity(scoreIntent)
                }
                3 -> {
                    val tripId: String? = adapter.completedTrips!![position]!!.tripId
                    val reviewIntent = Intent(adapter.fragment.context, TripDetailActivity::class.java)
                    reviewIntent.putExtra("tripId", tripId)
                    reviewIntent.putExtra("deviceType", adapter.vehicleType)
                    reviewIntent.putExtra("vinNumber", adapter.vinNumber)
                    reviewIntent.putExtra("primaryCustomerId",adapter.primaryCustomerId )
                    adapter.fragment.context?.startActivity(reviewIntent)
                }
                4 -> {
                    val tripId: String? = adapter.completedTrips!![position]!!.tripId
                    val scoreIntent = Intent(adapter.fragment.context, TripScoreActivity::class.java)
                    scoreIntent.putExtra("tripId", tripId)
                    scoreIntent.putExtra("vinNumber", adapter.vinNumber)
                    scoreIntent.putExtra("deviceType", adapter.vehicleType)
                    scoreIntent.putExtra("primaryCustomerId",adapter.primaryCustomerId )
                    adapter.fragment.context?.startActivity(scoreIntent)
                }
            }
        }

    }

    /**
     * Types 0, 1 and 2 act on startLocationText and type 3 acts on endLocationText. Each sets
     * three lines with an END ellipsis, so further clicks change nothing more.
     */
    internal class EllipsizeClickListener(private val type: Int, private val holder: CompletedViewHolder) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    holder.startLocationText.setMaxLines(3)
                    holder.startLocationText.ellipsize = TextUtils.TruncateAt.END
                }
                1 -> {
                    holder.startLocationText.setMaxLines(3)
                    holder.startLocationText.ellipsize = TextUtils.TruncateAt.END
                }
                2 -> {
                    holder.startLocationText.setMaxLines(3)
                    holder.startLocationText.ellipsize = TextUtils.TruncateAt.END
                }
                3 -> {
                    holder.endLocationText.setMaxLines(3)
                    holder.endLocationText.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

    }

    /**
     * Opens the delete confirmation for a completed row. The dialog's window attributes are copied
     * and widened to full width with wrap-content height.
     */
    class  DeleteTripClickListener(val adapter: TripListAdapter, private val position: Int) : View.OnClickListener{

        override fun onClick(v: View) {
            val layoutParams = WindowManager.LayoutParams()
            val deleteDialog = GenericDialog(adapter.fragment.context)
            layoutParams.copyFrom(deleteDialog.getWindow()!!.getAttributes())
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            deleteDialog.dismiss()
            deleteDialog.cancelText = "Cancel"
            deleteDialog.cancelListener = View.OnClickListener {
                deleteDialog.dismiss()
            }
            deleteDialog.title = "Delete trip history?"
            deleteDialog.message = "You won’t be able to see this" + "\n" + "Trip log anymore"
            deleteDialog.dismiss()
            deleteDialog.doneText = "Delete"
            deleteDialog.doneListener = ConfirmTripDeleteListener(deleteDialog)
            deleteDialog.show()
            // Applies the attributes copied before show(), with the width and height changed, to
            // the dialog's window once it is showing.
            deleteDialog.getWindow()!!.setAttributes(layoutParams)

        }

        /**
         * Confirming casts the host fragment to CompletedTripsFragment and passes the stored
         * position to fetchTripDetails. Under any other fragment that cast throws.
         */
        private inner class ConfirmTripDeleteListener(private val dialog: GenericDialog) : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.dismiss()
                (adapter.fragment as CompletedTripsFragment).fetchTripDetails(position)
            }
        }

    }
    /**
     * Builds the same dialog with the same confirm action as DeleteTripClickListener, and in bind
     * it is replaced on the delete button before any click.
     */
    internal class DeleteCompletedClickListener(private val adapter: TripListAdapter,private val position: Int):View.OnClickListener{
        override fun onClick(v: View) {
            val layoutParams = WindowManager.LayoutParams()
            val deleteDialog = GenericDialog(adapter.fragment.context)
            layoutParams.copyFrom(deleteDialog.getWindow()!!.getAttributes())
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            deleteDialog.dismiss()
            deleteDialog.cancelText = "Cancel"
            deleteDialog.cancelListener = View.OnClickListener {
                deleteDialog.dismiss()
            }
            deleteDialog.title = "Delete trip history?"
            deleteDialog.message = "You won’t be able to see this" + "\n" + "Trip log anymore"
            deleteDialog.dismiss()
            deleteDialog.doneText = "Delete"
           deleteDialog.doneListener = ConfirmCompletedDeleteListener(deleteDialog)

            deleteDialog.show()
            deleteDialog.getWindow()!!.setAttributes(layoutParams)
        }
        private inner class ConfirmCompletedDeleteListener (private val dialog: GenericDialog): View.OnClickListener{

            override fun onClick(v: View) {
                dialog.dismiss()
                (adapter!!.fragment as CompletedTripsFragment).fetchTripDetails(position)
            }
        }

    }

    /**
     * Handles planned-trip deletion. After confirmation it sends a delete request for the trip at
     * the stored position and observes the fragment's view model for the result.
     */
    internal class DeletePlannedClickListener(private val adapter: TripListAdapter, private val position: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val layoutParams = WindowManager.LayoutParams()
            val deleteDialog = GenericDialog(adapter.fragment.context)
            layoutParams.copyFrom(deleteDialog.getWindow()!!.getAttributes())
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            deleteDialog.dismiss()
            deleteDialog.cancelText = "Cancel"
            deleteDialog.cancelListener = View.OnClickListener {
                deleteDialog.dismiss()
            }
            deleteDialog.title = "Delete trip history?"
            deleteDialog.message = "You won’t be able to see this" + "\n" + "Trip log anymore"
            deleteDialog.dismiss()
            deleteDialog.doneText = "Delete"
            deleteDialog.doneListener = ConfirmPlannedDeleteListener(deleteDialog)
            deleteDialog.show()
            deleteDialog.getWindow()!!.setAttributes(layoutParams)
        }

        private inner class ConfirmPlannedDeleteListener(private val dialog: GenericDialog) : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.dismiss()
                val fragment: PlannedTripsFragment = adapter.fragment as PlannedTripsFragment
                val viewModel = fragment.viewModel
                val activity = fragment.activity as BaseActivity
                // The ID comes from fragment.trips rather than the adapter's plannedTrips, so both
                // lists must hold trips in the same order for the position to match.
                val tripId: String = fragment.trips[position].plannedTripId.toString()
                // Injects the view model and then a new presenter through the application's
                // component. The presenter is attached to the view model before any request is
                // sent.
                val app = activity.applicationContext as HCILApplicatioin
                app.appComponents.inject(viewModel)
                val presenter = PlannedTripsPresenter(activity)
                viewModel.presenter = presenter
                val listener: PlannedTripsApiListener = PlannedTripsApiListener(viewModel)
                app.appComponents.inject(presenter)

                // When offline only a toast is shown and no request is made, but the observer
                // below is still registered.
                if (presenter.isOffline()) {
                    presenter.showToast(
                        presenter.activity
                            .getString(R.string.no_network_toast_message)
                    )
                } else {
                    presenter.showProgress(R.string.loading)

                    // Sends the decrypted refresh token from shared preferences, the decrypted
                    // customer ID in both of the next two arguments, and the trip ID. The response
                    // goes to TripsResponseCallback, which passes it to the view model through the
                    // listener.
                    presenter.apiService
                        .deletePlannedTrip(
                            SecureStorage
                                .decrypt(
                                    presenter.activity,
                                    presenter.sharedPreferences
                                        .getString(
                                            "Refreshtoken", ""
                                        )
                                ),
                            SecureStorage
                                .decrypt(
                                    presenter.activity,
                                    SessionUtils.getCustomerId(presenter.sharedPreferences)
                                ),
                            SecureStorage
                                .decrypt(
                                    presenter.activity,
                                    SessionUtils.getCustomerId(presenter.sharedPreferences)
                                ), tripId
                        )
                        .enqueue(TripsResponseCallback(presenter, listener))
                }
                // Each confirmation adds a new observer tied to the fragment's lifecycle, so
                // repeated deletes leave several observers, each holding its own position.
                viewModel.responseLiveData
                    .observe(fragment, RemoveTripObserver(fragment, position))
            }
        }
    }

}
