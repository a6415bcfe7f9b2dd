/*
 * Shows a full-screen help dialog for guest users with call buttons, a dealer-locator button and a
 * swipe control that sends an emergency SMS containing the device's location. A swipe calls
 * sendEmergencyAlert, which sets sendingEmergencyAlert and asks the fused location client for the
 * last known location. LastLocationSuccessListener turns that location into a maps link inside
 * smsBody and, while the flag is set, clears it and hands smsBody and smsNumbers to sendSms. When
 * no last location exists, requestLocation subscribes to live updates, whose callback rebuilds
 * smsBody and re-enters sendEmergencyAlert. Location permission and the device location setting
 * are checked when the view is created, and live updates are removed on pause and stop.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.guest_login

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.pelravik.CallCenterObserver
import app.pelravik.EmergencyContactsObserver
import app.pelravik.LastLoginCustomersObserver as RecordObserver
import app.help.listeners.HelpViewModel
import app.splash.RecordViewModel
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SessionUtils

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.help.customview.SwipeButton
import com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan.DorraVanActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel
import com.sollavan.connectedcars.HCILConnectedCars.view.DialogActivity

import unnamed.GuestHelpDialogClickListener

/**
 * Acts as its own listener for taps, the swipe control and checked changes; the nested listener
 * classes and LastLocationSuccessListener write back into its fields, so those fields must stay
 * reachable from them.
 */
class GuestHelpDialogFragment : DialogFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SwipeButton.OnStateChangeListener {


    /**
     * Assigned in onCreateView; supplies the call-center and emergency-contact data whose
     * observers receive this fragment.
     */
    private lateinit var viewModel: HelpViewModel
    /**
     * Nullable, but onCreateView dereferences it with !! right after the lookup, so the layout
     * must contain track_stolen_vehicle_switch.
     */
    private var trackStolenVehicleSwitch: SwitchCompat? = null
    private lateinit var trackStolenVehicleSwitchView: RelativeLayout
    private lateinit var trackStolenVehicleView: LinearLayout
    /**
     * Nothing in this class assigns it; while it is null the matching call button shows a
     * not-available toast instead of dialing.
     */
    var helplineNumber: String? = null
    var rsaNumber: String? = null
    private lateinit var mSlideToSendAlertView: SwipeButton
    private var recordViewModel: RecordViewModel? = null
    /**
     * Set by sendEmergencyAlert and cleared by LastLocationSuccessListener just before the SMS
     * goes out, so one swipe leads to at most one sendSms call from that listener even when
     * several location results arrive.
     */
    var sendingEmergencyAlert = false

    /**
     * lateinit and read in onCreateView for the coach-mark flags; nothing else in this class
     * assigns it, so the inject call there has to set it before that read.
     */
    lateinit var sharedPreferences: SharedPreferences

    lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Holds the live-update callback created by requestLocation; while it is null,
     * stopLocationUpdates does nothing.
     */
    private var locationCallback: LocationCallback? = null
    var alertDialog: AlertDialog? = null
    var vinNumber = ""
    var primaryCustomerId = ""
    /**
     * Recipients handed to sendSms; an empty list makes sendSms open a composer with no address
     * filled in.
     */
    var smsNumbers: MutableList<String> = mutableListOf()
    val LOCATION_PERMISSION_REQUEST_CODE = 101
    val CALL_PERMISSION_REQUEST_CODE = 104
    /**
     * Passed by LocationSettingsFailureListener to startResolutionForResult, so the
     * settings-resolution result carries this code.
     */
    private val ACTIVITY_REQUEST_CODE = 106

    /**
     * Rebuilt on each location result from the help_sos_message_body format string, with
     * locationUrl substituted into it.
     */
    var smsBody: String = ""
    var locationUrl: String = ""
    /**
     * Recomputed on every sendSms call from the given number list.
     */
    private var smsAddress: String = ""

    companion object {
        internal const val INITIAL_STATE = 0
    }

