/*
 * Shows the score of a single trip. onCreate reads the trip id, VIN, device type and primary
 * customer id from the launching intent, binds the layout's views into lateinit fields, asks
 * TripScoreViewModel for the score and observes its tripScore with a TripScoreUiUpdater that is
 * given this activity. Every view field is bound before that observer is registered. Tapping the
 * review link forwards the same four identifiers to TripDetailActivity under the same extra keys.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import trip.score.ui.TripScoreUiUpdater
import trip.score.ui.TripScoreViewModel
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripScoreActivity : BaseActivity(), View.OnClickListener {

    //variables used for getting API
    var tripId: String? = null
    /**
     * Nullable because getStringExtra returns null when the extra is absent; it is passed on to
     * the view model and TripDetailActivity unchanged.
     */
    var vinNumber: String? = null
    var deviceType: String? = null
    /**
     * Non-null, so onCreate asserts the extra with !!; launching this screen without
     * "primaryCustomerId" throws a NullPointerException.
     */
    var primaryCustomerId: String = ""
    /**
     * Obtained through ViewModelProvider, so the same instance survives configuration changes for
     * this activity.
     */
    lateinit var tripScoreViewModel: TripScoreViewModel

    /**
     * Reading any of these view fields before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var economyScoreValue: TextView
    lateinit var lastMonthTripsValue: TextView
    lateinit var safetyScoreValue: TextView

    lateinit var safetyScoreLayout: RelativeLayout
    lateinit var economyScoreLayout: RelativeLayout
    lateinit var lastMonthTripsLayout: RelativeLayout

    lateinit var tripDateTime: TextView
    lateinit var startLocation: TextView
    lateinit var endLocation: TextView

    lateinit var progressCounter: TextView
    lateinit var progressBar: ProgressBar
    lateinit var distance: TextView
    lateinit var averageSpeed: TextView
    lateinit var tripDuration: TextView

    lateinit var harshBrakingCount: TextView
    lateinit var harshAccelerationCount: TextView
    lateinit var overSpeedingCount: TextView
    lateinit var sharpTurnCount: TextView
    lateinit var accelerationBeforeSharpTurnCount: TextView
    lateinit var overBrakingCount: TextView
    lateinit var seatBeltUnfastenedCount: TextView
    lateinit var prolongedDrivingCount: TextView

    /**
     * Turns a 12-hour timestamp such as "05-03-2021 02:15:30 PM" into "05 Mar 2021, 02:15 PM".
     * The API timestamp is parsed with English AM/PM markers; the output uses the device locale.
     */
    fun formatDate(stringDate: String): String {
        // SimpleDateFormat is lenient by default, so an out-of-range day rolls over: "32-01-2021
        // 10:00:00 AM" parses as 01 Feb 2021. Text that does not fit the pattern throws
        // ParseException.
        val inFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
        val date: Date = inFormat.parse(stringDate)
        // The month abbreviation follows the device language, so it reads "Mar" only under
        // English-like locales.
        val outFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        return outFormat.format(date)
    }

    //onclick items
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.image_back -> this.finish()
            R.id.review_trip -> {
                // Uses the same extra key names that onCreate reads, so the detail screen receives
                // this trip's identifiers as they arrived here.
                val tripDetail = Intent(this, TripDetailActivity::class.java)
                tripDetail.putExtra("tripId", tripId)
                tripDetail.putExtra("deviceType", deviceType)
                tripDetail.putExtra("primaryCustomerId", primaryCustomerId)
                tripDetail.putExtra("vinNumber", vinNumber)
                startActivity(tripDetail)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        window.statusBarColor = getColor(R.color.colorBlack)

        // The layout must be set before the findViewById calls below; otherwise the views cannot
        // be found.
        setContentView(R.layout.activity_trip_score)

        //intializing variables received from previous activity
        tripId = intent.getStringExtra("tripId")
        vinNumber = intent.getStringExtra("vinNumber")
        deviceType = intent.getStringExtra("deviceType")
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!

        tripScoreViewModel = ViewModelProvider(this).get(TripScoreViewModel::class.java)

        //Intializing  view
        val back = findViewById<ImageView>(R.id.image_back)
        val profileName = findViewById<TextView>(R.id.trip_score_text_view)
        val reviewTrip = findViewById<TextView>(R.id.review_trip)
        val deleteTripIcon = findViewById<ImageView>(R.id.img_trip_delete)
        val shareTrip = findViewById<TextView>(R.id.share_trip)

        // Score Layout
        economyScoreLayout = findViewById(R.id.economy_score)
        lastMonthTripsLayout = findViewById(R.id.trip_score)
        safetyScoreLayout = findViewById(R.id.safety_score)

        economyScoreValue = findViewById(R.id.enconomy_score_value)
        lastMonthTripsValue = findViewById(R.id.last_month_trips_value)
        safetyScoreValue = findViewById(R.id.safety_score_value)

        tripDateTime = findViewById(R.id.txt_trip_date_time)

        economyScoreValue = findViewById(R.id.enconomy_score_value)
        lastMonthTripsValue = findViewById(R.id.last_month_trips_value)
        safetyScoreValue = findViewById(R.id.safety_score_value)

        startLocation = findViewById(R.id.txt_start_location)
        endLocation = findViewById(R.id.txt_endlocation)

        progressCounter = findViewById(R.id.txt_prg_counter)
        progressBar = findViewById(R.id.progress_otp)
        distance = findViewById(R.id.txt_distance)
        averageSpeed = findViewById(R.id.txt_avg_speed)
        tripDuration = findViewById(R.id.txt_trip_duration)

        harshBrakingCount = findViewById(R.id.no_of_occurrences_harsh_braking)
        harshAccelerationCount = findViewById(R.id.no_of_occurrences_harsh_acceleration)
        overSpeedingCount = findViewById(R.id.no_of_occurrences_over_speeding)
        sharpTurnCount = findViewById(R.id.no_of_occurrences_sharp_turn)
        accelerationBeforeSharpTurnCount =
            findViewById(R.id.no_of_occurrences_accln_before_sharp_turn)
        overBrakingCount = findViewById(R.id.no_of_occurrences_over_braking)
        seatBeltUnfastenedCount = findViewById(R.id.no_of_occurrences_seat_belt_unfastened)
        prolongedDrivingCount = findViewById(R.id.no_of_occurrences_prolonged_driving)

        // Sets the shared header text to the trip-score title.
        profileName.text = resources.getString(R.string.trip_score_text)

        // The delete and share controls are hidden on this screen, and no listener is attached to
        // them.
        deleteTripIcon.visibility = View.GONE
        shareTrip.visibility = View.GONE

        back.setOnClickListener(this)

        economyScoreLayout.visibility = View.VISIBLE
        lastMonthTripsLayout.visibility = View.VISIBLE
        safetyScoreLayout.visibility = View.VISIBLE

        // The score tiles are shown but not clickable, so tapping them does nothing here.
        economyScoreLayout.isClickable = false
        lastMonthTripsLayout.isClickable = false
        safetyScoreLayout.isClickable = false

        reviewTrip.setOnClickListener(this)

        // vinNumber and tripId may still be null here, because getStringExtra returns null for a
        // missing extra.
        tripScoreViewModel.getTripScore(
            primaryCustomerId,
            vinNumber,
            tripId,
            this@TripScoreActivity
        )

        // Observing with this activity as lifecycle owner stops delivery once it is destroyed.
        // LiveData hands its latest value to an observer that becomes active, so a score set
        // before this line still reaches the updater.
        tripScoreViewModel.tripScore.observe(this, TripScoreUiUpdater(this))
    }
}
