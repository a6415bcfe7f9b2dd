/*
 * Lets the user plan a driving trip on a map: the user picks a start and a destination on a search
 * screen, the activity asks a directions service for driving routes, draws them as polylines and
 * shows distance and time. It then fetches three categories of places along the selected route's
 * encoded geometry and shows them as filterable markers. The state shared between callbacks
 * includes the route geometry in path, the parallel lists GLOBAL_ROUTE_LIST and routeList, the
 * polyline-to-points map, the per-category result lists and the coordinates. Order matters:
 * onCreate runs initMap and then initView, onMapReady stores the map and, for an edited trip,
 * starts drawing. The date-time picker's callback measures the route and creates or updates the
 * trip through the view model, then closes the activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ConnectedCarsApi
import app.data.maps.MapServiceFactory
import app.places.PlaceViewModel
import app.util.NetworkUtils
import app.util.Permissions
import app.util.SecureStorage
import app.util.SessionUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.SecurityResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.date_time_picker.DateTimePicker
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.date_time_picker.SimpleDateTimePicker
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.MMIPOI
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.Result
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.plugin.MarkerPlugin
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.weldazo.services.api.Place
import com.weldazo.services.api.PlaceResponse
import com.weldazo.services.api.directions.GalviVioDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.weldazo.services.api.distance.GalviVioDistanceMatrix
import com.weldazo.services.api.distance.models.DistanceResponse
import com.weldazo.services.api.distance.models.DistanceResults
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt


/**
 * Implements the map-ready, click and date-time callbacks itself, so every button routes through
 * onClick by view id and the picker reports back to DateTimeSet.
 */
public class PlanTripActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener, DateTimePicker.OnDateTimeSetListener {

    /**
     * Host view for the map. The lifecycle methods at the end of the class forward onStart,
     * onResume, onPause, onStop, onLowMemory and onDestroy to it.
     */
    private var mapView: MapView? = null
    lateinit var navigateBtn: FloatingActionButton
    /**
     * Fixed points whose bounds frame the first camera position in onMapReady. initMap fills the
     * list before requesting the map, so it is ready when the callback runs.
     */
    private lateinit var listOfLatLngs: ArrayList<LatLng>
    /**
     * Null until onMapReady runs. Drawing and marker methods check it or use safe calls for that
     * reason.
     */
    private var mapboxMap: MapboxMap? = null
    private var startBtnLL: LinearLayout? = null
    private var callRL: RelativeLayout? = null
    private var addressLL: LinearLayout? = null
    private var filterLL: LinearLayout? = null
    private var bottomInfoLL: LinearLayout? = null
    private var searchRL: RelativeLayout? = null
    private var mCurrentLocationTV: TextView? = null
    /**
     * Encoded geometry of the currently selected route, set by drawDirections and
     * onPolyLineClicked. pointOfInterestCall sends it as the "path" form field, so it must be
     * assigned before any place request is built.
     */
    private lateinit var path: String
    private var mDestinationLocationTV: TextView? = null
    private var timeTV: TextView? = null
    private var distTV: TextView? = null
    private var placeTV: TextView? = null
    private var markerPlugin: MarkerPlugin? = null
    private var laterBtnTV: TextView? = null
    private var startNowBtn: TextView? = null
    private var txtSelectedMarkerAdress: TextView? = null
    /**
     * Result of the GPS provider check made in onCreate and locationPermissionManager.
     */
    var gpsOn = false
    private var mapViewModel: PlaceViewModel? = null
    lateinit var planTripViewModel: PlanTripViewModel
    private var mDealersBtn: CheckBox? = null
    private var mRestaurantBtn: CheckBox? = null
    private var mFuelBtn: CheckBox? = null
    private var latLngBounds: LatLngBounds? = null
    /**
     * Start and destination names and addresses come from the search screen's result or, for an
     * edited trip, from intent extras. createTripApi sends the two place names, so they must be
     * set before a trip is saved.
     */
    private lateinit var currPlaceName: String
    private lateinit var currAddress: String
    var currLat: Double? = null
    var currLong: Double? = null
    private lateinit var destPlaceName: String
    var destLat: Double? = null
    /**
     * Copy of the destination chosen on the search screen. showSelectedMarkerDetail overwrites
     * destLat and destLong with a tapped place, and onBack restores them from this copy and
     * GLOBA_destLong.
     */
    var GLOBAL_destLat: Double? = null
    var destLong: Double? = null
    var GLOBA_destLong: Double? = null
    private lateinit var destAddress: String
    private var imgCall: TextView? = null

    /**
     * Set to this in onCreate. It serves as the context for SecureStorage decryption and for
     * SessionUtils error handling.
     */
    lateinit var activity: BaseActivity
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var appSharedPref: SharedPreferences
    /**
     * Reset to 0 when a directions request starts and incremented once for each successful
     * response.
     */
    var callCheck = 0

    var locationManager: LocationManager? = null

    /**
     * Distance and time summary text of the selected route, saved so onBack can restore it after a
     * place's distance has replaced the displayed text.
     */
    private var globalCalculatedDistanceTime: String = ""

    /**
     * When false, drawDirections draws only the first route. Alternatives are stored but drawn in
     * grey only after Start Now, through drawfirstRoute.
     */
    private var isStartNowClicked: Boolean = false
    /**
     * Internal code that planTripLauncher passes to the private onActivityResult so the result is
     * handled as a location selection.
     */
    private var SELECTED_LOCATION_CODE = 111
    /**
     * Category codes sent to the places service as the "category" form field. The same values tag
     * each result and choose its marker icon, so the three codes must stay distinct.
     */
    var DEALER_POI_CODE: String = "HNDAUT"
    var FUEL_POI_CODE: String = "TRNPMP"
    var RESTAURANT_POI_CODE: String = "FODOTH"
    private var backIV: ImageView? = null
    /**
     * "0" means the trip has no server id, so createTripApi sends a create operation. Any other
     * value is sent as plannedTripId with an update operation.
     */
    private var planTripId:String = "0"
    /**
     * Read from the IsNewTrip extra. When true, the current location is fetched on start and the
     * saved trip is always created rather than updated.
     */
    private var isNewTrip:Boolean = false

    /**
     * Places found along the current route, one list per category. Each list is replaced on every
     * response for its category.
     */
    var DEALER_POI_RESULT = ArrayList<Result>()
    var FUEL_POI_RESULT = ArrayList<Result>()
    var RESTAURANT_POI_RESULT = ArrayList<Result>()

    /**
     * Merged list behind the markers on screen. showAllMarker adds markers in this list's order,
     * so a marker's index in markerObjectList is also its result's index here.
     */
    var GLOBAL_POI_RESULTS = ArrayList<Result>()

    private var currentLocAddress: String = ""
    private var destLocAddress: String = ""

    /**
     * Place markers currently on the map, in the order they were added.
     */
    val markerObjectList = ArrayList<Marker>()

    /**
     * Unselected and selected icon pairs for each category. The marker click listener compares a
     * marker's icon with these fields to find its category, so these instances are what markers
     * must carry.
     */
    private var iconServiceDealer: Icon? = null
    private var iconSelectedServiceDealer: Icon? = null
    private var iconFuelStation: Icon? = null
    private var iconSelectedFuelStation: Icon? = null
    private var iconRestarurant: Icon? = null
    private var iconSelectedRestuarnt: Icon? = null
    /**
     * Most recently added place marker.
     */
    private var balloonMarker: Marker? = null

