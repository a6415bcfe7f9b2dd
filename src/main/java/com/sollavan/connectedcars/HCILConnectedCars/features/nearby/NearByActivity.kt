/*
 * Shows nearby places as Mapbox markers over a bottom-sheet list, with two tabs chosen by
 * isDealerTab. The activity gets a location fix through fetchLastLocation (the cached fix) or
 * startLocationUpdates (one live fix) and keeps it in latitude and longitude as strings.
 * fetchLocations then gets an access token if there is none and calls either
 * requestLocationPermission_ (paged nearby search) or searchRemote (search by the box text). Both
 * responses end in showSuggestions, which rebuilds markers in list order, so a marker's index in
 * markers equals its list position. Marker clicks and scrollToMarker rely on that shared index.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.nearby

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.data.maps.GalviVioApi
import app.data.maps.MapServiceFactory
import app.dealer.viewmodel.DealerViewModel
import app.network.di.SingletonCustomerLoginData
import app.nearby.list.DealerAdapter
import app.nearby.list.FuelStationAdapter
import app.nearby.list.LocationSettingsFailureListener
import app.nearby.list.LocationSettingsSuccessListener
import app.nearby.list.NearByInfoWindowAdapter
import app.nearby.list.NearByScrollListener
import app.nearby.list.SearchTextWatcher
import app.util.AnalyticsTracker
import app.util2.AppUtils
import app.util.SecureStorage

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.SecurityResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.MMISuggestedLocationContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.SuggestedLocation
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.NearByPermissionDialogListener
import unnamed.ViewClickListener

import java.util.ArrayList

/**
 * Implements OnMapReadyCallback, so the getMapAsync(this) call in onCreate hands the map to
 * onMapReady. Until then mapboxMap is null, and every map step below is skipped.
 */
class NearByActivity : BaseActivity(), OnMapReadyCallback {


    /**
     * Passed to requestPermissions in requestLocationPermission. onRequestPermissionsResult
     * handles it in its else branch, which retries fetchLastLocation once the permission is
     * granted.
     */
    val RQ_PERMISSION_REQUEST_CODE = 104
    val ACTIVITY_RESULT_CODE = 106

    var backButton: ImageView? = null

    /**
     * Holds the DealerAdapter used while isDealerTab is true. searchRemote, resetSearch and the
     * dealer branch of requestLocationPermission_ rebuild it, and onMarkerClick sets its
     * selectedPosition.
     */
    var fuelStationAdapter: DealerAdapter? = null
    /**
     * Holds the FuelStationAdapter. onCreate sets it on the list, and requestLocationPermission_
     * replaces it on each response while isDealerTab is false. onMarkerClick dereferences it with
     * !!, which relies on onCreate having set it.
     */
    var dealerAdapter: FuelStationAdapter? = null

    lateinit var mapView: MapView
    var mapboxMap: MapboxMap? = null
    /**
     * The marker most recently added by showSuggestions.
     */
    var lastMarker: Marker? = null

    /**
     * Markers of the list shown last, in list order: index i belongs to list item i.
     * showSuggestions only adds to it while mapboxMap is non-null, so results drawn before the map
     * is ready leave it empty. The user pin from placeMarker is never added here, so it does not
     * shift the indexes.
     */
    val markers = java.util.ArrayList<Marker>()

    /**
     * Null until the token request in fetchLocations succeeds. Every search sends it as "bearer "
     * plus the token, and fetchLocations asks for a new one while it is null.
     */
    var accessToken: String? = null

    var latitude = ""
    var longitude = ""

    /**
     * Cleared and refilled with each list that showSuggestions draws.
     */
    var suggestedLocationList = ArrayList<SuggestedLocation>()

    /**
     * Built once in onCreate by drawableToIcon. The plain and selected variants are swapped on
     * markers by onMarkerClick and scrollToMarker.
     */
    var petrolIcon: Icon? = null
    var dealerIcon: Icon? = null
    var selectedDealerIcon: Icon? = null
    var selectedPetrolIcon: Icon? = null
    /**
     * Starts true. It picks the marker icons, the adapter and the category code of the nearby
     * search. Nothing in this class changes it, so callers of updateTabs must set it before the
     * reload that updateTabs starts.
     */
    var isDealerTab = true

