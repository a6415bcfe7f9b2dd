/*
 * Collects a city, a service type, an oil and optional services, then asks ServicePresenter for a
 * cost. Results come back through observers that are handed this activity: CityObserver for the
 * cities, a ServiceTypeObserver for each picked city, DiscountObserver for the offer, and
 * SummaryObserver for the cost reply. SummaryObserver also receives the selected names and
 * requestHolder. A calculation needs both cityCategory and typeOfPm to be non-empty, but this
 * class itself sets only cityCategory.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mycar.callbacks.MaintenanceViewModel
import app.service.calculator.ServiceCalculatorViewModel
import app.service.calculator.ServicePresenter
import app.service.calculator.VasApiCallback
import app.service.calculator.ui.CityObserver
import app.service.calculator.ui.DiscountObserver
import app.service.calculator.ui.DismissListener
import app.service.calculator.ui.OilTypeListener
import app.service.calculator.ui.ServiceTypeObserver
import app.service.calculator.ui.SummaryObserver
import app.service.costsummary.adapter.OptionalServicesAdapter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculateCostV2RequestBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.SearchableSpinner
import kotlin.jvm.internal.Ref

/**
 * Estimates the cost of a periodic service from My Car: choose the city, the service type, the
 * oil and any value-added services, then see the breakdown in ServiceCostSummaryDialog, from
 * which the service can be booked.
 */
