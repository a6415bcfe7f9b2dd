/*
 * Shows the buzz entries passed in the launching intent as a vertical list ordered by descending
 * buzz id, and reports a screen view each time the screen resumes. onCreate reads the list,
 * customer id and vehicle type extras, builds a BuzzListAdapter over buzzList, sorts buzzList,
 * then attaches the adapter and refreshes it. onResume fills an empty vehicleType from the login
 * singleton before logging analytics, and saved state is cleared so a recreated screen rebuilds
 * from the intent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.offers.buzz.Buzz
import app.offers.buzz.BuzzListAdapter
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

class BuzzListActivity : BaseActivity() {

    lateinit var recyclerViewBuzzList: RecyclerView
    lateinit var imageBack: ImageView
    lateinit var buzzListAdapter: BuzzListAdapter
    lateinit var buzzList: ArrayList<Buzz>
    /**
     * Empty only when the intent carried an empty vehicleType extra, because a missing extra
     * becomes "Guest"; onResume replaces an empty value.
     */
    var vehicleType: String = ""
    /**
     * Stays empty when the extra is absent and is passed as-is to the adapter.
     */
    var primaryCustomerId:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_buzz_list)
        recyclerViewBuzzList = findViewById(R.id.recyclerViewBuzzList)
        imageBack = findViewById(R.id.imageBackBuzzList)
        try {
            buzzList = intent.getParcelableArrayListExtra("buzzDetailsList")!!
        }catch (e:Exception){
                e.stackTrace
            }
        if (intent.getStringExtra("primaryCustomerId")!=null)
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        vehicleType = if (intent.getStringExtra("vehicleType") != null) {
            intent.getStringExtra("vehicleType")!!
        } else {
            "Guest"
        }
        recyclerViewBuzzList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewBuzzList.setHasFixedSize(true)
        buzzListAdapter = BuzzListAdapter(this, buzzList,primaryCustomerId)
        // Sorts in place with the shared comparator, e.g. ids 3, 9, 5 become 9, 5, 3.
        buzzList.sortWith(BuzzIdComparator.instance)
        recyclerViewBuzzList.adapter = buzzListAdapter
        (recyclerViewBuzzList.adapter as BuzzListAdapter).notifyDataSetChanged()
        imageBack.setOnClickListener {
            finish()
        }
    }

    // Sorts buzz entries by descending buzz id
    class BuzzIdComparator : Comparator<Buzz> {
        /**
         * The comparator holds no state, so one shared instance serves every sort.
         */
        companion object {
            val instance = BuzzIdComparator()
        }

        /**
         * Returning -1 when o1 has the larger id puts larger ids first; equal ids return 0, so
         * their relative order is left to the sort.
         */
        override fun compare(o1: Buzz, o2: Buzz): Int {
            when {
                o1.buzzId > o2.buzzId -> {
                    return -1
                }
                o1.buzzId < o2.buzzId -> {
                    return 1
                }
                else -> {
                    return 0
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so the singleton is consulted only while no vehicle type is
        // known.
        if (vehicleType.isEmpty())
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        timber.log.Timber.i("Vehicle Type ===> %s", vehicleType)
        AnalyticsTracker.logScreenView(
            this@BuzzListActivity,
            "Northwind Buzz",
            vehicleType,
            BuzzListActivity::class.java.simpleName
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so it discards everything the base classes put in the bundle,
        // including view state.
        outState.clear()
    }
}
