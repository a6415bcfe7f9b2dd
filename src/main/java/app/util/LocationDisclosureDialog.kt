/*
 * Frameless dialog shown before a location-using screen, with a single OK button. onCreate reads
 * the caller's arguments once into fields. The OK click stores a flag in mainPrefs, opens the next
 * screen chosen by the "from" argument, then dismisses the dialog. Most fields exist only to be
 * passed on to that screen, chiefly the geofence editor. Several routes cast the host activity to
 * a specific type, so the dialog must be shown from the activity that matches its route.
 */
package app.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import app.car.model.LoginResponse
import app.dashboard.DashboardFlags
import app.network.di.AppConfig
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity

class LocationDisclosureDialog : DialogFragment() {

    lateinit var buttonDisclosure : Button
    var primaryCustomerId = ""
    var fromScreen = ""
    var vinNumber = ""
    var vehicleType = ""
    var selectedPosition = 0
    var totalExclusion = 0
    var totalInclusion = 0
    var deviceId = ""
    /**
     * Assigned only when "vehicle_object" is present in the arguments. The NewAlertGeoFence route
     * reads it, so callers taking that route must supply it, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var selectedVehicleObject: GeoFence
    lateinit var geoJson:String
    var selectedProductOwnId = ""
    /**
     * Filled only on the Help route, from AppConfig's profile.
     */
    var helpContent: LoginResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // Arguments must be set: the !! throws on a null Bundle, and the smart cast after it lets
        // the later lines use bundle directly. Missing keys fall back to "" or 0.
        primaryCustomerId = bundle?.getString("primaryCustomerId", "")!!
        fromScreen = bundle.getString("from", "")!!
        vinNumber = bundle.getString("vinNumber","")
        vehicleType = bundle.getString("vehicleType","")
        selectedPosition = bundle.getInt("selected_position",0)
        bundle.getString("operation_type","")
        totalExclusion = bundle.getInt("totalExclusion",0)
        totalInclusion = bundle.getInt("totalInclusion",0)
        deviceId = bundle.getString("deviceID","")
        selectedProductOwnId = bundle.getString("selected_productOwnId","")

        // The parcelable must be a GeoFence, or the cast throws.
        if (bundle.getParcelable<Parcelable>("vehicle_object") != null) selectedVehicleObject = bundle.getParcelable<Parcelable>("vehicle_object")!! as GeoFence

        geoJson = bundle.getString("geo_json","")

        // Called in onCreate so the frameless style is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.location_disclosure_dialog, container, false)
        buttonDisclosure = view.findViewById(R.id.buttonDisclosureOkay)
        buttonDisclosure.setOnClickListener{

            // Written before any routing, so the flag is stored even when the route fails or
            // matches nothing.
            SessionUtils.mainPrefs.edit {
                putInt("SHOW_LOCATION_DISCLOSURE_DIALOG",1)
            }

            if (fromScreen == "PelraVik") {
                val helpDialogFragment = GuestHelpDialogFragment()
                val bundle = Bundle()
                bundle.putString("primaryCustomerId", primaryCustomerId)
                helpDialogFragment.arguments = bundle
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                helpDialogFragment.show(fragmentTransaction, "HelpDialogFragment")
            } else if (fromScreen == "VehicleTracking") {
                // The nullable cast skips tracking when there is no host, but a host of another
                // type throws ClassCastException. An IndexOutOfBoundsException from
                // showVehicleTracking is only printed, and the dialog still closes.
                if (activity as DashboardMainActivity? != null) {
                    try {
                        (activity as DashboardMainActivity?)!!.showVehicleTracking(vinNumber)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            } else if (fromScreen == "NearBy") {
                // This non-null cast requires a DashboardMainActivity host.
                val intent = Intent(activity as DashboardMainActivity, NearByActivity::class.java)
                intent.putExtra("vehicleType",vehicleType)
                startActivity(intent)
            }else if (fromScreen == "NearByGuest") {
                // This route requires a PelraVikActivity host and passes no extras.
                val intent = Intent(activity as PelraVikActivity, NearByActivity::class.java)
                startActivity(intent)
            } else if (fromScreen == "PlanTrip") {
                val intent = Intent(activity, PlanTripActivity::class.java)
                intent.putExtra("IsNewTrip",true)
                startActivity(intent)
            } else if (fromScreen == "NewAlertGeoFence"){
                val intent = Intent(activity, NewAlertGeofenceActivity::class.java)
                // Starts the geofence editor as a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("selected_position", selectedPosition)
                // operation_type is always sent as "update", whatever value the caller passed.
                intent.putExtra("operation_type", "update")
                intent.putExtra("totalExclusion",totalExclusion)
                intent.putExtra("totalInclusion",totalInclusion)
                intent.putExtra("selected_vinNumber",vinNumber)
                intent.putExtra("primaryCustomerId",primaryCustomerId)
                intent.putExtra("selected_productOwnId",selectedProductOwnId)
                // The value read as "vehicleType" is passed on under the key "deviceType".
                intent.putExtra("deviceType",vehicleType)
                intent.putExtra("deviceID",deviceId)
                intent.putExtra("vehicle_object",selectedVehicleObject)
                intent.putExtra("geo_json",geoJson)
                startActivity(intent)
            } else if (fromScreen == "Help") {

                    // Reads the vehicle at DashboardFlags.selectedVinPosition from the stored
                    // profile. A missing profile or field turns into a null extra, and
                    // remoteAccess is false unless it is explicitly true. A position outside
                    // vehicleDetails makes get throw IndexOutOfBoundsException.
                    helpContent = AppConfig.instance.profile
                    val customerID = helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.primaryCustomerId
                    val vin = helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.vinNumber
                    val productId = helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.productOwnId
                    val svtStatus = helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.svtStatus
                    val deviceType = helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.deviceType
                    val helpDialogFragment = HelpDialogFragment()
                    val helpArgs = Bundle()
                    helpArgs.putString("primaryCustomerId", customerID)
                    helpArgs.putString("vinNumber", vin)
                    helpArgs.putString("productOwnId", productId)
                    helpArgs.putString("svtStatus", svtStatus)
                    helpArgs.putString("deviceType", deviceType)
                    helpArgs.putBoolean("remoteAccess", helpContent?.vehicleDetails?.get(DashboardFlags.selectedVinPosition)?.remoteAccess == true)
                    helpArgs.putInt("vehiclePosition", DashboardFlags.selectedVinPosition)
                    helpDialogFragment.arguments = helpArgs
                    helpDialogFragment.show(requireActivity().supportFragmentManager.beginTransaction(), "HelpDialogFragment")

            }

            timber.log.Timber.i("DD->Disclosure OK click2ed")

            // Runs for every route, including an unrecognized "from", which only stores the
            // preference.
            this.dialog?.dismiss()

        }

        return view
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
