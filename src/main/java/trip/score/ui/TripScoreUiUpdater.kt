/*
 * Observes trip score data and writes it into the trip score activity's views: the summary scores,
 * date range, locations, progress, speed, distance and duration, then one count view per driving
 * behaviour. The behaviour list is first turned into a name-to-value map. Each count view then
 * either shows its value or is hidden when that value reads as zero.
 */
package trip.score.ui

import android.view.View

import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_score.TripScoreActivity

class TripScoreUiUpdater<T>(val activity: TripScoreActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // The observed value is cast to TripScoreData whatever T is, so a value of any other type
        // throws a ClassCastException here.
        val values = it as TripScoreData
        activity.economyScoreValue.text = values.tripSummary.economyScore
        activity.lastMonthTripsValue.text = values.tripSummary.avarageScore
        activity.safetyScoreValue.text = values.tripSummary.saftyScore
        // The format string takes two arguments: the formatted start time, then the end time.
        activity.tripDateTime.text = String.format(activity.resources.getString(R.string.trip_score_date_format), activity.formatDate(values.tripSummary.tripStartTime), activity.formatDate(values.tripSummary.tripEndTime))
        activity.startLocation.text = values.tripSummary.tripStartLocation
        activity.endLocation.text = values.tripSummary.tripEndLocation
        // The counter shows the raw string, while the bar below needs it to parse as an Int, so
        // "72" sets both but "72.5" sets only the text.
        activity.progressCounter.text = values.tripSummary.dalreRen
        try {
            activity.progressBar.setProgress(values.tripSummary.dalreRen.toInt())
        } catch (e: Exception) {
            // a score that is not a whole number leaves the progress bar as it is
        }

        // These three lines read the nested tripSummary.tripSummary object and put its numbers
        // into format strings from resources.
        activity.averageSpeed.text = String.format(activity.resources.getString(R.string.trip_score_average_speed), values.tripSummary.tripSummary.averageSpeed)
        activity.distance.text = String.format(activity.resources.getString(R.string.trip_score_distance), values.tripSummary.tripSummary.tripDistance)
        activity.tripDuration.text = String.format(activity.resources.getString(R.string.trip_score_duration), values.tripSummary.tripSummary.tripDuration)


        val behaviouroutput = LinkedHashMap<String, String>()
        // If two behaviours share a name, the map keeps the last value, since put replaces the
        // earlier entry.
        values.tripSummary.behavioures.forEach { element -> behaviouroutput.put(element.name, element.value) }

        // Only the exact strings "0" and "0.00" hide a count, so "0.0" is still shown. A name
        // absent from the list gives null, which passes both checks and shows the view with empty
        // text.
        if (behaviouroutput["harshBraking"] != "0" && behaviouroutput["harshBraking"] != "0.00") {
            activity.harshBrakingCount.visibility = View.VISIBLE
            activity.harshBrakingCount.text = behaviouroutput["harshBraking"]
        } else {
            activity.harshBrakingCount.visibility = View.GONE
        }

        // Each block below repeats this check for one behaviour name and its own count view; for
        // example, speeding fills overSpeedingCount.
        if (behaviouroutput["harshAcceleration"] != "0" && behaviouroutput["harshAcceleration"] != "0.00") {
            activity.harshAccelerationCount.visibility = View.VISIBLE
            activity.harshAccelerationCount.text = behaviouroutput["harshAcceleration"]
        } else {
            activity.harshAccelerationCount.visibility = View.GONE
        }

        if (behaviouroutput["speeding"] != "0" && behaviouroutput["speeding"] != "0.00") {
            activity.overSpeedingCount.visibility = View.VISIBLE
            activity.overSpeedingCount.text = behaviouroutput["speeding"]
        } else {
            activity.overSpeedingCount.visibility = View.GONE
        }

        if (behaviouroutput["sharpTurning"] != "0" && behaviouroutput["sharpTurning"] != "0.00") {
            activity.sharpTurnCount.visibility = View.VISIBLE
            activity.sharpTurnCount.text = behaviouroutput["sharpTurning"]
        } else {
            activity.sharpTurnCount.visibility = View.GONE
        }

        if (behaviouroutput["accelerationBeforeTurn"] != "0" && behaviouroutput["accelerationBeforeTurn"] != "0.00") {
            activity.accelerationBeforeSharpTurnCount.visibility = View.VISIBLE
            activity.accelerationBeforeSharpTurnCount.text = behaviouroutput["accelerationBeforeTurn"]
        } else {
            activity.accelerationBeforeSharpTurnCount.visibility = View.GONE
        }

        if (behaviouroutput["brakingAfterTurn"] != "0" && behaviouroutput["brakingAfterTurn"] != "0.00") {
            activity.overBrakingCount.visibility = View.VISIBLE
            activity.overBrakingCount.text = behaviouroutput["brakingAfterTurn"]
        } else {
            activity.overBrakingCount.visibility = View.GONE
        }

        // Map lookups are case-sensitive, so only a behaviour named exactly Seatbelt fills this
        // view.
        if (behaviouroutput["Seatbelt"] != "0" && behaviouroutput["Seatbelt"] != "0.00") {
            activity.seatBeltUnfastenedCount.visibility = View.VISIBLE
            activity.seatBeltUnfastenedCount.text = behaviouroutput["Seatbelt"]
        } else {
            activity.seatBeltUnfastenedCount.visibility = View.GONE
        }

        if (behaviouroutput["prolongedDriving"] != "0" && behaviouroutput["prolongedDriving"] != "0.00") {
            activity.prolongedDrivingCount.visibility = View.VISIBLE
            activity.prolongedDrivingCount.text = behaviouroutput["prolongedDriving"]
        } else {
            activity.prolongedDrivingCount.visibility = View.GONE
        }

    }
}