    /**
     * Registered in a property initializer because activity-result callbacks have to be registered
     * before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(ACTIVITY_REQUEST_CODE == 102 ) {
            requestLocation()
        }
    }

    /**
     * Any state change of the swipe control, whether active or not, starts an emergency alert.
     */
    override fun onStateChanged(active: Boolean) {
        sendEmergencyAlert()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; the user still has to press call.
     */
    fun dialNumber(callCenterNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callCenterNumber")))
    }

    /**
     * When the system says a rationale is due, explains the need with a modal alert instead of
     * requesting; otherwise it requests the permissions directly.
     */
    fun requestLocationPermission(permissions: Array<String>) {
        if(shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )) {
            val dialogTitle = activity?.resources?.getString(R.string.help_location_permission_required_dialog_title)
            val dialogMessage = activity?.resources?.getString(R.string.help_location_permission_required_dialog_message)
            // Forces isShowing with !!, so the fragment's dialog has to exist; the alert is built
            // only while alertDialog is null, and onDestroyView resets it so a later view can show
            // it again.
            if(dialog?.isShowing!! && alertDialog == null) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(dialogTitle)
                builder.setMessage(dialogMessage)
                builder.setIcon(android.R.drawable.ic_dialog_alert)

                val okText = activity?.resources?.getString(R.string.ok_text)
                // Both buttons route to GuestHelpDialogClickListener with this fragment and are
                // told apart only by the 0 or 1 passed in.
                builder.setPositiveButton(okText,
                    GuestHelpDialogClickListener(
                        0, this
                    )
                )
                val cancelText = activity?.resources?.getString(R.string.cancel_text)
                builder.setNegativeButton(cancelText,
                    GuestHelpDialogClickListener(
                        1, this
                    )
                )
                alertDialog = builder.create()
                // Non-cancelable, so the alert stays until one of its two buttons is pressed.
                alertDialog?.setCancelable(false)
                alertDialog?.show()
            }
        } else {
            // The request carries CALL_PERMISSION_REQUEST_CODE, so its result takes the branch in
            // onRequestPermissionsResult that calls fetchLastLocation.
            requestPermissions(permissions, CALL_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Registers the delivery receiver on every call, then takes one of two paths: with no numbers
     * it opens any SMS app that handles the composer, and with numbers it also prefills the
     * address field.
     */
    fun sendSms(message: String, mobileNumberList: List<String>) {
        // Listens on the activity for broadcasts with action SMS_DELIVERED; when one arrives it
        // opens DialogActivity and closes this dialog.
        activity?.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                val dialogIntent = Intent(context, DialogActivity::class.java)
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(dialogIntent)

                if (dialog != null)
                    dismissDialog()


            }
        }, IntentFilter("SMS_DELIVERED"))
        // With an empty list only the body is prefilled; resolveActivity checks that some app
        // handles smsto:, and if none does, nothing happens.
        if (mobileNumberList.isEmpty()) {
            val smsIntent: Intent
            val uri = Uri.parse("smsto:")
            smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", message )
            if (smsIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(smsIntent)
            }
        } else {
            for (mbNumber in mobileNumberList) {
                // Joins the numbers with comma-space for one manufacturer, compared ignoring case,
                // and with semicolon-space for all others; for example, ["111","222"] becomes
                // "111; 222" on most devices. The result goes into the address extra.
                smsAddress = TextUtils.join(if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) ", " else "; ", mobileNumberList)
            }
            try {
                val uri = Uri.parse("smsto:")
                val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
                smsIntent.putExtra("address", smsAddress)
                smsIntent.putExtra("sms_body", message)

                startActivity(smsIntent)
            } catch (e: Exception) {
                Toast.makeText(activity, activity?.resources?.getString(R.string.sms_failed), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches by view id; ids without a branch, including the stolen-vehicle switch wired in
     * onCreateView, fall through and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // A null number shows a not-available toast; any non-null number, even an empty one,
            // goes to the dialer.
            R.id.call_btn_honda_121 -> if (helplineNumber != null) {
                dialNumber(helplineNumber ?: "")
            } else {
                Toast.makeText(activity, activity?.resources?.getString(R.string.honda_121_not_available), Toast.LENGTH_SHORT).show()
            }
            R.id.call_btn_rsa -> if (rsaNumber != null) {
                dialNumber(rsaNumber ?:"")
            } else {
                Toast.makeText(activity, activity?.resources?.getString(R.string.rsa_not_available), Toast.LENGTH_SHORT).show()
            }

            // Logs a screen view, then opens DorraVanActivity with the VIN, the customer id and a
            // guest screen type, and closes this dialog.
            R.id.btn_dealers -> {
                AnalyticsTracker.logScreenView(activity, "Find Dealer","Guest", GuestHelpDialogFragment::class.java.simpleName )
                val dorraVanIntent = Intent(activity, DorraVanActivity::class.java)
                dorraVanIntent.putExtra("vinNumber", vinNumber)
                dorraVanIntent.putExtra("primaryCustomerId", primaryCustomerId)
                dorraVanIntent.putExtra("type_screen", "guest_landing_page")
                startActivity(dorraVanIntent)
                dismissDialog()
            }
            R.id.close -> dismissDialog()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme here in onCreate, which runs before the dialog is
        // built.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.guest_help_dialog_activity, container, false)

        (requireActivity().applicationContext as HCILApplicatioin).appComponents.inject(this)
        // All three view models are scoped to this fragment, so each lives as long as the fragment
        // does.
        viewModel = ViewModelProvider(this).get(HelpViewModel::class.java)
        val serviceHistoryViewModel = ViewModelProvider(this).get(ServiceHistoryViewModel::class.java)
        recordViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)

        val bundle = arguments
        // Calling toString on a null value yields the text "null", so a missing argument becomes
        // that string rather than null.
        primaryCustomerId = bundle?.getString("primaryCustomerId").toString()

        // High accuracy, with updates every 10 s but accepted as often as every 2 s;
        // requestLocation reuses this same request.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000L
        locationRequest.fastestInterval = 2000L

        // The cast assumes a context is attached; the GPS-provider check below decides whether the
        // settings check runs at all.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val client: SettingsClient = LocationServices.getSettingsClient(requireContext())

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsRequest = builder.build()
        builder.setAlwaysShow(true)
        // Runs only when the GPS provider is off: it asks Play services whether the settings
        // satisfy the request. Success goes straight to a last-location read, and failure may show
        // the system resolution dialog.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            client.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(requireActivity(), LocationSettingsSuccessListener(this))
           .addOnFailureListener(requireActivity(), LocationSettingsFailureListener(this))
        }
        // Assigned after the settings check is issued but before its listeners can run, because
        // those listeners are delivered asynchronously; LocationSettingsSuccessListener reads this
        // field.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Observers are bound to the activity's lifecycle rather than this fragment's view and
        // receive this fragment; casting activity to BaseActivity throws if the host is of another
        // type.
        viewModel.fetchCallCenter(
            primaryCustomerId,
            activity as BaseActivity,
            vinNumber,
            "Honda-121"
        ).observe(requireActivity(), CallCenterObserver(this))
        viewModel.getEmergencyContacts(activity as BaseActivity)
            .observe(requireActivity(), EmergencyContactsObserver(this))

