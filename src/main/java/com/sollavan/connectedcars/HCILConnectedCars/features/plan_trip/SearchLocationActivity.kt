/*
 * Lets the user pick a start and a destination place by typing into two text fields, then returns
 * both places to the caller as the activity result. Each field has its own text watcher that asks
 * SearchLocationViewModel for auto-suggestions and shows them in one shared RecyclerView through a
 * SearchLocationAdapter tagged "Curr" or "Dest". updateCurrentLocation and
 * updateDestinationLocation store one chosen side and then call setSelectionToPlanTrip. That
 * method finishes the activity only once both fields hold text and all four coordinate strings are
 * non-empty. Intent extras can prefill the start coordinates and the field texts, and they decide
 * which field gets focus.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.places.PlaceViewModel
import app.util.Permissions

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.weldazo.services.api.autosuggest.model.ELocation

class SearchLocationActivity : BaseActivity(), LocationListener {

    /**
     * Rebuilt on each non-empty suggestion response, so it always belongs to the most recent list
     * that reached either field.
     */
    lateinit var searchAdapter: SearchLocationAdapter
    private var mLayoutManager: LinearLayoutManager? = null
    private lateinit var mapViewModel: PlaceViewModel

    private var mCurrentLocationET: EditText? = null
    private var mDestinationLocationET: EditText? = null
    var clearCurrentLocationBtn: Button? = null
    var clearDestinationLocationBtn: Button? = null

    /**
     * An empty string means that side has not been chosen. setSelectionToPlanTrip tests the
     * latitude and longitude strings for length > 0 before it returns a result.
     */
    var currAddress: String = ""
    var destAddress: String = ""
    var currPlaceName: String = ""
    var destPlaceName: String = ""
    var currLat: String = ""
    var currLong: String = ""
    var destLat: String = ""
    var destLong: String = ""
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only inside the suggestion observers. It stays uninitialised until the first
     * response arrives.
     */
    lateinit var suggestedList: ArrayList<ELocation>
    private lateinit var mSearchLocationViewModel: SearchLocationViewModel
    /**
     * Set from the "IsCurrLocClicked" extra. It picks which field gets focus in initView.
     */
    var isCurrLocClicked : Boolean = false

    var currentLocation: String=""
    var destLocation: String=""
    var locationManager: LocationManager? = null
    var gpsOn: Boolean = false
    private var backIV: ImageView? = null

    /**
     * The suggestions are shown in the same RecyclerView the start field uses, but the adapter is
     * tagged "Dest" so a pick is told apart from a start pick.
     */
    private fun fetchAutoSuggestedDestinationLocationsBasedOnSearch() {
        mDestinationLocationET?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // "ab" (length 2) only clears the list. "abc" clears nothing and calls the API. "
                // a" has length 3 but a trimmed length of 1, so it clears the list and still calls
                // the API.
                if (charSequence.length < 3) {
                    recyclerView!!.adapter = null
                }
                if (charSequence.toString().trim { it <= ' ' }.length < 2) {
                    recyclerView!!.adapter = null
                }
                if (charSequence.length > 2) {
                    // Each keystroke past two characters gets a new LiveData and a new observer
                    // tied to this activity's lifecycle. The list is replaced only when a response
                    // has at least one location, so an empty response leaves the last suggestions
                    // showing.
                    mSearchLocationViewModel.callAutoSuggestApi(
                        charSequence.toString(),
                        this@SearchLocationActivity
                    )
                        .observe(this@SearchLocationActivity, Observer { autoSuggestResponse ->
                            suggestedList = autoSuggestResponse.suggestedLocations

                            if (suggestedList.size > 0) {
                                searchAdapter = SearchLocationAdapter(this@SearchLocationActivity, suggestedList,"Dest")
                                recyclerView!!.adapter = searchAdapter
                            }
                        })
                }
            }
        })
    }
    /**
     * Mirrors the destination watcher. The only difference is that the adapter is tagged "Curr".
     */
    private fun fetchAutoSuggestedSourceLocationsBasedOnSearch() {
        mCurrentLocationET?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (charSequence.length < 3) {
                    recyclerView!!.adapter = null
                }
                if (charSequence.toString().trim { it <= ' ' }.length < 2) {
                    recyclerView!!.adapter = null
                }
                if (charSequence.length > 2) {
                    mSearchLocationViewModel.callAutoSuggestApi(
                        charSequence.toString(),
                        this@SearchLocationActivity
                    )
                        .observe(this@SearchLocationActivity, Observer { autoSuggestResponse ->
                            suggestedList = autoSuggestResponse.suggestedLocations

                            if (suggestedList.size > 0) {
                                searchAdapter = SearchLocationAdapter(this@SearchLocationActivity, suggestedList,"Curr")
                                recyclerView!!.adapter = searchAdapter
                            }
                        })
                }
            }
        })

    }

    private fun initView() {
        // Only the place texts and the start coordinates come from extras. currAddress and the
        // destination coordinates stay empty until a suggestion is picked.
        if (intent.extras?.getString("CurrentLocation") != null)
            currentLocation = intent.extras?.getString("CurrentLocation")!!
         if (intent.extras?.getString("DestLocation") != null)
             destLocation = intent.extras?.getString("DestLocation")!!

        if (intent.extras?.getString("CurrentLat") != null)
            currLat = intent.extras?.getString("CurrentLat")!!
        if (intent.extras?.getString("CurrentLong") != null)
            currLong = intent.extras?.getString("CurrentLong")!!

        if (intent.hasExtra("IsCurrLocClicked"))
            isCurrLocClicked = intent.extras?.getBoolean("IsCurrLocClicked")!!

        mapViewModel = ViewModelProvider(this).get(PlaceViewModel::class.java)
        recyclerView = findViewById(R.id.location_list_rv)
        mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = mLayoutManager
        mCurrentLocationET = findViewById(R.id.current_location)
        // Both fields are filled before the watchers are added below, so prefilled text does not
        // start a suggestion request.
        mCurrentLocationET?.setText(currentLocation)
        mDestinationLocationET = findViewById(R.id.destination_location)
        mDestinationLocationET?.setText(destLocation)
        locationPermissionManager()
        fetchAutoSuggestedSourceLocationsBasedOnSearch()
        fetchAutoSuggestedDestinationLocationsBasedOnSearch()
        clearCurrentLocationBtn = findViewById(R.id.clear_current_location_btn)
        clearDestinationLocationBtn = findViewById(R.id.clear_destination_location_btn)

        backIV = findViewById(R.id.image_back)
        backIV?.setOnClickListener { finish() }

        // The opposite field gets focus when the flag is false or missing.
        if(isCurrLocClicked)
            mCurrentLocationET!!.requestFocus()
        else
            mDestinationLocationET!!.requestFocus()

        // Clearing the text also fires the watcher with length 0, which removes the list.
        // Resetting the coordinates means a later pick on the other side cannot finish the
        // activity until this side is picked again.
        clearCurrentLocationBtn?.setOnClickListener {
            mCurrentLocationET?.setText("")
            currAddress = ""
            currLat = ""
            currLong = ""
        }

        clearDestinationLocationBtn?.setOnClickListener {
            mDestinationLocationET?.setText("")
            destAddress = ""
            destLat = ""
            destLong = ""
        }

    }

    /**
     * gpsOn keeps its previous value (false at first) if isProviderEnabled throws. The toast is
     * the only feedback in that case.
     */
    private fun locationPermissionManager() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsOn = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Toast.makeText(this@SearchLocationActivity, "Please check your location", Toast.LENGTH_SHORT)
                .show()
        }

        // Permission is requested only when it is missing. This method does not wait for the
        // user's answer.
        if (!Permissions.hasLocationPermission(getApplicationContext())) Permissions.requestLocationPermission(
            this
        )
    }

    /**
     * Needs suggestedList and searchAdapter to be assigned already, which happens when a
     * suggestion response arrives. Otherwise the lateinit access throws. Clearing and notifying
     * empties the shown list even when the activity stays open.
     */
    private fun setSelectionToPlanTrip() {
        suggestedList.clear()
        searchAdapter.notifyDataSetChanged()
        if (mCurrentLocationET!!.text.length > 0 && mDestinationLocationET!!.text.length > 0) {
            // Example: start coordinates come from the extras and the user then picks a
            // destination. All four strings are non-empty, so the result is sent at once. If only
            // one side has coordinates, nothing happens.
            if ((currLat.length > 0 && currLong.length > 0) && (destLat.length > 0 && destLong.length > 0)) {
                //send intent
                val intent = Intent()

                // The place names are read back from the fields rather than from the stored
                // values, so any edits the user typed are what get returned.
                currPlaceName = mCurrentLocationET?.text.toString()
                destPlaceName = mDestinationLocationET?.text.toString()
                intent.putExtra("currAddress", currAddress)
                intent.putExtra("destAddress", destAddress)
                intent.putExtra("currPlaceName", currPlaceName)
                intent.putExtra("currLatitude", currLat)
                intent.putExtra("currLongitude", currLong)
                intent.putExtra("destPlaceName", destPlaceName)
                intent.putExtra("destLatitude", destLat)
                intent.putExtra("destLongitude", destLong)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
    /**
     * The view model is assigned before initView so it is ready when the watchers added there
     * first fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_location)
        mSearchLocationViewModel = ViewModelProvider(this).get(SearchLocationViewModel::class.java)
        initView()
    }
    /**
     * The text set here passes through the start field's watcher like typing does. A name longer
     * than two characters therefore starts another suggestion request before
     * setSelectionToPlanTrip runs.
     */
    fun updateCurrentLocation(
        placeAddress: String,
        placeName: String,
        latitude: String,
        longitude: String
    ) {
        currAddress = placeAddress
        currPlaceName = placeName
        currLat = latitude
        currLong = longitude
        mCurrentLocationET?.setText(placeName)
        setSelectionToPlanTrip()
    }

    /**
     * Does the same as updateCurrentLocation for the destination side, including the watcher call
     * that setText triggers.
     */
    fun updateDestinationLocation(
        placeAddress: String,
        placeName: String,
        latitude: String,
        longitude: String
    ) {
        destAddress = placeAddress
        destPlaceName = placeName
        destLat = latitude
        destLong = longitude
        mDestinationLocationET?.setText(placeName)
        setSelectionToPlanTrip()
    }

    /**
     * Location updates are not acted on. These callbacks only satisfy the LocationListener
     * interface.
     */
    override fun onLocationChanged(location: Location) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

}
