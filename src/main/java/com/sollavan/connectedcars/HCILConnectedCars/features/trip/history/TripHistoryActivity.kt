/*
 * Shows a customer's trip history for the vehicles that carry a "Dongle" or "DTCU" device, using
 * login data held in SingletonCustomerLoginData. onCreate checks that login data exists (otherwise
 * it restarts from SplashActivity or finishes), fills the vehicle spinner or single-vehicle label,
 * preselects a VIN passed in the intent, then builds the list adapter and calls fetchTripHistory.
 * The spinner position drives selectedVehicle(), from which deviceType, vinNumber and
 * primaryCustomerId are read on each access. fetchTripHistory picks one of two endpoints by device
 * type and refills the shared tripHistoryList in place.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.history

import android.content.SharedPreferences
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ConnectedCarsApi
import app.network.di.SingletonCustomerLoginData
import app.car.model.LoginResponse
import app.trip.history.adapter.SpinnerItemSelectedListener
import app.trip.history.adapter.TripHistoryAdapter
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class TripHistoryActivity : BaseActivity() {

    /**
     * Filled by the inject call in onCreate, so no request may be made before that call runs.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @JvmField
    var customer_login_data: LoginResponse? = null
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Built with the same filter and order as eligibleVehicles(), so a spinner index is also an
     * index into eligibleVehicles().
     */
    private var vehicleRegNumbers: ArrayList<String> = ArrayList()
    /**
     * The adapter holds this same list instance; response handlers clear and refill it in place,
     * so reassigning it would detach the adapter.
     */
    var tripHistoryList: ArrayList<TripHistory> = ArrayList()
    var tripHistoryAdapter: TripHistoryAdapter? = null

    /**
     * Context used inside the Retrofit callbacks for decryption, error handling and resources.
     */
    lateinit var activity: BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_history)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        activity = this

        val intent = intent
        if (intent.extras != null) {
            Timber.d("Inside check extra --> %s", intent?.extras?.getString("type"))
            Timber.d("Inside check extra selected vin --> %s", intent?.extras?.getString("vinNumber"))
        } else {
            Timber.d("Inside check extra else null --> %s", intent.extras)
        }
        Timber.d("Inside trip history")
        // Login data counts as usable only when the customer, the vehicle list and the first
        // vehicle's deviceType are all non-null; any exception thrown during the check also sends
        // the user to SplashActivity with the notification bundle.
        try {
            if (SingletonCustomerLoginData.getInstance().singletonCustomerLoginData != null
                    && SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.vehicleDetails != null
                    && SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.vehicleDetails[0].deviceType != null) {
                customer_login_data = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
            } else if (intent.extras?.getBundle("Bundle_Notification") != null) {
                // No login data loaded yet: restart from the splash screen with the notification
                Timber.d("Inside check Bundle_Notification -->  %s", intent?.extras?.getString("type"))
                val notificationIntent = Intent(this@TripHistoryActivity, SplashActivity::class.java)
                notificationIntent.putExtra("Bundle_Notification", intent.extras?.getBundle("Bundle_Notification"))
                startActivity(notificationIntent)
                finish()
            }
        } catch (e: Exception) {
            Timber.d("Singleton is  null")

            val intent1 = Intent(this@TripHistoryActivity, SplashActivity::class.java)
            intent1.putExtra("Bundle_Notification", getIntent().extras?.getBundle("Bundle_Notification"))
            startActivity(intent1)
            finish()
        }
        // Covers the redirect branches and the case with neither login data nor a notification
        // bundle; the steps below dereference this data with !!.
        if (customer_login_data == null) {
            finish()
            return
        }
        try {
            // Only vehicles whose deviceType is "Dongle" or "DTCU", in any letter case, enter the
            // spinner list. Login data is present here; any other error is only logged below.
            for (vehicle_detail in customer_login_data?.vehicleDetails!!) {
                if (vehicle_detail.deviceType.equals("Dongle", ignoreCase = true) || vehicle_detail.deviceType.equals("DTCU", ignoreCase = true)) {
                    vehicleRegNumbers.add(vehicle_detail.vehRegNumber)
                }
            }
            Timber.d("vehiRegNumberArraylist ----" + vehicleRegNumbers.size)
            // With exactly one eligible vehicle a plain label replaces the spinner and its arrow.
            // With zero or several, the spinner is shown with an adapter over the list.
            if (vehicleRegNumbers.size == 1) {
                findViewById<TextView>(R.id.text_vehicle).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.spinner_vehicle).visibility = View.GONE
                (findViewById<ImageView>(R.id.img_spinner_triangle).parent as View).visibility = View.GONE
                findViewById<TextView>(R.id.text_vehicle).text = vehicleRegNumbers[0]
            } else {
                findViewById<TextView>(R.id.text_vehicle).visibility = View.GONE
                findViewById<Spinner>(R.id.spinner_vehicle).visibility = View.VISIBLE
                (findViewById<ImageView>(R.id.img_spinner_triangle).parent as View).visibility = View.VISIBLE
                val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, vehicleRegNumbers)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                findViewById<Spinner>(R.id.spinner_vehicle).adapter = dataAdapter
            }
        } catch (e: Exception) {
            Timber.d("Exception " + e.message.toString())
        }
        findViewById<Spinner>(R.id.spinner_vehicle)?.onItemSelectedListener = SpinnerItemSelectedListener(this@TripHistoryActivity)

        // For each eligible vehicle whose VIN equals the "selected_vin" extra, the spinner is
        // moved to that index before the adapter is created, so the adapter receives the chosen
        // vehicle's values.
        if (intent.extras?.containsKey("selected_vin") == true) {
            if (intent.extras?.getString("selected_vin") != null) {
                val vinNumber = intent.extras?.getString("selected_vin")
                if (vinNumber != null && vinNumber != "") {
                    for ((i, vinData) in eligibleVehicles().withIndex()) {
                        if (vinNumber == vinData.vinNumber) {
                            findViewById<Spinner>(R.id.spinner_vehicle).setSelection(i)
                        }
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_trip_history).layoutManager = layoutManager
        // deviceType, vinNumber and primaryCustomerId are read once here, from the spinner
        // position as it stands at this moment.
        tripHistoryAdapter = TripHistoryAdapter(this, tripHistoryList, deviceType, vinNumber, primaryCustomerId)
        findViewById<RecyclerView>(R.id.recycler_trip_history).adapter = tripHistoryAdapter
        // Tapping the arrow image opens the spinner as if the spinner itself were tapped.
        findViewById<ImageView>(R.id.img_spinner_triangle).setOnClickListener { findViewById<Spinner>(R.id.spinner_vehicle).performClick() }
        fetchTripHistory()
    }

    /**
     * Returns the spinner's selected index, or 0 when nothing is selected (-1) or the lookup
     * throws. With a single vehicle the spinner has no adapter, so its position is -1 and 0 is
     * returned, which picks that one vehicle.
     */
    private fun getSpinnerPositon(): Int {
        try {
            if (findViewById<Spinner>(R.id.spinner_vehicle).selectedItemPosition == -1) {
                Timber.d("Returned Position  0 ")
                return 0
            } else {
                Timber.d("Spinner Vehicle   " + findViewById<Spinner>(R.id.spinner_vehicle) + ".selectedItemPosition ")
                return findViewById<Spinner>(R.id.spinner_vehicle).selectedItemPosition
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * These getters recompute selectedVehicle() on every access, so they follow the spinner's
     * current selection instead of caching a vehicle.
     */
    private val deviceType: String
        get() = selectedVehicle().deviceType

    val primaryCustomerId: String
        get() = selectedVehicle().primaryCustomerId
    private val vinNumber: String
        get() = selectedVehicle().vinNumber

    private fun eligibleVehicles() = customer_login_data!!.vehicleDetails.filter {
        it.deviceType.equals("Dongle", ignoreCase = true) || it.deviceType.equals("DTCU", ignoreCase = true)
    }

    /**
     * If the position lies outside the filtered list, the same index is looked up in the
     * unfiltered vehicle list. For example, with no eligible vehicles, position 0 returns
     * vehicleDetails[0].
     */
    private fun selectedVehicle() =
        eligibleVehicles().getOrElse(getSpinnerPositon()) { customer_login_data!!.vehicleDetails[it] }

    /**
     * Dongle vehicles use the dongle endpoint; any other deviceType uses the completed-trip
     * endpoint. Both send the decrypted refresh token and customer id from SharedPreferences, plus
     * the selected vehicle's primary customer id, its VIN, 10 and 1.
     */
    fun fetchTripHistory() {
        if (deviceType.equals("Dongle", ignoreCase = true)) {
            apiService.getDongleTripHistory(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)), SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)), primaryCustomerId, vinNumber, 10, 1)
                    .enqueue(object : Callback<BaseResponse<TripHistoryResponsePojo>> {
                        override fun onResponse(call: Call<BaseResponse<TripHistoryResponsePojo>>
                                                , response: Response<BaseResponse<TripHistoryResponsePojo>>) {
                            try {
                                if (response.isSuccessful) {
                                    // The old rows are cleared before the null check; new rows are
                                    // added, and the adapter notified, only when tripHistory is
                                    // present.
                                    tripHistoryList.clear()
                                    if (response.body()!!.data.tripHistory != null) {
                                        tripHistoryList.addAll(response.body()!!.data.tripHistory)
                                        Timber.d("Trip history" + tripHistoryList.size.toString())
                                        tripHistoryAdapter!!.notifyDataSetChanged()
                                    }
                                } else {
                                    // Non-2xx responses are passed to SessionUtils, together with
                                    // the preferences, for handling.
                                    SessionUtils.handleErrorResponse(activity, sharedPreferences, response)
                                }
                            } catch (e: Exception) {
                                // Also catches a null body or null data, since both are read with
                                // !!.
                                showToast(activity.resources.getString(R.string.erro_message))
                            }
                        }

                        // A transport failure is only logged; the list keeps its previous
                        // contents.
                        override fun onFailure(call: Call<BaseResponse<TripHistoryResponsePojo>>, t: Throwable) {
                            Timber.d("Exception" + t.message)
                        }
                    })
        } else {
            // Same request arguments and response handling as the dongle branch, sent to the
            // completed-trip endpoint.
            apiService.getCompletedTripHistoryPaged(SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences)), SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences)), primaryCustomerId, vinNumber, 10, 1)
                    .enqueue(object : Callback<BaseResponse<TripHistoryResponsePojo>> {
                        override fun onResponse(call: Call<BaseResponse<TripHistoryResponsePojo>>, response: Response<BaseResponse<TripHistoryResponsePojo>>) {
                            try {
                                if (response.isSuccessful) {
                                    tripHistoryList.clear()
                                    if (response.body()!!.data.tripHistory != null) {
                                        tripHistoryList.addAll(response.body()!!.data.tripHistory)
                                        Timber.d("Trip history " + tripHistoryList.size.toString())
                                        tripHistoryAdapter!!.notifyDataSetChanged()
                                    }
                                } else {
                                    SessionUtils.handleErrorResponse(activity, sharedPreferences, response)
                                }
                            } catch (e: Exception) {
                                showToast(activity.resources.getString(R.string.erro_message))
                            }
                        }

                        // A transport failure here is ignored entirely, with no log and no message
                        // to the user.
                        override fun onFailure(call: Call<BaseResponse<TripHistoryResponsePojo>>, t: Throwable) {}
                    })
        }
    }
}
