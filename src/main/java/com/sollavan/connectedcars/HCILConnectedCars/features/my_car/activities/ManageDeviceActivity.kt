/*
 * Shows one connected device's details, taken from intent extras, and lets the user renew its
 * subscription or allocate an unused one. onCreate copies the extras into fields, fills the header
 * views and enables or disables the renew button from the device status. onResume logs the screen
 * view and observes the unused-subscription LiveData from MaintenanceViewModel for the primary
 * customer. The renew button requests a payment token and, on status code 200, opens
 * OwnerManualActivity with the returned URL. allocate asks the view model to associate a
 * subscription, and when the response LiveData emits it returns to MyCarActivity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.mycar.transactions.UnusedSubscriptionAdapter
import app.mycar.listeners.UnusedSubscriptionObserver
import app.mycar.callbacks.MaintenanceViewModel
import app.splash.RecordViewModel
import api.ConnectedCarsApi
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionAllocateResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DeviceContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UnusedSubscriptionData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList

/**
 * The activity handles both the clicks on its renew and back views and the allocate callback
 * declared by UnusedSubscriptionAdapter.OnAllocateListener.
 */
class ManageDeviceActivity : BaseActivity(), View.OnClickListener, UnusedSubscriptionAdapter.OnAllocateListener {