class NewServiceCalculatorActivity : BaseActivity(), OptionalServicesAdapter.OnServiceAddListener {
    lateinit var serviceCalculatorViewModel: ServiceCalculatorViewModel
    var primaryCustomerId = ""
    var vinNumber = ""
    var bookingFlag = ""
    var fuelType = ""
    var model = ""
    var vehicleType = ""
    var cityCategory = ""
    var typeOfPm = ""
    /**
     * Matches the synthetic-oil radio button checked in onCreate, so a cost asked for without
     * touching the oil choice uses synthetic oil.
     */
    var oilType = "synthetic"
    var optionalServices = ArrayList<OtherServicesResponse>()
    /**
     * Shared by reference with each OptionalServicesAdapter, so the adapter sees picks added in
     * onItemAdded. This list and vasSelectedNames grow together and are never cleared here, so a
     * picked service stays in every later request.
     */
    private val selectedServices = ArrayList<OtherServicesResponse>()
    private val vasSelectedNames = ArrayList<String>()
    /**
     * A mutable holder given to SummaryObserver once, in onCreate. calculateCost swaps a new body
     * into it, so the observer can reach the latest body rather than the one present when it was
     * registered.
     */
    private val requestHolder = Ref.ObjectRef<CalculateCostV2RequestBody>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_service_calculator)
        primaryCustomerId = intent.getStringExtra("primaryCustomerId") ?: ""
        vinNumber = intent.getStringExtra("vinNumber") ?: ""
        bookingFlag = intent.getStringExtra("bookingFlag") ?: ""
        fuelType = intent.getStringExtra("fuelType") ?: ""
        model = intent.getStringExtra("model") ?: ""
        vehicleType = intent.getStringExtra("vehicleType") ?: ""
        val serviceCostRemarks = intent.getStringExtra("serviceCostRemarks") ?: ""
        val remarksView = findViewById<TextView>(R.id.textViewServiceCostRemarks)
        remarksView.text = serviceCostRemarks
        remarksView.visibility = if (serviceCostRemarks.isEmpty()) View.GONE else View.VISIBLE
        requestHolder.element = CalculateCostV2RequestBody()

        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }
        serviceCalculatorViewModel = ViewModelProvider(this).get(ServiceCalculatorViewModel::class.java)
        serviceCalculatorViewModel.loadCities(primaryCustomerId, this).observe(this, CityObserver(this))
        // The cost reply's LiveData is observed once here, not once per calculation, so repeated
        // taps do not stack observers.
        serviceCalculatorViewModel.costCalculateResponse.observe(this, SummaryObserver(this, vasSelectedNames, requestHolder))
        ViewModelProvider(this).get(MaintenanceViewModel::class.java)
            .fetchDiscount(primaryCustomerId, vinNumber, "serviceBooking", this)
            .observe(this, DiscountObserver(this))

        val citySpinner = findViewById<SearchableSpinner>(R.id.spinnerServiceCostCity)
        findViewById<TextView>(R.id.textViewCityValue).setOnClickListener { citySpinner.showDropDown() }
        // Each pick replaces cityCategory and loads that city's service types again, attaching one
        // more ServiceTypeObserver per pick.
        citySpinner.setSelectionListener { _, _, city ->
            cityCategory = city.cityCategory
            findViewById<TextView>(R.id.textViewCityValue).text = city.city
            serviceCalculatorViewModel.loadServiceTypes(this, cityCategory, vinNumber, primaryCustomerId)
                .observe(this, ServiceTypeObserver(this))
        }

        findViewById<RadioButton>(R.id.radioButtonSyntheticOil).text = "Synthetic Oil"
        findViewById<RadioButton>(R.id.radioButtonMineralOil).text = "Mineral Oil"
        findViewById<RadioButton>(R.id.radioButtonSyntheticOilSecondVersion).text = "Synthetic Oil 2.0"
        findViewById<RadioButton>(R.id.radioButtonSyntheticOil).isChecked = true
        findViewById<RadioGroup>(R.id.radioGroupOilType).setOnCheckedChangeListener(OilTypeListener(this))

        val otherServicesList = findViewById<RecyclerView>(R.id.recyclerViewOtherServices)
        otherServicesList.layoutManager = LinearLayoutManager(this)
        // Every tap builds a fresh adapter over the current optionalServices list, and earlier
        // picks carry over through selectedServices.
        findViewById<View>(R.id.layoutOtherServices).setOnClickListener {
            val adapter = OptionalServicesAdapter(optionalServices, this, selectedServices)
            adapter.listener = this
            otherServicesList.adapter = adapter
            otherServicesList.visibility = View.VISIBLE
        }

        val calculateButton = findViewById<Button>(R.id.buttonServiceCalculateCost)
        calculateButton.isEnabled = false
        calculateButton.setOnClickListener { calculateCost() }
    }

    /**
     * Looks the service up by its position in optionalServices, so the position must index the
     * list the adapter was built from. Duplicates are caught by contains, which uses equals on
     * OtherServicesResponse, so a repeat tap adds nothing. A new pick redraws the whole list.
     */
    override fun onItemAdded(position: Int) {
        val service = optionalServices[position]
        if (!selectedServices.contains(service)) {
            selectedServices.add(service)
            vasSelectedNames.add(service.name)
            findViewById<RecyclerView>(R.id.recyclerViewOtherServices).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends the choices with the selected services' labour codes; SummaryObserver opens the
     * breakdown when the answer arrives.
     */
    private fun calculateCost() {
        // The city and the service type must both be chosen. If either is empty, an error dialog
        // appears and nothing is sent.
        if (cityCategory.isEmpty() || typeOfPm.isEmpty()) {
            AlertDialog.Builder(this)
                .setMessage(R.string.service_cal_error_dialog)
                .setPositiveButton(R.string.ok_text, DismissListener)
                .create().show()
            return
        }
        // Each tap gets a new body holding only labour codes, in pick order: two services with
        // codes A1 and B2 give vas [A1, B2].
        val requestBody = CalculateCostV2RequestBody()
        requestBody.vas = ArrayList(selectedServices.map { it.labourCode })
        requestHolder.element = requestBody
        // The presenter is stored on the view model before the call. VasApiCallback receives the
        // same view model whose costCalculateResponse SummaryObserver watches.
        val presenter = ServicePresenter(this)
        serviceCalculatorViewModel.requestHelper = presenter
        presenter.callCalculateCostV2Api(
            primaryCustomerId, vinNumber, cityCategory, oilType, typeOfPm, requestBody,
            VasApiCallback(serviceCalculatorViewModel, this)
        )
    }
}
