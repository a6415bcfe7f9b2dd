/*
 * Shows FAQ categories, grouped by category name, for the customer's vehicle, or for a guest when
 * the launching intent carries no vehicle list. onCreate reads the customer id, device type,
 * vehicle list and selected VIN from the intent. It then picks one of three paths: one vehicle
 * shows its number as text and loads categories at once, several vehicles fill a spinner whose
 * selection goes to VehicleSpinnerSelectionListener, and no vehicles loads categories as a guest.
 * loadFaqCategories observes the view model's result, rebuilds subCategoriesByCategory and binds a
 * sorted category list to the expandable list and its listeners. The search icon opens
 * FaqSearchActivity, and onResume logs a screen view.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.car.model.VehicleInfo
import app.faq.adapter.FaqCategoryAdapter
import app.faq.listeners.EmptyGroupExpandListener
import app.faq.listeners.FaqCategoryChildClickListener
import app.faq.listeners.FaqGroupCollapseLogger
import app.faq.listeners.VehicleSpinnerSelectionListener
import app.faqs.request.FaqViewModel
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCategoriesResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSubCategory

/**
 * Implements View.OnClickListener so that both the search icon and the back icon are handled in
 * one onClick.
 */
class FaqActivity : BaseActivity(), View.OnClickListener {

    private lateinit var expandableListViewFaq: ExpandableListView
    private lateinit var faqViewModel: FaqViewModel
    lateinit var primaryCustomerId: String
    lateinit var deviceType: String
    /**
     * Always assigned in onCreate. It is an empty list when the "vehicleList" extra is missing,
     * and that empty list selects the guest path.
     */
    lateinit var vehicleDetailsList: ArrayList<VehicleInfo>
    private var expandableListAdapter: FaqCategoryAdapter? = null
    /**
     * Only initialised when at least one vehicle exists. It is filled in the same order as
     * vehicleDetailsList, so spinner position i shows vehicleDetailsList[i].vehRegNumber.
     */
    private lateinit var vehicleNumberArrayList: ArrayList<String>
    var selectedVin = ""
    private var selectedVehicleNumber = ""

    /**
     * Keyed by category name and cleared then refilled on each successful categories result. If
     * two categories share a name, the later one's list replaces the earlier one's.
     */
    val subCategoriesByCategory = HashMap<String, ArrayList<FaqSubCategory>>()
    /**
     * Stays null until the single-vehicle or guest path sets it. The single-vehicle path turns a
     * null device id into an empty string.
     */
    var deviceId: String? = null

    var selectedVehicleIndex = 0

