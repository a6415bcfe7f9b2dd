/*
 * Hosts the fuel-log screen as two tabs, a list fragment and a graph fragment, and opens
 * CreateIxroViaActivity from the create button. Both fragments receive vinNumber,
 * primaryCustomerId and vehicleType as arguments. The activity loads no entries itself: it relies
 * on updateIxroViaList, from IxroViaListInterface, to supply the current entries and odometer
 * flag. onClick passes those entries to the create screen, together with a starting odometer
 * value.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.mycar.transactions.TabPagerAdapter
import app.ixrovia.IxroViaViewModel
import app.ixrovia.graph.IxroViaGraphFragment
import app.ixrovia.adapter.IxroViaFragment
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaListInterface
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo
import kotlinx.android.synthetic.main.activity_fuel_log.*

class IxroViaActivity:BaseActivity(), View.OnClickListener, IxroViaListInterface{

    // Set only in onCreate from required intent extras and passed on, unchanged, to both fragments
    // and the create screen.
    private lateinit var vinNumber: String
    private lateinit var primaryCustomerId: String
    // Set by updateIxroViaList; when true, ixroVia is expected to hold at least one entry, because
    // onClick reads its last item.
    private var odometerFlag : Boolean = false
    private lateinit var tabLayoutIxroVia: TabLayout
    // Starts empty, so a tap on create before any update sends an empty list and an odometer value
    // of 0.
    private var ixroVia = ArrayList<IxroViaResponsePojo.IxroVia>()

    var vehicleType :String = ""


    override fun onClick(view: View){
        when(view.id){
            R.id.imageBack -> finish()
            R.id.imageCreateFuel -> {
                 // When the flag is set, the starting odometer is the last entry's odometerReading
                 // converted with toInt; for example, with three entries, it is ixroVia[2].
                 if (odometerFlag){
                     startActivity(Intent(this,CreateIxroViaActivity::class.java).apply {
                         putExtra("vinNumber", vinNumber)
                         putExtra("primaryCustomerId", primaryCustomerId)
                         putExtra("screenType", "createIxroVia")
                         putExtra("vehicleType", vehicleType)
                         putExtra("odometerReading", ixroVia[ixroVia.size-1].odometerReading.toInt())
                         // The list travels as a parcelable ArrayList extra, so IxroVia entries
                         // are written into the intent along with the other extras.
                         putParcelableArrayListExtra("all_fuel_log", ixroVia)

                     })
                 }
                else {
                     // Same extras as above, except that odometerReading is fixed at 0 whatever
                     // the list holds.
                     startActivity(Intent(this,CreateIxroViaActivity::class.java).apply {
                         putExtra("vinNumber", vinNumber)
                         putExtra("primaryCustomerId", primaryCustomerId)
                         putExtra("vehicleType", vehicleType)
                         putExtra("screenType", "createIxroVia")
                         putExtra("odometerReading", 0)
                         putParcelableArrayListExtra("all_fuel_log", ixroVia)

                     })

                 }
                // Logs the entry count at error level on every tap of the create button.
                Log.e("IxroVia", ixroVia.size.toString())
            }
        }
    }

    // Stores the caller's list object itself, not a copy, so later changes the caller makes to
    // that list show up in the extras onClick builds.
    override fun updateIxroViaList(odeometerFlag: Boolean, ixroViaList: ArrayList<IxroViaResponsePojo.IxroVia>){
           this.odometerFlag = odeometerFlag
           this.ixroVia = ixroViaList
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_log)
        val ixroViaViewModel: IxroViaViewModel =
            ViewModelProvider(this).get(IxroViaViewModel::class.java)

        // intent?. does not guard the missing-extra case: !! throws a NullPointerException when
        // any of the three extras is absent.
        vinNumber = intent?.getStringExtra("vinNumber")!!
        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
        vehicleType = intent?.getStringExtra("vehicleType")!!

        // toolbar, imageCreateFuel, imageBack and viewPagerIxroVia come from the synthetic view
        // bindings for activity_fuel_log, so they are only usable after setContentView.
        setSupportActionBar(toolbar)
        toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)



        // Both views send their clicks to onClick, which tells them apart by view id.
        imageCreateFuel!!.setOnClickListener(this)
        imageBack!!.setOnClickListener(this)

        tabLayoutIxroVia = findViewById(R.id.tabLayoutIxroVia)

        // tabs: list view and graphical view of the fuel log
        val viewHolder = TabPagerAdapter(supportFragmentManager)


        val listFragment: Fragment
        listFragment = IxroViaFragment()

        // Each fragment gets its own Bundle with the same three values.
        val bundle = Bundle()
        bundle.putString("vinNumber", vinNumber)
        bundle.putString("primaryCustomerId", primaryCustomerId)
        bundle.putString("vehicleType", vehicleType)
        listFragment.arguments = bundle

        // fragments and fragmentTitles are appended in step, so index 0 is the list tab "List
        // View" and index 1 is the graph tab "Graphical View".
        viewHolder.fragments.add(listFragment)
        viewHolder.fragmentTitles.add("List View")

        val graphFragment: Fragment
        graphFragment = IxroViaGraphFragment()

        val bundles = Bundle()

        bundles.putString("vinNumber", vinNumber)
        bundles.putString("primaryCustomerId", primaryCustomerId)
        bundles.putString("vehicleType", vehicleType)

        graphFragment.arguments = bundles

        viewHolder.fragments.add(graphFragment)
        viewHolder.fragmentTitles.add("Graphical View")

        viewPagerIxroVia.adapter = viewHolder


        // Builds the tabs from the adapter's pages and keeps the selected tab and the pager page
        // in sync.
        tabLayoutIxroVia.setupWithViewPager(viewPagerIxroVia)

        val className = IxroViaActivity::class.java.simpleName

        // This fallback runs after both fragment bundles were filled, so the fragments keep the
        // original, possibly empty, vehicleType, while onClick and the analytics call use the
        // fallback value.
        if (vehicleType.isEmpty()) {
            vehicleType =
                    SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        
        AnalyticsTracker.logScreenView(this, "Fuel Log",vehicleType,className)


    }


}