    /**
     * Encoded geometries of the routes from the last directions response, in response order. Index
     * 0 is the route drawn first and treated as primary.
     */
    val GLOBAL_ROUTE_LIST = ArrayList<String>()

    /**
     * Polyline most recently added by drawPath.
     */
    var polyline: Polyline? = null

    /**
     * Phone number of the selected place, dialled by the call button.
     */
    private var telNo: String = ""

    /**
     * Maps each drawn route line to its decoded points. A tapped line is traced back to its route
     * index through it, and every line is removed through it before routes are redrawn.
     */
    val polyLineObjectList = HashMap<Polyline, List<Point>>()

    /**
     * Route objects kept in the same order as GLOBAL_ROUTE_LIST, so one index picks both a
     * geometry and its distance and duration.
     */
    val routeList: MutableList<DirectionsRoute> = ArrayList<DirectionsRoute>()

    /**
     * Set by onPolyLineClicked so the first place response for the new route runs btnAction once
     * and then clears the flag.
     */
    private var isRouteChange: Boolean = false

    /**
     * Shows all places when all three filters are checked, clears the markers when none is
     * checked, and otherwise shows only the checked categories. The all-checked branch orders
     * results fuel, dealers, restaurants, while the filtered branch orders them dealers, fuel,
     * restaurants.
     */
    private fun btnAction() {
        if ((mDealersBtn!!.isChecked) && mFuelBtn!!.isChecked && mRestaurantBtn!!.isChecked) {
            showGlobalMarker()
        } else if (((!mDealersBtn!!.isChecked)) && (!mFuelBtn!!.isChecked) && (!mRestaurantBtn!!.isChecked)) {
            removeAllMarkers()
        } else {
            showFilterMarkers()
        }
    }

    /**
     * Asks the distance-matrix service for the two given points. With [current, place], row 0
     * column 1 of the result is the distance and duration from the current position to the place.
     */
    private fun calculateDistance(pointList: MutableList<Point>) {

        val client: GalviVioDistanceMatrix = GalviVioDistanceMatrix.builder().points(pointList)
            .profile("distance_matrix").build()

        client.enqueueCall(object : Callback<DistanceResponse?> {
            override fun onResponse(
                call: Call<DistanceResponse?>,
                response: Response<DistanceResponse?>
            ) {
                // Only an HTTP 200 response updates the display. Any other response is ignored.
                if (response.code() == 200) {

                    val distanceResponse = response.body()
                    val distanceResult: DistanceResults = distanceResponse!!.results()!!
                    // isTimeRequired is false, so the saved route summary in
                    // globalCalculatedDistanceTime stays intact for onBack.
                    setLocationDetails(
                        distanceResult.distances()!!.get(0)!![1],
                        distanceResult.durations()!!.get(0)!![1], false
                    )
                }
            }

            override fun onFailure(call: Call<DistanceResponse?>, throwable: Throwable) {
            }
        })

    }

    /*
   Web service call for  plan a trip
    */
    private fun createTripApi(planTime: String, distInKM: String, tripId:String) {
        // Fills the request from the activity's current coordinates and place names. distInKM is
        // the whole-kilometre string computed by getDistance.
        val planTripRequest = PlanTripRequest()
        // tripId "0" selects create, and any other id selects update with that id.
        if(tripId == "0"){
            planTripRequest.operation = "create"
        }
        else{
            planTripRequest.operation = "update"
            planTripRequest.plannedTripId = tripId
        }
        planTripRequest.startLocationLat = currLat.toString()
        planTripRequest.startLocationLong = currLong.toString()
        planTripRequest.destinationLocationLat = destLat.toString()
        planTripRequest.destinationLocationLong = destLong.toString()
        planTripRequest.startLocationAddress = currPlaceName
        planTripRequest.endLocationAddress = destPlaceName
        planTripRequest.distance = distInKM
        planTripRequest.tripPlannedDateTime = planTime
        // The view model returns LiveData. Every emission shows a success message matching the
        // operation and closes the activity; the response body is not inspected.
        planTripViewModel.createTrip(this, planTripRequest).observe(this, object : Observer<PlanTripResponsePojo?> {
                override fun onChanged(planTripResponse: PlanTripResponsePojo?) {
                    if(tripId == "0")
                    {
                        showToast("Trip created successfully")
                    }
                    else{
                        showToast("Trip updated successfully")
                    }

                    finish()
                }
            })
    }

