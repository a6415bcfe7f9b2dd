/*
 * Shows a tabbed trips screen for one vehicle, which is picked by index from the login data passed
 * in the intent. onCreate reads that data, builds a Planned tab whose arguments hold the plan date
 * and the device type, and adds a Completed tab only when login data is present and the device
 * type is not "UIO". It then attaches the adapter to the pager and links the tabs to it. onResume
 * logs a screen view tagged with the vehicle's device type, falling back to a shared singleton
 * value.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import app.network.di.SingletonCustomerLoginData
import app.car.model.LoginResponse
import app.trips.TripsCloseListener
import app.trips.completed.CompletedTripsFragment
import app.util.AnalyticsTracker
import app.planned.trips.PlannedTripsFragment

import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

import timber.log.Timber

/******Vehicle Type checking in OBD and UIO Devices ***/


class MyTripsActivity : BaseActivity() {

    private var backButton: ImageView? = null
    private lateinit var viewPager: ViewPager
    //Retrieve UserData from login
    private var loginData: LoginResponse? = null
    /**
     * Index into loginData's vehicleDetails for the shown vehicle; it is 0 when the intent has no
     * "vehiclePosition" extra.
     */
    var vehiclePosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_trips)

        // This is read first because the Planned tab's arguments and the Completed-tab decision
        // both depend on it; it stays null when the extra is absent.
        loginData = intent.getParcelableExtra("login_data")

        vehiclePosition = intent.getIntExtra("vehiclePosition",0)
        backButton = findViewById(R.id.image_back)
        backButton?.setOnClickListener(TripsCloseListener(this@MyTripsActivity))

        viewPager = findViewById(R.id.viewpager)


        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager)

        //Fragment-1 : For Planned
        val bundle = Bundle()
        val planDate = intent?.extras?.getString("PlanDate")
        // When there is no "PlanDate" extra, null is stored under this key.
        bundle.putString("PlanDate", planDate)


        // Kotlin's toString on a null receiver yields "null", so a missing device type reaches the
        // fragment as that text.
        bundle.putString("vehicleType",loginData?.vehicleDetails?.get(vehiclePosition)?.deviceType.toString())
        val plannedTripsFragment = PlannedTripsFragment()
        plannedTripsFragment.arguments = bundle

        tabPagerAdapter.addFrag(plannedTripsFragment, "Planned")

        Timber.i("Device Type in My Trips : %s", loginData?.vehicleDetails?.get(vehiclePosition)?.deviceType.toString())

        // The Completed tab is not shown for UIO devices
        if (loginData!=null){
            // The comparison is exact and case-sensitive; for example, "UIO" gives only the
            // Planned tab, while "OBD" or a null type ("null") also gives Completed.
            if(loginData!!.vehicleDetails?.get(vehiclePosition)?.deviceType.toString() != "UIO"){
                val obdCompletedPojo = CompletedTripsFragment()
                tabPagerAdapter.addFrag(obdCompletedPojo, "Completed")
            }
        }

        // The adapter is attached after every addFrag call so its page count is final when the
        // pager first reads it.
        viewPager.adapter = tabPagerAdapter

        // Give the TabLayout the ViewPager
        val tabLayout = findViewById(R.id.tabs) as TabLayout
        // Tab labels come from getPageTitle, so the tabs appear in the order they were added.
        tabLayout.setupWithViewPager(viewPager)

    }
    override fun onResume() {
        super.onResume()

        // This runs on every resume and prefers the vehicle's own device type over the singleton
        // value.
        val deviceTypeForFirebase = if (loginData != null) {
            if (loginData?.vehicleDetails?.get(vehiclePosition)?.deviceType != null) {
                loginData?.vehicleDetails?.get(vehiclePosition)?.deviceType.toString()
            } else {

                SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
            }
        } else {

            SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(
            this,
            "My Trips",
            deviceTypeForFirebase,
            MyTripsActivity::class.java.simpleName
        )
    }

    /**
     * The fragment and title lists are parallel: index i in each describes the same page. A null
     * fm throws at the !!.
     */
    class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles.get(position)
        }

        /**
         * Adding to both lists together keeps getItem and getPageTitle aligned.
         */
        fun addFrag(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }



}
