/*
 * Shows a paged list of completed trips for one of the signed-in customer's vehicles and lets the
 * user delete trips from it. The vehicle spinner lists only Dongle or DTCU vehicles, and
 * getVehicleIndex maps its selection back to a position in the login profile, which the device
 * type, VIN and primary customer id getters read. Becoming visible calls loadTrips: Dongle
 * vehicles are fetched directly through the injected API with a Retrofit callback, and other
 * vehicles through TripHistoryViewModel, whose tripHistory LiveData is observed in onCreate. Both
 * paths feed handleTripHistoryResponse, which fills completedTrips, the list shared with
 * TripListAdapter, and updateEmptyView then toggles the empty-state layout.
 */
package app.trips.completed

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ConnectedCarsApi

import app.car.model.LoginResponse
import app.network.di.SingletonCustomerLoginData
import app.zalverel.listeners.ZalveRelState
import app.trips.TripListAdapter
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import javax.inject.Inject

import timber.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompletedTripsFragment : Fragment() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    lateinit var spinnerTriangleIV: ImageView
    lateinit var completedTripsRV: RecyclerView
    lateinit var vehicleLayout: LinearLayout
    lateinit var vehicleTV: TextView
    /**
     * Page requested by setMenuVisibility and checked by the non-Dongle gate in loadTrips; a value
     * of 1 also tells the response handlers to replace the list instead of appending to it.
     */
    var pageNo = 1
    var lastPageNo = 0
    lateinit var myTripsAdapter: TripListAdapter
    /**
     * Backing list handed to TripListAdapter; the delete observer, the response handlers and
     * fetchTripDetails all index into it, so positions here must match adapter positions.
     */
    val completedTrips = ArrayList<TripHistory>()
    lateinit var completedViewModel: TripHistoryViewModel
    var customerLoginData: LoginResponse? = null
    @JvmField var vinNumber = ""
    @JvmField var primaryCustomerId = ""
    @JvmField var deviceType = ""
    /**
     * Parallel with vehicleIndexes: entry i is the registration shown at spinner position i, and
     * vehicleIndexes[i] is where that vehicle sits in the profile's vehicleDetails.
     */
    val vehiRegNumbers = ArrayList<String>()
    private val vehicleIndexes = ArrayList<Int>()
    lateinit var spinnerVehicle: Spinner
    var responseCode = 0
    var retryCount = 0
    lateinit var layoutNoTripHistoryData: RelativeLayout
    @Inject
    lateinit var apiService: ConnectedCarsApi
    var firstLoad = true
    /**
     * Seeded in onCreateView from the first vehicle's device type and rewritten in onResume before
     * being sent to analytics.
     */
    var selectedDeviceType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile is read once here and every later vehicle lookup goes through this snapshot;
        // a null profile leaves the getters returning their previous field values.
        customerLoginData = SingletonCustomerLoginData.getInstance().profile
        completedViewModel = ViewModelProvider(this)[TripHistoryViewModel::class.java]

        // a deleted trip's position is posted here
        completedViewModel.statusLiveData.observe(this) {
            Log.e("jdoe", "removed")
            // The value is the position that fetchTripDetails passed to initDeleteTrip, so the
            // list must keep its order between the request and this callback or a different row is
            // removed.
            completedTrips.removeAt(it)
            getAdapter().notifyItemRemoved(it)
            // The range change starts at the removed position so the rows that moved up are
            // rebound with their new positions.
            getAdapter().notifyItemRangeChanged(it, completedTrips.size)
            updateEmptyView()
        }

        completedViewModel.tripHistory.observe(this, Observer {
            firstLoad = true
            // A response carrying trip data is handled as a non-Dongle page, so the list is
            // replaced on page 1 and appended to on later pages.
            if(it != null && it.data?.tripHistory != null){
                handleTripHistoryResponse(it!!, false)
            }else{
                // Status code 80006 clears the list only when the first page was requested; on
                // later pages the trips already loaded stay.
                if(it!!.status.code == 80006){
                    if (pageNo == 1) {
                        completedTrips.clear()
                        getAdapter().notifyDataSetChanged()
                        updateEmptyView()
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Dependencies are injected only in this method, so sharedPreferences and apiService are
        // usable only after the view has been created.
        val view = inflater.inflate(R.layout.fragment_completed, container, false)
        //inject dependencies
        (requireActivity().applicationContext as HCILApplicatioin).appComponents.inject(this)

        /*vehicles spinner*/
        spinnerTriangleIV = view.findViewById(R.id.img_spinner_triangle)
        vehicleTV = view.findViewById(R.id.text_vehicle)
        spinnerVehicle = view.findViewById(R.id.spinner_vehicle)
        layoutNoTripHistoryData = view.findViewById(R.id.layoutNoTripHistoryData)
        completedTripsRV = view.findViewById(R.id.completed_trip_rv)
        vehicleLayout = view.findViewById(R.id.vehicleLayout)

        // A missing profile or vehicle list throws at the !! below and is caught, leaving the
        // spinner empty and the vehicle layout at its inflated visibility.
        try {
            // Example: if only vehicles 1 and 2 of three are Dongle or DTCU, vehiRegNumbers holds
            // their two registrations and vehicleIndexes is [1, 2], so spinner position 0 stands
            // for profile index 1.
            for ((index, device) in customerLoginData?.vehicleDetails!!.withIndex()) {
                Timber.i("vehicle type : %s ", device.deviceType.toString())
                if (device.deviceType.equals(
                        "Dongle",
                        ignoreCase = true
                    ) || device.deviceType.equals("DTCU", ignoreCase = true)
                ) {
                    vehiRegNumbers.add(device.vehRegNumber)
                    vehicleIndexes.add(index)
                }
            }
            Timber.i("vehiRegNumberArraylist %s ", vehiRegNumbers.size)
            if (vehiRegNumbers.size > 0) {
                vehicleLayout.visibility = View.VISIBLE
                val vehicleAdapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_item, vehiRegNumbers
                )
                // Set Dropdown Layout Style
                vehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                spinnerVehicle.adapter = vehicleAdapter
                // With a single vehicle there is nothing to choose, so its registration is shown
                // as plain text and both the spinner and the triangle's container are hidden.
                if (vehiRegNumbers.size == 1) {
                    vehicleTV.visibility = View.VISIBLE
                    (spinnerTriangleIV.parent as View).visibility = View.GONE
                    spinnerVehicle.visibility = View.GONE
                } else {
                    vehicleTV.visibility = View.GONE
                    (spinnerTriangleIV.parent as View).visibility = View.VISIBLE
                    spinnerVehicle.visibility = View.VISIBLE
                }
            } else {
                vehicleLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            Timber.i("Exception %s", e.message.toString())
        }
        // Attached outside the try block, so the listener is set even when the vehicle list could
        // not be built.
        spinnerVehicle.onItemSelectedListener = VehicleSelectionListener(this)

        // Uses the mapped profile index; getVehicleIndex falls back to the raw spinner position
        // when no mapping exists.
        vehicleTV.text = customerLoginData?.vehicleDetails?.get(getVehicleIndex())?.vehRegNumber
        // Takes the device type of the first vehicle in the profile, not of the selected one.
        val regNo = customerLoginData?.vehicleDetails?.get(0)?.deviceType

        selectedDeviceType = regNo

        val mLayoutManager = LinearLayoutManager(activity)
        completedTripsRV.layoutManager = mLayoutManager
        // VIN, primary customer id and device type are read once here, for the vehicle selected at
        // this moment, and handed to the adapter.
        myTripsAdapter = TripListAdapter(
            this, null, completedTrips,
            getVinNumber(), getPrimaryCustomerId(), getDeviceType()
        )
        completedTripsRV.adapter = myTripsAdapter

        spinnerTriangleIV.setOnClickListener(SpinnerOpenListener(this))

        completedTripsRV.addOnScrollListener(PaginationScrollListener(this, mLayoutManager))

        return view
    }

    override fun onResume() {
        super.onResume()

        // Trace: null becomes "", an empty string becomes the base URL from the login singleton,
        // and any non-empty device type becomes "", so the analytics call receives either "" or
        // that URL.
        selectedDeviceType = if (selectedDeviceType == null) {
            ""
        } else if (selectedDeviceType!!.isEmpty()) {
            SingletonCustomerLoginData.getInstance().getBaseUrl()
        } else {
            ""
        }

        if (activity != null) {
            AnalyticsTracker.logScreenView(
                activity,
                "Completed Trips",
                selectedDeviceType,
                CompletedTripsFragment::class.java.simpleName
            )
        }
    }

    /**
     * Refreshes the deviceType field from the selected vehicle when the profile and value are
     * present, otherwise returns the last stored value, which starts as "".
     */
    fun getDeviceType(): String {
        if (customerLoginData != null && customerLoginData!!.vehicleDetails[getVehicleIndex()] != null) {
            if (customerLoginData!!.vehicleDetails[getVehicleIndex()].deviceType != null) {
                deviceType = customerLoginData!!.vehicleDetails[getVehicleIndex()].deviceType
            }
        }
        return deviceType
    }

    /**
     * Same caching as getDeviceType; it is read again on every request and delete, so a vehicle
     * change is picked up on the next call.
     */
    fun getPrimaryCustomerId(): String {
        if (customerLoginData != null && customerLoginData!!.vehicleDetails[getVehicleIndex()] != null) {
            if (customerLoginData!!.vehicleDetails[getVehicleIndex()].primaryCustomerId != null) {
                primaryCustomerId = customerLoginData!!.vehicleDetails[getVehicleIndex()].primaryCustomerId
            }
        }
        return primaryCustomerId
    }

    fun getVinNumber(): String {
        if (customerLoginData != null && customerLoginData!!.vehicleDetails[getVehicleIndex()] != null) {
            if (customerLoginData!!.vehicleDetails[getVehicleIndex()].vinNumber != null) {
                vinNumber = customerLoginData!!.vehicleDetails[getVehicleIndex()].vinNumber
            }
        }
        return vinNumber
    }

    fun getAdapter(): TripListAdapter {
        return myTripsAdapter
    }

    /**
     * isDongleDevice selects the merge rule: false replaces the list on page 1 and appends
     * otherwise, true appends only trips not already present according to TripHistory equality.
     */
    private fun handleTripHistoryResponse(
        response: BaseResponse<TripHistoryResponsePojo>,
        isDongleDevice: Boolean
    ) {
        val tripHistoryList = response.data!!.tripHistory
        val totalPage = response.data
        if(tripHistoryList != null){
            Timber.i("Data inside api response")
            try{
                // A missing or non-numeric totalPageNo lands in the catch and sets the page count
                // to 1, which limits non-Dongle paging to the first page.
                val total = totalPage!!.totalPageNo
                ZalveRelState.totalCount = total.toInt()
            } catch (e : Exception){
                ZalveRelState.totalCount = 1
            }
            // Nothing is merged unless both the trip list and totalRecordCount are non-null, but
            // updateEmptyView below still runs.
            response.data?.let { data ->
                data.tripHistory?.let { tripHistory ->
                    data.totalRecordCount?.let { totalRecordCount ->
                        if (!isDongleDevice) {
                            // An empty totalRecordCount string clears the list whatever page was
                            // requested.
                            if(data.totalRecordCount != ""){
                                if(pageNo == 1)
                                    completedTrips.clear()
                                completedTrips.addAll(data.tripHistory!!)
                            }else{
                                completedTrips.clear()
                            }
                        } else {
                            Timber.i("Completed Trips size : %s", completedTrips.size)
                            // Dongle pages never clear the list, even on page 1, so reloading page
                            // 1 keeps earlier trips and only adds new ones.
                            data.tripHistory?.forEach {
                                if (!completedTrips.contains(it)) {
                                    completedTrips.add(
                                        it
                                    )
                                }
                            }

                        }
                        // Posting queues the refresh on the main thread to run after this method
                        // returns.
                        completedTripsRV.post(FilterRefreshTask(this))
                    }
                }
            }
        }
        // Runs before the posted refresh, so it sees the adapter's count as it stands at this
        // moment.
        updateEmptyView()
    }

    fun updateEmptyView() {
        // Decides on the adapter's count rather than on completedTrips.size.
        if (myTripsAdapter.itemCount > 0) {
            layoutNoTripHistoryData.visibility = View.GONE
        } else {
            layoutNoTripHistoryData.visibility = View.VISIBLE
        }
    }

    /**
     * Despite the name it requests deletion of the trip at position; the position is passed along,
     * and the observer in onCreate removes the row at the position posted on statusLiveData.
     */
    fun fetchTripDetails(position: Int) {
        if (completedTrips.size > 0) {
            completedViewModel.initDeleteTrip(
                getPrimaryCustomerId(),
                activity as BaseActivity,
                completedTrips[position].tripHistoryId,
                position
            )
        }
        // Called right after the request, before any removal, so it reflects the list as it was.
        updateEmptyView()
    }

    fun loadTrips(page_no: Int) {
        // The Dongle path requests page_no with no page-count check, while other devices are
        // requested only when the pageNo field is 1 or at most ZalveRelState.totalCount, so with
        // totalCount 3 a pageNo of 4 sends nothing. The device type is read anew from the selected
        // vehicle on every call.
        if (getDeviceType().equals("Dongle", ignoreCase = true)) {
            //Dongle Device --- Completed Trip History
            (activity as BaseActivity).showProgress(R.string.loading)
            // Page size is fixed at 10, and the refresh token and customer id are decrypted from
            // preferences on every call.
            apiService.getDongleTripHistory(
                SecureStorage.decrypt(
                    activity,
                    sharedPreferences.getString("Refreshtoken", "")
                ),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)),
                getPrimaryCustomerId(),
                getVinNumber(),
                10,
                page_no
            )
                .enqueue(object : Callback<BaseResponse<TripHistoryResponsePojo>> {
                    override fun onResponse(
                        call: Call<BaseResponse<TripHistoryResponsePojo>>,
                        response: Response<BaseResponse<TripHistoryResponsePojo>>
                    ) {
                        firstLoad = true
                        try {
                            // Non-successful HTTP responses go to SessionUtils; the following
                            // else-if always holds when it is reached.
                            if(!response.isSuccessful){
                                SessionUtils.handleErrorResponse(
                                    (activity as BaseActivity?),
                                    sharedPreferences,
                                    response
                                )
                            }else if (response.isSuccessful) {
                                // Only a successful response whose body status code is 200 is
                                // merged, using the Dongle rule.
                                if (response.body()?.status?.code != null && response.body()?.status?.code == 200) {
                                    handleTripHistoryResponse(response.body()!!, true)
                                }else {
                                    if(response.body()?.status?.code != null && response.body()?.status?.code == 80006) {
                                        if (pageNo == 1) {
                                            completedTrips.clear()
                                            getAdapter().notifyDataSetChanged()
                                            updateEmptyView()
                                        }
                                    }
                                }
                            }
                            (activity as BaseActivity).dismissProgress()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<BaseResponse<TripHistoryResponsePojo>>,
                        t: Throwable
                    ) {
                        // firstLoad is set to true on success, on failure and in the ViewModel
                        // observer alike.
                        firstLoad = true
                        Timber.i("Trip history failure %s", t.message.toString())
                        (activity as BaseActivity?)?.dismissProgress()
                    }
                })
        } else if (pageNo == 1 || pageNo <= ZalveRelState.totalCount) {
            //Non Dongle Device --- Completed Trip History
            completedViewModel.initTripsHistory(
                getPrimaryCustomerId(),
                activity as BaseActivity,
                getDeviceType(),
                getVinNumber(),
                page_no.toString()
            )
        }
    }

    /**
     * Loading runs each time the fragment's menu becomes visible, so showing this page again
     * re-requests the current pageNo.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            Timber.d("Completed Fragment Visible...")
            loadTrips(pageNo)
        }
    }

    /**
     * Example: vehicleIndexes [1, 2] and spinner position 1 give 2; with an empty vehicleIndexes,
     * as when the spinner list could not be built, position 0 is returned unchanged.
     */
    fun getVehicleIndex(): Int {
        val position = getSpinnerPosition()
        return vehicleIndexes.getOrElse(position) { position }
    }

    /**
     * Returns 0 when nothing is selected, and also when spinnerVehicle is not yet initialised,
     * since that access throws and is caught here.
     */
    fun getSpinnerPosition(): Int {
        try {
            if (spinnerVehicle.selectedItemPosition == AdapterView.INVALID_POSITION) {
                Timber.i("Returned Position --> 0 ")
                return 0
            } else {
                Timber.i("Spinner Vehicle : %s", spinnerVehicle.selectedItemPosition)
                return spinnerVehicle.selectedItemPosition
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Only delegates to the superclass; the view fields keep the old views until onCreateView
     * assigns new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
