/*
 * Draws a trip's route on the activity's Mapbox map from the observed history points, then starts
 * the insight request for that trip. Valid coordinates are appended to the activity's
 * mListOfCoordinates. That list is then used for the polyline, the camera bounds and the start and
 * end markers. If the list has coordinates and login data is present, insights are requested
 * through activity.viewModel. They are observed with a TripInsightObserver that feeds the
 * activity's insight list. Empty trip data, or data where every point was skipped, ends with a
 * toast and draws nothing.
 */
package app.tripdetail

import android.widget.Toast
import androidx.lifecycle.Observer
import app.network.di.SingletonCustomerLoginData
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.TripDetailActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.VehicleTripHistoryContributor
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class TripHistoryObserver(val activity: TripDetailActivity) : Observer<VehicleTripHistoryContributor> {

    override fun onChanged(resources: VehicleTripHistoryContributor) {
        if (!resources.data.tripData.isEmpty()) {
            for (vehicleTripHistory in resources.data.tripData) {
                if (vehicleTripHistory.matchedLatitude != "0" || vehicleTripHistory.matchedLongitude != "0")
                    activity.mListOfCoordinates.add(
                        LatLng(
                            vehicleTripHistory.matchedLatitude.toDouble(),
                            vehicleTripHistory.matchedLongitude.toDouble(),
                            0.0
                        )
                    )
            }
            // If every point was skipped, the list is empty; reading the first and last points below
            // needs at least one coordinate, and building bounds needs at least two.
            if (activity.mListOfCoordinates.isEmpty()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.trip_detail_no_trip_data),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Bounds are built only from two or more points; with a single point bounds stays null
            // and the camera is not moved. The 50 passed to newLatLngBounds is the padding around
            // the route.
            var bounds = if (activity.mListOfCoordinates.size > 1) LatLngBounds.Builder().includes(activity.mListOfCoordinates).build() else null
            activity.mapboxMap?.also {
                bounds?.let { b -> it.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(b, 50)) }
            }

            // The line joins the points in list order, coloured from the trajectory resource with
            // the current theme, fully opaque and 4 wide.
            activity.polylineOption = PolylineOptions().addAll(activity.mListOfCoordinates)
            activity.polylineOption.color(
                activity.resources.getColor(
                    R.color.trip_detail_trajectory_main_color,
                    activity.theme
                )
            )
            activity.polylineOption.alpha(1f)
            activity.polylineOption.width(4f)
            activity.mapboxMap?.addPolyline(activity.polylineOption)
            bounds = if (activity.mListOfCoordinates.size > 1) LatLngBounds.Builder().includes(activity.mListOfCoordinates).build() else null
            activity.mapboxMap?.let { mapboxMap ->
                bounds?.let { b -> mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(b, 50)) }
            }
            // The start marker uses the first coordinate and a red pin, and the end marker uses
            // the last coordinate and a green pin. With one coordinate, both markers sit on the
            // same point.
            activity.startMarker = MarkerOptions()
            activity.startMarker?.position(activity.mListOfCoordinates.get(0))
            activity.startMarker?.title(activity.getString(R.string.start_location_marker))
            activity.startMarker?.icon(
                PlanTripActivity.drawableToIcon(
                    activity,
                    com.sollavan.connectedcars.HCILConnectedCars.R.drawable.redpin
                ))
            activity.mapboxMap?.addMarker(activity.startMarker!!)

            activity.endMarker = MarkerOptions()
            activity.endMarker?.title(activity.getString(R.string.end_location_marker))
            activity.endMarker?.icon(
                PlanTripActivity.drawableToIcon(
                    activity,
                    com.sollavan.connectedcars.HCILConnectedCars.R.drawable.greenpin
                ))
            activity.endMarker?.position(activity.mListOfCoordinates[activity.mListOfCoordinates.size - 1])
            activity.mapboxMap?.addMarker(activity.endMarker!!)

            // The insight request depends on the customer login data. vinNumber and
            // primaryCustomerId are force-unwrapped from the intent, so a missing extra throws
            // here. They are also stored on the activity for later use.
            if (SingletonCustomerLoginData.getInstance().singletonCustomerLoginData != null) {
                val customerId = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.customerDetails.customerId
                val tripId = activity.intent.getStringExtra("tripId")
                activity.vinNumber = activity.intent.getStringExtra("vinNumber")!!
                activity.primaryCustomerId = activity.intent.getStringExtra("primaryCustomerId")!!

                // A missing tripId skips the insight request, so the route stays drawn without
                // insights.
                if (tripId != null) {
                    activity.viewModel.getInsights(
                        activity.primaryCustomerId,
                        activity,
                        customerId,
                        activity.vinNumber,
                        tripId
                    )
                        .observe(activity, TripInsightObserver(activity))
                }
            }

        } else {
            // Reached when the response holds no trip points at all.
            Toast.makeText(
                activity,
                activity.getString(R.string.trip_detail_no_trip_data),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
