/*
 * Shows the driving score for the signed-in customer's vehicles. The vehicle list comes from the
 * profile in SingletonCustomerLoginData, and only DTCU vehicles are offered in the picker. Each
 * time a vehicle is chosen, setupViewPager builds a new one-page pager whose ScoreCardFragment
 * receives the current vin, device type, customer id and scoreCardSelection as arguments.
 * Selecting or leaving tab 0 sets scoreCardSelection and asks scoreCardCallback to refresh.
 * onResume logs an analytics screen view using the current device type.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import app.dalreren.handlers.DalreRenViewModel
import app.dalreren.handlers.LoadingListener
import app.driving.parameters.ScoreCardFragment
import app.dalreren.tabs.DrivingTabAdapter
import app.car.model.LoginResponse
import app.car.model.VehicleInfo
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker

import com.google.android.material.tabs.TabLayout
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R

class DalreRenActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener, ViewPager.OnPageChangeListener {


    private lateinit var vehicleSpinner: Spinner
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var userDetails: LoginResponse
    private lateinit var vehicleList: List<VehicleInfo>
    private lateinit var imageSpinnerDownArrow: ImageView
    /**
     * Becomes true when tab 0 is selected or unselected and is never set back to false here, so
     * every pager built after that passes true to the fragment.
     */
    private var scoreCardSelection = false
    private lateinit var vehicleNumberText: TextView
    private lateinit var spinnerCardViewLayout: LinearLayout

    /**
     * Backs the spinner adapter, so index n here is the nth DTCU vehicle in vehicleDetails order.
     */
    private var vehicleNumbers = ArrayList<String>()
    private var vinNumbers = ArrayList<String>()
    private var vinNumber = ""
    private var deviceType: String = ""
    private var primaryCustomerId: String = ""

    /**
     * Nothing in this class assigns it, so the refresh calls in the tab listener do nothing until
     * it is set from outside.
     */
    var scoreCardCallback: LoadingListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        window.statusBarColor = getColor(R.color.colorBlack)
        setContentView(R.layout.activity_driving_behavior)
        val viewModelProvider = ViewModelProvider(this)
        val dalreRenViewModel =
            viewModelProvider.get(DalreRenViewModel::class.java)

        // The login singleton must already hold a profile, because the vehicle list and the ids
        // below are read from it.
        userDetails = SingletonCustomerLoginData.getInstance().profile
        imageSpinnerDownArrow = findViewById(R.id.image_spinner_down_arrow)
        vehicleSpinner = findViewById(R.id.vehicle_number_dropdown)
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.viewpager_driving_behavior)
        vehicleNumberText = findViewById(R.id.text_vehicle_no)
        spinnerCardViewLayout = findViewById(R.id.spinnerCardView)

        findViewById<ImageView>(R.id.image_back).setOnClickListener(this)
        imageSpinnerDownArrow.setOnClickListener(this)
        viewPager.addOnPageChangeListener(this@DalreRenActivity)

        // The spinner lists only DTCU vehicles, and the initial vin, device type and customer id
        // below come from the first DTCU vehicle, the one the picker shows.
        vehicleList = userDetails.vehicleDetails
        // Only vehicles with a DTCU device are offered in the spinner
        for (data in vehicleList)
            if (data.deviceType == "DTCU") {
                vehicleNumbers.add(data.vehRegNumber)
                vinNumbers.add(data.vinNumber)
            }
        // With no DTCU vehicle the whole picker card is hidden, so the spinner shown by the else
        // branch below stays out of sight.
        if (vehicleNumbers.isEmpty())
            spinnerCardViewLayout.visibility = View.GONE
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, vehicleNumbers
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vehicleSpinner.adapter = adapter
        // Setting the listener after the adapter lets the spinner's first automatic selection fire
        // onItemSelected, so with a DTCU vehicle the pager is built a second time, for that vehicle.
        vehicleSpinner.onItemSelectedListener = this

        // A single vehicle is shown as plain text, since there is nothing to choose.
        if (vehicleNumbers.size == 1) {
            vehicleNumberText.visibility = View.VISIBLE
            vehicleSpinner.visibility = View.GONE
            vehicleNumberText.text = vehicleNumbers[0]
        } else {
            vehicleNumberText.visibility = View.GONE
            vehicleSpinner.visibility = View.VISIBLE
        }

        // The arrow's container appears only when there are at least two vehicles to pick from.
        if (vehicleNumbers.size > 1) {
            (imageSpinnerDownArrow.parent as View).visibility = View.VISIBLE

        } else {
            (imageSpinnerDownArrow.parent as View).visibility = View.GONE
        }

        // With no DTCU vehicle the first vehicle is used; throws if vehicleDetails is empty.
        val firstVehicle = vehicleList.firstOrNull { it.deviceType == "DTCU" } ?: vehicleList[0]
        deviceType = firstVehicle.deviceType
        vinNumber = firstVehicle.vinNumber
        primaryCustomerId = firstVehicle.primaryCustomerId

        // Builds the first pager from the fields set above, before any spinner callback arrives.
        setupViewPager()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Leaving tab 0 is handled the same way as selecting it, so the flag is set when
            // either happens.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    scoreCardSelection = true
                    scoreCardCallback?.setRefreshing(true)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    scoreCardSelection = true
                    scoreCardCallback?.setRefreshing(true)
                }


            }
        })
    }

    /**
     * A new adapter and a new fragment are made on each call, and the previous adapter is
     * replaced. The arguments capture the field values at call time, so the fields must be updated
     * before this is called.
     */
    private fun setupViewPager() {
        val adapter = DrivingTabAdapter(supportFragmentManager)
        val scoreCardFragment = ScoreCardFragment()

        val bundle = Bundle()
        bundle.putString("vinNumber", vinNumber)
        bundle.putString("deviceType", deviceType)
        bundle.putString("primaryCustomerId", primaryCustomerId)
        bundle.putBoolean("scoreCardSelection", scoreCardSelection)
        scoreCardFragment.arguments = bundle


        adapter.fragments.add(scoreCardFragment)

        // An empty title is added alongside the fragment, so the score card page has no tab text.
        adapter.titles.add("")

        viewPager.adapter = adapter

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_back -> finish()
            // The arrow forwards its tap to the spinner, which opens the dropdown as if the
            // spinner had been tapped.
            R.id.image_spinner_down_arrow -> vehicleSpinner.performClick()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Tracing the filter below: for vehicles [A non-DTCU, B DTCU, C DTCU], position 1 selects C,
     * which matches vehicleNumbers[1].
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The spinner lists only DTCU vehicles, so index into that same subset
        val vehicle = vehicleList.filter { it.deviceType == "DTCU" }[position]
        deviceType = vehicle.deviceType
        vinNumber = vehicle.vinNumber
        primaryCustomerId = vehicle.primaryCustomerId
        // Rebuilds the pager so that the new fragment gets the selected vehicle's ids.
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        // deviceType is empty only if the chosen vehicle reports an empty type, and in that case
        // the singleton's value is logged instead.
        if (deviceType.isEmpty())
            deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        AnalyticsTracker.logScreenView(
            this,
            "Driving Score",
            deviceType,
            DalreRenActivity::class.java.simpleName
        )
    }
}