    /**
     * Requests driving routes with alternatives and full overview geometry. The first route sets
     * path and the distance text and triggers the place searches. Every route is recorded in
     * GLOBAL_ROUTE_LIST and routeList, and which lines get drawn depends on isStartNowClicked.
     */
    private fun drawDirections(
        originLat: Double?,
        originLong: Double?,
        destinationLat: Double?,
        destinationLong: Double?
    ) {
        // Restarts the success count for this request.
        callCheck = 0
        val directions = GalviVioDirections.builder().origin(
            Point.fromLngLat(originLong!!, originLat!!)
        ).destination(Point.fromLngLat(destinationLong!!, destinationLat!!))
            .profile("driving").steps(java.lang.Boolean.TRUE)
            .alternatives(true)
            .overview("full").build()

        directions.enqueueCall(object : Callback<DirectionsResponse?> {
            override fun onResponse(
                call: Call<DirectionsResponse?>,
                response: Response<DirectionsResponse?>
            ) {
                if (response.code() == 200) {
                    callCheck += 1
                    val body = response.body()
                    if (body != null) {
                        val directionsResponse = body as DirectionsResponse
                        val foundRoutes: List<DirectionsRoute> =
                            directionsResponse.routes() as List<DirectionsRoute>
                        Timber.d("No of Routes:---> %s", foundRoutes.size)
                        if (foundRoutes.size > 0) {
                            // The first route returned is the primary route, and its geometry is
                            // used for the place search.
                            var directionsRoute = foundRoutes.get(0)
                            // path must be assigned before the three pointOfInterest calls below,
                            // because each one later sends it as the route to search along.
                            path = directionsRoute.geometry()!!

                            // isTimeRequired true, so this summary is saved for onBack.
                            setLocationDetails(
                                directionsRoute.distance(),
                                directionsRoute.duration(),
                                true
                            )

                            // Starts three independent token-and-search chains, one per category.
                            // Each replaces only its own result list.
                            pointOfInterest(DEALER_POI_CODE)
                            pointOfInterest(FUEL_POI_CODE)
                            pointOfInterest(RESTAURANT_POI_CODE)

                            // A single route is recorded, drawn black and framed by the camera.
                            if (foundRoutes.size == 1) {
                                directionsRoute = foundRoutes.get(0)
                                GLOBAL_ROUTE_LIST.clear()
                                routeList.clear()
                                routeList.add(directionsRoute)
                                GLOBAL_ROUTE_LIST.add(directionsRoute.geometry()!!)
                                drawPath(
                                    directionsRoute.geometry()!!,
                                    "#000000"
                                )

                                // The route options' coordinates are the requested origin at index
                                // 0 and the destination at index 1, which setLocationMarker marks
                                // as the start and the destination.
                                setLocationMarker(directionsRoute!!.routeOptions()!!.coordinates())

                            }
                            //draw poly line
                            else {
                                // With several routes, route 0 is always drawn black. The others
                                // are drawn grey only after Start Now, yet all of them are
                                // recorded, so list indices stay aligned with the response.
                                GLOBAL_ROUTE_LIST.clear()
                                routeList.clear()
                                var i = 0
                                for (routeItem in foundRoutes) {
                                    if (i == 0) {

                                        drawPath(
                                            routeItem.geometry()!!,
                                            "#000000"
                                        )

                                        // The markers use route 0's request coordinates, which
                                        // every route shares.
                                        setLocationMarker(directionsRoute!!.routeOptions()!!.coordinates())


                                    } else {
                                        if(isStartNowClicked){
                                            drawPath(
                                                routeItem.geometry()!!,
                                                "#b1b1b1"
                                            )
                                            setLocationMarker(directionsRoute!!.routeOptions()!!.coordinates())
                                        }
                                    }
                                    // Recorded whether or not the route was drawn, so later
                                    // redraws and taps can find it by index.
                                    routeList.add(routeItem!!)
                                    GLOBAL_ROUTE_LIST.add(routeItem.geometry()!!)
                                    i++
                                }
                            }
                        }
                    }
                } else {
                    // Any non-200 status shows the generic error message.
                    Toast.makeText(
                        this@PlanTripActivity.applicationContext,
                        this@PlanTripActivity.getString(R.string.new_error_message),
                        Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(
                call: Call<DirectionsResponse?>,
                throwable: Throwable
            ) {
                // A transport failure hides the progress indicator before showing the error.
                dismissProgress()
                Toast.makeText(
                    this@PlanTripActivity.applicationContext,
                    this@PlanTripActivity.getString(R.string.new_error_message),
                    Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Decodes a precision-6 encoded polyline, adds it to the map 3 px wide in the given colour and
     * records the line with its points. Only a black line moves the camera, fitting it with 30 px
     * padding.
     */
    private fun drawPath(geometry: String?, pathColor: String?) {
        // Precision 6 must match the "polyline6" geometry sent to the places service and the
        // encoding used by the polyline click listener.
        val decode = PolylineUtils.decode(geometry!!, Constants.PRECISION_6)
        val latLngList = ArrayList<LatLng>()
        for (i in decode.indices) {
            val point = decode[i]
            latLngList.add(LatLng(point.latitude(), point.longitude()))
        }
        val track = PolylineOptions()
        val latLngIterator = latLngList.iterator()
        while (latLngIterator.hasNext()) {
            track.add(latLngIterator.next())
        }
        track.color(Color.parseColor(pathColor))
        track.width(3f)

        if (mapboxMap != null) {
            this.polyline = mapboxMap?.addPolyline(track)
        }

        // Keeps the decoded points so a later tap on this line can be matched to a
        // GLOBAL_ROUTE_LIST entry by re-encoding them.
        if (this.polyline != null) {
            polyLineObjectList.put(this.polyline!!, decode)
        }

        // the black path is the selected route, so the camera fits it
        if (pathColor.equals("#000000")) {
            val LATLong_Build = LatLngBounds.Builder()
            LATLong_Build.includes(latLngList)
            if (mapboxMap != null) {
                mapboxMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LATLong_Build.build(),
                        30
                    )
                )
            }
        }
    }


    companion object {
        /**
         * Renders a drawable into a 150 by 150 ARGB bitmap, stretching its bounds to the canvas,
         * and wraps the bitmap as a marker icon. Each call creates a new icon object.
         */
        fun drawableToIcon(context: Context, @DrawableRes id: Int): Icon {
            val vectorDrawable = context.resources.getDrawable(id, context.theme)
            val bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            vectorDrawable!!.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return IconFactory.getInstance(context).fromBitmap(bitmap)
        }
    }

    /**
     * Redraws every stored route: indices 1 and up in grey first, then route 0 in black, so the
     * primary line is added last and the camera fits it. Any exception is swallowed.
     */
    private fun drawfirstRoute()
    {
        try {
            // Each existing polyline is removed from the map before all routes are drawn again.
            if(polyLineObjectList.size > 0){
                for ((polyline, value) in polyLineObjectList) {
                    mapboxMap?.removeAnnotation(polyline)
                }
                polyLineObjectList.clear()

            }

            // Example with three routes: routes 1 and 2 are drawn grey, then route 0 black.
            if(GLOBAL_ROUTE_LIST.size > 0){
                var k = 0
                for(itm: String? in GLOBAL_ROUTE_LIST)
                {
                    if(k != 0)
                    {
                        drawPath(itm, "#b1b1b1")
                    }
                    k++
                }

                if(GLOBAL_ROUTE_LIST.size > 0)
                {
                    drawPath(GLOBAL_ROUTE_LIST[0], "#000000")
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests one driving route, with no alternatives, and converts its distance to whole
     * kilometres. When isTripCreate is true, it then saves the trip with the scheduled time, as an
     * update of planTripId for an edited trip or as a new trip otherwise.
     */
    private fun getDistance(
        originLat: Double?,
        originLong: Double?,
        destinationLat: Double?,
        destinationLong: Double?,
        planTime: String,
        isTripCreate: Boolean
    ): String {
        var distCalculatedValue = ""
        val directions = GalviVioDirections.builder().origin(
            Point.fromLngLat(originLong!!, originLat!!)
        )    .destination(Point.fromLngLat(destinationLong!!, destinationLat!!))
            .profile("driving").steps(java.lang.Boolean.TRUE)
            .alternatives(false)
            .overview("full").build()

        directions.enqueueCall(object : Callback<DirectionsResponse?> {
            override fun onResponse(
                call: Call<DirectionsResponse?>,
                response: Response<DirectionsResponse?>
            ) {
                    if (response.code() == 200) {
                        val body = response.body()
                        if (body != null) {
                            val directionsResponse = body as DirectionsResponse
                            val foundRoutes: List<DirectionsRoute> =
                                directionsResponse.routes() as List<DirectionsRoute>
                                if (foundRoutes.size > 0) {
                                val directionsRoute = foundRoutes.get(0)
                                val distCal = directionsRoute.distance()
                                distCalculatedValue =
                                    (distCal!! * 0.001).roundToInt().toString()
                                if (isTripCreate) {
                                    // isNewTrip decides between create and update, so a new trip
                                    // never reuses planTripId.
                                    if(!isNewTrip)
                                    {   //DETERMINES WHETHER THE TRIP IS BEING EDITED OR IT'S NEW ONE
                                        createTripApi(planTime, distCalculatedValue.toString(), planTripId)
                                    }
                                    else{
                                        createTripApi(planTime, distCalculatedValue.toString(),"0")
                                    }
                                }

                            }
                        }
                    } else {
                        Toast.makeText(
                            this@PlanTripActivity.applicationContext,
                            this@PlanTripActivity.getString(R.string.new_error_message),
                            Toast.LENGTH_LONG).show()
                    }
            }
            override fun onFailure(
                call: Call<DirectionsResponse?>,
                throwable: Throwable
            ) {
            }
        })

        return distCalculatedValue
    }

    /**
     * Walks every enabled location provider and keeps the last known fix with the smallest
     * accuracy radius. After each provider that has a fix, it stores the best fix so far as the
     * current position and starts reverse geocoding it.
     */
    private fun getLocation() {
        locationManager =
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = locationManager!!.getProviders(true)
        var location: Location? =
            null
        for (provider in providers) {
            // With neither location permission granted, fine location is requested and the
            // provider is skipped.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1
                );
                continue
            }
            val providerFix: Location? = locationManager!!.getLastKnownLocation(provider)
            if (providerFix == null) {
                continue
            }
            // A smaller accuracy value is a tighter fix. For example, a GPS fix of 10 m beats a
            // network fix of 30 m whichever provider comes first.
            if (location == null || providerFix.accuracy < location.accuracy) {
                location = providerFix;
            }
            Timber.d("Get current location : Lat --> %s", location.latitude.toString())
            Timber.d("Get current location : Long --> %s", location.longitude.toString())
            currLat = location.latitude
            currLong = location.longitude

            // Runs inside the loop, so each provider with a fix can start its own reverse-geocode
            // request.
            setCurrentLocationAddress(currLat!!, currLong!!)
        }
    }

    private fun getMMIAuthorizationToken(accessToken: String): String {
        // Builds the Authorization header value for the places service from the token returned by
        // requestAccessToken.
        return "bearer $accessToken"
    }

    private fun initMap() {
        // Six fixed coordinates used only for the initial camera bounds in onMapReady.
        listOfLatLngs = ArrayList<LatLng>()
        listOfLatLngs.add(LatLng(28.7054360, 77.1004620))
        listOfLatLngs.add(LatLng(28.7051910, 77.1007840))
        listOfLatLngs.add(LatLng(28.7046460, 77.1015140))
        listOfLatLngs.add(LatLng(28.7041940, 77.1011710))
        listOfLatLngs.add(LatLng(28.7040830, 77.1010660))
        listOfLatLngs.add(LatLng(28.7039000, 77.1013180))

        mapView = findViewById<MapView?>(R.id.plan_trip_map)

        // The map loads asynchronously, and onMapReady runs later with the map instance.
        mapView?.getMapAsync(this);
    }

    /**
     * Reads the trip extras, creates the view models, checks location permission and injects
     * dependencies. It then binds views, builds the marker icons and attaches listeners, and
     * fetches the current location only for a new trip.
     */
    private fun initView() {
        if (intent != null) {
            if (intent?.extras != null) {
                // Bundle.getBoolean returns false when the key is absent, so a missing IsNewTrip
                // extra leaves the activity in edit mode.
                if (intent?.extras?.getBoolean("IsNewTrip") != null) {
                    isNewTrip= intent?.extras?.getBoolean("IsNewTrip")!!
                }
                if (intent?.extras?.getString("PlannedTripId") != null) {
                    planTripId= intent?.extras?.getString("PlannedTripId")!!
                }
            }
        }

        mapViewModel = ViewModelProvider(this).get(PlaceViewModel::class.java)
        planTripViewModel = ViewModelProvider(this).get(PlanTripViewModel::class.java)

        locationPermissionManager()

        val application: HCILApplicatioin = getApplication() as HCILApplicatioin
        // Fills the @Inject fields apiService and appSharedPref. They cannot be used before this
        // line.
        application.appComponents.inject(this)

        navigateBtn= findViewById<FloatingActionButton>(R.id.navigate_btn)
        navigateBtn!!.setOnClickListener(this)

        startBtnLL = findViewById<LinearLayout>(R.id.start_btn_ll)
        callRL = findViewById<RelativeLayout>(R.id.call_rl)
        bottomInfoLL = findViewById<LinearLayout>(R.id.bottom_info_ll)
        filterLL = findViewById<LinearLayout>(R.id.filter_ll)
        addressLL = findViewById<LinearLayout>(R.id.address_ll)
        searchRL = findViewById<RelativeLayout>(R.id.search_rl)

        laterBtnTV = findViewById<TextView>(R.id.later_btn_tv)
        timeTV = findViewById<TextView>(R.id.time_tv)


        placeTV = findViewById<TextView>(R.id.place_tv)
        laterBtnTV?.setOnClickListener(this)

        imgCall = findViewById<TextView>(R.id.img_call)
        mCurrentLocationTV = findViewById<TextView>(R.id.current_location)
        mDestinationLocationTV = findViewById<TextView>(R.id.destination_location)
        distTV = findViewById<TextView?>(R.id.distance_tv)

        // Built once here. Marker taps identify a category by comparing marker icons with exactly
        // these instances.
        iconServiceDealer = drawableToIcon(this, R.drawable.dealer_pin)
        iconSelectedServiceDealer = drawableToIcon(this, R.drawable.ic_selected_dealer)
        iconFuelStation = drawableToIcon(this, R.drawable.petrol_pin)
        iconSelectedFuelStation = drawableToIcon(this, R.drawable.petrol_pin_selected)
        iconRestarurant = drawableToIcon(this, R.drawable.restaurant_unselected)
        iconSelectedRestuarnt = drawableToIcon(this, R.drawable.restaurant_selected)

        startNowBtn = findViewById<TextView>(R.id.now_btn_tv)
        startNowBtn?.setOnClickListener(this)
        txtSelectedMarkerAdress = findViewById<TextView>(R.id.address_tv)


        mDealersBtn = findViewById<CheckBox>(R.id.dealers_btn)
        mDealersBtn?.setOnClickListener(this);
        mFuelBtn = findViewById<CheckBox>(R.id.fuel_btn)
        mFuelBtn?.setOnClickListener(this);
        mRestaurantBtn = findViewById<CheckBox>(R.id.restaurant_btn)
        mRestaurantBtn?.setOnClickListener(this)
        backIV = findViewById<ImageView>(R.id.image_back)
        backIV?.setOnClickListener(this)

        /*Fetch the current location when the drawable at the right end of the field is tapped */
        mCurrentLocationTV?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables[2] is the right-hand drawable. With right at 1000 and a
                    // drawable 60 px wide, a release at rawX 940 or more counts as a tap on it.
                    if (event.rawX >= mCurrentLocationTV!!.right - mCurrentLocationTV!!.compoundDrawables[2].bounds.width()) {
                        getLocation()
                        // Returning true consumes the release, so the field's click listener does
                        // not also open the search screen.
                        return true
                    }
                }

                return false
            }
        })
        // Opens the search screen with both current texts and the current coordinates.
        // IsCurrLocClicked true marks the start field as the one being edited.
        mCurrentLocationTV?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                currentLocAddress = mCurrentLocationTV?.text.toString()
                destLocAddress = mDestinationLocationTV?.text.toString()
                val searchIntent = Intent(this@PlanTripActivity, SearchLocationActivity::class.java)
                searchIntent.putExtra("CurrentLocation", currentLocAddress)
                searchIntent.putExtra("DestLocation", destLocAddress)
                searchIntent.putExtra("CurrentLat", currLat.toString())
                searchIntent.putExtra("CurrentLong", currLong.toString())
                searchIntent.putExtra("IsCurrLocClicked", true)
                planTripLauncher.launch(searchIntent);
            }
        })

        // Same as the start field, but IsCurrLocClicked false marks the destination as the one
        // being edited.
        mDestinationLocationTV?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                currentLocAddress = mCurrentLocationTV?.text.toString()
                destLocAddress = mDestinationLocationTV?.text.toString()
                val searchIntent = Intent(this@PlanTripActivity, SearchLocationActivity::class.java)
                searchIntent.putExtra("CurrentLocation", currentLocAddress)
                searchIntent.putExtra("DestLocation", destLocAddress)
                searchIntent.putExtra("CurrentLat", currLat.toString())
                searchIntent.putExtra("CurrentLong", currLong.toString())
                searchIntent.putExtra("IsCurrLocClicked", false)
                planTripLauncher.launch(searchIntent);
            }
        })

        // ACTION_DIAL opens the dialer with telNo filled in and does not place the call itself.
        imgCall!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$telNo")
                startActivity(intent)
            }
        })

        // Only a new trip needs the device position. An edited trip gets its coordinates from the
        // extras in onMapReady.
        if (isNewTrip) {
            getLocation()
        }
    }

    /**
     * Records whether the GPS provider is enabled, showing a settings message if the check throws,
     * and asks for location permission when it is missing.
     */
    private fun locationPermissionManager() {
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsOn = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Toast.makeText(
                this@PlanTripActivity,
                getString(R.string.please_check_location_settings_plan_trip),
                Toast.LENGTH_SHORT
            ).show()

        }
        if (!Permissions.hasLocationPermission(applicationContext)) {
            Permissions.requestLocationPermission(this@PlanTripActivity)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    var planTripLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                onActivityResult(SELECTED_LOCATION_CODE, result)
            }
        }
    )

    private fun onActivityResult(requestCode:Int, result: ActivityResult) {
        // A cancelled search leaves the map and all fields unchanged.
        if (result.resultCode == RESULT_CANCELED) return
        when (requestCode) {
            SELECTED_LOCATION_CODE -> {
                if (result.resultCode == Activity.RESULT_OK)
                {
                            try {
                                // Removes every annotation, routes and markers alike, before the
                                // new route is drawn.
                                mapboxMap?.clear()

                                if (result.data?.getStringExtra("currPlaceName") != null) {
                                    currPlaceName = result.data?.getStringExtra("currPlaceName")!!
                                }
                                if (result.data?.getStringExtra("currAddress") != null) {
                                    currAddress = result.data?.getStringExtra("currAddress")!!
                                }
                                if (result.data?.getStringExtra("currLatitude") != null) {
                                    currLat = result.data?.getStringExtra("currLatitude")!!.toDouble()
                                }
                                if (result.data?.getStringExtra("currLongitude") != null) {
                                    currLong = result.data?.getStringExtra("currLongitude")!!.toDouble()
                                }

                                if (result.data?.getStringExtra("destPlaceName") != null) {
                                    destPlaceName = result.data?.getStringExtra("destPlaceName")!!
                                }
                                if (result.data?.getStringExtra("destAddress") != null) {
                                    destAddress = result.data?.getStringExtra("destAddress")!!
                                }

                                if (result.data?.getStringExtra("destLatitude") != null) {
                                    destLat = result.data?.getStringExtra("destLatitude")!!.toDouble()
                                    // The copy survives a later place selection so onBack can
                                    // restore the chosen destination.
                                    GLOBAL_destLat = result.data?.getStringExtra("destLatitude")!!.toDouble()
                                    }
                                if (result.data?.getStringExtra("destLongitude") != null) {
                                    destLong = result.data?.getStringExtra("destLongitude")!!.toDouble()
                                    GLOBA_destLong = result.data?.getStringExtra("destLongitude")!!.toDouble()
                                    }

                                if (mCurrentLocationTV != null) {
                                    // currPlaceName and currAddress must have been set, by this
                                    // result or an earlier one, before the texts are built.
                                    mCurrentLocationTV?.setText(currPlaceName + ", " + currAddress)
                                }
                                if (mDestinationLocationTV != null) {
                                    mDestinationLocationTV?.setText(destPlaceName + ", " + destAddress)
                                }

                                /*LOAD THE MAP WITH THE PLOTTED ROUTE */
                                startBtnLL?.visibility = View.VISIBLE;
                                // Resets to first-route-only drawing for the new request.
                                isStartNowClicked = false
                                showProgress("Loading...")
                                drawDirections(currLat, currLong, destLat, destLong)

                            } catch (e: NumberFormatException) {
                                // A malformed coordinate string stops processing at that field,
                                // and the fields already assigned keep their new values.
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                }
            }
        }
    }

    /**
     * Leaves the place detail view: restores the route summary text and the filter panel, and sets
     * the destination back to the one chosen on the search screen.
     */
    private fun onBack() {
        startBtnLL?.visibility = View.GONE;
        bottomInfoLL?.visibility = View.VISIBLE;
        navigateBtn!!.visibility = View.VISIBLE;
        filterLL!!.visibility = View.VISIBLE
        distTV!!.visibility = View.VISIBLE
        imgCall!!.visibility = View.GONE
        txtSelectedMarkerAdress!!.visibility = View.GONE
        placeTV!!.visibility = View.GONE
        callRL!!.visibility = View.GONE
        distTV?.text = globalCalculatedDistanceTime
        timeTV?.text = ""
        destLong = GLOBA_destLong
        destLat = GLOBAL_destLat

    }

    override fun onBackPressed() {
        // A visible call panel means a place's details are open, so back closes them instead of
        // the activity.
        if (callRL!!.visibility == View.VISIBLE) {
            onBack()
        } else{
            finish()
        }
    }

    /**
     * Switches the bottom panel from the route summary and filters to the selected place's name,
     * address and call button.
     */
    private fun onMarkerClicked() {
        txtSelectedMarkerAdress!!.visibility = View.VISIBLE;
        placeTV!!.visibility = View.VISIBLE;
        callRL!!.visibility = View.VISIBLE;
        filterLL!!.visibility = View.GONE
        imgCall!!.visibility = View.VISIBLE
    }

    /**
     * Makes route position the selected one: all lines are removed, the others are redrawn grey
     * and this one black, and path and the distance text are switched to it. The places are
     * fetched again, and the filters are unchecked so existing markers disappear. Example:
     * position 1 of 3 draws routes 0 and 2 grey, then 1 black.
     */
    private fun onPolyLineClicked(position: Int) {

        if(polyLineObjectList.size > 0){
            for ((polyline, value) in polyLineObjectList) {
                mapboxMap?.removeAnnotation(polyline)
            }
            polyLineObjectList.clear()

        }

        if(GLOBAL_ROUTE_LIST.size > 0){
            var k = 0
            for(itm: String? in GLOBAL_ROUTE_LIST)
            {
                if(k != position)
                {
                    drawPath(itm, "#b1b1b1")
                }
                k++
            }

            if(GLOBAL_ROUTE_LIST.size > position)
            {
                drawPath(GLOBAL_ROUTE_LIST[position], "#000000")
            }


           }

        // position is the route's index in GLOBAL_ROUTE_LIST, whose geometry becomes the new
        // path. The POI requests that follow search along this route.
        if(GLOBAL_ROUTE_LIST.size > position){
        val a = GLOBAL_ROUTE_LIST[position]
            path = a
        }

        // routeList shares GLOBAL_ROUTE_LIST's order, so the same index gives this route's
        // distance and duration.
        if(routeList.size > position){
            var directionsRoute = routeList.get(position)
            setLocationDetails(
                directionsRoute!!.distance(),
                directionsRoute!!.duration(),
                true
            )
        }

        // Only the first of the three place responses sees this flag, runs btnAction and clears
        // it.
        isRouteChange = true
        pointOfInterest(DEALER_POI_CODE)
        pointOfInterest(FUEL_POI_CODE)
        pointOfInterest(RESTAURANT_POI_CODE)
        // With all three filters unchecked, btnAction removes every marker until the user checks a
        // filter again.
        mDealersBtn!!.isChecked = false
        mFuelBtn!!.isChecked = false
        mRestaurantBtn!!.isChecked = false

        btnAction()
        
        
    }

    /**
     * Gets an access token with the client-credentials grant, using the key and secret decrypted
     * through SecureStorage, then runs the place search for one category. A missing body or a
     * failed call hides progress and shows the error message.
     */
    private fun pointOfInterest(poiCategory: String) {

        val galviVioApi  = MapServiceFactory.createOutpostApi()
        galviVioApi.requestAccessToken(
            "client_credentials",
            SecureStorage.decrypt(activity, HCILApplicatioin.apiKey),
            SecureStorage.decrypt(activity, HCILApplicatioin.apiSecret)
        )
            .enqueue(object : Callback<SecurityResponsePojo> {

                override fun onResponse(
                    call: Call<SecurityResponsePojo>,
                    response: Response<SecurityResponsePojo>
                ) {
                    val responsPojo  = response.body()
                    if (responsPojo == null) {
                        dismissProgress()
                        showToast(applicationContext.getString(R.string.erro_message))
                        return
                    }
                    val accessToken = responsPojo.getAccessToken()
                    pointOfInterestCall(poiCategory, accessToken)
                }

                override fun onFailure(call: Call<SecurityResponsePojo>, t: Throwable) {
                    dismissProgress()
                    showToast(applicationContext.getString(R.string.erro_message))
                }

            })

    }

    /**
     * Posts a multipart form with the category, the current route geometry in path, a buffer of
     * "1000", page "1" and polyline6 geometries. The response is stored in the matching category
     * list.
     */
    private fun pointOfInterestCall(category: String, token: String) {
        showProgress("Loading...")
        val poiDataList = ArrayList<Result>()

        val requestBody: MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("category", category)
            .addFormDataPart("path", path)
            .addFormDataPart("buffer", "1000")
            .addFormDataPart("page", "1")
            .addFormDataPart("geometries", "polyline6")
            .build()

        MapServiceFactory.createAtlasApi().getPlacesAlongRoute(
            getMMIAuthorizationToken(token),
            requestBody
        ).enqueue(object : Callback<MMIPOI?> {
            override fun onResponse(
                call: Call<MMIPOI?>,
                response: Response<MMIPOI?>
            ) {
                try {
                    if (!response.isSuccessful) {
                        // Unsuccessful responses go to SessionUtils.handleErrorResponse along with
                        // this activity and the shared preferences.
                        SessionUtils.handleErrorResponse(activity, appSharedPref, response)
                    } else {

                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                    if (response.body()!!.getResults().size > 0) {
                                        for (poiResult in response.body()!!.getResults()) {
                                            // The category tag lets addBalloonMarker choose the
                                            // icon and lets the merged list keep each place's
                                            // origin.
                                            poiResult.setCategory(category)
                                            poiDataList.add(poiResult)

                                        }


                                    }

                                    // The list is replaced even when the response is empty, so
                                    // places from a previous route do not linger.
                                    if (category.equals(DEALER_POI_CODE)) {
                                        DEALER_POI_RESULT.clear()
                                        DEALER_POI_RESULT.addAll(poiDataList)
                                        Timber.d("Dealer size --> %s", DEALER_POI_RESULT.size)
                                    }
                                if (category.equals(FUEL_POI_CODE)) {
                                    FUEL_POI_RESULT.clear()
                                    FUEL_POI_RESULT.addAll(poiDataList)
                                    Timber.d("Fuel size --> %s", FUEL_POI_RESULT.size)
                                 }
                                if (category.equals(RESTAURANT_POI_CODE)) {
                                    RESTAURANT_POI_RESULT.clear()
                                    RESTAURANT_POI_RESULT.addAll(poiDataList)
                                    Timber.d("Restaurant size --> %s", RESTAURANT_POI_RESULT.size)
                                }

                                if(isRouteChange){
                                    isRouteChange =false
                                    btnAction();
                                }
                            }

                        } else {
                            showToast(applicationContext.getString(R.string.erro_message))
                        }
                    }
                } catch (e: Exception) {
                }
                // Each response hides the progress indicator, including after an exception caught
                // above.
                dismissProgress()
            }

            override fun onFailure(call: Call<MMIPOI?>, t: Throwable) {
                dismissProgress()
                showToast(applicationContext.getString(R.string.erro_message))
            }
        })

    }

    /**
     * Removes the markers from the map but keeps the list. showAllMarker clears it before adding
     * new markers.
     */
    private fun removeAllMarkers() {
        for (m in markerObjectList) {
            m.remove()
        }
    }

    /**
     * Starts reverse geocoding and, when the LiveData emits, shows the first place's formatted
     * address in the start field. The returned string is currentLocAddress as it was at call time,
     * because the new address arrives later.
     */
    private fun setCurrentLocationAddress(latitude: Double, longitude: Double):String? {
        if (mapViewModel != null) {
            val addressLiveData: LiveData<PlaceResponse> =
                mapViewModel!!.reverseGeoCode(
                    this,
                    latitude,
                    longitude
                )
            if (addressLiveData != null) {
                addressLiveData.observe(this, object : Observer<PlaceResponse?> {
                    override fun onChanged(placeResponse: PlaceResponse?) {
                        // Only the first place of the response is used.
                        currentLocAddress =
                            (placeResponse!!.places[0] as Place).formattedAddress
                        mCurrentLocationTV?.text = currentLocAddress
                    }
                })
            }
        }
        return currentLocAddress
    }

    /**
     * Converts metres to whole kilometres and seconds to rounded minutes for display. For example,
     * 12600 m and 5430 s give 12.6 → 13 and 90.5 → 91, so the text reads "13 km | 1 hr 31 min ".
     */
    private fun setLocationDetails(distance: Double?, duration: Double?, isTimeRequired: Boolean) {
        val distanceDouble: Double = distance!! * 0.001
        val sec: Int = (duration!! % 60).roundToInt()
        val totalDuration: Int = (duration / 60).roundToInt()

        var finalTime = finalTimeDuration(totalDuration)

        distTV?.text = distanceDouble.roundToInt().toString() + " km | " + finalTime
        // Both views get the same text. The timeTV copy is the one saved when isTimeRequired is
        // true.
        timeTV?.text = distanceDouble.roundToInt().toString() + " km | " + finalTime
        if (isTimeRequired) {
            globalCalculatedDistanceTime = timeTV?.text.toString()
        }
    }

    /**
     * Splits minutes into hours and minutes and leaves out zero parts. For example, 125 gives "2
     * hr 5 min ", 60 gives "1 hr " and 0 gives an empty string.
     */
    private fun finalTimeDuration(rawTime: Int): String? {
        val min: Int = rawTime % 60
        val hour: Int = rawTime / 60
        var finalMinutes: String = ""
        var finalHours: String = ""

        if (hour > 0) {
            finalHours = hour.toString() + " hr "
        }
        if (min > 0) {
            finalMinutes = min.toString() + " min "
        }

        return finalHours + finalMinutes
    }

    /**
     * Needs at least two points: index 0 gets the start marker and index 1 the destination marker.
     * A new MarkerPlugin is created on each call.
     */
    private fun setLocationMarker(pointList: MutableList<Point>) {
        if (mapboxMap != null) {
            val pointStart = LatLng(pointList.get(0).latitude(), pointList.get(0).longitude())
            markerPlugin = MarkerPlugin(mapboxMap!!, mapView)
            markerPlugin?.icon(getDrawable(R.drawable.ic_dest_location))

            // The destination marker goes through the plugin with ic_dest_location, and the start
            // marker is added directly with the blue_location icon.
            markerPlugin?.addMarker(
                LatLng(
                    pointList.get(1).latitude(),
                    pointList.get(1).longitude()
                )
            )

            mapboxMap!!.addMarker(
                MarkerOptions()
                    .position(pointStart)
                    .icon(
                        drawableToIcon(
                            this,
                            R.drawable.blue_location
                        )
                    )
            )
        }
    }

    /**
     * Replaces the tracked markers with one per result, parsing the latitude and longitude
     * strings. The camera fits them with 50 px padding only when there are at least two, so a
     * single place leaves the camera where it is.
     */
    private fun showAllMarker(poiResults: ArrayList<Result>) {
        markerObjectList.clear()
        val LATLong_Build = LatLngBounds.Builder()
        val list = ArrayList<LatLng>()
        for (results: Result in poiResults) {
            list.add(LatLng(results.getLatitude()!!.toDouble(), results.getLongitude()!!.toDouble()))
            addBalloonMarker(
                results.getLatitude()!!.toDouble(),
                results.getLongitude()!!.toDouble(),
        results.getAddress(), results.getCategory(), results.getPoi()
            );
        }
        if (list.size > 1) {
            LATLong_Build.includes(list);
            val bounds = LATLong_Build.build()  // bounds is the area to fit
            mapboxMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
        }

    }

    fun addBalloonMarker(latitude: Double, longitude: Double, placeAddress: String, category: String, name: String) {
        // the marker icon depends on the POI category
        balloonMarker = mapboxMap!!.addMarker(
            MarkerOptions()
                .position(LatLng(latitude, longitude))
                .icon(
                    if (category == DEALER_POI_CODE) iconServiceDealer
                    else if (category == RESTAURANT_POI_CODE) iconRestarurant
                    else iconFuelStation
                )
        )
        markerObjectList.add(balloonMarker!!)
    }

    /**
     * Rebuilds the merged list from the checked categories in the order dealers, fuel,
     * restaurants, then draws it. With nothing checked, the map is left without place markers.
     */
    private fun showFilterMarkers() {
        removeAllMarkers()
        GLOBAL_POI_RESULTS.clear()
        if (mDealersBtn!!.isChecked) {
            GLOBAL_POI_RESULTS.addAll(DEALER_POI_RESULT)

        }
        if ((mFuelBtn!!.isChecked)) {
            GLOBAL_POI_RESULTS.addAll(FUEL_POI_RESULT)
        }
        if ((mRestaurantBtn!!.isChecked)) {
            GLOBAL_POI_RESULTS.addAll(RESTAURANT_POI_RESULT)
        }
        if (GLOBAL_POI_RESULTS.size > 0) {
            showAllMarker(GLOBAL_POI_RESULTS)
        }

    }

    /**
     * Shows every category in the order fuel, dealers, restaurants. Marker indices follow this
     * order.
     */
    private fun showGlobalMarker() {
        removeAllMarkers()
        GLOBAL_POI_RESULTS.clear()
        GLOBAL_POI_RESULTS.addAll(FUEL_POI_RESULT)
        GLOBAL_POI_RESULTS.addAll(DEALER_POI_RESULT)
        GLOBAL_POI_RESULTS.addAll(RESTAURANT_POI_RESULT)
        if (GLOBAL_POI_RESULTS.size > 0) {
            showAllMarker(GLOBAL_POI_RESULTS)
        }
    }

    /**
     * Removes the current markers and shows only the given list. A null list returns before
     * anything is removed.
     */
    private fun showOnly(code: String, result_poi_list: ArrayList<Result>?) {
        if (result_poi_list == null) {
            return
        }
        val numbers: Iterable<Marker> = markerObjectList
        val it: Iterator<Marker> = numbers.iterator()
        while (it.hasNext()) {
            val results: Marker = it.next()
            results.remove()
        }
        if (result_poi_list.size > 0) {
            showAllMarker(result_poi_list)
        }
    }

    /**
     * markerPosition indexes GLOBAL_POI_RESULTS, whose order matches markerObjectList. If any
     * filter is checked, the place becomes the destination and fills the detail panel. The
     * distance from the current position to the destination is then requested, and the call button
     * appears only when the place has a non-empty phone number.
     */
    private fun showSelectedMarkerDetail(markerPosition: Int) {
        var title = ""
        var description = ""
        if ((mDealersBtn!!.isChecked) || (mFuelBtn!!.isChecked) || (mRestaurantBtn!!.isChecked)) {
            title = GLOBAL_POI_RESULTS[markerPosition].getPoi()
            description = GLOBAL_POI_RESULTS[markerPosition].getAddress()
            destLat = GLOBAL_POI_RESULTS[markerPosition].getLatitude()!!.toDouble()

            destLong = GLOBAL_POI_RESULTS[markerPosition].getLongitude()!!.toDouble()
        }
        onMarkerClicked()
        val pointList = ArrayList<Point>()
        // currLat and currLong must already be set, from the device position, the search result or
        // the extras.
        pointList.add(Point.fromLngLat(currLong!!, currLat!!))
        pointList.add(Point.fromLngLat(destLong!!, destLat!!))
        calculateDistance(pointList)

        distTV!!.visibility = View.GONE
        placeTV!!.text = title
        txtSelectedMarkerAdress!!.text = description
        if((GLOBAL_POI_RESULTS[markerPosition].getTel() != null) &&
            (GLOBAL_POI_RESULTS[markerPosition].getTel().toString() != ""))
        {
        imgCall!!.visibility = View.VISIBLE
            telNo = GLOBAL_POI_RESULTS[markerPosition].getTel().toString()
        }
        else{
            imgCall!!.visibility = View.GONE
        }

    }

    /**
     * Stops with a message when offline. Otherwise it shows the trip panel, draws every stored
     * route and disables both address fields so a new search cannot start.
     */
    private fun startNowClicked() {
        if(isOffline()){
            showToast("Internet Connection Unavailable")
            return
        }
        startBtnLL?.visibility = View.GONE;
        bottomInfoLL?.visibility = View.VISIBLE;
        navigateBtn!!.visibility = View.VISIBLE;
        filterLL!!.visibility = View.VISIBLE
        imgCall!!.visibility = View.GONE
        txtSelectedMarkerAdress!!.visibility = View.GONE
        placeTV!!.visibility = View.GONE
        callRL!!.visibility = View.GONE
        isStartNowClicked = true

        // isStartNowClicked is set first, although drawfirstRoute itself draws every stored route
        // regardless of it.
        drawfirstRoute()

        mCurrentLocationTV!!.isEnabled = false
        mCurrentLocationTV!!.isClickable = false
        mDestinationLocationTV!!.isEnabled = false
        mDestinationLocationTV!!.isClickable = false
    }

    /**
     * Restores an edited trip from its saved coordinates: shows only the place names and requests
     * the routes, with alternatives held back until Start Now.
     */
    private fun startTripUI(){
        showProgress("Loading...")
        startBtnLL?.visibility = View.VISIBLE;
        if (mCurrentLocationTV != null) {
            mCurrentLocationTV?.setText(currPlaceName + "")
        }
        if (mDestinationLocationTV != null) {
            mDestinationLocationTV?.setText(destPlaceName + "")
        }
        Timber.d("only when its clicked")
        isStartNowClicked = false
        drawDirections(currLat, currLong, destLat, destLong)
    }


    /**
     * Stores the map, limits zoom to 4.5–18.5, sets padding and frames the fixed points with 100
     * px padding. For an edited trip it loads the extras and draws the trip, then installs the
     * polyline and marker tap listeners.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.setMinZoomPreference(4.5);
        this.mapboxMap?.setMaxZoomPreference(18.5)
        this.mapboxMap?.setPadding(20, 20, 20, 20)
        val LATLong_Build = LatLngBounds.Builder()
        LATLong_Build.includes(listOfLatLngs!!)
        latLngBounds = LATLong_Build.build()
        this.mapboxMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds!!, 100
            )
        )

        if (intent != null) {
            if (intent?.extras != null) {
                if (intent?.extras?.getBoolean("IsNewTrip") != null) {
                    // Runs here rather than in initView because drawing needs mapboxMap, which is
                    // only set now.
                    if (!intent?.extras?.getBoolean("IsNewTrip")!!) {

                        currLat = intent?.extras?.getString("currLat")?.toDouble()
                        currLong = intent?.extras?.getString("currLong")?.toDouble()
                        destLat = intent?.extras?.getString("destLat")?.toDouble()
                        destLong = intent?.extras?.getString("destLong")?.toDouble()
                        // Edit mode requires the currPlace and destPlace extras. The coordinate
                        // extras arrive as strings.
                        currPlaceName = intent?.extras?.getString("currPlace")!!
                        destPlaceName = intent?.extras?.getString("destPlace")!!

                        startTripUI()
                    }
                }
            }
        }

        this.mapboxMap!!.setOnPolylineClickListener(object : MapboxMap.OnPolylineClickListener {
            override fun onPolylineClick(polyline: Polyline) {
                var index: Int = 0;
                // The index is the position in GLOBAL_ROUTE_LIST of the route whose geometry
                // matches the tapped line's points. onPolyLineClicked uses it as the route index.
                val points = polyLineObjectList[polyline]
                for ((position, value) in GLOBAL_ROUTE_LIST.withIndex()) {
                    // If no stored geometry matches the tapped line, index stays 0 and the first
                    // route is selected.
                    if (points != null && value == PolylineUtils.encode(points, Constants.PRECISION_6)) {
                        index = position
                    }
                }
                this@PlanTripActivity.onPolyLineClicked(index)
            }
            })


        this.mapboxMap!!.setOnMarkerClickListener(object : MapboxMap.OnMarkerClickListener {
            // Finds the tapped marker's index, swaps its icon to the selected variant for its
            // category and shows the place details. Markers that are not place markers, such as
            // the start marker, match no icon branch. Returning false leaves the map's default
            // marker handling in place.
            override fun onMarkerClick(marker: Marker): Boolean {
                var index = 0;
                for ((position, value) in markerObjectList.withIndex()){
                    // A marker missing from markerObjectList leaves index at 0.
                    if (marker == markerObjectList.get(position)){
                        index = position
                    }
                }

                if(marker.icon == iconServiceDealer){
                    marker.icon = iconSelectedServiceDealer
                    showSelectedMarkerDetail(index)
                    Timber.d("Service dealer is selected...")

                }else if(marker.icon == iconRestarurant) {
                    marker.icon = iconSelectedRestuarnt
                    showSelectedMarkerDetail(index)
                    Timber.d("Restaurant is selected...")
                }
                else if(marker.icon == iconFuelStation) {
                    marker.icon = iconSelectedFuelStation
                    showSelectedMarkerDetail(index)
                    Timber.d("Fuel is selected...")
                }
                // reset every other marker to its unselected icon
                var i = 0;
                for (m in markerObjectList) {
                    if (m != marker) {
                        if ((m.icon == iconSelectedServiceDealer) || (m.icon == iconServiceDealer))
                        {
                            m.icon = iconServiceDealer
                        }
                        else if ((m.icon == iconSelectedRestuarnt) || (m.icon == iconRestarurant)) {
                            m.icon= iconRestarurant
                        } else if ((m.icon == iconSelectedFuelStation) || (m.icon == iconFuelStation)) {
                            m.icon = iconFuelStation
                        }
                    }
                    i++;
                }
                return false;
            }
        })
    }

    override fun onMapError(errorCode: Int, errorMessage: String?) {
    }

    /**
     * Formats the chosen date as day-month-year with a 12-hour time, seconds and an AM/PM marker
     * in English. getDistance then measures the route and, with isTripCreate true, saves the trip
     * once the response arrives.
     */
    override fun DateTimeSet(date: Date, hour: Int, minute: Int) {
        val calendar: Calendar = Calendar.getInstance()
        val dateformat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
        val scheduledTime: String = dateformat.format(date)


        var distance = getDistance(currLat, currLong,
            destLat, destLong, scheduledTime, true);

    }

    override fun onLowMemory() {
        super.onLowMemory()
        // MapView needs the activity's lifecycle events forwarded to it. This method and the
        // overrides below pass each event on.
        mapView!!.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 retries getLocation. Other permission results are ignored here.
        if (requestCode == 101) {
            getLocation();
        }
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()

    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Each filter checkbox calls showFilterMarkers, which reads all three checked states after the
     * toggle.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.now_btn_tv -> startNowClicked()
            R.id.later_btn_tv -> SimpleDateTimePicker.make(
                getString(R.string.date_time_picker_header),
                Date(),
                this,
                supportFragmentManager
            ).show()
            R.id.dealers_btn -> showFilterMarkers()
            R.id.fuel_btn -> showFilterMarkers()
            R.id.restaurant_btn -> showFilterMarkers()
            R.id.navigate_btn -> {
                // Builds a directions URL with saddr as the start "lat,long" and daddr as the
                // destination. setPackage limits the view intent to that maps app.
                val gmmIntentUri: Uri = Uri.parse("http://maps.google.com/maps?saddr=" + currLat + ','  + currLong + "&daddr=" + destLat + "," + destLong + "")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");

                startActivity(mapIntent);
            }
            R.id.image_back -> onBackPressed()

        }
    }

    /**
     * Sets the layout and stores activity before anything else, because the place searches later
     * decrypt credentials with it. initMap runs before initView, so listOfLatLngs is ready for
     * onMapReady.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_trip)
        activity = this
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
        } catch (e: Exception) {

            Toast.makeText(
                this@PlanTripActivity,
                R.string.please_check_location_settings,
                Toast.LENGTH_SHORT
            )
                .show()
        }
        initMap()
        initView()
    }


    fun isOffline(): Boolean {
      // Inverts NetworkUtils.isConnected. startNowClicked uses it to stop before drawing when
      // there is no connection.
      return !NetworkUtils.isConnected(this)
    }
}
