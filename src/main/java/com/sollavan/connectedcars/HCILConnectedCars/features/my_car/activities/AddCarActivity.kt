/*
 * Collects a VIN and an engine number, checks them, then sends them with session credentials
 * through the addDliteVin call. onCreate reads the required intent extras, injects dependencies,
 * builds the activity-scoped view models and starts an asynchronous FCM token fetch handled by
 * AddCarTokenListener. Each valid tap on Done builds a fresh UpdatePucPresenter, attaches it to
 * the MaintenanceViewModel and enqueues the request with AddCarApiCallback wrapping an
 * AddCarCallback. Results reach the screen through the view model's addCarLiveData, which one
 * AddCarObserver watches. onResume logs an analytics screen view.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import api.ConnectedCarsApi
import app.network.di.SingletonCustomerLoginData
import app.mycar.callbacks.AddCarCallback
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.listeners.AddCarConfirmationDialog as AddCarObserver
import app.mycar.listeners.AddCarTokenListener
import app.eldaren.AddCarCallback as AddCarApiCallback
import app.eldaren.UpdatePucPresenter
import app.splash.RecordViewModel
import app.splash.VerifyContactViewModel
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils

import com.google.firebase.messaging.FirebaseMessaging
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R

import javax.inject.Inject

class AddCarActivity : BaseActivity(), View.OnClickListener {


    lateinit var titleView: TextView


    /**
     * Obtained from ViewModelProvider in onCreate, so it is scoped to this activity and survives
     * configuration changes.
     */
    lateinit var vehicleViewModel: VerifyContactViewModel
    lateinit var settingsViewModel: RecordViewModel

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Injected on each valid Done tap, given a new presenter each time, and observed through
     * addCarLiveData.
     */
    lateinit var myCarViewModel: MaintenanceViewModel

    /**
     * Filled by appComponents.inject(this) in onCreate, although the request itself goes through
     * the presenter's own apiService.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi

    var vinText: String? = null
    var engineNumberText: String? = null
    var vehicleNumberText: String? = null
    var customerNameText: String? = null
   /**
    * Set from the intent in onCreate and sent as the third argument of addDliteVin.
    */
   var primaryCustomerId = ""

    lateinit var dialog: Dialog
    var deviceToken: String? = null
    var deviceType: String = ""
    /**
     * Comes from the intent; when it is empty, onResume falls back to the singleton's
     * deviceTypeForFirebase before logging.
     */
    var vehicleType:String = ""
    /**
     * Belongs to this activity instance, so a recreated activity starts at false and registers its
     * own observer.
     */
    private var addCarObserverRegistered = false



    companion object  {
        @JvmField
        val requestCode=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call, and injection must run before
        // apiService is used.
        setContentView(R.layout.activity_add_car)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        val extras = intent
         // The !! throws if the launching intent lacks either extra, so both primaryCustomerId and
         // vehicleType must be supplied; onResume only handles an empty vehicleType.
         primaryCustomerId = extras.getStringExtra("primaryCustomerId")!!
         vehicleType = extras.getStringExtra("vehicleType")!!

        setSupportActionBar(findViewById(R.id.toolbar))
        // Clearing the toolbar title and disabling the default title display leaves only the
        // custom toolbar_title text visible.
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.title_add_Car)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        findViewById<TextView>(R.id.buttonDone).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageBack).setOnClickListener(this)
        vehicleViewModel = ViewModelProvider(this).get(VerifyContactViewModel::class.java)
        myCarViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)

        val firebaseInstanceIdInstanceId = FirebaseMessaging.getInstance()
        // The token arrives asynchronously, so the listener may run after the user has already
        // tapped Done.
        firebaseInstanceIdInstanceId.token.addOnCompleteListener(AddCarTokenListener(this))

    }

    /**
     * Checks run in a fixed order and stop at the first failure. An empty VIN gives the VIN error.
     * A VIN under 8 characters, such as "ABC1234" with 7, gives the eight-digit message, and the
     * engine number is not checked. An empty engine number gives the engine error. Only when all
     * pass is the request sent. Only the exact empty string counts as empty, and a 17-character
     * VIN passes the length check.
     */
    override fun onClick(view: View) {


        when (view.id) {

            R.id.buttonDone -> {
                val vin = findViewById<EditText>(R.id.editTextVIdNo)
                if (vin.getText().toString() != "") {
                    if (findViewById<EditText>(R.id.editTextVIdNo).getText().length < 8) {
                        findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.textErrorMessage).text =
                            resources.getString(R.string.please_enter_eight_digit_vin_number)

                        // A failing field is marked by a solid colour; the success path restores
                        // the bg_spinner drawable.
                        findViewById<EditText>(R.id.editTextVIdNo).setBackgroundColor(
                            getColor(
                                R.color.colorPrimary
                            )
                        )

                    }else {
                        val engineNumber = findViewById<EditText>(R.id.editEngineNo)
                        if (engineNumber.getText().toString() != "") {
                            // Clears the error banner and both field highlights before the request
                            // goes out.
                            findViewById<RelativeLayout>(R.id.layoutError).visibility = View.INVISIBLE
                            findViewById<EditText>(R.id.editEngineNo).setBackgroundResource(R.drawable.bg_spinner)
                            findViewById<EditText>(R.id.editTextVIdNo).setBackgroundResource(R.drawable.bg_spinner)
                           val addCarDlite = myCarViewModel
                            val customerId = primaryCustomerId
                            val vinEditText = findViewById<EditText>(R.id.editTextVIdNo).getText()
                                .toString()
                            val  engineNo = findViewById<EditText>(R.id.editEngineNo).getText().toString()

                            (applicationContext as HCILApplicatioin).appComponents.inject(addCarDlite)
                            // A new presenter is made on every valid tap and replaces the one the
                            // view model held before.
                            val addCarPresenter = UpdatePucPresenter(this)
                            addCarDlite.presenter = addCarPresenter
                            var addCarCallback = AddCarCallback(addCarDlite, this)
                            (addCarPresenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(addCarPresenter)
                            // When offline, only a toast is shown and no request is sent, but the
                            // observer registration below still runs.
                            if (addCarPresenter.isOffline()) {
                                addCarPresenter.showToast("Internet Connection Unavailable")
                            } else {
                                addCarPresenter.showProgress(R.string.loading)
                                val presenterApi = addCarPresenter.apiService
                                val presenterActivity = addCarPresenter.activity
                                presenterActivity.applicationContext
                                // both credentials are stored encrypted in the shared preferences
                                val authToken = SecureStorage.decrypt(
                                    presenterActivity,
                                    SessionUtils.getRefreshToken(addCarPresenter.sharedPreferences)
                                )
                                // The arguments are passed in this order: the auth token, the
                                // decrypted session customer id, the intent's primaryCustomerId,
                                // the VIN and the engine number. The call is enqueued off the main
                                // thread, and its result goes to AddCarApiCallback.
                                presenterApi.addDliteVin(
                                    authToken,
                                    SecureStorage.decrypt(
                                        addCarPresenter.activity,
                                        SessionUtils.getCustomerId(addCarPresenter.sharedPreferences)
                                    ),
                                    customerId,
                                    vinEditText,
                                    engineNo
                                ).enqueue(AddCarApiCallback(addCarPresenter, addCarCallback))
                            }
                            // The observer is registered once, on the first tap, and then
                            // receives every later response.
                            if (!addCarObserverRegistered) {
                                addCarObserverRegistered = true
                                // Passing this as the lifecycle owner stops updates once the
                                // activity is destroyed.
                                addCarDlite.addCarLiveData.observe(this, AddCarObserver(this))
                            }




                        } else {
                            findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                            findViewById<EditText>(R.id.editEngineNo).setBackgroundColor(
                                getColor(
                                    R.color.colorPrimary
                                )
                            )
                            // The VIN passed its checks here, so its highlight is reset while only
                            // the engine field is marked.
                            findViewById<EditText>(R.id.editTextVIdNo).setBackgroundResource(R.drawable.bg_spinner)
                            findViewById<TextView>(R.id.textErrorMessage).text =
                                resources.getString(R.string.error_car_engine_no_validation)
                        }
                    }
                } else {
                    // This branch leaves the engine field's background unchanged.
                    findViewById<RelativeLayout>(R.id.layoutError).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textErrorMessage).text =
                        resources.getString(R.string.error_car_vin_no_validation)
                    findViewById<EditText>(R.id.editTextVIdNo).setBackgroundColor(
                        getColor(
                            R.color.colorPrimary
                        )
                    )

                }
            }
            // The activity closes without setting a result.
            R.id.imageBack -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when returning from other screens, so the screen view is logged on every
        // resume.
        if (vehicleType.length==0) {
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(this,"Add car",vehicleType,
            AddCarActivity::class.java.simpleName)
    }

}
