/*
 * Shows a full-screen help dialog for one vehicle with dial buttons, callback and dealer screens,
 * an emergency SMS carrying the phone's location, and a stolen-vehicle tracking switch. The SOS
 * path runs from the swipe button to triggerSosAlert, which sets triggerSos and calls
 * startLocationService; that reads the last known location, or calls requestLocation for a fresh
 * fix, and then sendSms opens the messaging app with a maps link. The tracking path runs from the
 * switch to setTrackingEnabled, then to the MPIN screen through dashboardMpinLauncher, then to
 * sendTrackingRequest, which starts a 30-second timer that polls observeTrackingStatus.
 * svtSwitchChecked repaints the card from each status and ends polling on a final "start" or
 * "stop". The two flows share flag fields (triggerSos, timerFired, dialogShown), the lateinit
 * timer and the AppConfig singleton, and onCreateView must receive its expected arguments before
 * any of this runs.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.help.listeners.EmergencyContactsObserver
import app.help.listeners.HelpViewModel
import app.help.listeners.LastLoginObserver
import app.help.listeners.LocationFailureListener
import app.help.listeners.LocationSettingsListener
import app.help.listeners.ProvidersObserver
import app.splash.RecordViewModel
import app.network.di.AppConfig
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity.DashboardStartSessionMPinActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton
import com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan.DorraVanActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.Interval
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.StolenVehicleRecovery
import com.sollavan.connectedcars.HCILConnectedCars.features.help.request.StolenVehicleTrackingRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.StolenVehicleTrackingResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.SvtTrackingStatusResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel
import com.sollavan.connectedcars.HCILConnectedCars.view.DialogActivity
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

class HelpDialogFragment : DialogFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SwipeButton.OnStateChangeListener, HelpViewModel.TrackingStatusListener {

    /**
     * Permission and result request codes. startLocationRequestCode is the code passed to every
     * permission request in this class, so onRequestPermissionsResult sees it for location grants.
     */
    val LOCATION_PERMISSION_REQUEST = 101
    val SMS_PERMISSION_REQUEST = 103
    var sosMessage = ""
    val startLocationRequestCode = 104
    val locationSettingsRequestCode = 106
    var mapsLink = ""
    var smsRecipients = ""
    var locationClient: FusedLocationProviderClient? = null
    lateinit var locationRequest: LocationRequest
    var locationCallback: LocationCallback? = null
    var sosDialog: AlertDialog? = null
    /**
     * Set by triggerSosAlert and cleared by startLocationService's success listener just before
     * sendSms, so a pending alert survives a detour through requestLocation.
     */
    var triggerSos = false
    /**
     * Becomes true on the first tick of the polling timer and is never reset here. While false,
     * timer may be uninitialized, so cancelRepeatTimer uses this flag to avoid touching the
     * lateinit field.
     */
    var timerFired = false
    lateinit var timer: Timer
    /**
     * Ensures the delivery receiver opens DialogActivity at most once for this fragment instance,
     * even if several delivery broadcasts arrive.
     */
    var dialogShown = false
    /**
     * Passed in the arguments. When false, the tracking switch is forced off and any tap on it
     * only shows an error toast.
     */
    var remoteAccess: Boolean = false
    var vehiclePosition: Int = 0
    @Inject
    lateinit var appSharedPref: SharedPreferences
    /**
     * Recipients handed to sendSms. An empty list opens the SMS composer with no recipient filled
     * in.
     */
    val mobileNumbers: MutableList<String> = ArrayList()
    /**
     * Activity-result launchers must be registered before the fragment is created, so both are
     * field initializers. Each forwards to handleActivityResult with a fixed code.
     */
    var dashboardMpinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleActivityResult(4444, result)
            }
    var locationSettingsLauncher= registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleActivityResult(locationSettingsRequestCode, result)
            }

    /**
     * Lazily created id-to-view map used by findCachedView. It is cleared in onDestroyView because
     * it holds views from the old hierarchy.
     */
    var viewCache: HashMap<Int, View>? = null
    var deviceType: String = ""
    var vinNumber: String = ""
    var primaryCustomerId: String = ""
    var productOwnId: String = ""
    lateinit var viewModel: HelpViewModel
    var vehicleStatusViewModel: RecordViewModel? = null

    var trackStolenVehicleSwitch: SwitchCompat? = null
    lateinit var trackStolenVehicleSwitchView: RelativeLayout
    lateinit var vehicleImage: ImageView
    lateinit var vehicleImageQuestionMark: TextView
    lateinit var textTrackStolenVehicle: TextView
    lateinit var slideToSendAlertView: SwipeButton
    var trackStolenVehicleLayout: LinearLayout? = null
    var rsaNumber: String? = null
    var helplineNumber: String? = null

    fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        // 4444 is the code used only by dashboardMpinLauncher. A successful return from the MPIN
        // screen sends the "on" tracking request with a 1 "min" interval.
        if (requestCode == 4444 && result.resultCode == Activity.RESULT_OK) {
            val requestObject = StolenVehicleTrackingRequestObject("on", StolenVehicleRecovery(Interval(1, "min")))
            sendTrackingRequest(vinNumber, productOwnId, requestObject)
        } else if(requestCode == SMS_PERMISSION_REQUEST) {
            Timber.d("Inside onActivityResult")
            sendSms(sosMessage, mobileNumbers)
        } else if(requestCode == locationSettingsRequestCode) {
            startLocationService()
        } else if(requestCode == 102) {
            requestLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen style here, plus MATCH_PARENT sizing in onStart, makes the dialog fill the
        // screen.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.help_dialog_activity, container, false)

        (requireActivity().applicationContext as HCILApplicatioin).appComponents.inject(this)

        viewModel = ViewModelProvider(this).get(HelpViewModel::class.java)
        // Lets the view model push tracking status to onTrackingStatusReceived in addition to the
        // LiveData polled by observeTrackingStatus.
        viewModel.trackingStatusListener= this
        val serviceViewModel = ViewModelProvider(this).get(ServiceHistoryViewModel::class.java)
        vehicleStatusViewModel= ViewModelProvider(this).get(RecordViewModel::class.java)

        // Required arguments: getString on a missing key returns null and the !! throws, while
        // getBoolean and getInt fall back to false and 0. A missing primaryCustomerId becomes the
        // text "null" through toString.
        vinNumber = arguments?.getString("vinNumber")!!
        remoteAccess = arguments?.getBoolean("remoteAccess")!!
        primaryCustomerId = arguments?.getString("primaryCustomerId").toString()
        vehiclePosition = arguments?.getInt("vehiclePosition")!!
        val isInsideVT = arguments?.getBoolean("isInsideVT")!!
        deviceType = arguments?.getString("deviceType")!!
        // productOwnId comes from the arguments only for non-"UIO" devices. Otherwise, or when it
        // stays empty, it is read from the profile's vehicle at vehiclePosition, which must be a
        // valid index.
        if (arguments?.containsKey("productOwnId")!! && deviceType != "UIO") {
            if (arguments?.getString("productOwnId") != null) {
                productOwnId = arguments?.getString("productOwnId")!!
            }
        }
        if (productOwnId.isEmpty()) {
            productOwnId = AppConfig.getInstance().profile.vehicleDetails[vehiclePosition].productOwnId
        }

        // The call-center lookup runs only when the caller passes an "svtStatus" key. Its observer
        // is bound to the host activity's lifecycle rather than the fragment's.
        if (requireArguments().containsKey("svtStatus")) {
            viewModel.fetchCallCenter(primaryCustomerId, activity as BaseActivity, vinNumber, "Honda-121")
                .observe(requireActivity(), ProvidersObserver(this))
        }

        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // High-accuracy updates every 10000 ms, accepted as often as every 2000 ms.
        // requestLocation reuses this request when no last known location exists.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000

        Timber.d("Inside turnOnGps method")
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val builder = LocationSettingsRequest.Builder()
        val client = LocationServices.getSettingsClient(requireContext())
        builder.addLocationRequest(locationRequest)
        val locationSettingsRequest: LocationSettingsRequest = builder.build()
        builder.setAlwaysShow(true)
        Timber.d("(turnOnGps) isProviderEnabled %s", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        // The settings check runs only when the GPS provider is off. Its success and failure
        // listeners are tied to the activity so they stop with it.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            client?.checkLocationSettings(locationSettingsRequest)?.addOnSuccessListener(requireActivity(), LocationSettingsListener(this))
                    ?.addOnFailureListener(requireActivity(), LocationFailureListener(this))
        }

        viewModel.getEmergencyContacts(activity as BaseActivity)
                .observe(requireActivity(), EmergencyContactsObserver(this))

        vehicleStatusViewModel?.items?.observe(requireActivity(), LastLoginObserver(this))

        val handBrakeImg = view.findViewById<ImageView>(R.id.call_btn_honda_121)
        val rsaImg = view.findViewById<ImageView>(R.id.call_btn_rsa)
        val dealerImg = view.findViewById<ImageView>(R.id.btn_dealers)
        val desiredWashImg = view.findViewById<ImageView>(R.id.close)
        val imageViewHelpRequestCallBack = view.findViewById<ImageView>(R.id.imageViewHelpRequestCallBack)
        trackStolenVehicleSwitch = view.findViewById<SwitchCompat>(R.id.track_stolen_vehicle_switch)
        trackStolenVehicleSwitchView = view.findViewById(R.id.track_stolen_vehicle_switch_view)

        vehicleImage = view.findViewById(R.id.vehicle_image)
        trackStolenVehicleLayout = view.findViewById(R.id.track_stolen_vehicle_view)
        vehicleImageQuestionMark = view.findViewById(R.id.vehicleImageQuestionMark)
        textTrackStolenVehicle = view.findViewById(R.id.text_track_stolen_vehicle)
        slideToSendAlertView = view.findViewById(R.id.slide_to_send_alert_view)

        imageViewHelpRequestCallBack.setOnClickListener(this)
        handBrakeImg.setOnClickListener(this)
        rsaImg.setOnClickListener(this)
        dealerImg.setOnClickListener(this)
        desiredWashImg.setOnClickListener(this)
        slideToSendAlertView.setOnStateChangeListener(this)
        trackStolenVehicleSwitch!!.setOnClickListener(this)
        // The switch starts from AppConfig.loggedIn, which setTrackingEnabled overwrites on each
        // toggle, so it reflects the last requested tracking state. A "false" remoteAccess resets
        // it to unchecked just before returning.
        trackStolenVehicleSwitch!!.isChecked = AppConfig.getInstance().loggedIn

        // Only "DTCU" devices show the stolen-vehicle card and poll tracking status; every other
        // type hides it.
        if(deviceType == "DTCU") {
            SessionUtils.getSvtStatusForVin(vinNumber)
            trackStolenVehicleLayout!!.visibility = View.VISIBLE
        } else {
            trackStolenVehicleLayout!!.visibility = View.GONE
        }

        // Each apiKey ("DTCU", "UIO", "DONGLE", case-insensitive) has its own preference flag. The
        // coach-mark screen opens the first time for that key, and the flag is then saved so it
        // does not open again.
        if(AppConfig.getInstance().apiKey.equals("DTCU", true)){
            if (!SessionUtils.getBooleanPref(appSharedPref, "DTCU_HELP_COACH_MARK_SHOWN")) {
                val intent = Intent(requireActivity(), DalmeDexActivity::class.java)
                intent.putExtra("Screen", "help")
                startActivity(intent)
                SessionUtils.saveBooleanPref(appSharedPref, "DTCU_HELP_COACH_MARK_SHOWN", true)
            }
        } else if (AppConfig.getInstance().apiKey.equals("UIO", true)) {
            if (!SessionUtils.getBooleanPref(appSharedPref, "UIO_HELP_COACH_MARK_SHOWN")) {
                val intent = Intent(requireActivity(), DalmeDexActivity::class.java)
                intent.putExtra("Screen", "help")
                startActivity(intent)
                SessionUtils.saveBooleanPref(appSharedPref, "UIO_HELP_COACH_MARK_SHOWN", true)
            }
        } else if (AppConfig.getInstance().apiKey.equals("DONGLE", true)) {
            if (!SessionUtils.getBooleanPref(appSharedPref, "DONGLE_HELP_COACH_MARK_SHOWN")) {
                val intent = Intent(requireActivity(), DalmeDexActivity::class.java)
                intent.putExtra("Screen", "help")
                startActivity(intent)
                SessionUtils.saveBooleanPref(appSharedPref, "DONGLE_HELP_COACH_MARK_SHOWN", true)
            }
        }
        if (deviceType == "DTCU") {
            observeTrackingStatus(vinNumber)
        }

        if (!remoteAccess) trackStolenVehicleSwitch?.isChecked = false

        return view
    }

    fun observeTrackingStatus(vinNumber: String) {
        // Before adding a new observer, all of this fragment's observers are removed from the
        // returned LiveData. If the view model returns the same LiveData on each 30-second poll,
        // observers do not pile up. A null trackingStatus in a non-null response throws at the !!.
        val statusLiveData = viewModel.fetchTrackingStatus(primaryCustomerId, requireActivity() as BaseActivity, vinNumber)
        statusLiveData.removeObservers(this)
        statusLiveData.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                val response = t as SvtTrackingStatusResponse?
                if (response != null) {
                    Timber.v("getSvtTrackingStatus ==> %s", response.trackingStatus)
                    svtSwitchChecked(response.trackingStatus!!)
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the rationale dialog and stops polling so no timer tick outlives the view. The
        // cache is cleared so findCachedView looks up views from the new hierarchy after
        // recreation.
        sosDialog?.let {
            it.dismiss()
            sosDialog = null
        }
        cancelRepeatTimer()
        dismissDialog()
        viewCache?.clear()
    }

    override fun onPause() {
        super.onPause()
        // Location updates stop on both pause and stop. Leaving the screen mid-request drops a
        // pending fresh fix.
        stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when no
            // entry is denied. For example, [0, 0] sums to 0 and [0, -1] sums to -1.
            val isPermissionGranted = grantResults.sum() == PackageManager.PERMISSION_GRANTED
            Timber.d("(onRequestPermissionsResult) Is Permission Granted : $isPermissionGranted")
            if (isPermissionGranted) {
                Timber.d("Location Permission : Status -> %s" , hasLocationPermission())
                if (hasLocationPermission()) {
                    Timber.d("Inside onRequestPermissionsResult")
                    triggerSosAlert()
                } else {
                    requestLocationPermission(
                            arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            )
                    )
                }
            }
        } else if(requestCode == startLocationRequestCode && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startLocationService()
        }
    }

    override fun onResume() {
        super.onResume()
        // The same fallback appears before each analytics call: an empty deviceType is filled from
        // AppConfig, and the filled value is kept for later calls.
        if (deviceType.isEmpty()) deviceType = AppConfig.getInstance().deviceTypeForFirebase
        AnalyticsTracker.logScreenView(activity, "Help Screen", deviceType, HelpDialogFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The helpline and RSA numbers stay null until something sets them. Until then these
            // buttons only show a toast instead of opening the dialer.
            R.id.call_btn_honda_121 -> if (helplineNumber != null) {
                startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$helplineNumber")))
            } else {
                Toast.makeText(activity, activity?.resources?.getString(R.string.honda_121_not_available), Toast.LENGTH_SHORT).show()
            }
            R.id.call_btn_rsa -> {
                if (rsaNumber != null) {
                    startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$rsaNumber")))
                } else {
                    Toast.makeText(activity, "RSA not available", Toast.LENGTH_SHORT).show()
                }
                if (deviceType.isEmpty()) deviceType = AppConfig.getInstance().deviceTypeForFirebase
                AnalyticsTracker.logScreenView(activity, "Call RSA", deviceType, HelpDialogFragment::class.java.simpleName)
            }
            R.id.imageViewHelpRequestCallBack -> {
                val intent =  Intent(activity,RequestCallBackActivity::class.java)
                intent.putExtra("primaryCustomerId", primaryCustomerId)
                intent.putExtra("deviceType", deviceType)
                intent.putExtra("fromHelpSection", true)
                intent.putExtra("vehiclePosition", vehiclePosition)
                // vehicleDetails[vehiclePosition] is read from the profile at tap time, so the
                // position must still index a vehicle in the current profile.
                intent.putExtra("vehicleDetails", AppConfig.getInstance().profile.vehicleDetails[vehiclePosition]);
                startActivity(intent)
            }
            R.id.btn_dealers -> {
                val dorraVan = Intent(activity, DorraVanActivity::class.java)
                dorraVan.putExtra("vinNumber", vinNumber)
                dorraVan.putExtra("fromHelpSection", true)
                dorraVan.putExtra("deviceId", AppConfig.getInstance().profile.vehicleDetails[vehiclePosition].deviceId)
              dorraVan.putExtra("vehicleType", AppConfig.getInstance().profile.vehicleDetails[vehiclePosition].variant)
                dorraVan.putExtra("primaryCustomerId", primaryCustomerId)
                dorraVan.putExtra("dongleProductOwnId", AppConfig.getInstance().profile.vehicleDetails[vehiclePosition].productOwnId)
                startActivity(dorraVan)
                // The dealer screen is started before the help dialog is dismissed, so the
                // dismissal does not cancel the navigation.
                dismissDialog()
                if (deviceType.isEmpty()) deviceType = AppConfig.getInstance().deviceTypeForFirebase
                AnalyticsTracker.logScreenView(activity, "Find Dealer", deviceType, HelpDialogFragment::class.java.simpleName)
            }
            R.id.close -> {
                dismissDialog()
            }

            R.id.track_stolen_vehicle_switch -> {
                // A click listener rather than the check listener drives tracking. By the time
                // onClick runs, isChecked already holds the new toggled value, which decides
                // whether to request on or off.
                if (remoteAccess)  {
                    if (trackStolenVehicleSwitch!!.isChecked) {
                        setTrackingEnabled(true)
                    }  else {
                        setTrackingEnabled(false)
                    }
                } else {
                    trackStolenVehicleSwitch?.isChecked = false
                    val message = activity?.resources?.getString(R.string.error_message_remote_access)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun dismissDialog() {
        // Polling stops before closing, so no status tick runs against a dismissed dialog.
        cancelRepeatTimer()
        dialog?.dismiss();
    }

    /**
     * Returns null when the fragment has no view. A null result from findViewById is also stored,
     * but it reads as a miss, so the next call searches again.
     */
    fun findCachedView(viewId: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }
        var view: View? = this.viewCache!![viewId]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(viewId)
            this.viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Required by the interface. The switch is handled through onClick instead.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
    }

    /**
     * isActive is ignored, so any state change of the swipe button starts the alert flow.
     */
    override fun onStateChanged(isActive: Boolean) {
        triggerSosAlert()
    }

    /**
     * Status pushed from the view model takes the same path as polled status.
     */
    override fun onTrackingStatusReceived(response: SvtTrackingStatusResponse) {
        Timber.v("getSvtTrackingStatus==fragment%s",response.trackingStatus)
        svtSwitchChecked(response.trackingStatus);

    }

    fun cancelRepeatTimer() {
        if (timerFired) {
            timer.cancel()
        }
    }


    /**
     * true paints the card in the primary color with white icon and text plus the "tracking now"
     * label; false paints the reverse. Exceptions, such as requireActivity after detach, are
     * printed and the UI is left as it was.
     */
    fun updateTrackingUi(flag: Boolean) {
        try {
            if (flag) {
                trackStolenVehicleSwitch!!.isChecked = true
                trackStolenVehicleSwitchView.background.setColorFilter(requireActivity().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                vehicleImage.setColorFilter(requireActivity().getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                vehicleImageQuestionMark.setTextColor(requireActivity().getColor(R.color.colorPrimary))
                textTrackStolenVehicle.setTextColor(requireActivity().getColor(R.color.white))
                textTrackStolenVehicle.text = requireActivity().getText(R.string.help_txt_tracking_your_car_now)
            } else {
                trackStolenVehicleSwitch!!.isChecked = false
                trackStolenVehicleSwitchView.background.setColorFilter(requireActivity().getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                vehicleImage.setColorFilter(requireActivity().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                vehicleImageQuestionMark.setTextColor(requireActivity().getColor(R.color.white))
                textTrackStolenVehicle.setTextColor(requireActivity().getColor(R.color.black))
                textTrackStolenVehicle.text = requireActivity().getText(R.string.help_txt_track_stolen_vehicle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Location permission is asked for as soon as the view exists, so an SOS later usually
        // does not have to wait for a permission prompt.
        if (!hasLocationPermission()) {
            requestLocationPermission(
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
            )
        }
    }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(permissions: Array<String>) {
        // When the system recommends a rationale, a dialog explains it and then requests
        // permission on OK. It appears only while this fragment's dialog is showing and no
        // rationale dialog has been created yet. Because sosDialog is not cleared on dismiss, it
        // appears at most once until onDestroyView.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val titleResource = activity?.resources?.getString(R.string.help_location_permission_required_dialog_title)
            val messageResource = activity?.resources?.getString(R.string.help_location_permission_required_dialog_message)
            // dialog must be non-null here, or the !! throws.
            if (dialog?.isShowing!! && sosDialog == null) {
                val builder = AlertDialog.Builder(
                        requireContext()
                )
                builder.setTitle(titleResource)
                builder.setMessage(messageResource)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setPositiveButton(activity?.resources?.getString(R.string.ok_text)) { _, _ ->
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), startLocationRequestCode)
                }
                builder.setNegativeButton(activity?.resources?.getString(R.string.cancel_text)) { _, _ ->
                    sosDialog?.dismiss()
                }
                sosDialog = builder.create()
                sosDialog!!.setCancelable(false)
                sosDialog?.show()
            }
        } else {
            // The requested array is whatever the caller passes, always under
            // startLocationRequestCode.
            requestPermissions(permissions, startLocationRequestCode)
        }
    }

    /**
     * Posted to the UI thread by each timer tick. isAdded stops polling calls after the fragment
     * is detached.
     */
    val statusRunnable = Runnable {
            if (isAdded) observeTrackingStatus(vinNumber)
    }

    fun repeatTimerToGetTracingStatus() {
        // Any earlier timer is cancelled first, so only one polling schedule runs. The first tick
        // fires immediately (0 delay), then every 30 * 1000 = 30000 ms on the timer's background
        // thread.
        if (this::timer.isInitialized) timer.cancel()
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                Timber.v("print repeat timer==")
                timerFired = true
                // If the activity is gone, runOnUiThread is not reached and that tick does
                // nothing.
                activity?.runOnUiThread(statusRunnable)
            }
        }, 0, 30 * 1000)
    }

    fun startLocationService() {
        val activity: FragmentActivity? = getActivity()
        // Does nothing when the fragment is detached. Either fine or coarse permission is enough
        // to continue; with neither, it goes back to the permission request.
        if (activity != null && isAdded) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            } else {
                // Uses the cached last location first. A null location or a failure falls back to
                // requestLocation for a live fix.
                locationClient!!.lastLocation
                        .addOnSuccessListener(OnSuccessListener { location ->
                            if (location != null) {
                                mapsLink = "http://maps.google.com/maps?q=" + location.latitude + "," + location.longitude;
                                sosMessage = ""
                                // The string resource is a format template, and the maps link for
                                // the current latitude and longitude fills its placeholder. The
                                // SMS is sent only if an alert is pending, and triggerSos is
                                // cleared first so a later location does not resend it.
                                sosMessage = String.format(activity.resources?.getString(R.string.help_sos_message_body).toString(), mapsLink)
                                Timber.d("isSOSTriggerd Status startLocationService --> $triggerSos")
                                if(triggerSos) {
                                    triggerSos = false
                                    sendSms(sosMessage, mobileNumbers)
                                }
                                stopLocationUpdates()
                            } else {
                                Timber.d("(startLocationService) Requesting location ...")
                                requestLocation()
                            }
                        })
                        .addOnFailureListener(object : OnFailureListener{
                            override fun onFailure(it: Exception) {
                                requestLocation()
                            }
            })
            }
        }
    }

    fun sendSms(message: String?, mobileNumberList: List<String>) {
        Timber.d("Inside sendSMS")
        val activity = requireActivity()
        // A new receiver for "SMS_DELIVERED" is registered on each call. RESULT_OK opens the
        // confirmation activity once and closes the dialog; RESULT_CANCELED closes it and shows a
        // toast.
        activity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, deliveryIntent: Intent?) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Timber.d("RESULT_OK")
                        if (!dialogShown) {
                            dialogShown = true
                            val intent = Intent(context, DialogActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context!!.startActivity(intent)
                        }
                        if (this@HelpDialogFragment.dialog != null) {
                            dismissDialog()
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        Timber.d("RESULT_CANCEL")
                        if (this@HelpDialogFragment.dialog != null) {
                            dismissDialog()
                        }
                        Toast.makeText(context, "Unable to send message.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }, IntentFilter("SMS_DELIVERED"))
        // With no recipients, the composer opens only if some app can handle the intent, and it
        // opens silently without a prefilled number.
        if (mobileNumberList.isEmpty()) {
            Timber.d("mobileNumberList : %s" , mobileNumberList.size)
            val uri = Uri.parse("smsto:")
            val sendSMS = Intent(Intent.ACTION_SENDTO, uri)
            sendSMS.putExtra("sms_body", message)
            if (sendSMS.resolveActivity(requireActivity().packageManager) != null) {
                Timber.d("Sending sms...")
                startActivity(sendSMS)
            }
        } else {
            for (mobileNumber in mobileNumberList) {
                Timber.d("mobileNumber in List : $mobileNumber")
                Timber.d("Sending sms")
                // Recipients are joined with ", " on Samsung devices and "; " elsewhere. For
                // example, ["111", "222"] gives "111, 222" on Samsung and "111; 222" on other
                // devices. Each pass joins the whole list, so smsRecipients ends up the same after
                // the loop.
                val separator = if (Build.MANUFACTURER.equals("samsung",true)) ", " else "; "
                smsRecipients = TextUtils.join(separator, mobileNumberList)
            }
            // Unlike the empty-list branch, no resolveActivity check is done. A launch failure is
            // caught and reported with the sms_failed toast.
            try {
                Timber.d("mobileNumber try block$smsRecipients")
                val uri = Uri.parse("smsto:$smsRecipients")
                val sendSMS = Intent(Intent.ACTION_SENDTO, uri)
                sendSMS.putExtra("sms_body", message)
                startActivity(sendSMS)
            } catch (ex: Exception) {
                Toast.makeText(activity, activity?.resources?.getString(R.string.sms_failed), Toast.LENGTH_LONG).show()
                ex.printStackTrace()
            }
        }
    }

    fun sendTrackingRequest(vinNumber: String, productOwnId: String, trackingRequestObject: StolenVehicleTrackingRequestObject) {
        // Any non-null response, for "on" or "off", starts the 30-second status polling. The
        // observer is bound to this fragment and is added again on every request.
        viewModel.fetchStolenVehicleTracking(primaryCustomerId, activity as BaseActivity, vinNumber,
                productOwnId, trackingRequestObject).observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                val response = t as StolenVehicleTrackingResponse?
                if(response != null) {
                    repeatTimerToGetTracingStatus()
                }
            }
        })
    }

    fun stopLocationUpdates() {
        // Only requestLocation assigns locationCallback, so nothing is removed before the first
        // live request.
        if (locationCallback != null) {
            locationClient!!.removeLocationUpdates(locationCallback!!)
        }
    }

    fun setTrackingEnabled(flag: Boolean) {
        // loggedIn is written before authentication. Turning tracking on still needs a successful
        // MPIN result before the "on" request goes out, while turning it off sends "off" at once
        // without authentication.
        AppConfig.getInstance().loggedIn = flag
        if (flag) {
            Timber.v("session timer5")
            val i = Intent(activity, DashboardStartSessionMPinActivity::class.java)
            i.putExtra("title",requireActivity().resources?.getString(R.string.authenticate_to_start_stolen_vehicle_text))
            // If no activity can handle the MPIN intent, nothing is launched and no request is
            // sent, but loggedIn stays true.
            if (i.resolveActivity(activity?.packageManager!!) != null) {
                dashboardMpinLauncher.launch(i)

            }
        } else {
            val requestObject = StolenVehicleTrackingRequestObject("off", StolenVehicleRecovery(Interval(1, "min")))
            sendTrackingRequest(vinNumber, productOwnId, requestObject)
        }
    }

    /**
     * Handles the four server states. "start" and "stop" are final: they set the switch, stop
     * polling and store the status. The two "inProgress-" states hide the switch and keep polling.
     * Any other value changes nothing.
     */
    fun svtSwitchChecked(trackingStatus: String) {
        Timber.v("svtSwitchChecked tracking=="+trackingStatus);
        when (trackingStatus) {
            "stop" -> {
                trackStolenVehicleSwitch?.visibility = View.VISIBLE
                updateTrackingUi(false)
                cancelRepeatTimer()
                SessionUtils.updateSvtStatus(vinNumber, trackingStatus)
                // timerFired is true only when polling was started here, after a tracking request
                // or an in-progress status. Only then does the dialog close and hand the final
                // state to DashboardMainActivity when that is the host (the FAQ's call back screen
                // shows help too).
                if(timerFired) {
                    dismissDialog()
                    (activity as? DashboardMainActivity)?.showVehicleTrackingForAction(vinNumber,trackingStatus)
                }

            }
            "start" -> {
                trackStolenVehicleSwitch?.visibility = View.VISIBLE
                updateTrackingUi(true)
                cancelRepeatTimer()
                SessionUtils.updateSvtStatus(vinNumber, trackingStatus)
                if (timerFired) {
                    dismissDialog()
                    (activity as? DashboardMainActivity)?.showVehicleTrackingForAction(vinNumber, trackingStatus)
                }

            }
            "inProgress-start" -> {
                // INVISIBLE keeps the switch's space in the layout while a change is pending, so
                // the card does not jump. Colors are set directly here instead of through
                // updateTrackingUi, which would also change the checked state.
                trackStolenVehicleSwitch?.visibility = View.INVISIBLE
                trackStolenVehicleSwitchView.background.setColorFilter(requireActivity().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                vehicleImage.setColorFilter(requireActivity().getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                (findCachedView(R.id.text_track_stolen_vehicle) as TextView).text = resources.getString(R.string.help_txt_track_off)

                // Polling is started from an in-progress status only if it has never run, for
                // example when the dialog opens while a change is already pending.
                if (!timerFired) {
                    Timber.v("print timer null progress start")
                    repeatTimerToGetTracingStatus()

                }
            }
            "inProgress-stop" -> {
                trackStolenVehicleSwitch?.visibility = View.INVISIBLE
                trackStolenVehicleSwitchView.background.setColorFilter(requireActivity().getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                vehicleImage.setColorFilter(requireActivity().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                (findCachedView(R.id.text_track_stolen_vehicle) as TextView).text = resources.getString(R.string.help_txt_track_preparing)

                if (!timerFired) {
                    Timber.v("print timer null progress stop")
                    repeatTimerToGetTracingStatus()
                }
            }
        }
    }

    fun requestLocation() {
        Timber.d("Requesting Location...")
        // A new callback replaces the field on each call. It removes updates first, so only the
        // first delivered fix is used, and it takes the first location in the result.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                stopLocationUpdates()
                if (locationResult != null && locationResult.locations.isNotEmpty()) {
                    val location = locationResult.locations[0]
                    Timber.d("(request location) Location Latitude ${location.latitude}")
                    mapsLink = "http://maps.google.com/maps?q=" + location.latitude + "," + location.longitude
                    sosMessage = ""
                    sosMessage = String.format(activity?.resources?.getString(R.string.help_sos_message_body).toString(), mapsLink)
                    // A pending alert re-enters triggerSosAlert, which calls startLocationService
                    // again to read the location and send the SMS.
                    if (triggerSos) {
                        Timber.d("(request location) triggerSOS $triggerSos")
                        triggerSosAlert()
                    }
                }
            }
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // This check runs after the callback is assigned, so stopLocationUpdates can later
            // remove a callback that was never registered.
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            locationClient!!.requestLocationUpdates(locationRequest, locationCallback!!, null)
        }
    }

    fun triggerSosAlert() {
        Timber.d("Inside Trigger SOS Method")
        if (deviceType.isEmpty()) deviceType = AppConfig.getInstance().deviceTypeForFirebase
        // Logged as a screen view each time the alert flow starts, including re-entries from
        // requestLocation.
        AnalyticsTracker.logScreenView(activity, "Emergency Alert", deviceType, HelpDialogFragment::class.java.simpleName)
        try {
            // The location listener sends the SMS once it has the maps link, and clears the flag.
            triggerSos = true
            startLocationService()
            // The SMS permission is only read and logged here. Sending goes through the messaging
            // app by intent, which does not need it. Any exception in this block is swallowed.
            val smsPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS)
            val permissionGranted = smsPermission == PackageManager.PERMISSION_GRANTED
            Timber.d("SMS Permission Status : %s" , permissionGranted)
        } catch (ex: Exception) {
        }
    }

    companion object {

        const val DEFAULT_INT = 0

    }
}
