/*
 * Collects a device ID and a device name for a vehicle and submits them to the maintenance view
 * model, then returns to the car screen. onCreate copies vehicle details from the launching intent
 * into fields, creates the view models, sets up the toolbar, labels and input limit, and requests
 * a Firebase messaging token whose completed task goes to AddDeviceTokenListener. The Done tap
 * validates both fields, builds the request, calls addDevice and observes the shared
 * baseResponseLiveData with a confirmation dialog. Both the back arrow and the system back key end
 * in navigateToMyCar, which passes vinNumber, primaryCustomerId and the vehicle position back.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.listeners.AddDeviceConfirmationDialog
import app.mycar.listeners.AddDeviceTokenListener
import app.splash.RecordViewModel
import app.splash.VerifyContactViewModel
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceRequest
import kotlinx.android.synthetic.main.activity_add_car.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class AddDeviceActivity : BaseActivity(), View.OnClickListener {
    @JvmField
    var context: Context? = null
    lateinit var dialog: Dialog
    lateinit var buttonOkay: TextView
    lateinit var textConfirmation: TextView
    var customerId: String? = null
    var customerName: String? = null
    var emailId: String? = null
    var mobileNumber: String? = null
    var deviceType: String = ""
    @JvmField
    var sharedPreferences: SharedPreferences? = null
    var recordViewModel: RecordViewModel? = null
    var validityDate: String? = null
    var transmission: String? = ""
    var purchaseDate: String? = ""
    var fuelType: String? = ""
    var vinNumber: String? = ""
    var primaryCustomerId = ""
    var titleTextView: TextView? = null
    var headerTextView: TextView? = null
    var engineNumber: String? = null
    var vehicleType = ""
    var vehicleRegNo = ""
    var deviceId: String? = null
    var deviceName: String? = null
    var vehicleModel: String? = null
    lateinit var myCarViewModel: MaintenanceViewModel
    var verifyContactViewModel: VerifyContactViewModel? = null
    var vehiclePosition = 0

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> navigateToMyCar()
            // The device ID is checked before the device name, so when the ID is empty only its
            // error shows and the name is not checked. When both are filled, the error row is
            // hidden and both backgrounds are reset from any earlier highlight.
            R.id.buttonDone -> if (editTextVIdNo.text.toString() != "") {
                if (editEngineNo.text.toString() != "") {
                    layoutError.visibility = View.INVISIBLE
                    editEngineNo.setBackgroundResource(R.drawable.bg_spinner)
                    editTextVIdNo.setBackgroundResource(R.drawable.bg_spinner)

                    var uiFuelType = "PETROL"
                    // The fuel code maps P or H to PETROL and D to DIESEL; any other value,
                    // including null, keeps the PETROL default. For example, "d" gives DIESEL
                    // because case is ignored.
                    if (fuelType.equals("P", ignoreCase = true) || fuelType.equals("H", ignoreCase = true)) uiFuelType = "PETROL" else if (fuelType.equals("D", ignoreCase = true)) uiFuelType = "DIESEL"
                    var uiTransmission = "MANUAL"
                    // The transmission code maps M to MANUAL and A to AUTOMATIC; anything else,
                    // including null, stays MANUAL.
                    if (transmission.equals("M", ignoreCase = true)) uiTransmission = "MANUAL" else if (transmission.equals("A", ignoreCase = true)) uiTransmission = "AUTOMATIC"
                    // The year stays "2019" when purchaseDate is empty or fails to parse. For
                    // example, "15-08-2021" parses with dd-MM-yyyy and gives "2021".
                    var purchaseYear = "2019"
                    if (purchaseDate != "") {
                        try {
                            val date1 = SimpleDateFormat("dd-MM-yyyy").parse(purchaseDate)
                            val cal = Calendar.getInstance()
                            cal.time = date1
                            cal.get(Calendar.YEAR)
                            purchaseYear = cal[Calendar.YEAR].toString()
                        } catch (e: ParseException) {
                            // A bad date is only printed, so the default year is kept and the
                            // submission goes on.
                            e.printStackTrace()
                        }
                    }
                    timber.log.Timber.i("API_FUEL_TYPE" + uiFuelType)
                    timber.log.Timber.i("API_TRANSMISSION_TYPE$uiTransmission")
                    timber.log.Timber.i("API_PURCHASE_YEAR$purchaseYear")

                    // The request takes the current text of the device ID field first and the
                    // device name field second.
                    val addDeviceRequest = AddDeviceRequest(
                        editTextVIdNo.text.toString(),
                        editEngineNo.text.toString()
                    )
                    myCarViewModel.addDevice(
                        primaryCustomerId, this, vinNumber.toString(), addDeviceRequest
                    )
                    // Reports the add-device result through a confirmation dialog. The observer
                    // is added on the first tap only, so a later tap shows one dialog per result.
                    if (!myCarViewModel.baseResponseLiveData.hasObservers())
                        myCarViewModel.baseResponseLiveData.observe(this, AddDeviceConfirmationDialog(this))
                } else {
                    // An empty device name shows the name error and tints only the name field with
                    // colorPrimary.
                    layoutError.visibility = View.VISIBLE
                    editEngineNo.setBackgroundColor(getColor(R.color.colorPrimary))
                    textErrorMessage.text = resources.getString(R.string.error_device_name_validation)
                }
            } else {
                layoutError.visibility = View.VISIBLE
                textErrorMessage.text = resources.getString(R.string.error_device_id_validation)
                editTextVIdNo.setBackgroundColor(getColor(R.color.colorPrimary))
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_car)
        (application as HCILApplicatioin).appComponents.inject(this)
        if (intent.hasExtra("validityDate") && intent.getStringExtra("validityDate") != null) {
            intent.getStringExtra("validityDate")
        }
        if (intent.hasExtra("purchaseDate") && intent.getStringExtra("purchaseDate") != null) {
            purchaseDate = intent.getStringExtra("purchaseDate")
        }
        if (intent.hasExtra("vinNumber") && intent.getStringExtra("vinNumber") != null) {
            vinNumber = intent.getStringExtra("vinNumber")
        }
        // The launching intent must carry primaryCustomerId, because the !! throws when the extra
        // is missing and onCreate then stops.
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        if (intent.hasExtra("transmission") && intent.getStringExtra("transmission") != null) {
            transmission = intent.getStringExtra("transmission")
        }
        if (intent.hasExtra("vehicleType") && intent.getStringExtra("vehicleType") != null) {
            vehicleType = intent.getStringExtra("vehicleType")!!
        }
        // The position defaults to 0 when absent and is passed back unchanged when navigating to
        // the car screen.
        if (intent.hasExtra("vehicle_selected_position")) {
            vehiclePosition = intent.getIntExtra("vehicle_selected_position", 0)
        }
        // ViewModelProvider(this) scopes each view model to this activity, so the same instances
        // are returned after a configuration change.
        myCarViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        verifyContactViewModel = ViewModelProvider(this).get(VerifyContactViewModel::class.java)
        recordViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        // The key here is lowercase "fueltype". The !! throws if the intent has no extras bundle
        // at all.
        if (intent.extras?.containsKey("fueltype")!!) {
            fuelType = intent.extras?.getString("fueltype")
        }
        // The toolbar's own title is cleared and hidden so that only toolbar_title shows the
        // add-device heading.
        setSupportActionBar(toolbar)
        toolbar.title = ""
        toolbar_title.text = resources.getString(R.string.title_add_device)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        buttonDone!!.setOnClickListener(this)
        imageBack!!.setOnClickListener(this)
        textVehicleIdNo.text = "Device ID"
        textEngineNo.text = "Device Name"
        // Device names are capped at 20 characters as they are typed.
        editEngineNo.filters = arrayOf(InputFilter.LengthFilter(20))
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The token request runs asynchronously, so the listener may run after onCreate has
        // returned.
        firebaseMessaging.token.addOnCompleteListener(
                AddDeviceTokenListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on each resume, with vehicleType set to "" when the intent had
        // no vehicleType extra.
        AnalyticsTracker.logScreenView(this, "Add device", vehicleType, AddDeviceActivity::class.java.simpleName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already finishes this screen. The explicit navigation then starts
        // the car screen with this screen's extras instead of relying on the back stack.
        navigateToMyCar()
    }

    fun navigateToMyCar() {
        val myCarNavigator = Intent(this, MyCarActivity::class.java)
        // email_id gets the singleton customer's email. It gets "" when either the customer or its
        // customerDetails is null.
        if (SessionUtils.getSingletonCustomer() != null) {
            if (SessionUtils.getSingletonCustomer().customerDetails != null) {
                myCarNavigator.putExtra("email_id", SessionUtils.getSingletonCustomer().customerDetails.email)
            } else {
                myCarNavigator.putExtra("email_id", "")
            }
        } else {
            myCarNavigator.putExtra("email_id", "")
        }
        myCarNavigator.putExtra("vinNumber", vinNumber)
        myCarNavigator.putExtra("primaryCustomerId", primaryCustomerId)
        myCarNavigator.putExtra("vehicle_selected_position", vehiclePosition)
        // CLEAR_TOP removes any activities above an existing MyCarActivity in the task. The finish
        // call below then removes this screen as well.
        myCarNavigator.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(myCarNavigator)
        finish()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