    // The category of the sub-category last opened.
    var pendingText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)

        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)

        // Only set when the extra is present; otherwise primaryCustomerId stays uninitialised
        // until the single-vehicle or guest branch assigns it, and reaching the search click
        // first throws.
        if (intent.getStringExtra("primaryCustomerId") != null) {
            primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        }
        if (intent.getStringExtra("deviceType") != null) {
            deviceType = intent.getStringExtra("deviceType")!!
        }
        // A missing extra becomes an empty list, so later code can check size instead of null.
        vehicleDetailsList =
            intent.getParcelableArrayListExtra<VehicleInfo>("vehicleList") ?: arrayListOf()
        selectedVin = intent.getStringExtra("selected_vin") ?: ""

        expandableListViewFaq = findViewById<ExpandableListView>(R.id.expandableListViewFaq)
        val imageViewFaqSearch = findViewById<ImageView>(R.id.imageViewFaqSearch)
        val imageViewBack = findViewById<ImageView>(R.id.imageViewBack)

        imageViewFaqSearch.setOnClickListener(this)
        imageViewBack.setOnClickListener(this)

        if (vehicleDetailsList.size > 0) {
            vehicleNumberArrayList = ArrayList()
            for (vehicleDetail in vehicleDetailsList)
                vehicleNumberArrayList.add(vehicleDetail.vehRegNumber)

            // A single vehicle is shown as plain text and its FAQ is loaded right away
            if (vehicleNumberArrayList.size == 1) {
                findViewById<TextView>(R.id.textViewVehicleNumberForSpinner).visibility = View.VISIBLE
                findViewById<Spinner>(R.id.spinnerFaqVehicleList).visibility = View.GONE
                findViewById<ImageView>(R.id.imageViewSpinnerDropDown).visibility = View.GONE
                findViewById<TextView>(R.id.textViewVehicleNumberForSpinner).text =
                    vehicleDetailsList[0].vehRegNumber
                primaryCustomerId = vehicleDetailsList[0].primaryCustomerId
                deviceType = vehicleDetailsList[0].deviceType
                deviceId = vehicleDetailsList[0].deviceId ?: ""
                selectedVehicleIndex = 0
                loadFaqCategories()
            } else {
                findViewById<TextView>(R.id.textViewVehicleNumberForSpinner).visibility = View.GONE
                findViewById<Spinner>(R.id.spinnerFaqVehicleList).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageViewSpinnerDropDown).visibility = View.VISIBLE
            }

            // The adapter is attached even when the spinner is hidden for a single vehicle.
            val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item, vehicleNumberArrayList
            )
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinnerFaqVehicleList)!!.setAdapter(spinnerArrayAdapter)
            findViewById<Spinner>(R.id.spinnerFaqVehicleList)?.onItemSelectedListener = VehicleSpinnerSelectionListener(this)

            timber.log.Timber.i("Vehicle Number List : %s", vehicleNumberArrayList.size)
        } else {
            findViewById<LinearLayout>(R.id.vehicleLayout).visibility = View.GONE
            // Guest mode still calls loadFaqCategories; without a customer id from the intent an
            // empty one is used.
            if (!this::primaryCustomerId.isInitialized) primaryCustomerId = ""
            deviceType = "Guest"
            deviceId = ""
            loadFaqCategories()
        }
    }

    fun loadFaqCategories() {
        // Each call registers a new observer tied to this activity's lifecycle, so updates stop
        // arriving once the activity is destroyed.
        faqViewModel.fetchCategories(primaryCustomerId, this, deviceType)
            .observe(this, Observer { baseResponse ->
                if (baseResponse == null || (baseResponse.data as FaqCategoriesResponseData?)?.categories?.isEmpty() != false) {
                    timber.log.Timber.i("No Categories Found")
                    return@Observer
                }
                timber.log.Timber.i("Successfully fetched categories for FAQ")
                // Clearing first keeps categories from an earlier result out of the new grouping.
                subCategoriesByCategory.clear()
                for (category in (baseResponse.data as FaqCategoriesResponseData).categories) {
                    val list = ArrayList<FaqSubCategory>()
                    // A category without sub-categories still gets an empty list, so it appears as
                    // a group with no children.
                    if (category.getSubCategories() == null || category.getSubCategories().isEmpty()) {
                        timber.log.Timber.i("No Sub Categories Found")
                    } else {
                        for (subCategory in category.getSubCategories()) {
                            list.add(subCategory)
                        }
                    }
                    subCategoriesByCategory[category.getCategoryName()] = list
                    timber.log.Timber.i("subCategoryList : %s", list.size)
                }
                if (!subCategoriesByCategory.isEmpty()) {
                    timber.log.Timber.i("No. of categories : %s", subCategoriesByCategory.size)
                    // HashMap key order is unspecified, so the keys are copied and sorted by
                    // natural String order. For example, keys {"Service", "Billing"} become
                    // ["Billing", "Service"], so group 0 is "Billing". The same sorted list goes
                    // to the adapter and to both listeners, keeping group positions and names in
                    // step.
                    val expandableListCategory = ArrayList(subCategoriesByCategory.keys)
                    timber.log.Timber.i("expandableListCategory : %s", expandableListCategory.size)
                    expandableListCategory.sort()
                    expandableListAdapter = FaqCategoryAdapter(
                        this,
                        expandableListCategory,
                        subCategoriesByCategory
                    )
                    expandableListViewFaq.setAdapter(expandableListAdapter)
                    expandableListViewFaq.setOnGroupExpandListener(EmptyGroupExpandListener)
                    expandableListViewFaq.setOnGroupCollapseListener(
                        FaqGroupCollapseLogger(
                            expandableListCategory
                        )
                    )
                    expandableListViewFaq.setOnChildClickListener(
                        FaqCategoryChildClickListener(
                            this,
                            expandableListCategory
                        )
                    )
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Only the customer id is passed; FaqSearchActivity reads it with !! and needs it to
            // be present.
            R.id.imageViewFaqSearch -> {
                startActivity(Intent(this, FaqSearchActivity::class.java).apply {
                    putExtra("primaryCustomerId", primaryCustomerId)
                })
            }

            R.id.imageViewBack -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fall back to the logged-in customer's device type for analytics
        if (!this::deviceType.isInitialized || deviceType.isEmpty()) {
            deviceType =
                SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }

        AnalyticsTracker.logScreenView(
            this,
            "FAQ",
            deviceType,
            FaqActivity::class.java.simpleName
        )
    }
}
