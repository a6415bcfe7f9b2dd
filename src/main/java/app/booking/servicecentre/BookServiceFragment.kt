/*
 * Runs the dealer-selection step of a service booking. The user picks a service centre in one of
 * four ways: the last-serviced dealer, centres near the phone, centres near the car, or a separate
 * search screen. The chosen dealer is reported to the host activity through BookingActionListener.
 * Phone coordinates come from fused location; car coordinates come from the ViewModel's vehicle
 * location or, for Dongle devices, the live-dashboard API. Both end up as a "lat,long" string that
 * loadSuggestedLocations turns into a SuggestedLocationAdapter list, after authenticateAndLoad has
 * stored a map access token in accessToken. Dealer details, the token, device details and paging
 * counters are shared fields, and onViewCreated must run before any listener because it binds the
 * views and reads the vehicle's device type.
 */
package app.booking.servicecentre

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo.SecurityResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashBoardBody
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.MMISuggestedLocationContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.RichInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.SuggestedLocation
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ReqBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import app.data.maps.MapServiceFactory
import app.service.booking.BookingActionListener
import app.util.SecureStorage
import app.util.SessionUtils
import api.ConnectedCarsApi

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import unnamed.DialogButtonListener

class BookServiceFragment : Fragment() {

    /**
     * Host activity callback, set in onAttach and used both to push the action button label and to
     * report the chosen dealer.
     */
    var hostCallback: BookingActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BookingActionListener; any other host makes this cast
        // throw ClassCastException while attaching.
        hostCallback = context as BookingActionListener
    }

    /**
     * The dealer step of the booking screen, with the car, the customer and any preselected
     * dealer as its arguments.
     */
    fun newInstance(
        primaryCustomerId: String, vinNumber: String?, dealerCode: String?, dealerName: String?,
        dealerAddress: String?, dealerPhoneNum: String?, dealerSelectedServiceType: String?, bookingFlag: String?
    ): BookServiceFragment {
        // Every argument is stored under the same key that onCreateView reads back with getString,
        // so renaming a key here needs the same change there; null dealer values are stored as
        // null and make onViewCreated skip the preselected-dealer branch.
        val fragment = BookServiceFragment()
        fragment.arguments = Bundle().apply {
            putString("primaryCustomerId", primaryCustomerId)
            putString("vinNumber", vinNumber)
            putString("dealerCode", dealerCode)
            putString("dealerName", dealerName)
            putString("dealerAddress", dealerAddress)
            putString("dealerPhoneNum", dealerPhoneNum)
            putString("dealerSelectedServiceType", dealerSelectedServiceType)
            putString("bookingFlag", bookingFlag)
        }
        return fragment
    }

    /**
     * Tag passed from locationPermissionLauncher into handleActivityResult, where it (and
     * REQUEST_CODE) routes to requestLocation; it is never sent to another activity.
     */
    val activityRequestCode = 106
    var retryCount = 0
    val REQUEST_CODE = 102

    companion object {
        const val defaultPage = 0
    }

    var accessToken: String? = null
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    var customerId: String? = ""
    var locationRequest: LocationRequest? = null
    lateinit var locationManager: LocationManager
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationCallback: LocationCallback? = null
    lateinit var serviceHistoryViewModel: ServiceHistoryViewModel

    /*REQUEST CODE FOR LOCTION PERMISSION*/
    val permissionRequestCode = 104

    /**
     * Paging state for the suggestion list: currentPage is what loadSuggestedLocations requests,
     * and totalPages is overwritten from each response's page info.
     */
    var pageSize = 5
    var currentPage = 1
    var lastLoadedPage = 0
    var totalPages = 0
    var vinNumber: String? = ""
    var dealerCode: String? = ""
    var dealerName: String? = ""
    var dealerAddress: String? = ""
    var dealerPhoneNum: String? = ""
    /**
     * The four lastService fields describe the dealer of the car's last service;
     * showLastServiceCenter reads them to build its one-row list, and a null or empty
     * lastServiceDealerCode makes the last-service radio fetch the history again.
     */
    var lastServicePhone: String? = null
    var lastServiceDealerCode: String? = null
    var lastServiceDealerName: String? = null
    var lastServiceAddress: String? = null
    var selectedServiceType: String? = ""
    /**
     * Phone of the dealer currently shown in the selected-dealer card, dialled by
     * callServiceButton; selectDealer sets it.
     */
    var selectedDealerPhone: String? = null
    var buttonLabel = ""
    var bookingFlag: String? = ""
    /**
     * Tag that routes dealerSelectLauncher results to the dealer-extras branch of
     * handleActivityResult.
     */
    private val activityRequestCodeTwo = 111
    var autoSelect = true

    // Create a field to hold the permission dialog instance
    var permissionDialog: AlertDialog? = null
    /**
     * Result of the GPS provider check in onViewCreated; stays false if that check throws.
     */
    var gpsEnabled: Boolean = false

    /**
     * Last edit flag passed to selectDealer; showLastServiceCenter keeps the selected-dealer card
     * visible only while it is true.
     */
    var editBookingFlag = false

    /**
     * Launchers are registered as field initialisers because registerForActivityResult must be
     * called before the fragment reaches the CREATED state; registering later throws
     * IllegalStateException.
     */
    val locationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(activityRequestCode, result)
        }
    /**
     * The launched screen is expected to return dealerCode, address, dealerName and phone extras
     * with RESULT_OK.
     */
    val dealerSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(activityRequestCodeTwo, result)
        }

    var dealerNameView: TextView? = null
    var dealerAddressView: TextView? = null
    var progressDialog: Dialog? = null
    /**
     * Filled in onViewCreated from the session's vehicle matching vinNumber; deviceType decides
     * between the dongle and the ViewModel car-location paths, and deviceId and productOwnId are
     * sent only by fetchDongleLocation.
     */
    var deviceType = ""
    var deviceId = ""
    var productOwnId = ""
    lateinit var callLastServiceButton: ImageView
    lateinit var callServiceButton: ImageView
    lateinit var closeButton: ImageView
    lateinit var searchIconButton: ImageView
    lateinit var searchTextView: TextView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var lastServiceCentreLayout: RelativeLayout
    lateinit var serviceCentreList: RecyclerView
    lateinit var selectedServiceCentreLayout: RelativeLayout
    lateinit var  lastServiceRadio: RadioButton
    lateinit var  nearCarRadio: RadioButton
    lateinit var  nearMeRadio: RadioButton
    lateinit var  radioGroup: RadioGroup

    /**
     * Single entry point for both launchers, keyed by the tag each launcher passes rather than by
     * a platform request code.
     */
    private fun handleActivityResult(
        requestCode: Int, result: ActivityResult
    ) {
        when (requestCode) {
            activityRequestCode, REQUEST_CODE -> {
                // 2. Request location
                requestLocation()

            }
            activityRequestCodeTwo -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK reply must carry all four extras; a missing one makes the !!
                    // throw NullPointerException here.
                    val dealerCode = result.data?.getStringExtra("dealerCode")!!
                    val address = result.data?.getStringExtra("address")!!
                    val dealerName = result.data?.getStringExtra("dealerName")!!
                    val phone = result.data?.getStringExtra("phone")!!
                    // editBookingFlag false and searchBookingFlag true select the search branch of
                    // selectDealer, which reports the dealer as "search_service_list" and clears
                    // the radio group.
                    selectDealer(dealerCode, address, dealerName, phone, false,true)
                }
            }
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private fun dialNumber(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * Removes the callback registered by requestLocation; called from onPause, onStop and after
     * each delivered fix, so one request yields at most one location.
     */
    fun stopLocationUpdates() {
        if (fusedLocationClient != null) {
            locationCallback?.let {
                fusedLocationClient.removeLocationUpdates(it)
            }
        }
    }

    // Inflate your layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_book_service_pageone, container, false)
        val mApp = requireActivity().applicationContext as HCILApplicatioin
        // Injection has to run before onViewCreated, whose startup calls reach apiService and
        // sharedPreferences through authenticateAndLoad and fetchDongleLocation.
        mApp.appComponents.inject(this)

        vinNumber = arguments?.getString("vinNumber")
        // toString on a missing argument produces the text "null" rather than a Kotlin null, so
        // customerId is non-null from here on.
        customerId = arguments?.getString("primaryCustomerId").toString()
        dealerCode = arguments?.getString("dealerCode")
        dealerName = arguments?.getString("dealerName")
        dealerAddress = arguments?.getString("dealerAddress")
        dealerPhoneNum = arguments?.getString("dealerPhoneNum")
        selectedServiceType = arguments?.getString("dealerSelectedServiceType")
        bookingFlag = arguments?.getString("bookingFlag")

        //*********************GET LOCATION SERVICE PROVIDER OBJECT*************************//
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        //*********************  LOCATION PERMISSION AND LOCATION AVAILABILITY CONFIRMATION SECTION ***********************/
        // Location request to configure the desired accuracy and interval, used in the settings dialog
        locationRequest = LocationRequest.create()
        // High accuracy, with updates every 10000 ms and no faster than every 2000 ms;
        // requestLocation and the settings check both use this request.
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = 10000
        locationRequest!!.fastestInterval = 2000
        // Check if GPS is enabled
        //Get a reference to the location manager
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val settingsClient = LocationServices.getSettingsClient(requireContext())
        // The settings request is built from locationRequest so that the settings check judges the
        // same accuracy that requestLocation later asks for.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
        val locationSettingsRequest = builder.build()
        builder.setAlwaysShow(true)
        // The settings check runs only when the GPS provider is off; the listeners receive this
        // fragment so they can act on it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val task = settingsClient.checkLocationSettings(locationSettingsRequest)
            task.addOnSuccessListener(
                requireActivity(),
                LocationSettingsSuccessListener(this@BookServiceFragment)
            )
            task.addOnFailureListener(
                requireActivity(),
                LocationSettingsFailureListener(this@BookServiceFragment)
            )
        }
        Timber.d(
            "select service fragment data==" + "vin" + vinNumber + "dealerCode=" + dealerCode + "dealerName" + dealerName + "dealerAddress" + dealerAddress + "dealerPhoneNum" + dealerPhoneNum + "dealerSelectedServiceType" + bookingFlag + "bookingFlag"
        )
        return view // return the view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stopping updates in both onPause and onStop keeps a pending callback from running while
        // the fragment is off screen.
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only permissionRequestCode is handled here; any other code goes to the default handling.
        if (requestCode == permissionRequestCode) {

            // Only the first grant result is read, because requestLocationPermission is the only
            // requester with this code; a denial does nothing further.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLastKnownLocation()
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so that returning to this step restores the host's button text to
        // "Continue".
        buttonLabel = "Continue" // Fragment-controlled label
        Timber.d("print button service==%s", buttonLabel)
        hostCallback?.onButtonTextChanged(buttonLabel)
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModel scoped to this fragment, so it lives as long as the fragment instance rather
        // than the activity.
        serviceHistoryViewModel =
            ViewModelProvider(this).get<ServiceHistoryViewModel>(ServiceHistoryViewModel::class.java)

        val searchLayout: RelativeLayout = view.findViewById(R.id.layout_search)
        lastServiceCentreLayout = view.findViewById(R.id.layout_selected_last_service_center)
        dealerNameView = view.findViewById(R.id.txt_dealer_name)
        serviceCentreList = view.findViewById(R.id.rcw_service_center)
        dealerAddressView = view.findViewById(R.id.txt_dealer_address_details)
        val dealerNameTxtLastService = view.findViewById<TextView>(R.id.txt_dealer_name_last_service)
        radioGroup = view.findViewById(R.id.radioGroup)
        val dealerAddressTxtLastService = view.findViewById<TextView>(R.id.txt_dealer_address_details_last_service)
        callLastServiceButton = view.findViewById(R.id.img_call_service_last_service)
        selectedServiceCentreLayout = view.findViewById(R.id.layout_selected_service_center)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_select_service_dealer)
        nearCarRadio = view.findViewById(R.id.radio_near_car)
        nearMeRadio = view.findViewById(R.id.radio_near_me)
        lastServiceRadio = view.findViewById(R.id.radio_last_service)
        closeButton = view.findViewById(R.id.img_close)
        searchTextView = view.findViewById(R.id.txt_dummy_search)
        searchIconButton = view.findViewById(R.id.img_search_dummy)
        callServiceButton = view.findViewById(R.id.img_call_service)
        // Search icon and search text share one click path; the text view forwards its clicks with
        // performClick.
        searchIconButton.setOnClickListener(ServiceCenterClickListener(this@BookServiceFragment))

        // 2. Initialize the RecyclerView LayoutManager here
        layoutManager = LinearLayoutManager(activity)

        // 3. Assign the layoutManager to the RecyclerView
        serviceCentreList.layoutManager = layoutManager

        serviceCentreList.setHasFixedSize(false)
        searchTextView.setOnClickListener {
            searchIconButton.performClick()
        }
        // Near-me mode hides the selected, last-service and list views, then starts from the last
        // known phone location; results show only while this radio is still checked.
        nearMeRadio.setOnClickListener {
            searchTextView.text = ""
            selectedServiceCentreLayout.visibility = View.GONE
            lastServiceCentreLayout.visibility = View.GONE
            serviceCentreList.visibility = View.GONE
            fetchLastKnownLocation()
        }
        // Near-car mode clears the same views, then finds the car's coordinates either after
        // authenticateAndLoad (flags true, false, which picks the car source once the token
        // arrives) or directly.
        nearCarRadio.setOnClickListener {
            searchTextView.text = ""
            selectedServiceCentreLayout.visibility = View.GONE
            lastServiceCentreLayout.visibility = View.GONE
            serviceCentreList.visibility = View.GONE
            if (accessToken == null || accessToken!!.contains("")) {
                authenticateAndLoad(1, true, false, "")
            } else {
                // Dongle vehicles report position through the live-dashboard API; every other
                // device type goes through the ViewModel's vehicle location.
                if (deviceType.equals("Dongle",ignoreCase = true)){
                    fetchDongleLocation()
                }else{
                    loadVehicleLocation()
                }

            }
        }
        // The list is emptied first so that stale near-me or near-car results are not shown while
        // the last-service dealer loads.
        lastServiceRadio.setOnClickListener {
            val suggestedLocationList = ArrayList<SuggestedLocation>()
            serviceCentreList.adapter = SuggestedLocationAdapter(
                activity,
                suggestedLocationList, this@BookServiceFragment)
            // With no cached last-service dealer, the service history is fetched for this VIN;
            // otherwise the cached dealer is shown at once.
            if (lastServiceDealerCode == null || lastServiceDealerCode!!.isEmpty()) {

                val reqBody = ReqBody()
                reqBody.vinNumber = vinNumber
                // The progress dialog is built once and reused on later clicks; it has no title, a
                // transparent background, and cannot be cancelled by back or outside touches.
                if (progressDialog == null) {
                    progressDialog =
                        context?.let { it1 -> Dialog(it1) }
                    progressDialog?.setCancelable(false)
                    progressDialog?.setCanceledOnTouchOutside(false)
                    if (progressDialog?.window != null) {
                        // requestFeature must come before setContentView, because Window rejects
                        // feature requests once content has been added.
                        progressDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                        progressDialog?.window
                            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val layoutInflater = layoutInflater
                    val view = layoutInflater.inflate(R.layout.progressbar_view, null)
                    progressDialog?.setContentView(view)
                }

                progressDialog?.show()
                val serviceHistoryRequestObject =
                    ServiceHistoryRequestObject("getLastServiceHistory", reqBody)

                // Observing with viewLifecycleOwner removes DealerInfoObserver when the view is
                // destroyed, so a late history reply cannot reach unbound views.
                serviceHistoryViewModel.getLastServiceHistory(
                    customerId ?: "",
                    serviceHistoryRequestObject,
                    activity as BaseActivity
                ).observe(viewLifecycleOwner, DealerInfoObserver(this@BookServiceFragment))
            } else {
                // The cached path shows the dealer without a request, so the activity's progress
                // indicator is dismissed straight away.
                showLastServiceCenter()
                (activity as BaseActivity).dismissProgress()
            }
        }
        // Closing hides the selected-dealer card and the close button's parent row and clears the
        // search text; it does not report anything to the host.
        closeButton.setOnClickListener {
            selectedServiceCentreLayout.visibility = View.GONE
            (closeButton.parent as View).visibility = View.GONE
            searchTextView.text = ""
        }
        callServiceButton.setOnClickListener {
            dialNumber(selectedDealerPhone)
        }
        callLastServiceButton.setOnClickListener {
            dialNumber(lastServicePhone)
        }
        // Starts in last-service mode. At this point lastServiceDealerCode is still null, so the
        // click starts a history fetch before the argument branch below can fill the cache.
        lastServiceRadio.performClick()
        //IF SERVICE DEALER IS EXISTS THEN DEFAULT FIRST GET REGISTRATION DEALER LIST
        if (dealerCode != null && dealerAddress != null && dealerName != null && dealerPhoneNum != null) {
            // A service type containing "last_service" fills the last-service cache and reports
            // that type to the host; any other value goes through selectDealer in edit mode, which
            // reports "search_service_list" and shows the selected card.
            if (selectedServiceType != null && selectedServiceType!!.contains("last_service")) {
                lastServiceAddress = dealerAddress
                lastServiceDealerCode = dealerCode
                lastServicePhone = dealerPhoneNum
                lastServiceDealerName = dealerName
                notifyDealerSelected(
                    dealerCode,
                    dealerAddress,
                    dealerName,
                    dealerPhoneNum,
                    "last_service"
                )
                showLastServiceCenter()
                lastServiceRadio.isChecked = true
            } else {
                // The !! operators cannot throw here, because the surrounding check proved all
                // four values non-null.
                selectDealer(
                    dealerCode!!,
                    dealerAddress!!,
                    dealerName!!,
                    dealerPhoneNum!!,
                    true,false
                )
            }
        }
        // Stored in the field, unlike the local LocationManager in onCreateView; the cast throws
        // if getActivity returns null.
        locationManager = getActivity()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            Timber.d("gps location manager==$gpsEnabled")
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "Please check your location settings",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Asks for fine location at startup so that near-me can work later; coarse alone is
        // accepted by requestLocation and fetchLastKnownLocation, but not here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
        // Token-only call: loadBool false means the reply only stores accessToken and loads
        // nothing.
        authenticateAndLoad(1, false, true, "")
        // The scroll listener receives this fragment so it can read and change the paging fields.
        serviceCentreList.addOnScrollListener(PaginationScrollListener(this@BookServiceFragment))
        val singletonCustomer = SessionUtils.getSingletonCustomer()
        // Looks for the session vehicle whose VIN matches this booking; with no match deviceType
        // stays empty, which selects the ViewModel car-location path.
        if (singletonCustomer != null && singletonCustomer.vehicleDetails != null) {
            for (vehicleDetail in SessionUtils.getSingletonCustomer().vehicleDetails) {
                if (vehicleDetail.vinNumber == vinNumber) {
                    deviceType = vehicleDetail.deviceType
                    // UIO devices have no car location, so the "near car" option is hidden
                    if (vehicleDetail.deviceType.equals("UIO", ignoreCase = true)) {
                        // Stopping here leaves deviceId and productOwnId unset for UIO vehicles,
                        // which are not needed because near-car is hidden for them.
                        nearCarRadio.visibility = View.GONE
                        break
                    }
                    // Dongle vehicles keep their device and product-ownership IDs for the
                    // live-dashboard request in fetchDongleLocation.
                    if (vehicleDetail.deviceType.equals("Dongle", ignoreCase = true)) {
                        deviceId = vehicleDetail.deviceId
                        productOwnId = vehicleDetail.productOwnId
                    }
                }
            }
        }
        Timber.i("Device type:-%s", deviceType)
    }

    /**
     * Gets the dongle's current car position, then loads centres around it. It needs deviceId and
     * productOwnId from onViewCreated, and the refresh token and customer ID decrypted from shared
     * preferences.
     */
    fun fetchDongleLocation() {
        val dongleRequestBody = LiveDashBoardBody("Dongle", deviceId)
        //API INTEGRATION FOR DONGLE VEHICLE CURRENT LOCATION
        apiService.getLiveDashboard(
            vinNumber,
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)),
            SecureStorage.decrypt(
                activity,
                SessionUtils.getCustomerId(sharedPreferences)
            ),
            customerId,
            productOwnId,
            dongleRequestBody
        )
            .enqueue(object : Callback<BaseResponse<LiveDashboardDongle>> {
                override fun onResponse(
                    call: Call<BaseResponse<LiveDashboardDongle>>,
                    response: Response<BaseResponse<LiveDashboardDongle>>
                ) {
                    try {
                        // A null body or status makes the !! throw; the catch below turns that
                        // into the generic error toast.
                        if (response.body()?.status?.status!!) {
                            val code = response.body()?.status?.code
                            // Even a true status needs code 200; any other code, or none, shows
                            // the server's message instead of loading centres.
                            if (code == null || code != 200) {
                                Toast.makeText(
                                    activity,
                                    response.body()?.status?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Only latitude is checked before building the query; a present
                                // location with a latitude yields for example "12.97,77.59" for
                                // loadSuggestedLocations.
                                if (response.body()!!.data != null
                                    && response.body()!!.data.vehiclecurstate.location != null
                                    && response.body()!!.data.vehiclecurstate.location.latitude != null
                                ) {
                                    val vehicleCurrentLocation =
                                        response.body()!!.data.vehiclecurstate.location
                                    val latitude = vehicleCurrentLocation.latitude
                                    val longitude = vehicleCurrentLocation.longitude
                                    Timber.i("%s%s", "Last Vehicle Latitude", latitude)
                                    Timber.i("%s%s", "Last Vehicle Longitude", longitude)
                                    loadSuggestedLocations(
                                        currentPage,
                                        false,
                                        "$latitude,$longitude"
                                    )
                                } else {
                                    // Unchecking near-car signals that no car centres were loaded,
                                    // and the toast explains why.
                                    nearCarRadio.isChecked = false
                                    Toast.makeText(
                                        context,
                                        "No last location found!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                response.body()?.status?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        // The inner try swallows an exception raised while showing the error toast
                        // itself, for example once the fragment has lost its activity.
                        try {
                            Toast.makeText(
                                activity,
                                activity?.resources?.getString(R.string.erro_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (ex1: Exception) {
                            //ignore
                        }
                    }
                }

                override fun onFailure(
                    call: Call<BaseResponse<LiveDashboardDongle>>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Fetches a map access token and stores it in accessToken. The flags then choose what follows:
     * loadBool false stops there; loadBool true with isVhclLoc true loads centres around latNLong;
     * loadBool true with isVhclLoc false fetches the car's position first.
     */
    fun authenticateAndLoad(
        currentPage: Int,
        loadBool: Boolean,
        isVhclLoc: Boolean,
        latNLong: String
    ) {
        // Client-credentials token request, with the API key and secret decrypted from the
        // application's stored values.
        MapServiceFactory.createOutpostApi()
            .requestAccessToken(
                "client_credentials",
                SecureStorage.decrypt(activity, HCILApplicatioin.apiKey),
                SecureStorage.decrypt(activity, HCILApplicatioin.apiSecret)
            )
            .enqueue(object : Callback<SecurityResponsePojo> {
                override fun onResponse(
                    call: Call<SecurityResponsePojo>,
                    response: Response<SecurityResponsePojo>
                ) {
                    try {
                        // A null body throws here and is swallowed by the catch, leaving
                        // accessToken and the screen unchanged.
                        accessToken = response.body()!!.accessToken
                        // currentPage here is the parameter (1 from every caller in this class),
                        // not the field.
                        if (loadBool) {
                            if (isVhclLoc) {
                                loadSuggestedLocations(currentPage, false, latNLong)
                            } else {
                                if (deviceType.equals("Dongle",ignoreCase = true)){
                                    fetchDongleLocation()
                                }else{
                                    loadVehicleLocation()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<SecurityResponsePojo>, t: Throwable) {
                }
            })
    }

    /**
     * Requests one page of service centres near latNlong. The ViewModel turns isHondaDealer into
     * the dealer filter and accessToken into the authorization header value, and the activity's
     * progress indicator stays up until the call completes.
     */
    fun loadSuggestedLocations(
        currentPage: Int,
        isHondaDealer: Boolean?,
        latNlong: String
    ) {
        (activity as BaseActivity).showProgress("Loading")
        val searchNearByPlacesService = MapServiceFactory.createAtlasApi()

        // Every caller in this class passes false for the dealer flag.
        val hondaServiceDealer = serviceHistoryViewModel.getIsHondaServiceDealer(isHondaDealer)
        val authorizationToken = serviceHistoryViewModel.getMMIAuthorizationToken(accessToken)

        val mmiSuggestedLocationCall = searchNearByPlacesService.searchNearbyPlaces(
            currentPage, hondaServiceDealer, latNlong, authorizationToken, "100000"
        )

        mmiSuggestedLocationCall.enqueue(object : Callback<MMISuggestedLocationContributor> {
            // Progress is hidden on both failure and success, so the indicator from showProgress
            // never stays up after the call ends.
            override fun onFailure(call: Call<MMISuggestedLocationContributor>, t: Throwable) {
                (activity as BaseActivity).hideProgressBar()
            }

            override fun onResponse(
                call: Call<MMISuggestedLocationContributor>,
                response: Response<MMISuggestedLocationContributor>
            ) {
                (activity as BaseActivity).hideProgressBar()
                try {
                    Timber.i("Suggested Lat n Long%s", response.body()?.suggestedLocations?.size.toString())
                    // A reply without a suggestion list leaves the previous adapter and visibility
                    // untouched.
                    if (response.body()?.suggestedLocations != null) {
                        serviceCentreList.visibility = View.VISIBLE
                        serviceCentreList.adapter = SuggestedLocationAdapter(
                            activity,
                            response.body()!!.suggestedLocations,
                            this@BookServiceFragment
                        )
                    }
                    // A missing page info throws at the !! and is swallowed, leaving totalPages at
                    // its previous value while the new list stays shown.
                    totalPages = response.body()?.pageInfo?.totalPages!!
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * One-shot fresh fix, used when no last known location exists or after the settings result.
     * The callback acts only while near-me is checked, then unregisters itself.
     */
    fun requestLocation() {
        // Define callback for location updates
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null && !locationResult.locations.isEmpty()) {
                    val latNLong = locationResult.locations[0].latitude.toString()
                    val latNLong1 = locationResult.locations[0].longitude.toString()
                    // If the user has switched to another mode before the fix arrives, the
                    // location is dropped.
                    if (nearMeRadio.isChecked) {
                        if (accessToken == null || accessToken!!.contains("")) {
                            authenticateAndLoad(
                                1,
                                true,
                                true,
                                "$latNLong,$latNLong1"
                            )
                        } else {
                            loadSuggestedLocations(
                                currentPage,
                                false, "$latNLong,$latNLong1"
                            )
                        }
                    }
                }
                // Runs for empty results too, so each requestLocation call gets at most one
                // callback.
                stopLocationUpdates()
            }
        }

        // Request location updates
        // Check for location permission before requesting updates
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Either fine or coarse permission is enough to request updates, but only fine is
            // asked for when both are missing.
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            // The !! operators hold because onCreateView set locationRequest and the callback was
            // assigned just above.
            fusedLocationClient.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                null
            )
        }
    }

    /**
     * Loads the car's reported position through the ViewModel and then centres around it. Nothing
     * happens when vinNumber is null, and the observer is tied to the view lifecycle.
     */
    fun loadVehicleLocation() {
        if (vinNumber != null) {
            serviceHistoryViewModel.getVehicleLocation(
                customerId ?: "", vinNumber!!, activity as BaseActivity
            ).observe(viewLifecycleOwner, Observer<VehicleLocation> { vehicleLocationResponse ->
                try {
                    if (vehicleLocationResponse.contents != null) {
                        // The first entry's reported latitude and longitude form the query, for
                        // example "28.61,77.20".
                        if (vehicleLocationResponse.contents.size > 0) {
                            val latitude = vehicleLocationResponse.contents[0].reportedLatitude
                            val longitude = vehicleLocationResponse.contents[0].reportedLongitude
                            Timber.i("Last Vehicle Latitude$latitude")
                            Timber.i("Last Vehicle Longitude$longitude")
                            loadSuggestedLocations(
                                currentPage,
                                false,
                                "$latitude,$longitude"
                            )
                        } else {
                            // An empty list and a null list both uncheck near-car, but with
                            // different messages.
                            nearCarRadio.isChecked = false
                            Toast.makeText(context, "No last location found!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        nearCarRadio.isChecked = false
                        Toast.makeText(
                            activity, "No Vehicle Location found!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    (activity as BaseActivity).dismissProgress()
                    lastServiceRadio.isChecked = false
                    Toast.makeText(
                        activity, getString(R.string.erro_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    /**
     * Shows a rationale dialog when the system says one is due, otherwise asks for the permissions
     * directly. The rationale check is always made for fine location, whatever the array holds.
     */
    fun requestLocationPermission(permissions: Array<String>) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val showRationaleTitle: String? = activity?.resources
                ?.getString(R.string.help_location_permission_required_dialog_title)
            val showRationaleText: String? = activity?.resources
                ?.getString(R.string.help_location_permission_required_dialog_message)
            // Ensure that there is only one instance of the dialog
            if (permissionDialog == null) {
                // Built only while permissionDialog is null, and the field is not reset in this
                // class, so at most one rationale dialog is created per fragment instance.
                val alertDialogBuilder =
                    AlertDialog.Builder(requireContext())
                alertDialogBuilder.setTitle(showRationaleTitle)
                alertDialogBuilder.setMessage(showRationaleText)
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
                val yesText: String? = activity?.resources?.getString(R.string.ok_text)
                alertDialogBuilder.setPositiveButton(
                    yesText,
                    DialogButtonListener(0, this@BookServiceFragment)
                )
                val cancelText: String? = activity?.resources?.getString(R.string.cancel_text)
                alertDialogBuilder.setNegativeButton(
                    cancelText,
                    DialogButtonListener(1, this@BookServiceFragment)
                )
                // Non-cancellable, so the dialog closes only through its positive (index 0) or
                // negative (index 1) DialogButtonListener.
                permissionDialog = alertDialogBuilder.create()
                permissionDialog!!.setCancelable(false)
                permissionDialog?.show()
            }
        } else {
            // The result comes back in onRequestPermissionsResult with permissionRequestCode,
            // which re-runs fetchLastKnownLocation only when permission was granted.
            requestPermissions(permissions, permissionRequestCode)
        }
    }

    /**
     * Reports a dealer to the host only when code, name, phone and address are all non-null;
     * otherwise the call does nothing.
     */
    fun notifyDealerSelected(dealerCode: String?, address: String?, dealer_name: String?, dealer_phone: String?, dealer_service_type: String) {
        // The host receives the values in a different order from this method's parameters: name,
        // code, phone, address, then the type.
        if (dealerCode != null && dealer_name != null && dealer_phone != null && address != null) {
            // Use the interface to call back to the Activity
            hostCallback?.onDealerSelected(dealer_name, dealerCode, dealer_phone, address, dealer_service_type)
        }

    }

    /***************** COMPULSORY SERVICE CENTER LAST SERVICE CENTER VALUES AND COMPULSORY WHEN PAGE IS FIRST TIME LOAD  LOAD *************************************/
    fun showLastServiceCenter() {
        // The selected-dealer card stays visible only if the last selectDealer call was in edit
        // mode, so an edited booking keeps its dealer on screen.
        if (editBookingFlag){
            selectedServiceCentreLayout.visibility = View.VISIBLE
        }else{
            selectedServiceCentreLayout.visibility = View.GONE
        }
        // With no cached last-service dealer, only the card visibility above changes and the list
        // keeps its current adapter.
        if (lastServiceDealerCode != null && !lastServiceDealerCode!!.isEmpty()) {
            // The cached dealer is wrapped as a one-item SuggestedLocation list tagged
            // "last_service", so the same adapter renders it like a search result.
            val lastService = SuggestedLocation()
            val info = RichInfo()
            info.dealerPhNum = lastServicePhone
            info.dealerCode = lastServiceDealerCode
            info.dealertype = "last_service"
            lastService.placeAddress = lastServiceAddress
            lastService.name = lastServiceDealerName
            lastService.setRichInfo(info)
            val listLastServiceDealer = ArrayList<SuggestedLocation>()
            listLastServiceDealer.add(lastService)
            serviceCentreList.visibility = View.VISIBLE
            serviceCentreList.adapter = SuggestedLocationAdapter(
                activity,
                listLastServiceDealer,this@BookServiceFragment)
        }
    }

    /**
     * Applies a chosen dealer. Edit mode reports it and fills the selected card; non-edit without
     * search re-runs the last-service radio; non-edit with search reports it, fills the card and
     * hides the other choices.
     */
    fun selectDealer(
        dealerCode: String, address: String, dealer_name: String,
        dealer_phone: String, editBookingFlag: Boolean, searchBookingFlag: Boolean
    ) {
        // Stored before branching because showLastServiceCenter, which the last-service click can
        // reach, reads this flag to decide the card's visibility.
        this.editBookingFlag = editBookingFlag
        // The edit path keeps the radio group and the last-service row as they are, unlike the
        // search path below.
        if (editBookingFlag) {
            notifyDealerSelected(
                dealerCode,
                address,
                dealer_name,
                dealer_phone,
                "search_service_list"
            )

            selectedServiceCentreLayout.visibility = View.VISIBLE
            dealerAddressView!!.text = address
            dealerNameView!!.text = dealer_name
            selectedDealerPhone = dealer_phone
            (closeButton.parent as View).visibility = View.VISIBLE
            searchTextView.text = dealer_name

        } else {
            if (!searchBookingFlag ){
                // performClick re-runs the last-service listener, which either shows the cached
                // dealer or fetches the history again.
                lastServiceRadio.performClick()
            }else{
                // Dealers from the search screen are reported with the same "search_service_list"
                // type as in edit mode.
                notifyDealerSelected(
                    dealerCode,
                    address,
                    dealer_name,
                    dealer_phone,
                    "search_service_list"
                )

                selectedServiceCentreLayout.visibility = View.VISIBLE
                dealerAddressView!!.text = address
                dealerNameView!!.text = dealer_name
                selectedDealerPhone = dealer_phone
                (closeButton.parent as View).visibility = View.VISIBLE
                searchTextView.text = dealer_name
                lastServiceCentreLayout.visibility = View.GONE

                // A searched dealer belongs to none of the three modes, so every radio is
                // unchecked.
                radioGroup.clearCheck()
                // The hidden code and phone fields are filled only on the search path.
                requireView().findViewById<TextView>(R.id.txt_selected_dealer_code).text = dealerCode
                requireView().findViewById<TextView>(R.id.txt_selected_phone_no).text = dealer_phone
                serviceCentreList.visibility = View.GONE
            }

        }
    }

    /**
     * Near-me entry point. It checks permission, reads the last known location, and loads centres
     * for it while near-me is checked. A null last location falls back to requestLocation for a
     * fresh fix.
     */
    fun fetchLastKnownLocation() {
        // Skips the work once the fragment is detached, since the permission checks and listeners
        // below need a context.
        if (getActivity() != null && isAdded()) {
            // Either fine or coarse permission is enough; when both are missing, the request or
            // rationale path starts instead.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            } else {
                // The lint warning is suppressed because the check above has already confirmed a
                // location permission.
                @SuppressLint("MissingPermission") val task = fusedLocationClient.getLastLocation()
                task.addOnSuccessListener { location ->
                    if (location != null) {
                        Timber.i("location.latitude%s", location.latitude.toString())
                        Timber.i("location.longitude%s", location.longitude.toString())
                        val latitude: String = location.latitude.toString()
                        val longitude: String = location.longitude.toString()

                        // A location that arrives after the user left near-me mode is ignored.
                        if (nearMeRadio.isChecked) {
                            if (accessToken == null || accessToken!!.contains("")) {
                                authenticateAndLoad(
                                    1,
                                    true,
                                    true,
                                    "$latitude,$longitude"
                                )
                            } else {
                                loadSuggestedLocations(
                                    currentPage,
                                    false, "$latitude,$longitude"
                                )
                            }
                        }
                        stopLocationUpdates()
                    }
                    else{
                        // A null last location (no recent fix on the device) leads to a fresh
                        // high-accuracy request, whose callback does the loading and then stops
                        // the updates.
                        requestLocation()
                    }
                    // Don't call stopLocationUpdates() on null, wait for requestLocation()
                }
                task.addOnFailureListener { }
            }
        }
    }
}
