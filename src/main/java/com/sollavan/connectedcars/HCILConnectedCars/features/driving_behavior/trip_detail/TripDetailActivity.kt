/*
 * Replays a recorded trip on a Mapbox map and marks driving-behaviour insights along it, with a
 * checkbox panel that filters those insights by behaviour id. onCreate builds the filter options
 * for the device type and asks for the map; onMapReady requests the trip history and registers
 * TripHistoryObserver, which fills routePoints. The play button draws the route one segment at a
 * time through a chain of ValueAnimators, and when the last segment ends it adds the end marker
 * and plots the insights held in filteredInsights. Checkbox changes only edit selectedFilters, and
 * applyFilters turns them into filteredInsights and markers. Marker titles carry insight ids, so a
 * tap can find its insight for the info window; deviceType "DTCU" selects a larger set of
 * behaviours, icons and marker lists than other device types.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.network.di.SingletonCustomerLoginData
import app.tripdetail.TripDetailViewModel
import app.tripdetail.TripHistoryObserver
import app.tripdetail.TripMarkerInfoWindow
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo.TripInsight
import com.sollavan.connectedcars.HCILConnectedCars.view.CustomCheckBox
import com.sollavan.connectedcars.HCILConnectedCars.view.FlowLayout
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class TripDetailActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Bottom filter panel; toggleFilterLayout shows and hides it together with imgBlur.
     */
    private lateinit var layoutFilterBottom: LinearLayout
    /**
     * Overlay shown behind the open filter panel; tapping it closes the panel through txtFilter.
     */
    private lateinit var imgBlur: RelativeLayout
    private lateinit var txtFilter: TextView
    /**
     * Flow container that addFilterCheckBox fills with one wrapped checkbox per filter option.
     */
    private lateinit var layoutAlertFilters: FlowLayout
    private lateinit var mapView: MapView
    lateinit var viewModel: TripDetailViewModel
    var mapboxMap: MapboxMap? = null
    /**
     * Index in routePoints of the start point of the segment now animating; onAnimationEnd
     * advances it, and play resets it to DEFAULT_INDEX unless the animator is paused.
     */
    private var segmentIndex = 0
    private var playButtonLayout: FrameLayout? = null
    private var pauseButtonLayout: FrameLayout? = null
    /**
     * Set by the Apply button so that applyFilters shows the no-match toast for a trip without
     * insights only after an explicit Apply, and not on the implicit call from play.
     */
    private var pendingFilterApply: Boolean = false
    private var filterButton: TextView? = null
    /**
     * Animator of the current segment only; each segment replaces it with a new one, and
     * pause/resume act on whichever is current.
     */
    private var routeAnimator: ValueAnimator? = null
    /**
     * Checkboxes in the insertion order of filterOptions, so index 0 is always the "All" box that
     * selectAllFilters relies on.
     */
    private var checkboxObj: ArrayList<CustomCheckBox>? = null

    /**
     * Route points in trip order; playback animates between consecutive entries and needs at least
     * two to draw anything.
     */
    var routePoints: MutableList<LatLng> = ArrayList()

    // TripHistoryObserver fills the route here, the points that playback animates
    val mListOfCoordinates: MutableList<LatLng>
        get() = routePoints

    // Name and count views of the insight popup shown last
    lateinit var behaviorName: TextView
    lateinit var behaviorCount: TextView

    /**
     * Filter label to behaviour id, with "All" mapped to "0"; insertion order fixes the checkbox
     * order, and onCheckedChanged reads ids from here by the checkbox text.
     */
    private val filterOptions = LinkedHashMap<String, String>()
    /**
     * Selected filter labels to behaviour ids; an entry with value "0" makes applyFilters keep
     * every insight, an empty map makes it keep none.
     */
    private val selectedFilters: MutableMap<String, String> = HashMap()


    /**
     * Read from the intent in onMapReady and passed to the trip history request.
     */
    var vinNumber: String = ""

    var primaryCustomerId: String = ""

    /**
     * Trip length text read from the intent in onCreate, parsed there as hours and minutes split
     * by ':'.
     */
    private var trip_duration: String = ""
    /**
     * "DTCU" chooses the DTCU behaviour set, icons and marker lists; any other value chooses the
     * plain set. onResume fills it from the login singleton when empty.
     */
    var deviceType: String = ""


    // Trip Detail drawable on Map
    private var routePolyline: Polyline? = null
    /**
     * Created on the first animated frame and extended on every later frame, so it always holds
     * every point drawn so far.
     */
    lateinit var polylineOption: PolylineOptions

    /**
     * Every interpolated position added by the animation frames, across all segments.
     */
    private var fullPolylineLatLangList = ArrayList<LatLng>()

    // Data List
    var overspeedingInsights = mutableListOf<TripInsight>()
    /**
     * Per-behaviour insight lists of the DTCU set, appended by plotDtcuInsightMarkers as each
     * marker is drawn.
     */
    var harshBrakingInsights: MutableList<TripInsight> = mutableListOf()
    var overbrakingBeforeTurnInsights: MutableList<TripInsight> = mutableListOf()
    var prolongedDrivingInsights: MutableList<TripInsight> = mutableListOf()
    var sharpTurnInsights: MutableList<TripInsight> = mutableListOf()
    var accelBeforeTurnInsights: MutableList<TripInsight> = mutableListOf()
    var harshAccelInsights: MutableList<TripInsight> = mutableListOf()
    var seatbeltInsights: MutableList<TripInsight> = mutableListOf()

    /**
     * Per-behaviour insight lists of the plain set, appended by plotPlainInsightMarkers.
     */
    var plainOverspeedingInsights: MutableList<TripInsight> = mutableListOf()
    var plainHarshAccelInsights: MutableList<TripInsight> = mutableListOf()
    var plainHarshBrakingInsights: MutableList<TripInsight> = mutableListOf()
    var plainIdleEngineInsights: MutableList<TripInsight> = mutableListOf()
    var plainBreakPointInsights: MutableList<TripInsight> = mutableListOf()

    /**
     * All insights of the trip, the input applyFilters filters from.
     */
    var allTripInsights: ArrayList<TripInsight> = ArrayList()
    /**
     * Insights that passed the current filters, keyed by insight id so an insight matching several
     * filters appears once; the marker click listener looks ids up here.
     */
    private var filteredInsights = mutableMapOf<Int, TripInsight>()

    // Data Markers
    private var harshAccelMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Markers drawn for each DTCU behaviour, kept so removeDtcuMarkers can take them off the map.
     */
    private var sharpTurnMarkers: MutableList<Marker> = mutableListOf()
    private var overbrakingBeforeTurnMarkers: MutableList<Marker> = mutableListOf()
    private var prolongedDrivingMarkers: MutableList<Marker> = mutableListOf()
    private var seatbeltMarkers: MutableList<Marker> = mutableListOf()
    private var accelBeforeTurnMarkers: MutableList<Marker> = mutableListOf()
    private var harshBrakingMarkers: MutableList<Marker> = mutableListOf()
    private var overspeedingMarkers: MutableList<Marker> = mutableListOf()

    /**
     * Markers drawn for each plain behaviour, kept so removePlainMarkers can take them off the
     * map.
     */
    private var plainHarshAccelMarkers: MutableList<Marker> = mutableListOf()
    private var plainIdleEngineMarkers: MutableList<Marker> = mutableListOf()
    private var plainBreakPointMarkers: MutableList<Marker> = mutableListOf()
    private var plainHarshBrakingMarkers: MutableList<Marker> = mutableListOf()
    private var plainOverspeedingMarkers: MutableList<Marker> = mutableListOf()

    // Start & End Markers

    var startMarker: MarkerOptions? = null
    /**
     * Options of the end-of-route marker, rebuilt each time a replay finishes.
     */
    var endMarker: MarkerOptions? = null


    companion object {
        /**
         * Segment index a fresh replay starts from, the first point of routePoints.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Entry point once getMapAsync delivers the map: sets zoom limits and padding, shows play and
     * filter controls, requests the trip history, and installs the marker tap handler that picks
     * an info window for each insight marker.
     */
    final override fun onMapReady(mapBox: MapboxMap?) {

        this.mapboxMap = mapBox
        // Zoom is limited to the range 4.5 to 18.5.
        mapBox?.setMinZoomPreference(4.5)
        mapboxMap?.setMaxZoomPreference(18.5)
        mapboxMap?.setPadding(20, 20, 20, 20)
        IconFactory.getInstance(this@TripDetailActivity)
            .fromResource(R.drawable.car_close_image)

        // Play and filter are shown only now, because both act on mapboxMap.
        playButtonLayout?.visibility = View.VISIBLE
        filterButton?.visibility = View.VISIBLE

        // The request needs the logged-in customer's id; without login data no history is
        // requested and only an error toast is shown.
        val config = SingletonCustomerLoginData.getInstance()
        if (config.singletonCustomerLoginData != null) {
            val customerId =
                config.singletonCustomerLoginData.customerDetails.customerId
            val tripId = intent.getStringExtra("tripId")
            // The intent must carry "vinNumber" and "primaryCustomerId" here, since both are
            // unwrapped with !!.
            vinNumber = intent?.getStringExtra("vinNumber")!!
            primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!

            // Without a "tripId" extra nothing is requested and no observer is registered, so
            // routePoints stays empty and play draws nothing.
            if (tripId != null) {
                viewModel.getTripHistory(
                    primaryCustomerId,
                    this,
                    customerId,
                    vinNumber,
                    "public",
                    tripId,
                    "3"
                )

                // Observing with this activity as owner ties delivery to its lifecycle; the
                // observer receives the activity itself to fill routePoints.
                viewModel.tripHistoryLiveData.observe(this, TripHistoryObserver(this))
            }

        } else {
            Toast.makeText(
                this@TripDetailActivity,
                getString(R.string.erro_message),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        // Returning true consumes the tap so Mapbox shows no info window; returning false lets
        // Mapbox run its default handling, which shows the info window through the adapter set
        // here.
        mapboxMap?.setOnMarkerClickListener { marker: Marker ->

            if (marker.title == getString(R.string.start_location_marker) ||
                marker.title == getString(R.string.end_location_marker)
            ) {
                // Start and end markers are recognised by their titles and never show an info
                // window.
                return@setOnMarkerClickListener true
            }
            try {

                // With no filtered insights there is nothing to look up, so the default handling
                // runs with whatever adapter is already set.
                if (filteredInsights.isEmpty()) {
                    return@setOnMarkerClickListener false
                }

                // Insight markers are titled with the insight id, e.g. title "42" finds
                // filteredInsights[42]; an id missing from the map yields null.
                val resultData =
                    filteredInsights[marker.title.toInt()]


                try {
                    // The adapter is replaced on every tap so the window Mapbox opens next shows
                    // this marker's insight.
                    mapboxMap?.setInfoWindowAdapter(
                        TripMarkerInfoWindow(this@TripDetailActivity, resultData))
                } catch (ex: java.lang.Exception) {
                }

            } catch (e: NumberFormatException) {
                // A title that is not a whole number lands here and falls back to the default
                // handling.
                e.printStackTrace()
                return@setOnMarkerClickListener false
            } catch (ioe: Exception) {
                ioe.printStackTrace()
                return@setOnMarkerClickListener false
            }
            // False after setting the adapter so Mapbox goes on to open the info window for this
            // marker.
            false
        }

    }

    // Linear interpolation between two points, returning a new LatLng for each frame
    class LatLngEvaluator : TypeEvaluator<LatLng> {
        override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
            // Plain linear blend of degrees, e.g. fraction 0.5 from (10, 20) to (12, 24) gives
            // (11, 22).
            val lat = (endValue.latitude - startValue.latitude) * fraction + startValue.latitude
            val lng = (endValue.longitude - startValue.longitude) * fraction + startValue.longitude
            return LatLng(lat, lng)

        }
    }

    /**
     * Animates one route segment from startPoint to endPoint over duration ms, drawing the trail
     * as it goes; when it ends it starts the next segment itself, so one call from play runs the
     * whole route. A paused animator is resumed instead, ignoring the arguments.
     */
    private fun animateRouteSegment(
        startPoint: LatLng,
        endPoint: LatLng,
        context: Context,
        duration: Int
    ) {
        // After a pause the current segment continues from where it stopped, and segmentIndex was
        // kept by the play handler.
        if (routeAnimator != null && routeAnimator!!.isPaused) {
            routeAnimator?.resume()
        } else {
            // A fresh animator per segment; routeAnimator always points at the segment in
            // progress.
            routeAnimator = ValueAnimator.ofObject(LatLngEvaluator(), startPoint, endPoint)
            routeAnimator!!.addUpdateListener { updatedAnimation ->
                val animatedMarkerPos = updatedAnimation.animatedValue as LatLng

                // Every frame's position is kept, so the trail grows continuously rather than
                // jumping between route points.
                this.fullPolylineLatLangList.add(animatedMarkerPos)
                // First frame of a replay: builds the options from all positions so far and adds
                // the first polyline.
                if (routePolyline == null) {
                    polylineOption = PolylineOptions().addAll(fullPolylineLatLangList)
                    val color =
                        resources.getColor(
                            R.color.trip_detail_trajectory_main_color,
                            this.getTheme()
                        )
                    polylineOption.color(color)
                    polylineOption.alpha(1f)
                    polylineOption.width(4f)
                    routePolyline = mapboxMap?.addPolyline(polylineOption)
                } else {
                    var color =
                        resources.getColor(
                            R.color.trip_detail_trajectory_main_color,
                            this.getTheme()
                        )
                    polylineOption.color(color)
                    polylineOption.alpha(1f)
                    polylineOption.width(4f)
                    // Later frames extend the same options by one point and add a polyline built
                    // from all points so far, keeping a reference to the newest one.
                    polylineOption.add(animatedMarkerPos)
                    routePolyline = mapboxMap?.addPolyline(polylineOption)
                }
            }
            // The end listener is what chains segments, so removing listeners stops the replay
            // after the current segment.
            routeAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Chains while another segment remains: with 5 points segments 0-1, 1-2, 2-3
                    // and 3-4 run, and after 3-4 segmentIndex is 3, which is not below 5 - 2, so
                    // the route ends.
                    if (segmentIndex < routePoints.size - 2) {
                        // ++segmentIndex runs before segmentIndex + 1 is read, so the next call
                        // gets the points at the new index and the one after it.
                        animateRouteSegment(
                            routePoints[++segmentIndex], routePoints[segmentIndex + 1],
                            context,
                            duration
                        )
                    } else {

                        // Route finished: show play, hide pause
                        playButtonLayout?.visibility = View.VISIBLE
                        pauseButtonLayout?.visibility = View.GONE

                        // End marker goes on the last route point with a green pin; its title
                        // makes the tap handler ignore it.
                        endMarker = MarkerOptions()
                        endMarker?.position(routePoints[routePoints.size - 1])
                        endMarker?.title(getString(R.string.end_location_marker))
                        endMarker?.icon(
                            PlanTripActivity.drawableToIcon(
                                context,
                                R.drawable.greenpin
                            ))
                        mapboxMap?.addMarker(endMarker!!)
                        // Filtering is blocked during playback and allowed again once the route is
                        // complete.
                        filterButton?.isEnabled = true
                        // Insight markers for the current filters are drawn only once the route
                        // has finished.
                        if (deviceType == "DTCU") {
                            plotDtcuInsightMarkers(filteredInsights)
                        } else {
                            plotPlainInsightMarkers(filteredInsights)
                        }

                    }
                }
            })
            // Every segment gets the same duration, chosen by the play handler.
            routeAnimator!!.duration = duration.toLong()
            // Each segment eases in and out on its own, so the trail slows at every route point.
            routeAnimator!!.interpolator = AccelerateDecelerateInterpolator()
            routeAnimator!!.start()
        }
    }

    /**
     * Keeps "All" exclusive of the other options: true unchecks every other box, false unchecks
     * "All" only if it is checked. Requires checkboxObj to be filled with "All" at index 0.
     */
    private fun selectAllFilters(action: Boolean) {

        // 'All' chosen: deselect every other option
        if (action) {

            selectedFilters.clear()
            // Unchecking each box fires onCheckedChanged with false, which drops that label from
            // selectedFilters.
            for (i in 1 until checkboxObj!!.size) {
                checkboxObj!![i].setChecked(false)
            }

        } else if (checkboxObj!![0].isChecked()) {

            // Another option chosen: deselect 'All'
            selectedFilters.clear()
            // Unchecking "All" fires onCheckedChanged again, removing its key if still present.
            checkboxObj!![0].setChecked(false)
        }

    }

    /**
     * Mirrors checkbox state into selectedFilters, keyed by the checkbox text; the map changes
     * only when applyFilters runs.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // The checkbox text must equal a key of filterOptions, which addFilterCheckBox guarantees.
        val text = compoundButton!!.text.toString()
        if (compoundButton.isChecked) {
            // Checking "All" replaces every other selection with the single entry "All" -> "0".
            if (text == "All") {
                selectAllFilters(true)
                selectedFilters.clear()
                if (deviceType == "DTCU") {
                    selectedFilters.put("All", "0")
                } else {
                    selectedFilters.put("All", "0")
                }
            } else {
                selectAllFilters(false)
                // Another option is added with its behaviour id, e.g. "Harsh Braking" -> "2",
                // after "All" has been dropped.
                selectedFilters.put(text, filterOptions[text].toString())
            }
        } else {
            // Unchecking removes only that label; an empty result leaves nothing selected until
            // toggleFilterLayout restores "All" when the panel closes.
            if (selectedFilters.containsKey(text))
                selectedFilters.remove(text)
        }
    }

    /**
     * Rebuilds filteredInsights from allTripInsights and selectedFilters and redraws insight
     * markers for the current device type. An insight is kept if any selected value is "0" or
     * equals its behavior_id; e.g. selections {"2", "3"} with insights 5 (behaviour "2") and 6
     * (behaviour "7") keep only 5.
     */
    fun applyFilters() {
        // Starts from nothing so insights of deselected filters drop out.
        filteredInsights.clear()
        // Remove all the existing markers
        if (deviceType == "DTCU") {
            removeDtcuMarkers()
        } else {
            removePlainMarkers()
        }

        // With no filters selected nothing is drawn and filteredInsights stays empty.
        if (selectedFilters.size > 0) {

            if (allTripInsights.isNotEmpty()) {
                for (insight in allTripInsights) {

                    // Each insight is tested against every selected value; keying by id keeps one
                    // entry when several filters match it.
                    for ((key, value) in selectedFilters) {

                        if (deviceType == "DTCU") {
                            if (value == "0") {
                                filteredInsights[insight.id] = insight
                            } else {
                                if (insight.behavior_id.equals(value)) {
                                    filteredInsights[insight.id] = insight
                                }
                            }
                        } else {
                            if (value == "0") {
                                filteredInsights[insight.id] = insight
                            } else {
                                if (insight.behavior_id.equals(value)) {
                                    filteredInsights[insight.id] = insight
                                }
                            }
                        }
                    }
                }

                // No match among existing insights always shows the toast, whether or not Apply
                // was pressed.
                if (filteredInsights.isNotEmpty()) {
                    if (deviceType == "DTCU") {
                        plotDtcuInsightMarkers(filteredInsights)
                    } else {
                        plotPlainInsightMarkers(filteredInsights)
                    }
                } else {
                    showToast(resources.getString(R.string.no_matches_found_review_trip_filters))
                }

            } else {
                // A trip without insights shows the toast only after the Apply button, then clears
                // the flag.
                if (pendingFilterApply) {
                    pendingFilterApply = false
                    showToast(resources.getString(R.string.no_matches_found_review_trip_filters))
                }
            }
        }
    }

    /**
     * Takes every recorded DTCU marker off the map; the lists themselves are kept.
     */
    private fun removeDtcuMarkers() {
        mapboxMap?.removeAnnotations(overspeedingMarkers)
        mapboxMap?.removeAnnotations(harshAccelMarkers)
        mapboxMap?.removeAnnotations(harshBrakingMarkers)
        mapboxMap?.removeAnnotations(sharpTurnMarkers)
        mapboxMap?.removeAnnotations(accelBeforeTurnMarkers)
        mapboxMap?.removeAnnotations(seatbeltMarkers)
        mapboxMap?.removeAnnotations(prolongedDrivingMarkers)
        mapboxMap?.removeAnnotations(overbrakingBeforeTurnMarkers)
    }

    /**
     * Takes every recorded plain-device marker off the map; the lists themselves are kept.
     */
    private fun removePlainMarkers() {
        mapboxMap?.removeAnnotations(plainOverspeedingMarkers)
        mapboxMap?.removeAnnotations(plainHarshAccelMarkers)
        mapboxMap?.removeAnnotations(plainHarshBrakingMarkers)
        mapboxMap?.removeAnnotations(plainIdleEngineMarkers)
        mapboxMap?.removeAnnotations(plainBreakPointMarkers)
    }


    // Marker titles carry the insight id, which the marker click listener looks up
    private fun plotPlainInsightMarkers(insightData: Map<Int, TripInsight>) {

        // Behaviour ids 3, 1, 2, 11 and 12 each get their own icon and list; any other id gets no
        // marker.
        for ((key, value) in insightData) {

            // Each marker sits at the insight's end coordinates, and mapboxMap must be ready
            // because the added marker is unwrapped with !!.
            if (value.behavior_id.equals("3")) {
                plainOverspeedingInsights.add(value)
                value.let { insightMarkerDongle ->

                    val markerDongle =
                        mapboxMap?.addMarker(
                            MarkerOptions().apply {

                                this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                    .fromResource(R.drawable.ic_overspeeding_marker))
                                this.position(
                                    LatLng(
                                        insightMarkerDongle.end_latitude,
                                        insightMarkerDongle.end_longitude
                                    ))
                                this.title(insightMarkerDongle.id.toString())
                            }
                        )
                    plainOverspeedingMarkers.add((markerDongle)!!)
                }
            } else if (value.behavior_id.equals("1")) {
                plainHarshAccelInsights.add(value)
                value.let { insightMarkerDongle ->
                    val markerDongle = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_harsh_accl_marker))
                            this.position(
                                LatLng(
                                    insightMarkerDongle.end_latitude,
                                    insightMarkerDongle.end_longitude
                                ))
                            this.title(insightMarkerDongle.id.toString())
                        }
                    )
                    plainHarshAccelMarkers.add((markerDongle)!!)
                }
            } else if (value.behavior_id.equals("2")) {
                plainHarshBrakingInsights.add(value)
                timber.log.Timber.d("plotHarshBrakingMarkers : hardBrakingList dongle:$plainHarshBrakingInsights")
                value.let { insightMarkerDongle ->

                    val markerDongle = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_harsh_braking_marker))
                            this.position(
                                LatLng(
                                    insightMarkerDongle.end_latitude,
                                    insightMarkerDongle.end_longitude
                                ))
                            this.title(insightMarkerDongle.id.toString())
                        }
                    )
                    plainHarshBrakingMarkers.add((markerDongle)!!)
                }
            } else if (value.behavior_id.equals("11")) {
                plainIdleEngineInsights.add(value)
                value.let { insightMarkerDongle ->
                    val markerDongle = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.engine_negative))
                            this.position(
                                LatLng(
                                    insightMarkerDongle.end_latitude,
                                    insightMarkerDongle.end_longitude
                                ))
                            this.title(insightMarkerDongle.id.toString())
                        }
                    )
                    plainIdleEngineMarkers.add((markerDongle)!!)
                }
            } else if (value.behavior_id.equals("12")) {
                plainBreakPointInsights.add(value)
                value.let { insightMarkerDongle ->
                    val markerDongle = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.break_point_negative))
                            this.position(
                                LatLng(
                                    insightMarkerDongle.end_latitude,
                                    insightMarkerDongle.end_longitude
                                ))
                            this.title(insightMarkerDongle.id.toString())
                        }
                    )
                    plainBreakPointMarkers.add((markerDongle)!!)
                }
            }
        }
    }


    // If DTCU exists, show DTCU Insight Markers
    private fun plotDtcuInsightMarkers(insightData: Map<Int, TripInsight>) {
        // Behaviour ids 3, 1, 2, 7, 8, 9, 10 and 11 get markers; any other id is skipped, and each
        // marker sits at the insight's end coordinates.
        for ((key, value) in insightData) {

            if (value.behavior_id.equals("3")) {
                overspeedingInsights.add(value)
                value.let { insightMarker ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(
                                IconFactory.getInstance(this@TripDetailActivity)
                                    .fromResource(R.drawable.ic_overspeeding_marker))
                            this.position(
                                LatLng(
                                    insightMarker.end_latitude,
                                    insightMarker.end_longitude
                                ))
                            this.title(insightMarker.id.toString())
                        }
                    )
                    overspeedingMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("1")) {
                harshAccelInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(
                                IconFactory.getInstance(this@TripDetailActivity)
                                    .fromResource(R.drawable.ic_harsh_accl_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    harshAccelMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("2")) {
                harshBrakingInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(
                                IconFactory.getInstance(this@TripDetailActivity)
                                    .fromResource(R.drawable.ic_harsh_braking_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    harshBrakingMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("7")) {
                sharpTurnInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_sharp_turn_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    sharpTurnMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("8")) {
                accelBeforeTurnInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_accn_before_turn_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    accelBeforeTurnMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("9")) {
                overbrakingBeforeTurnInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {
                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_brake_before_turn_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    overbrakingBeforeTurnMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("10")) {
                // Ids 10 and 11 use the same icon and differ only in the list they are recorded
                // in.
                prolongedDrivingInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_fatigued_driving_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    prolongedDrivingMarkers.add((marker)!!)
                }
            } else if (value.behavior_id.equals("11")) {
                seatbeltInsights.add(value)
                value.let { insight ->
                    val marker = mapboxMap?.addMarker(
                        MarkerOptions().apply {

                            this.icon(IconFactory.getInstance(this@TripDetailActivity)
                                .fromResource(R.drawable.ic_fatigued_driving_marker))
                            this.position(
                                LatLng(
                                    insight.end_latitude,
                                    insight.end_longitude
                                ))
                            this.title(insight.id.toString())
                        }
                    )
                    seatbeltMarkers.add((marker)!!)
                }
            }
        }



    }

    /**
     * Opens or closes the filter panel with its overlay; closing with nothing selected puts back
     * {"All": "0"} so the next filter run keeps every insight.
     */
    private fun toggleFilterLayout() {
        if (this.layoutFilterBottom.visibility == View.VISIBLE) {

            layoutFilterBottom.visibility = View.GONE
            imgBlur.visibility = View.GONE

            // Update Filter List on close if empty
            if (selectedFilters.size > 0) {

            } else {
                // The checkboxes are not touched here, only the selection map.
                selectedFilters.clear()
                if (deviceType == "DTCU") {
                    selectedFilters.put("All", "0")
                } else {
                    selectedFilters.put("All", "0")
                }
            }

        } else {
            layoutFilterBottom.visibility = View.VISIBLE
            imgBlur.visibility = View.VISIBLE
        }

    }

    /**
     * Removing the listeners keeps a running segment from chaining further segments or adding
     * markers while the activity closes.
     */
    override fun onBackPressed() {

        // Detach the route animation callbacks
        routeAnimator?.removeAllListeners()
        super.onBackPressed()


    }

    /**
     * Routes taps from the back arrow, filter text, play, pause, overlay, clear-all and apply
     * views.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.back_image -> {
                finish()
            }

            R.id.txt_filter -> {
                // Toggle the layout
                // If visible make it gone
                toggleFilterLayout()
            }

            R.id.play_btn_lyt -> {

                // Clearing removes every annotation, including the old trail and the start, end
                // and insight markers.
                mapboxMap?.clear()
                // Disabled until onAnimationEnd finishes the route, so filters cannot change
                // mid-replay.
                filterButton?.isEnabled = false

                // On a first play this runs the default "All" selection, which also plots the
                // matching markers right away.
                if (filteredInsights.isEmpty()) {
                    applyFilters()
                }

                // Without route points play does nothing further and the buttons stay as they
                // were.
                if (routePoints.isNotEmpty()) {

                    // Hide play, show pause
                    playButtonLayout?.visibility = View.GONE
                    pauseButtonLayout?.visibility = View.VISIBLE

                    // Setting segment to default
                    if (routeAnimator == null || !routeAnimator!!.isPaused) {
                        segmentIndex = DEFAULT_INDEX
                    }

                    // Start marker on the first route point with a red pin; its title makes the
                    // tap handler ignore it.
                    startMarker = MarkerOptions()
                    startMarker?.position(routePoints[0])
                    startMarker?.title(getString(R.string.start_location_marker))
                    startMarker?.icon(
                        PlanTripActivity.drawableToIcon(
                            this,
                            R.drawable.redpin
                        ))
                    mapboxMap?.addMarker(startMarker!!)


                    // Animate the route segment by segment, about one minute in total
                    if (routePoints.size > 1) {
                        // Spreads about a minute over the route using integer ms: 121 points give
                        // 60000 / 121 = 495 ms per segment, 120 segments, about 59.4 s in total.
                        val duration =
                            60000 / routePoints.size

                        timber.log.Timber.i("Size of co-ordinates list : %s", routePoints.size)
                        timber.log.Timber.i("Duration calculated : %s", duration.toLong())
                        // One call starts the chain; onAnimationEnd runs every later segment.
                        animateRouteSegment(
                            routePoints[segmentIndex],
                            routePoints[segmentIndex + 1],
                            this,
                            duration
                        )

                        // Fits the camera to the whole route with 70 px padding, running alongside
                        // the first segment.
                        val latLngBoundsBuilder = LatLngBounds.Builder()
                        latLngBoundsBuilder.includes(routePoints)
                        val latLngBounds = latLngBoundsBuilder.build()

                        mapboxMap?.animateCamera(
                            com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(
                                latLngBounds,
                                70
                            )
                        )
                    }
                }
            }

            // Pausing keeps segmentIndex and the paused animator, so the next play resumes the
            // same segment.
            R.id.pause_btn_lyt -> {

                // Show play, hide pause
                playButtonLayout?.visibility = View.VISIBLE
                pauseButtonLayout?.visibility = View.GONE

                // TODO : Check if pause points and play points is right or not
                routeAnimator?.pause()
            }

            // Tapping the overlay closes the panel by replaying a tap on the filter text, which
            // runs toggleFilterLayout.
            R.id.img_blur -> {
                imgBlur.visibility = View.GONE
                txtFilter.performClick()
            }

            // Empties both selection and results, takes markers off the map and unchecks every
            // box; the later listener calls find nothing to remove.
            R.id.clear_all -> {
                selectedFilters.clear()
                filteredInsights.clear()

                if (deviceType == "DTCU") {
                    removeDtcuMarkers()
                } else {
                    removePlainMarkers()
                }

                // Update UI | Deselect all
                for (i in 0 until checkboxObj!!.size) {
                    checkboxObj!![i].setChecked(false)
                }

            }

            R.id.apply -> {

                // Set first so applyFilters can show the no-match toast for a trip without
                // insights.
                pendingFilterApply = true
                applyFilters()
                // The panel is open when Apply is tapped, so this closes it.
                toggleFilterLayout()

            }
        }
    }


    // Loading on initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the filter checkboxes for the device type, selects "All", and starts the map,
        // whose callback continues in onMapReady.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_detail)

        viewModel =
            ViewModelProvider(this)[TripDetailViewModel::class.java]

        // Must exist before addFilterCheckBox runs, since that method appends with !!.
        checkboxObj = ArrayList()

        // The intent must carry "deviceType"; it is unwrapped with !!.
        deviceType = intent?.getStringExtra("deviceType")!!

        val arrowBack = findViewById<ImageView>(R.id.back_image)
        mapView = findViewById(R.id.mapView)
        filterButton = findViewById(R.id.txt_filter)
        playButtonLayout = findViewById(R.id.play_btn_lyt)
        pauseButtonLayout = findViewById(R.id.pause_btn_lyt)

        layoutFilterBottom = findViewById(R.id.layout_filter_bottom)
        imgBlur = findViewById(R.id.img_blur)
        txtFilter = findViewById(R.id.txt_filter)
        layoutAlertFilters = findViewById(R.id.layout_alert_filters)

        arrowBack.setOnClickListener(this)
        filterButton?.setOnClickListener(this)

        playButtonLayout?.setOnClickListener(this)
        pauseButtonLayout?.setOnClickListener(this)
        imgBlur.setOnClickListener(this)
        txtFilter.setOnClickListener(this)

        findViewById<TextView>(R.id.clear_all).setOnClickListener(this)
        findViewById<TextView>(R.id.apply).setOnClickListener(this)

        // Trip duration is taken only when the extra is present, non-null and not blank.
        if (intent.hasExtra("trip_duration")) {
            if (intent?.extras?.getString("trip_duration") != null) {
                if (intent?.extras?.getString("trip_duration")!!.trim().isNotEmpty()) {
                    trip_duration = intent?.extras?.getString("trip_duration")!!
                }
            }

        }
        // DTCU trips get nine options, each mapped to its behaviour id, with "All" first so its
        // checkbox lands at index 0.
        if (deviceType == "DTCU") {
            filterOptions["All"] = "0"
            filterOptions["Harsh Braking"] = "2"
            filterOptions["Harsh Acceleration"] = "1"
            filterOptions["Overspeeding"] = "3"
            filterOptions["Sharp Turning"] = "7"
            filterOptions["Acceleration before turn"] = "8"
            filterOptions["Prolonged Driving"] = "10"
            filterOptions["Seatbelt Unfastened"] = "11"
            filterOptions["Overbraking before turn"] = "9"
            timber.log.Timber.i("TRIP_DURATION$trip_duration")
            // Parsing needs a ':' so both parts exist, e.g. "6:05" splits into hour "6" and min
            // "05".
            if (trip_duration.length > 0 && trip_duration.contains(
                    ":"
                )
            ) {
                val durationList = trip_duration.split(":")
                val hour = durationList[0]
                val min = durationList[1]
                timber.log.Timber.i("Duration Hr:-${hour}")
                timber.log.Timber.i("Duration Min:-${min}")
                if (durationList.toString().isNotEmpty()) {
                    try {
                        // Covers trips of more than 6 hours 1 minute: hour 6 with minutes above 1,
                        // or any hour above 6; a part that is not a number throws and is ignored.
                        if (hour != "0") {
                            if (hour.toInt() == 6) {
                                if (min.trim().isNotEmpty() && min.toInt() > 1) {
                                    // Putting an existing key of a LinkedHashMap again keeps its
                                    // place in the order.
                                    filterOptions["Prolonged Driving"] = "10"
                                }
                            } else if (hour.toInt() > 6) {
                                filterOptions["Prolonged Driving"] = "10"
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

            }


            // Checkboxes are created in the map's insertion order, matching checkboxObj indexes to
            // this order.
            filterOptions.forEach {
                addFilterCheckBox(it.key)
            }

        } else {
            // Other device types get six options, again with "All" first.
            filterOptions["All"] = "0"
            filterOptions["Overspeeding"] = "3"
            filterOptions["Harsh Acceleration"] = "1"
            filterOptions["Harsh Braking"] = "2"
            filterOptions["Idle Engine"] = "11"
            filterOptions["Break Point"] = "12"
            filterOptions.forEach {
                addFilterCheckBox(it.key)
            }
        }

        // Setting the first box checked fires onCheckedChanged, which already selects "All"; the
        // lines after repeat that outcome so "All" -> "0" is the starting selection.
        checkboxObj?.let { checkBoxes ->
            checkBoxes[0].isChecked = true
            selectAllFilters(true)
            selectedFilters.clear()

            val entry =
                filterOptions.entries.firstOrNull { it.key == "All" }
            if (entry != null) {
                selectedFilters[entry.key] = entry.value
            }
        }

        // Map callback requested before MapView.onCreate; either way onMapReady runs later on the
        // main thread.
        mapView.getMapAsync(this)
        mapView.onCreate(savedInstanceState)
    }

    /**
     * Inflates one checkbox for a filter label, registers it in checkboxObj and adds it to the
     * filter panel inside its own padded horizontal row.
     */
    private fun addFilterCheckBox(name: String?) {

        val horizontalLayout = LinearLayout(applicationContext)
        horizontalLayout.orientation = LinearLayout.HORIZONTAL
        horizontalLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        horizontalLayout.setPadding(16, 16, 10, 10)

        timber.log.Timber.i("Name : %s", name)

        val inflater: LayoutInflater =
            this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout's root view must be a CustomCheckBox, as it is cast directly.
        val view: View = inflater.inflate(R.layout.checkbox_layout, null)
        var checkBox: CustomCheckBox = view as CustomCheckBox
        checkBox.setText(name)
        // The click and reset both happen before the listener is attached, so neither reaches
        // onCheckedChanged and the box starts unchecked.
        checkBox.performClick()
        checkBox.setChecked(false)
        // From here on, every toggle of this box updates selectedFilters.
        checkBox.setOnCheckedChangeListener(this)

        // Add the CheckBox to the checkbox list
        checkboxObj!!.add(checkBox)

        horizontalLayout.addView(checkBox)
        layoutAlertFilters.addView(horizontalLayout)
    }


    /**
     * Stops playback without side effects before the map view is destroyed.
     */
    public override fun onDestroy() {
        timber.log.Timber.d("onDestroy()")
        // Listeners are removed before cancel, because cancel ends the animation and
        // onAnimationEnd would otherwise chain a new segment and add markers.
        if (routeAnimator != null) {
            routeAnimator?.removeAllListeners()
            routeAnimator?.cancel()
            routeAnimator = null
        }
        // MapView must get the activity lifecycle calls forwarded, here and in onStart, onStop and
        // onResume.
        mapView.onDestroy()
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onMapError(errorCode: Int, errorMessage: String) {

    }

    /**
     * Forwards resume to the map view, fills an empty device type from the login singleton, and
     * logs the screen view with that type.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()

        // deviceType from onCreate is only empty when the intent's value was an empty string.
        if (deviceType.isEmpty()) {
            deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }

        // Set Event log
        AnalyticsTracker.logScreenView(
            this,
            "Review Trip",
            deviceType,
            TripDetailActivity::class.java.simpleName
        )

    }
}