    lateinit var bottomSheetLayout: LinearLayout
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var searchLayout: RelativeLayout? = null

    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    var locationCallback: LocationCallback? = null

    var showDealers = true
    var firstVisibleIndex = 0
    var lastVisibleIndex = 0
    var pageSize = 5
    var initialPage = 1

    /**
     * Pages of the nearby search on the dealer tab, accumulated. It is cleared when page 1 arrives
     * and shown again by resetSearch.
     */
    var fuelStationList: MutableList<SuggestedLocation> = ArrayList()
    var totalPages: Int = 0

    /**
     * requestLocationPermission builds and shows the rationale dialog only while this is null.
     */
    @JvmField var permissionDialog: AlertDialog? = null


    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Its callback calls
     * startLocationUpdates to get a fresh live fix.
     */
    @JvmField val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result
            ->
            if (ACTIVITY_RESULT_CODE == ACTIVITY_RESULT_CODE || ACTIVITY_RESULT_CODE == 102) {
                startLocationUpdates()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by)
        val viewModel = ViewModelProvider(this).get(DealerViewModel::class.java)

        bottomSheetLayout = findViewById(R.id.layout_bottom_sheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        searchLayout = findViewById(R.id.layout_search)
        backButton = findViewById(R.id.image_back)
        // The sheet opens half expanded. A marker click collapses it.
        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        mapView = findViewById(R.id.map_nearby)
        // Each icon is drawn once here as a 150 by 150 bitmap, not once per marker.
        dealerIcon = drawableToIcon(this, R.drawable.dealer_pin)
        selectedDealerIcon = drawableToIcon(this, R.drawable.ic_selected_dealer)
        petrolIcon = drawableToIcon(this, R.drawable.petrol_pin)
        selectedPetrolIcon = drawableToIcon(this, R.drawable.petrol_pin_selected)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcw_nearby).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcw_nearby).setHasFixedSize(false)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // startLocationUpdates removes its callback after the first result, so these intervals
        // only matter until that first fix arrives.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (10 * 1000).toLong() // 10 seconds
        locationRequest.fastestInterval = (2 * 1000).toLong() // 2 seconds

        // The settings check runs only when the GPS provider is off. Its outcome goes to
        // LocationSettingsSuccessListener or LocationSettingsFailureListener, each given this
        // activity. Any exception here, for example from the system service lookup, is printed and
        // onCreate goes on.
        try {
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val client: SettingsClient = LocationServices.getSettingsClient(this)
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val settingsRequest = builder.build()
            builder.setAlwaysShow(true)
            val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!gps_enabled) {
                client.checkLocationSettings(settingsRequest)
                    .addOnSuccessListener(LocationSettingsSuccessListener(this))
                    .addOnFailureListener(
                        this,
                        LocationSettingsFailureListener(this)
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // MapView needs onCreate before getMapAsync. Every later lifecycle callback of the
        // activity forwards to mapView in the same way.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        // All four click handlers are ViewClickListener instances, told apart by the index 0 to 3
        // and given this activity.
        findViewById<TextView>(R.id.txt_dealer_tab).setOnClickListener(
            ViewClickListener(
                0,
                this
            )
        )
        backButton!!.setOnClickListener(
            ViewClickListener(
                1,
                this
            )
        )
        findViewById<TextView>(R.id.txt_fuel_station_tab).setOnClickListener(
            ViewClickListener(
                2,
                this
            )
        )

        findViewById<ImageView>(R.id.img_clear).setOnClickListener(
            ViewClickListener(
                3,
                this
            )
        )


        findViewById<EditText>(R.id.edt_search).addTextChangedListener(
            SearchTextWatcher(
                this
            )
        )

        // fuelStationList is still empty at this point, so the list starts with no rows. Later
        // responses replace this adapter.
        dealerAdapter = FuelStationAdapter(latitude + "," + longitude, this, fuelStationList)
        findViewById<RecyclerView>(R.id.rcw_nearby).adapter = dealerAdapter

        // The scroll listener gets this activity and the same layout manager the list uses.
        findViewById<RecyclerView>(R.id.rcw_nearby)?.addOnScrollListener(
            NearByScrollListener(this, layoutManager)
        )

    }


    /**
     * Removes any live location callback as well, so no fix arrives after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        stopLocationUpdates()
    }

    /**
     * onResume also calls fetchLastLocation, and on first launch it can run before the map is
     * ready. Its markers are then not drawn, and the fetch at the end of this method draws them
     * again now that mapboxMap is set. Zoom is limited to the range 4.5 to 18.5.
     */
    override fun onMapReady(mapboxMap: MapboxMap?) {
        this.mapboxMap = mapboxMap

        mapboxMap?.uiSettings?.setCompassGravity(Gravity.START or Gravity.BOTTOM)
        this.mapboxMap?.uiSettings?.setCompassMargins(30, 0, 0, 400)

        mapboxMap?.setMinZoomPreference(4.5)
        mapboxMap?.setMaxZoomPreference(18.5)


        fetchLastLocation()

        // A marker click highlights that marker, selects and scrolls to the matching list row, and
        // zooms to it.
        mapboxMap!!.setOnMarkerClickListener(
            object : MapboxMap.OnMarkerClickListener {

                override fun onMarkerClick(marker: Marker): Boolean {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)

                    if (isDealerTab) {
                        marker.setIcon(selectedDealerIcon)
                    } else {
                        marker.setIcon(selectedPetrolIcon)
                    }
                    var selected_item_position = 0
                    val map: MapboxMap = this@NearByActivity.mapboxMap!!
                    map.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(marker.position, 13.0))

                    // Every other marker goes back to its plain icon, and the clicked marker's
                    // index becomes the row to select. For example, clicking the third marker
                    // gives selected_item_position 2, which is also its list position because
                    // showSuggestions adds markers in list order.
                    var counter = 0
                    for (marker1 in markers) {
                        if (marker1 != marker) {
                            if (isDealerTab) {
                                marker1.setIcon(dealerIcon)
                            } else {
                                marker1.setIcon(petrolIcon)
                            }
                        } else {
                            selected_item_position = counter
                        }
                        counter++
                    }
                    // On the dealer tab, both branches run the same update whether or not the
                    // search box has text. The itemCount check reads whichever adapter is on the
                    // list, and ?. skips the update while fuelStationAdapter is null.
                    if (isDealerTab) {
                        val s = findViewById<EditText>(R.id.edt_search).text
                        if (s.count() > 0) {

                            if (findViewById<RecyclerView>(R.id.rcw_nearby).adapter!!.itemCount > 0) {
                                fuelStationAdapter?.selectedPosition = selected_item_position
                                fuelStationAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            if (findViewById<RecyclerView>(R.id.rcw_nearby).adapter!!.itemCount > 0) {
                                fuelStationAdapter?.selectedPosition = selected_item_position
                                fuelStationAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        if (findViewById<RecyclerView>(R.id.rcw_nearby).adapter!!.itemCount > 0) {
                            dealerAdapter!!.selectedPosition = selected_item_position
                            dealerAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // The list scrolls to the same index, so the row and the marker stay paired.
                    if (findViewById<RecyclerView>(R.id.rcw_nearby).adapter!!.itemCount > 0) {
                        findViewById<RecyclerView>(
                            R.id.rcw_nearby
                        ).layoutManager!!.scrollToPosition(selected_item_position)
                    }
                    // A new info window adapter is set on each click so that it gets the selected
                    // index.
                    this@NearByActivity.mapboxMap?.apply {
                        infoWindowAdapter = NearByInfoWindowAdapter(
                            this@NearByActivity,
                            selected_item_position
                        )
                    }

                    // Returning false leaves the click to the map's default marker handling as
                    // well.
                    return (false)
                }
            })
    }

    /**
     * Live updates stop whenever the activity leaves the foreground, here and in onStop.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 101 is ignored. Every other request code, including RQ_PERMISSION_REQUEST_CODE,
        // retries the location fetch once the user allowed it; a denial, or the empty answer to a
        // request made while another is pending, ends here.
        when (requestCode) {
            101 -> {
            }
            else -> {
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) fetchLastLocation()
            }
        }
    }

    /**
     * Logs the screen view with the stored device type, or "Guest" when that is null or empty. It
     * then fetches the location again, so each return to the screen restarts from page 1.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        val className: String = NearByActivity::class.java.simpleName
        val deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase ?: ""
        if (deviceType.isNotEmpty()) {
            AnalyticsTracker.logScreenView(this, "Nearby", deviceType, className)
        } else {
            AnalyticsTracker.logScreenView(this, "Nearby", "Guest", className)
        }
        fetchLastLocation()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }


    override fun onStop() {
        super.onStop()
        mapView.onStop()
        stopLocationUpdates()
    }

    /**
     * Map errors reported here are ignored.
     */
    override fun onMapError(errorCode: Int, errorMessage: String?) {}

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Gives the chosen tab the red rounded background and white text, and the other tab no
         * background and black text. The search bar is shown only on the dealer tab. It then
         * reloads: a dealer tab with search text runs the text search, and every other case
         * fetches the location again, which repeats the nearby search for the tab in isDealerTab.
         */
        @JvmStatic
        fun updateTabs(activity: NearByActivity, isDealer: Boolean) {

            if (isDealer) {
                activity.findViewById<TextView>(R.id.txt_dealer_tab).setBackgroundResource(
                    R.drawable.dialog_round_corner_red
                )
                // setBackgroundResource(0) removes the background of the tab that was not chosen.
                activity.findViewById<TextView>(R.id.txt_fuel_station_tab).setBackgroundResource(0)
                activity.findViewById<TextView>(R.id.txt_fuel_station_tab).setTextColor(
                    activity.applicationContext.getColor(
                        R.color.colorBlack
                    )
                )
                activity.findViewById<TextView>(R.id.txt_dealer_tab).setTextColor(
                    activity.applicationContext.getColor(
                        R.color.white
                    )
                )
                activity.searchLayout!!.setVisibility(View.VISIBLE)
            } else {
                activity.findViewById<TextView>(R.id.txt_dealer_tab).setBackgroundResource(0)
                activity.findViewById<TextView>(R.id.txt_fuel_station_tab)
                    .setBackgroundResource(R.drawable.dialog_round_corner_red)
                activity.findViewById<TextView>(R.id.txt_fuel_station_tab)
                    .setTextColor(activity.applicationContext.getColor(R.color.white))
                activity.findViewById<TextView>(R.id.txt_dealer_tab).setTextColor(
                    activity.applicationContext.getColor(
                        R.color.colorBlack
                    )
                )
                activity.searchLayout!!.setVisibility(View.GONE)
            }
            if (isDealer) {
                val s = activity.findViewById<EditText>(R.id.edt_search).text
                if (s.count() > 0) {
                    val query = activity.findViewById<EditText>(R.id.edt_search).text.toString()
                    val lattitude_longitude = activity.latitude + "," + activity.longitude
                    // Without a token, fetchLocations with is_loader false fetches one and then
                    // calls searchRemote with the current query. With one, searchRemote is called
                    // directly.
                    if (activity.accessToken == null) {
                        activity.fetchLocations(1, lattitude_longitude, false)
                    } else {
                        activity.searchRemote(query, lattitude_longitude)
                    }
                } else {
                    activity.fetchLastLocation()
                }
            } else {
                activity.fetchLastLocation()
            }
        }

        /**
         * Adds the user's pin only when the map exists. It is not added to markers, and
         * mapboxMap.clear() in showSuggestions or searchRemote removes it, so callers add it again
         * after each redraw.
         */
        @JvmStatic
        fun placeMarker(activity: NearByActivity, latitude: Double, longitude: Double) {
            val map = activity.mapboxMap
            if (map != null) {
                // Marks the user's own position with the blue location pin
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(latitude, longitude))
                map.addMarker(markerOptions.icon(activity.drawableToIcon(activity, R.drawable.blue_location)))
            }
        }

    }

    /**
     * Text search by name near location, the "lat,lon" string. Results are shown with a
     * DealerAdapter, whichever tab is active. A failure only dismisses the progress, so the old
     * list and markers stay.
     */
    fun searchRemote(location_name: String, location: String) {

        val call: Call<MMISuggestedLocationContributor> = MapServiceFactory.createAtlasApi().searchPlaces(
            location_name, location, "honda", "bearer " + accessToken
        )

        call.enqueue(object : Callback<MMISuggestedLocationContributor> {

            override fun onFailure(call: Call<MMISuggestedLocationContributor>, t: Throwable) {
                dismissProgress()
            }

            override fun onResponse(call: Call<MMISuggestedLocationContributor>, response: Response<MMISuggestedLocationContributor>) {
                dismissProgress()

                try {
                    // Logs the number of results; a null body logs "null".
                    timber.log.Timber.i(
                        "Search API Suggested Locations : %s",
                        response.body()?.suggestedLocations?.size.toString()
                    )
                    // A null or empty list shows the empty message and clears the old markers.
                    if (response.body() != null && response.body()!!.suggestedLocations != null
                        && response.body()!!.suggestedLocations!!.isNotEmpty()) {
                        // The search results replace fuelStationAdapter but leave fuelStationList
                        // alone, so resetSearch can show the nearby dealers again.
                        fuelStationAdapter =
                            DealerAdapter(
                                location,
                                this@NearByActivity,
                                response.body()!!.suggestedLocations!!
                            )
                        findViewById<RecyclerView>(R.id.rcw_nearby).adapter = fuelStationAdapter
                        fuelStationAdapter?.notifyDataSetChanged()
                        showSuggestions(response.body()!!.suggestedLocations!!)
                    } else {
                        findViewById<RecyclerView>(R.id.rcw_nearby).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.txt_empty_message).visibility = View.VISIBLE
                        // Clearing the map also removes the user pin, which the placeMarker call
                        // below adds back.
                        mapboxMap?.clear()
                        markers.clear()
                    }
                    // Runs on both the result and the empty path, so the user pin is present after
                    // every successful response.
                    try {
                        placeMarker(
                            this@NearByActivity, latitude.toDouble(),
                            longitude.toDouble()
                        )
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * With the search box emptied, the nearby dealers found so far are listed again.
     */
    fun resetSearch() {
        // No request is made: the list and markers are rebuilt from fuelStationList, so marker
        // indexes match the rows again.
        fuelStationAdapter = DealerAdapter(latitude + "," + longitude, this, fuelStationList)
        findViewById<RecyclerView>(R.id.rcw_nearby).adapter = fuelStationAdapter
        showSuggestions(fuelStationList)
    }

    /**
     * selected_item_position must be below markers.size. The size check only covers an empty list,
     * and an index past the end throws. The target marker gets the selected icon for the current
     * tab, and every other marker gets the plain icon. The camera then zooms to 13 on it, the same
     * as a marker click.
     */
    fun scrollToMarker(selected_item_position: Int) {

        if (markers.size > 0) {
            val marker: Marker = markers[selected_item_position]

            marker.setIcon(selectedDealerIcon)

            if (isDealerTab) {
                marker.setIcon(selectedDealerIcon)
            } else {
                marker.setIcon(selectedPetrolIcon)
            }


            for (eMarker in markers) {
                if (eMarker !=
                    marker
                ) {
                    if (isDealerTab) {
                        eMarker.setIcon(dealerIcon)
                    } else {
                        eMarker.setIcon(petrolIcon)
                    }
                }
            }
            val map: MapboxMap? = mapboxMap
            if (map != null) {
                map.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(marker.position, 13.0))
            }
        }


    }

    /**
     * Replaces every marker on the map with one per item, with a "name, address" snippet. An empty
     * list changes nothing, so the previous list and markers stay. For example, 3 items give 3
     * markers and a camera fitted to all 3 with 50 px padding. With 1 item the camera does not
     * move, because the bounds are built only for more than one point.
     */
    fun showSuggestions(
        list: List<SuggestedLocation>
    ) {
        if (list.size > 0) {
            findViewById<TextView>(R.id.txt_empty_message).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcw_nearby).visibility = View.VISIBLE

            val map: MapboxMap? = mapboxMap
            map?.clear()
            val latLngList = ArrayList<LatLng>()
            suggestedLocationList.clear()
            markers.clear()

            for (index in list.indices) {
                val submodel = list[index]
                // Coordinates are narrowed to float precision before use
                val lat = submodel.latitude.toFloat().toDouble()
                val lon = submodel.longitude.toFloat().toDouble()
                latLngList.add(LatLng(lat, lon))
                suggestedLocationList.add(submodel)
                // The snippet puts the address after the name.
                val dId = submodel.placeAddress
                val dName = submodel.name

                val markerMap: MapboxMap? = mapboxMap

                if (markerMap != null) {
                    val markerOptions = MarkerOptions()
                    markerOptions.position(LatLng(lat, lon))
                    lastMarker = markerMap.addMarker(
                        markerOptions
                            .icon(
                                if (isDealerTab) dealerIcon else petrolIcon
                            )
                            .snippet("$dName, $dId")
                    )
                    markers.add(lastMarker!!)
                }
            }

            if (latLngList.size > 1) {
                val bounds = LatLngBounds.Builder()

                bounds.includes(latLngList)
                val finalBounds = bounds.build()
                val boundsMap: MapboxMap? = mapboxMap
                if (boundsMap != null) {
                    boundsMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(finalBounds, 50))
                }
            }
        }
    }

    /**
     * current_page only reaches the nearby search. The text search path reads the query from the
     * search box at call time. Without a token, the same choice runs inside the token callback.
     */
    fun fetchLocations(current_page: Int, lattitude_longitude: String, is_loader: Boolean) {
        try {
            if (accessToken != null) {
                if (is_loader) {
                    requestLocationPermission_(
                        current_page,
                        isDealerTab,
                        lattitude_longitude
                    )
                } else {
                    val query = findViewById<EditText>(R.id.edt_search).text.toString()
                    searchRemote(query, lattitude_longitude)
                }
            } else {
                // The client-credentials request sends the stored key and secret, decrypted by
                // SecureStorage. A failure or a null body stops the chain with no retry and leaves
                // accessToken null, so the next call asks again.
                MapServiceFactory.createOutpostApi().requestAccessToken(
                    "client_credentials",
                    SecureStorage.decrypt(this, HCILApplicatioin.apiKey),
                    SecureStorage.decrypt(this, HCILApplicatioin.apiSecret)
                ).enqueue(object : Callback<SecurityResponsePojo> {
                    override fun onResponse(call: Call<SecurityResponsePojo>, response: Response<SecurityResponsePojo>) {
                        if (response.body() != null) {
                            accessToken = response.body()?.accessToken
                            if (is_loader) {
                                requestLocationPermission_(
                                    current_page,
                                    isDealerTab,
                                    lattitude_longitude
                                )
                            } else {
                                val query =
                                    findViewById<EditText>(R.id.edt_search).text.toString()
                                searchRemote(query, lattitude_longitude)
                            }
                        }
                    }

                    override fun onFailure(call: Call<SecurityResponsePojo>, t: Throwable) {

                    }
                })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a progress dialog and requests page current_page of the nearby search. The category
     * code is chosen by isHondaDealer, and the location string, the bearer token and a fixed last
     * argument are sent with it. isHondaDealer must be non-null because of the !!. The response
     * branch follows isDealerTab as it is when the response arrives, not the argument.
     */
    fun requestLocationPermission_(
        current_page: Int,
        isHondaDealer: Boolean?, lattitude_longitude: String
    ) {
        showProgress("Loading")
        val call: Call<MMISuggestedLocationContributor> = MapServiceFactory.createAtlasApi().searchNearbyPlaces(
            current_page,
            if (isHondaDealer!!) "HNDAUT" else "TRNPMP",
            lattitude_longitude,
            "bearer " + accessToken,
            "200000"
        )
        call.enqueue(object : Callback<MMISuggestedLocationContributor> {

            override fun onFailure(call: Call<MMISuggestedLocationContributor>, t: Throwable) {
                dismissProgress()
            }

            override fun onResponse(call: Call<MMISuggestedLocationContributor>, response: Response<MMISuggestedLocationContributor>) {
                dismissProgress()
                try {

                    if (response.body() != null) {
                        if (response.body()!!.suggestedLocations != null) {
                            // On the fuel-station tab each response replaces the list, and pages
                            // do not accumulate.
                            if (!isDealerTab) {
                                dealerAdapter = FuelStationAdapter(
                                    lattitude_longitude.toString(),
                                    this@NearByActivity,
                                    response.body()!!.suggestedLocations!!
                                )
                                findViewById<RecyclerView>(R.id.rcw_nearby).adapter = dealerAdapter
                                showSuggestions(response.body()!!.suggestedLocations!!)

                                try {
                                    placeMarker(
                                        this@NearByActivity, latitude.toDouble(),
                                        longitude.toDouble()
                                    )
                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // On the dealer tab, each page is appended to fuelStationList and
                                // the whole list is redrawn. showSuggestions rebuilds every
                                // marker, so the marker indexes still follow the accumulated list.
                                // Page 1 (a new location fetch) starts the list again.
                                if (current_page == 1) fuelStationList.clear()
                                // For example, if page 1 brings 5 places and page 2 brings 5 more,
                                // fuelStationList holds 10, all 10 markers are redrawn, and the
                                // camera fits all 10.
                                fuelStationList.addAll(response.body()!!.suggestedLocations!!)
                                showSuggestions(fuelStationList)
                                // Kept from the latest dealer-tab page.
                                totalPages = response.body()?.pageInfo?.totalPages!!

                                fuelStationAdapter =
                                    DealerAdapter(
                                        lattitude_longitude.toString(),
                                        this@NearByActivity,
                                        fuelStationList
                                    )
                                findViewById<RecyclerView>(R.id.rcw_nearby).adapter =
                                    fuelStationAdapter
                                fuelStationAdapter?.notifyDataSetChanged()
                                try {
                                    placeMarker(
                                        this@NearByActivity, latitude.toDouble(),
                                        longitude.toDouble()
                                    )
                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                }
                            }

                        }
                    }


                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Needs fine or coarse location permission. Without either, it asks for fine location and
     * starts no updates. A result with no locations only stops the updates, with no fetch.
     */
    fun startLocationUpdates() {
        // The previous callback is removed first, so only one live fix starts the fetch.
        stopLocationUpdates()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult?.let {
                    if (it.locations.isNotEmpty()) {
                        val location = it.locations[0]
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        fetchLocations(
                            1,
                            AppUtils.joinWithChar(latitude, ',', longitude),
                            true
                        )
                    }
                }
                // Updates stop after the first result, so this works as a one-shot fix. It
                // stores latitude and longitude and starts the nearby fetch.
                stopLocationUpdates()
            }
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback, null
            )
        }

    }


    /**
     * The rationale check looks at fine location only, whatever permissionName holds. If a
     * rationale is due, a dialog that cannot be cancelled is shown, and its OK and Cancel buttons
     * go to NearByPermissionDialogListener with 0 and 1. Otherwise the system request goes out
     * directly.
     */
    fun requestLocationPermission(permissionName: Array<String>) {
        if (shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val title = resources?.getString(
                R.string.help_location_permission_required_dialog_title,
            )
            val message = resources?.getString(
                R.string.help_location_permission_required_dialog_message,
            )
            if (permissionDialog == null) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setPositiveButton(resources?.getString(R.string.ok_text), NearByPermissionDialogListener(0, this));
                builder.setNegativeButton(resources?.getString(R.string.cancel_text), NearByPermissionDialogListener(1, this));

                permissionDialog = builder.create()
                permissionDialog!!.setCancelable(false)
                permissionDialog?.show()

            }
        } else {
            // The request code is 104. onRequestPermissionsResult fetches again once it is
            // allowed.
            requestPermissions(
                permissionName,
                RQ_PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * Uses the cached fix when there is one. fetchLocations with page 1 and is_loader true clears
     * the dealer list and starts the nearby search. Any live request is then stopped. A failed
     * lookup is ignored.
     */
    fun fetchLastLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                return
            }
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(OnSuccessListener<Location?> { location ->
                    if (location != null) {
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                        timber.log.Timber.i("location.latitude %s", location.latitude.toString())
                        timber.log.Timber.i("location.longitude %s", location.longitude.toString())
                        fetchLocations(
                            1,
                            AppUtils.joinWithChar(latitude, ',', longitude),
                            true
                        )
                        stopLocationUpdates()
                    } else {
                        // If there is no cached last location, a live update is requested. That
                        // update fills in latitude and longitude and starts the fetch.
                        startLocationUpdates()
                    }
                }).addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the callback stored in locationCallback, and the field keeps it. Calling this
     * with no live request does nothing harmful.
     */
    fun stopLocationUpdates() {
        if (fusedLocationProviderClient != null) {
            locationCallback?.let {
                fusedLocationProviderClient.removeLocationUpdates(it)
            }
        }
    }

    /**
     * Draws the resource stretched over a fixed 150 by 150 ARGB_8888 bitmap, so its aspect ratio
     * is not kept, and wraps that bitmap as a Mapbox Icon. Each call makes a new bitmap.
     */
    fun drawableToIcon(context: Context, val_drawableRes: Int): Icon {
        val drawable: Drawable? = context.resources.getDrawable(
            val_drawableRes,
            context.theme
        )
        val bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return IconFactory.getInstance(context).fromBitmap(bitmap)
    }


}
