/*
 * Builds the popup view for a trip-insight marker on a Mapbox map. `getInfoWindow` inflates a
 * layout and picks the behaviour icon and label from `insight.behavior_id`. It writes a count from
 * one of the activity's counters into a TextView that it also stores on the activity. There are
 * two id sets: one for devices whose `deviceType` is "DTCU" and one for all others. The address
 * comes from `insight.address`; when that is empty, a reverse-geocode request is enqueued with a
 * `PlaceCallback` holding the address view.
 */
package app.tripdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsight
import com.mapbox.mapboxsdk.annotations.Marker
import com.weldazo.services.api.reversegeocode.GalviVioReverseGeoCode

/**
 * A null `insight` leaves the time unset, falls to the else icon, and then reaches `insight!!` on
 * the address path, which throws NullPointerException.
 */
class TripMarkerInfoWindow(
    private val activity: TripDetailActivity,
    private val insight: TripInsight?
) : MapboxMap.InfoWindowAdapter {

    /**
     * A new view is inflated on each call; the activity's `behaviorName` and `behaviorCount`
     * fields are overwritten with this popup's views, so they point at the latest one.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val infoWindow = LayoutInflater.from(activity).inflate(R.layout.trip_insight_marker_info_window, null)
        val txtTitle: TextView?
        val txtTime: TextView?
        activity.behaviorName = infoWindow?.findViewById<TextView>(R.id.behavior_name)!!
        val behaviorIcon = infoWindow.findViewById<ImageView>(R.id.behavior_icon)
        // An exact, case-sensitive match; any other device type takes the second branch.
        if ("DTCU" == activity.deviceType) {
            txtTime = infoWindow.findViewById(R.id.time)
            activity.behaviorCount = infoWindow.findViewById<TextView>(R.id.behavior_count)!!
            // The `when` sets the texts as a side effect and yields the drawable. Here ids 1, 2,
            // 3, 7, 8 and 9 are known. For example, "2" shows `harshBrakingInsights` with
            // `ic_white_brake`, the same icon "9" uses. Any other id gets the overspeeding icon
            // and leaves name and count as inflated.
            behaviorIcon?.setImageResource(
                when (insight?.behavior_id) {
                    "1" -> {
                        activity.behaviorCount.text = activity.harshAccelInsights.toString()
                        activity.behaviorName.text = "Harsh Acceleration"
                        R.drawable.ic_white_harsh_accn
                    }

                    "2" -> {
                        activity.behaviorCount.text = activity.harshBrakingInsights.toString()
                        activity.behaviorName.text = "Harsh Braking"
                        R.drawable.ic_white_brake
                    }

                    "3" -> {
                        activity.behaviorCount.text = activity.overspeedingInsights.toString()
                        activity.behaviorName.text = "Overspeeding"
                        R.drawable.ic_white_overspeeding
                    }

                    "7" -> {
                        activity.behaviorCount.text = activity.sharpTurnInsights.toString()
                        activity.behaviorName.text = "Sharp Turning"
                        R.drawable.ic_white_sharpturn
                    }
                    "8" -> {
                        activity.behaviorCount.text = activity.accelBeforeTurnInsights.toString()
                        activity.behaviorName.text = "Acceleration before turn"
                        R.drawable.ic_white_steer
                    }
                    "9" -> {
                        activity.behaviorCount.text = activity.overbrakingBeforeTurnInsights.toString()
                        activity.behaviorName.text = "Overbraking before turn"
                        R.drawable.ic_white_brake
                    }
                    else -> R.drawable.ic_white_overspeeding
                }
            )
            // The address and time views are found the same way in both branches; only the
            // counters and known ids differ.
            txtTitle = infoWindow.findViewById(R.id.address)
            txtTime?.text = insight?.end_time

        } else {
            txtTime = infoWindow.findViewById(R.id.time)
            activity.behaviorCount = infoWindow.findViewById<TextView>(R.id.behavior_count)!!
            // Here ids 1, 2, 3, 11 and 12 are known and counts come from the `plain*` counters; 7,
            // 8 and 9 fall to the else icon.
            behaviorIcon?.setImageResource(
                when (insight?.behavior_id) {
                    "1" -> {
                        activity.behaviorCount.text = activity.plainHarshAccelInsights.toString()
                        activity.behaviorName.text = "Harsh Acceleration"
                        R.drawable.ic_white_harsh_accn
                    }

                    "2" -> {
                        activity.behaviorCount.text = activity.plainHarshBrakingInsights.toString()
                        activity.behaviorName.text = "Harsh Braking"
                        R.drawable.ic_white_brake
                    }

                    "3" -> {
                        activity.behaviorCount.text = activity.plainOverspeedingInsights.toString()
                        activity.behaviorName.text = "Overspeeding"
                        R.drawable.ic_white_overspeeding
                    }
                    "11" -> {
                        activity.behaviorCount.text = activity.plainIdleEngineInsights.toString()
                        activity.behaviorName.text = "Idle Engine"
                        R.drawable.ic_engine_idle_white
                    }
                    "12" -> {
                        activity.behaviorCount.text = activity.plainBreakPointInsights.toString()
                        activity.behaviorName.text = "Break Point"
                        R.drawable.ic_break_point_white
                    }
                    else -> R.drawable.ic_white_overspeeding
                }
            )
            txtTitle = infoWindow.findViewById(R.id.address)
            txtTime?.text = insight?.end_time
        }

        // True for both null and empty; an address of only spaces is shown as is, with no lookup.
        if (insight?.address.isNullOrEmpty()) {
            val getLat = insight?.end_latitude
            val getLng = insight?.end_longitude
            // Captured as non-null locals for use inside `run`; `txtTitle!!` throws if the layout
            // has no address view.
            val addressView = txtTitle!!
            val tripInsight = insight!!

            // If `builder()` yields null, `?.run` skips the lookup and the address view keeps its
            // inflated text; a null end coordinate throws at the `!!` inside.
            GalviVioReverseGeoCode.builder()?.run {
                // the builder's fields hold the location to look up
                latitude = getLat!!
                longitude = getLng!!
                // The request is asynchronous, so this view is returned first and `PlaceCallback`
                // gets the address view and insight to use later.
                build().enqueueCall(PlaceCallback(activity, addressView, tripInsight))
            }
        } else {
            txtTitle?.text = insight?.address
        }
        return infoWindow
    }
}