    lateinit var recyclerView: RecyclerView
    lateinit var unusedSubscriptionAdapter: UnusedSubscriptionAdapter
    /**
     * Read only inside the renew click. Because it is lateinit, it must be assigned before the
     * first renew tap, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var apiInterface: ConnectedCarsApi
    /**
     * Gives the renew request its refresh token and customer id, and is passed to the error
     * handler. It is lateinit, so the same precondition as apiInterface applies.
     */
    lateinit var appSharedPref: SharedPreferences
    lateinit var mCarViewModel: MaintenanceViewModel
    /**
     * This activity typed as BaseActivity, for use inside callbacks and by getActivity. It is
     * assigned early in onCreate, before any listener can fire.
     */
    private lateinit var activity: BaseActivity
    /**
     * Defaults used when an extra is missing. Non-null fields stay as empty strings, and nullable
     * fields start empty and take the extra only when it is non-null.
     */
    var serialNumber: String = ""
    var vinNumber: String? = ""
    var primaryCustomerId: String = ""
    var deviceName: String? = ""
    var deviceId: String? = ""
    var validityDate: String? = ""
    var subscriptionId: String? = ""
    var deviceStatus: String? = ""
    var vehicleType: String = ""
    /**
     * Passed back to MyCarActivity as vehicle_selected_position after an allocation.
     */
    var selectedVehiclePosition = 0
    val unusedSubscriptions = ArrayList<UnusedSubscriptionData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_device)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        activity = this

        val viewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        // Scoped to this activity, so onResume's list query and allocate's association call share
        // one view model instance that outlives configuration changes.
        mCarViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)

        recyclerView = findViewById(R.id.recyclerViewUnusedSubscription)

        // Each optional extra is copied only when it is present and non-null, so an absent key
        // leaves the field at its empty default.
        if (intent.hasExtra("vinNumber") && intent.getStringExtra("vinNumber") != null) {
            vinNumber = intent.getStringExtra("vinNumber")
        }
        // primaryCustomerId is required: when the extra is missing, !! throws NullPointerException
        // while the activity is being created.
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        if (intent.hasExtra("deviceId") && intent.getStringExtra("deviceId") != null) {
            deviceId = intent.getStringExtra("deviceId")
        }
        if (intent.hasExtra("serialNumber") && intent.getStringExtra("serialNumber") != null) {
            serialNumber = intent.getStringExtra("serialNumber")!!
        }
        if (intent.hasExtra("deviceName") && intent.getStringExtra("deviceName") != null) {
            deviceName = intent.getStringExtra("deviceName")
        }
        if (intent.hasExtra("validityDate") && intent.getStringExtra("validityDate") != null) {
            validityDate = intent.getStringExtra("validityDate")
        }
        if (intent.hasExtra("deviceStatus") && intent.getStringExtra("deviceStatus") != null) {
            deviceStatus = intent.getStringExtra("deviceStatus")
        }
        if (intent.hasExtra("vehicleType") && intent.getStringExtra("vehicleType") != null) {
            vehicleType = intent.getStringExtra("vehicleType")!!
        }
        // getIntExtra returns INITIAL_VALUE (0) when the key holds no int. If the key is absent,
        // the field also stays 0.
        if (intent.hasExtra("vehicle_selected_position")) {
            selectedVehiclePosition =
                intent.getIntExtra("vehicle_selected_position", INITIAL_VALUE)
        }

        // The toolbar becomes the action bar with its title cleared and hidden, so only the
        // layout's own views show text.
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        findViewById<TextView>(R.id.buttonRenewSubscription).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageBack).setOnClickListener(this)


        val deviceNameText = findViewById<TextView>(R.id.textDeviceName)
        val deviceNameLabel = "Device: "
        // The header line shows the serial number rather than the device name. For example, serial
        // X1 gives "Device: X1". The name goes to textDeviceUserName below.
        deviceNameText.text = deviceNameLabel + serialNumber

        val deviceNameTextView = findViewById<TextView>(R.id.textDeviceUserName)
        deviceNameTextView.text = deviceName

        val deviceIdTextView = findViewById<TextView>(R.id.textDeviceId)
        deviceIdTextView.text = deviceId

        // The validity view is written only when formatDateDisplay returns non-null, so an
        // unparseable or missing date leaves the layout's default text.
        if (SessionUtils.formatDateDisplay(validityDate) != null) {
            val validityDateTextView = findViewById<TextView>(R.id.textDeviceValidity)
            validityDateTextView.text = SessionUtils.formatDateDisplay(validityDate)
        }

        // Kotlin's equals on a nullable String is null-safe, so a null status counts as not
        // terminated. A terminated device gets a disabled renew button at half opacity.
        if (deviceStatus.equals("terminated")) {
            findViewById<TextView>(R.id.buttonRenewSubscription).isEnabled = false
            findViewById<TextView>(R.id.buttonRenewSubscription).alpha = 0.5f
        } else {
            findViewById<TextView>(R.id.buttonRenewSubscription).isEnabled = true
            findViewById<TextView>(R.id.buttonRenewSubscription).alpha = 1f
        }


    }

    /**
     * Dispatches on view id. In onCreate only the renew button and the back image register this
     * listener.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.buttonRenewSubscription -> {
                // The request sends the decrypted refresh token and customer id from preferences,
                // plus the primary customer id and VIN. A progress dialog shows until the callback
                // runs.
                if (subscriptionId != null) {
                    showProgress("Loading")
                    apiInterface.getPaymentToken(
                        SecureStorage.decrypt(
                            activity, SessionUtils.getRefreshToken(
                                appSharedPref
                            )
                        ),
                        SecureStorage.decrypt(
                            activity, SessionUtils.getCustomerId(
                                appSharedPref
                            )
                        ),
                        primaryCustomerId,
                        vinNumber
                    ).enqueue(object : Callback<DeviceContributor> {
                        override fun onResponse(
                            call: Call<DeviceContributor?>,
                            response: Response<DeviceContributor?>
                        ) {
                            // Progress is hidden first in both onResponse and onFailure, so every
                            // finished call clears the loader. onFailure shows no message.
                            hideProgressBar()
                            // Any exception in here, including a NullPointerException from the !!
                            // on a missing body or status, ends in the generic error toast.
                            try {
                                if (response.isSuccessful) {
                                    val deviceContributorModel = response.body()!!
                                    val inner = deviceContributorModel.getStatus()!!

                                    // Only status code 200 leads anywhere. Any other code inside a
                                    // successful HTTP response is ignored without feedback.
                                    when (inner.getCode()) {

                                        200 -> {
                                            // An empty vehicleType is filled from the login
                                            // singleton before logging, and the filled value is
                                            // also forwarded to the next screen.
                                            if (vehicleType.isEmpty()) {
                                                vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
                                            }
                                            AnalyticsTracker.logScreenView(activity, "Renew subcription", vehicleType, javaClass.simpleName)
                                            val intent = Intent(
                                                this@ManageDeviceActivity,
                                                OwnerManualActivity::class.java
                                            )
                                            // OwnerManualActivity serves as the web view for the
                                            // payment URL, titled with the manage-device header.
                                            intent.putExtra("WebViewUrl", response.body()!!.getData().getUrl())
                                            intent.putExtra("header", resources.getString(R.string.title_manage_device))
                                            intent.putExtra("vehicleType",vehicleType)
                                            startActivity(intent)
                                        }
                                        else -> {

                                        }
                                    }

                                } else {
                                    // HTTP responses outside the success range go to
                                    // SessionUtils.handleErrorResponse along with the preferences.
                                    SessionUtils.handleErrorResponse(
                                        activity,
                                        appSharedPref,
                                        response
                                    )
                                }
                            } catch (e: Exception) {
                                showToast(activity.resources.getString(R.string.erro_message))
                            }
                        }

                        override fun onFailure(
                            call: Call<DeviceContributor?>,
                            t: Throwable
                        ) {
                            hideProgressBar()
                        }
                    })
                } else {
                    shortToast(resources.getString(R.string.erro_message))
                }
            }
            R.id.imageBack -> {
                finish()
            }

        }
    }

    /**
     * Runs every time the screen comes back to the foreground, so the unused-subscription list is
     * requested again with the current primaryCustomerId. vehicleType falls back to the singleton
     * value when no extra set it.
     */
    override fun onResume() {
        super.onResume()
        val screenName = ManageDeviceActivity::class.java.simpleName
        if (vehicleType.isEmpty()) {
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(this, "Manage Device", vehicleType, screenName)
        mCarViewModel.getUnusedSubscriptions(primaryCustomerId,activity)
            .observe(this, UnusedSubscriptionObserver(this))
    }

    /**
     * Returns the reference stored in onCreate. Calling it earlier throws, because the field is
     * lateinit.
     */
    fun getActivity(): BaseActivity {
        return activity
    }

    /**
     * Starts the association of subscription id with the primary customer and the VIN, sending an
     * empty string when vinNumber is null. It then observes dongleAllocateLiveData, and any
     * emission, whatever its code, leads to navigation.
     */
    override fun allocate(id: Int) {
        timber.log.Timber.i("Call Allocate API...ID : %s", id)
        mCarViewModel.associateUser(primaryCustomerId,id,activity,vinNumber ?: "")
        mCarViewModel.dongleAllocateLiveData.observe(this, object : Observer<BaseResponse<DongleUnusedSubscriptionAllocateResponse>> {
            override fun onChanged(resources: BaseResponse<DongleUnusedSubscriptionAllocateResponse>) {
                // getStatus()!! throws when the emitted response has no status, and this happens
                // before any navigation.
                timber.log.Timber.i("Associate Api response ---> %s", resources.getStatus()!!.getCode())
                // Builds the intent with the extras MyCarActivity.onCreate reads. email_id falls
                // back to an empty string when the session customer or its details are null.
                val intent = Intent(this@ManageDeviceActivity, MyCarActivity::class.java)
                val customer = SessionUtils.getSingletonCustomer()
                if (customer != null) {
                    if (customer.customerDetails != null) {
                        intent.putExtra("email_id", customer.customerDetails.email)
                    } else {
                        intent.putExtra("email_id", "")
                    }
                } else {
                    intent.putExtra("email_id", "")
                }
                intent.putExtra("vinNumber", vinNumber)
                intent.putExtra("primaryCustomerId", primaryCustomerId)
                intent.putExtra("vehicle_selected_position", selectedVehiclePosition)
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MyCarActivity in the task back to the
                // top and removes the screens above it. finish() also ends this one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        })
    }

    companion object {
        /**
         * Default for vehicle_selected_position when that extra holds no int.
         */
        const val INITIAL_VALUE = 0
    }


}