        recordViewModel?.items?.observe(requireActivity(), RecordObserver(this))
        val helplineCallBtn = view.findViewById<ImageView>(
            R.id.call_btn_honda_121)
        val rsa_call_btn = view.findViewById<ImageView>(
            R.id.call_btn_rsa)
        val dorraVanButton = view.findViewById<ImageView>(
            R.id.btn_dealers)
        val close_btn = view.findViewById<ImageView>(
            R.id.close)
        trackStolenVehicleSwitch = view.findViewById<SwitchCompat>(R.id.track_stolen_vehicle_switch)
        trackStolenVehicleSwitchView = view.findViewById<RelativeLayout>(
            R.id.track_stolen_vehicle_switch_view)
        // Both stolen-vehicle views start hidden, yet the switch still gets its checked state from
        // the login singleton below.
        trackStolenVehicleSwitchView.visibility = View.GONE



        val vehicleImage = view.findViewById<ImageView>(R.id.vehicle_image)
        val vehicleImageCopy = view.findViewById<ImageView>(R.id.vehicle_image)
        trackStolenVehicleView = view.findViewById<LinearLayout>(R.id.track_stolen_vehicle_view)
        trackStolenVehicleView.visibility = View.GONE
        val vehicleImageQuestionMark = view.findViewById<TextView>(R.id.vehicleImageQuestionMark)
        val textTrackStolenVehicle = view.findViewById<TextView>(R.id.text_track_stolen_vehicle)
        mSlideToSendAlertView = view.findViewById<SwipeButton>(R.id.slide_to_send_alert_view)
        helplineCallBtn.setOnClickListener(this)
        rsa_call_btn.setOnClickListener(this)
        dorraVanButton.setOnClickListener(this)
        close_btn.setOnClickListener(this)
        mSlideToSendAlertView.setOnStateChangeListener(this)
        // The !! throws if the layout lacks the switch; the switch's initial state mirrors
        // isTrackStolenVehicleEnabled.
        trackStolenVehicleSwitch!!.setOnClickListener(this)
        trackStolenVehicleSwitch!!.isChecked = SingletonCustomerLoginData.getInstance().isTrackStolenVehicleEnabled

        // Shows the help coach-mark screen once per api key. Each of the three keys, compared
        // ignoring case, has its own flag, saved right after DalmeDexActivity is launched; any
        // other key skips coach marks.
        if (SingletonCustomerLoginData.getInstance().apiKey.equals("DTCU", ignoreCase = true)) {
            if (!SessionUtils.getBooleanPref(sharedPreferences, "DTCU_HELP_COACH_MARK_SHOWN")!!) {
                val coachMarkIntent = Intent(activity, DalmeDexActivity::class.java)
                coachMarkIntent.putExtra("Screen", "help")
                startActivity(coachMarkIntent)
                SessionUtils.saveBooleanPref(sharedPreferences, "DTCU_HELP_COACH_MARK_SHOWN", true)
            }
        } else if (SingletonCustomerLoginData.getInstance().apiKey.equals("UIO", ignoreCase = true)) {
            if (!SessionUtils.getBooleanPref(sharedPreferences, "UIO_HELP_COACH_MARK_SHOWN")!!) {
                val coachMarkIntent = Intent(activity, DalmeDexActivity::class.java)
                coachMarkIntent.putExtra("Screen", "help")
                startActivity(coachMarkIntent)
                SessionUtils.saveBooleanPref(sharedPreferences, "UIO_HELP_COACH_MARK_SHOWN", true)
            }
        } else if (SingletonCustomerLoginData.getInstance().apiKey.equals("DONGLE", ignoreCase = true)) {
            if (!SessionUtils.getBooleanPref(sharedPreferences, "DONGLE_HELP_COACH_MARK_SHOWN")!!) {
                val coachMarkIntent = Intent(activity, DalmeDexActivity::class.java)
                coachMarkIntent.putExtra("Screen", "help")
                startActivity(coachMarkIntent)
                SessionUtils.saveBooleanPref(sharedPreferences, "DONGLE_HELP_COACH_MARK_SHOWN", true)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting alertDialog to null lets requestLocationPermission build a fresh alert for a new
        // view; the fragment's own dialog is dismissed as well.
        alertDialog?.dismiss()
        alertDialog = null
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        // Removes the live updates started by requestLocation when the fragment pauses, so no
        // further results are delivered to that callback.
        stopLocationUpdates()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Each grant result is 0 when granted and -1 when denied, so the sum is 0 only when every
        // entry is granted. For example, [0,-1] sums to -1 and nothing happens. An empty array
        // also sums to 0.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            var sumPermissionVars = 0
            if (grantResults.isNotEmpty()) {
                for (permission in grantResults) {
                    sumPermissionVars += permission
                }
            }
            if (sumPermissionVars == PackageManager.PERMISSION_GRANTED) {
                // Rechecks fine location directly: if granted the alert is sent, otherwise the
                // permission flow starts again.
                if(ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    sendEmergencyAlert()
                } else {
                    requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                }
            }
        } else if(requestCode == CALL_PERMISSION_REQUEST_CODE) {
            fetchLastLocation()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Done in onStart because the dialog window exists by then; it stretches the window to
        // fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdates()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for fine location as soon as the view exists, so the request comes before any
        // swipe.
        if(ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    /**
     * Proceeds if either fine or coarse location is granted; otherwise it requests fine location
     * through the activity with request code 1. The client is fetched again on each call.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }else{
            // A successful read goes to LastLocationSuccessListener, which sends the SMS if an
            // alert is pending or starts live updates if the location is null.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(LastLocationSuccessListener(this))
                .addOnFailureListener(LastLocationFailureListener)
        }
    }

    /**
     * Shared singleton listener that only prints the stack trace, so after a failed read
     * sendingEmergencyAlert stays set and nothing is sent.
     */
    object LastLocationFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (e != null) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes only the callback created by requestLocation; before one exists it does nothing.
     */
    fun stopLocationUpdates() {
        if (fusedLocationProviderClient != null) {
            locationCallback?.let { fusedLocationProviderClient.removeLocationUpdates(it) }
        }

    }

    /**
     * Any exception from starting the location read or from logging is swallowed, and the flag
     * stays as it was set.
     */
    @SuppressLint("MissingPermission")
    fun sendEmergencyAlert() {
        try {
            // The location listener that runs later sends the SMS with the maps link and clears
            // the flag.
            sendingEmergencyAlert = true
            fetchLastLocation()
            AnalyticsTracker.logScreenView(activity, "Emergency Alert", "Guest", javaClass.simpleName)
        } catch (e: Exception) {

        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // Stops after the first result, so the message is built from a single fix rather
                // than a stream.
                stopLocationUpdates()
                if (locationResult != null) {
                    if (locationResult.locations.isNotEmpty()) {
                        // Only the first location in the batch is used; an empty batch leaves
                        // smsBody unchanged.
                        val location = locationResult.locations[0]
                        locationUrl = "http://maps.google.com/maps?q=${location.latitude},${location.longitude}"

                        smsBody = ""
                        smsBody = String.format(
                            activity?.resources?.getString(R.string.help_sos_message_body).toString(),
                            locationUrl)

                        // With an alert pending, re-enters sendEmergencyAlert, which reads the
                        // last location again; if that location is non-null,
                        // LastLocationSuccessListener sends the SMS with the body it builds.
                        if(sendingEmergencyAlert) {
                            sendEmergencyAlert()
                        }
                    }
                }

            }
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, null
            )
        }
    }

    /**
     * Handles a failed location-settings check. Only RESOLUTION_REQUIRED is acted on, by showing
     * the system dialog from the host activity with request code 106; all other status codes are
     * ignored.
     */
    class LocationSettingsFailureListener(private val guestHelpDialogFragment : GuestHelpDialogFragment) : OnFailureListener {
        @Throws(IntentSender.SendIntentException::class)
        override
        fun onFailure(e: Exception) {
            val statusCode = (e as ApiException).statusCode
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    // Show the dialog by calling startResolutionForResult().
                    val resolvable = e as ResolvableApiException
                    resolvable.startResolutionForResult(
                        guestHelpDialogFragment.requireActivity(), guestHelpDialogFragment.ACTIVITY_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * After the settings check passes, reads the last location and reuses
     * LastLocationSuccessListener; no failure listener is attached on this path.
     */
    class LocationSettingsSuccessListener(private val guestHelpDialogFragment: GuestHelpDialogFragment) : OnSuccessListener<LocationSettingsResponse> {
        @SuppressLint("MissingPermission")
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
            val task = guestHelpDialogFragment.fusedLocationProviderClient.lastLocation
            task.addOnSuccessListener(LastLocationSuccessListener(guestHelpDialogFragment))
        }
    }

}

/**
 * Writes the maps link and the SMS body onto the fragment from a last-known location; both
 * fetchLastLocation and the settings-success path use it.
 */
class LastLocationSuccessListener(private val guestHelpDialogFragment : GuestHelpDialogFragment) : OnSuccessListener<Location?> {

    override fun onSuccess(location: Location?) {
        // For example, latitude 28.6 and longitude 77.2 give the query q=28.6,77.2. A null
        // location puts the text null in both places, but that body is not sent, because the null
        // branch below only starts live updates.
        guestHelpDialogFragment.locationUrl = "http://maps.google.com/maps?q=${location?.latitude},${location?.longitude}"

        guestHelpDialogFragment.smsBody = ""
        guestHelpDialogFragment.smsBody = String.format(
            guestHelpDialogFragment.activity?.resources?.getString(R.string.help_sos_message_body).toString(),
            guestHelpDialogFragment.locationUrl)

        // A null location starts live updates through requestLocation, whose callback re-enters
        // the alert path.
        if(location == null) {
            guestHelpDialogFragment.requestLocation()
        } else if(guestHelpDialogFragment.sendingEmergencyAlert) {
            // The flag is cleared before sending, so a second success callback for the same swipe
            // finds it false and sends nothing.
            guestHelpDialogFragment.sendingEmergencyAlert = false
            guestHelpDialogFragment.sendSms(guestHelpDialogFragment.smsBody, guestHelpDialogFragment.smsNumbers)
        }

    }
}
