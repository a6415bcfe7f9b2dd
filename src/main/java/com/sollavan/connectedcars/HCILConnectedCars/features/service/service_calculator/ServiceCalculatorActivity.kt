/*
 * Drives a screen that turns a vehicle's city, oil grade and fuel type into a service cost
 * estimate, with a link to booking a service. onCreate reads the intent extras, maps the fuel
 * code, sends every click to onClick, and starts loading cities through the view model. Choosing a
 * city stores its category and loads the service types. The calculate button uses oilType to pick
 * one of two paths. Each path builds a presenter and a binder holding the result views, sends the
 * request and observes the matching LiveData. This class never assigns typeOfPm or changes
 * calculateState, so both must be set through the activity reference before a calculation can run.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.service.calculator.CalculatedCostCallback2
import app.service.calculator.CalculatedCostMineralBinder
import app.service.calculator.CalculatedCostObserver
import app.service.calculator.CityObserver
import app.service.calculator.DismissDialogListener
import app.service.calculator.MineralCostObserver
import app.service.calculator.ServiceCalculatorViewModel
import app.service.calculator.ServicePresenter
import app.service.calculator.ServiceTypeObserver
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.KeyboardVisibilityListener

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_service_calculator.*

class ServiceCalculatorActivity : BaseActivity(), View.OnClickListener {
	// Set only by the city spinner's selection listener. Reading it before a city is picked throws
	// UninitializedPropertyAccessException, and both cost paths and callServiceTypeApi read it.
	lateinit var cityCategory : String
	// The default is always overwritten in onCreate with either "Petrol" or "Diesel", based on the
	// fuelType extra.
	var fual_type : String = "Petrol"
	// Never assigned in this class, yet both cost requests read it, so it must be set before
	// calculate runs or the lateinit access throws.
	lateinit var typeOfPm : String
	// Holds one of "synthetic", "mineral" or "synthetic2", set by the three oil buttons. onClick
	// routes the calculate request on this value.
	var oilType : String = "synthetic"
	lateinit var vinNumber : String
	lateinit var primaryCustomerId : String
	lateinit var serviceCalculatorViewModel : ServiceCalculatorViewModel
	// Calculation runs only when this equals "Enable". This class only reads it, so while it keeps
	// "Disable" every calculate tap shows the error toast.
	var calculateState : String = "Disable"
	// Tracks whether the terms text is shown, and flips on each tap of layout_terms.
	var termsExpanded : Boolean = false
	// Stays "" unless the optional bookingFlag extra is present. It is passed on unchanged to the
	// booking screen.
	var bookingFlag = ""
	// If the extra is empty, it is replaced in onCreate by the login singleton's device type
	// before the analytics call.
	var vehicleType : String = ""
	// Filled only when the remarks extra is non-null and non-empty. It is also the text shown in
	// the remarks label.
	var serviceCostRemarks : String = ""
	
	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		this.window.statusBarColor = getColor(R.color.colorBlack)
		setContentView(R.layout.activity_service_calculator)
		serviceCalculatorViewModel = ViewModelProvider(this).get(ServiceCalculatorViewModel::class.java)
		// fuelType, model, vinNumber, primaryCustomerId and vehicleType are required. If any is
		// missing, the !! throws NullPointerException and the screen fails to open.
		fual_type = intent?.getStringExtra("fuelType")!!
		// the model extra is required, but its value is not used here
		intent?.getStringExtra("model")!!
		vinNumber = intent?.getStringExtra("vinNumber")!!
		// bookingFlag is optional, so it is read only after a null check. Otherwise it keeps its
		// "" default.
		if (intent.getStringExtra("bookingFlag") != null) {
			bookingFlag = intent?.getStringExtra("bookingFlag")!!
		}
		primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
		vehicleType = intent?.getStringExtra("vehicleType")!!
		// The remarks label stays hidden for a missing or empty extra. For a value such as "Due
		// soon", it shows "Remarks : Due soon".
		if (intent?.getStringExtra("serviceCostRemarks") != null && intent?.getStringExtra("serviceCostRemarks") != ""){
			serviceCostRemarks = intent?.getStringExtra("serviceCostRemarks")!!

			textViewServiceCostRemarks.visibility = View.VISIBLE
			textViewServiceCostRemarks.text = "Remarks : $serviceCostRemarks"
		}
		// Only the codes "P" and "H" count as petrol. Every other code, for example "D" or even
		// "", becomes "Diesel".
		if(fual_type == "P" || fual_type == "H")
			fual_type = "Petrol"
		else
			fual_type = "Diesel"
		text_serviceType.text = getString(R.string.service_calculator_select_service_type)
		text_city_value.text = getString(R.string.service_calculator_select_city)
		ri_layout_details.setOnClickListener(this)
		relative_spinner_city.setOnClickListener(this)
		button_calculate_cost.setOnClickListener(this)
		button_synthetic.setOnClickListener(this)
		button_mineral.setOnClickListener(this)
		buttonSyntheticOilSecondVersion.setOnClickListener(this)
		layout_book_service.setOnClickListener(this)
		imageBack.setOnClickListener(this)
		layout_terms.setOnClickListener(this)
		relative_layout_service.setOnClickListener(this)
		// Cities are requested per customer, and the result is handed to CityObserver with this
		// activity.
		val cityObserver = serviceCalculatorViewModel.loadCities(primaryCustomerId, this)
		cityObserver.observe(this, CityObserver(this))
		// cityCategory is assigned before callServiceTypeApi because that call passes it on. The
		// dropdown is hidden again once a city is chosen.
		spinner_city.setSelectionListener { position, id, value ->
			text_city_value.text = value.toString()
			image_arrow_down.setImageResource(R.drawable.ic_arrow_down_red)
			cityCategory = value.cityCategory
			callServiceTypeApi()
			spinner_city.visibility = View.GONE
		}

		setSupportActionBar(toolbar)
		toolbar.title = ""
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		// When the soft keyboard closes, the city dropdown is hidden too, so it does not stay open
		// on its own.
		KeyboardVisibilityListener.register(this, object : KeyboardVisibilityListener.VisibilityCallback {
			override fun onVisibilityChanged(visible : Boolean) {
				if (!visible) {
					spinner_city.visibility = View.GONE

				}
			}
		})
        var screenName : String = ServiceCalculatorActivity::class.java.simpleName
		// vehicleType cannot be null here because of the !! above, so the fallback applies only
		// when the extra was an empty string.
		if (vehicleType.isNullOrEmpty()) {
			vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
		}
		AnalyticsTracker.logScreenView(this,
            "Service Calculator", vehicleType, screenName)
	}

	// Handles every clickable view on the screen, dispatching on view id. Ids not listed do
	// nothing.
	override fun onClick(view : View?) {
		when (view?.id) {
			R.id.ri_layout_details -> {
				// Toggles the details block. An INVISIBLE state matches neither branch and is left
				// as it is.
				if (constraintServiceDetails.visibility == View.VISIBLE) {
					constraintServiceDetails.visibility = View.GONE
				} else if(constraintServiceDetails.visibility == View.GONE) {
					constraintServiceDetails.visibility = View.VISIBLE
					// The scroll is posted so that it runs after the expanded block has been laid
					// out. This way scrollView.bottom reflects the new content.
					scrollView.post {
						scrollView.scrollTo(0, scrollView.bottom)
					}
				}
			}
			
			R.id.relative_spinner_city -> {
				// The service layout is disabled while the city dropdown is open. Nothing in this
				// class re-enables it.
				spinner_city.visibility = View.VISIBLE
				relative_layout_service.isEnabled=false

				image_arrow_down.setImageResource(R.drawable.ic_arrow_up)

				spinner_city.showDropDown()
			}
			
			// The three oil buttons act as one exclusive choice. Each branch highlights its own
			// button, resets the other two, and records the matching oilType.
			R.id.button_synthetic -> {
				button_synthetic.setBackgroundResource(R.drawable.bg_booking_synthetic)
				button_mineral.setBackgroundResource(R.drawable.bg_booking_mineral)
				button_synthetic.setTextColor(getColor(R.color.white))
				button_mineral.setTextColor(getColor(R.color.colorBlack))
				buttonSyntheticOilSecondVersion.setBackgroundResource(R.drawable.bg_booking_mineral)
				buttonSyntheticOilSecondVersion.setTextColor(getColor(R.color.colorBlack))
				oilType = "synthetic"
			}
			R.id.button_mineral -> {
				button_synthetic.setBackgroundResource(R.drawable.bg_booking_mineral)
				button_mineral.setBackgroundResource(R.drawable.bg_booking_synthetic)
				button_synthetic.setTextColor(getColor(R.color.colorBlack))
				button_mineral.setTextColor(getColor(R.color.white))
				buttonSyntheticOilSecondVersion.setBackgroundResource(R.drawable.bg_booking_mineral)
				buttonSyntheticOilSecondVersion.setTextColor(getColor(R.color.colorBlack))
				oilType = "mineral"
			}
			R.id.buttonSyntheticOilSecondVersion -> {
				buttonSyntheticOilSecondVersion.setBackgroundResource(R.drawable.bg_booking_synthetic)
				buttonSyntheticOilSecondVersion.setTextColor(getColor(R.color.white))
				button_synthetic.setBackgroundResource(R.drawable.bg_booking_mineral)
				button_synthetic.setTextColor(getColor(R.color.colorBlack))
				button_mineral.setBackgroundResource(R.drawable.bg_booking_mineral)
				button_mineral.setTextColor(getColor(R.color.colorBlack))
				oilType = "synthetic2"
			}
			R.id.button_calculate_cost -> {
				// Both synthetic values take the calculateCost path. "mineral" takes the mineral
				// API path, and any other value does nothing.
				if (calculateState.equals("Enable")) {
					if (oilType.equals("synthetic") || oilType.equals("synthetic2")) {
						calculateCost()
					} else if (oilType.equals("mineral")) {
						callMineralCostApi()
					}
				} else {
					Toast.makeText(this,resources.getString(R.string.erro_message),Toast.LENGTH_SHORT).show()
				}
			}
			R.id.layout_book_service ->{
				// Forwards the vehicle, customer and booking flag to the booking screen. The flag
				// may be "".
				val intent = Intent(this, BookingServiceActivity::class.java)
				intent.putExtra("vinNumber",vinNumber)
				intent.putExtra("primaryCustomerId",primaryCustomerId)
				intent.putExtra("bookingFlag",bookingFlag)
				startActivity(intent)
			}
			R.id.imageBack -> {
				finish()
			}
			R.id.layout_terms -> {
				// Each tap flips termsExpanded. It then fills or clears the terms text and swaps
				// the arrow icon to match.
				if (termsExpanded == true) {
					termsExpanded = false
					showTerms(termsExpanded)
					imageTermArrow.setImageResource(R.drawable.ic_down_arrow_new_gold)
				} else {
					termsExpanded = true
					showTerms(termsExpanded)
					imageTermArrow.setImageResource(R.drawable.ic_up_arrow_gold)
				}
			}
			R.id.relative_layout_service -> {
				val errorMessage = resources.getString(R.string.service_cal_error_dialog)
				// Shows a non-cancelable dialog with the service error message, so the user must
				// press the OK button wired to DismissDialogListener.
				val builder = AlertDialog.Builder(this)
				builder.setMessage(errorMessage).setCancelable(false)
						.setPositiveButton(getString(R.string.ok_text), DismissDialogListener)
				builder.create().show()
			}
		}
	}

	// When expanded, reads assets/terms.txt as UTF-8 into the terms view. When collapsed, clears
	// the view.
	fun showTerms(termsExpanded : Boolean) {

		if (termsExpanded == true) {
			var txtTermString = ""
			try {
				val `is` = assets.open("terms.txt")

				// The buffer is sized from available() and filled by a single read call.
				val size = `is`.available()

				val buffer = ByteArray(size)

				`is`.read(buffer)

				`is`.close()

				txtTermString = String(buffer, Charsets.UTF_8)

			} catch (e: IOException) {
			}
			txtTermsCondition.text = txtTermString
		} else {
			txtTermsCondition.text = ""
		}
	}

	
	// Called only from the city selection listener, after cityCategory is set. It loads the
	// service types for that city, vehicle and customer and observes them with
	// ServiceTypeObserver.
	private fun callServiceTypeApi() {
		timber.log.Timber.d("callServiceTypeApi==")
		val serviceTypeObserver = serviceCalculatorViewModel.loadServiceTypes(this, cityCategory, vinNumber,
				primaryCustomerId)
		serviceTypeObserver.observe(this, ServiceTypeObserver(this))
	}
	
	// Each call creates a new ServicePresenter and sets it as the view model's requestHelper. It
	// then collects every result row, label, value, total and progress bar into
	// CalculatedCostCallback2. Next it asks the presenter to fetch the cost for the current
	// customer, city, VIN, oil type, typeOfPm and fuel, and finally observes
	// calculatedCostResponse. cityCategory and typeOfPm must already be set.
	private fun calculateCost() {
		val presenter = ServicePresenter(this)
		serviceCalculatorViewModel.requestHelper = presenter
		// Views are bound to typed locals and passed positionally. The argument order must match
		// CalculatedCostCallback2's constructor, and ten of the items follow the same layout,
		// label and value pattern.
		val layoutEngineOil : RelativeLayout = layout_engine_oil
		val textEngineOil :  TextView= text_engine_oil
        val textEngineOilValue = text_engine_oil_value
        val layoutDrainWasher = layout_drain_washer
        val textDrainWasher : TextView = text_drain_washer
		val textDrainWasherValue : TextView = text_drain_washer_value
		val layoutEngineOilFilter : RelativeLayout = layout_engine_oil_filter
		val textEngineOilFilter : TextView = text_engine_oil_filter
		val textEngineOilFilterValue : TextView = text_engine_oil_filter_value
		val layoutAirFilter : RelativeLayout = layout_air_filter
		val textAirFilter : TextView = text_air_filter
		val textAirFilterValue : TextView = text_air_filter_value
		val layoutPollenFilter : RelativeLayout = layout_pollen_filter
		val textPollenFilter : TextView = text_pollen_filter
		val textPollenFilterValue : TextView = text_pollen_filter_value
		val layoutFuelFilter :  RelativeLayout = layout_fuel_filter
		val textFuelFilter : TextView = text_fuel_filter
		val textFuelFilterValue : TextView = text_fuel_filter_value
		val layoutSparkPlug : RelativeLayout = layout_spark_plug
		val textSparkPlug : TextView = text_spark_plug
		val textSparkPlugValue : TextView = text_spark_plug_value
		val layoutBreakFluid : RelativeLayout = layout_break_fluid
		val textBreakFluid : TextView = text_break_fluid
		val textBreakFluidValue : TextView = text_break_fluid_value
		val layoutTransmissionFluid : RelativeLayout = layout_transmission_fluid
		val textTransmissionFluid : TextView = text_transmission_fluid
		val textTransmissionFluidValue : TextView = text_transmission_fluid_value
		val layoutEngineCoolant : RelativeLayout = layout_engine_coolant
		val textEngineCoolant : TextView = text_engine_coolant
		val textEngineCoolantValue : TextView = text_engine_coolant_value
		val riLayoutTotalParts : RelativeLayout = ri_layout_total_parts
		val textTotalPartsValue : TextView = text_total_parts_value
		val riLayoutTotalLabor : RelativeLayout = ri_layout_total_labor
		val textTotalLaborValue : TextView = text_total_labor_value
		val textTotalCostRupees : TextView = text_total_cost_rupees
		val textLaborCostRupees : TextView = text_labor_cost_rupees
		val textPartCostRupees : TextView = text_part_cost_rupees
		val progressBarLabor = this.progressBarLabor
		val progressBarParts = this.progressBarParts


		val calculatedCostCallback = CalculatedCostCallback2(serviceCalculatorViewModel, layoutEngineOil,
				textEngineOil, textEngineOilValue,
				layoutDrainWasher, textDrainWasher, textDrainWasherValue,
				layoutEngineOilFilter, textEngineOilFilter, textEngineOilFilterValue,
				layoutAirFilter, textAirFilter, textAirFilterValue,
				layoutPollenFilter, textPollenFilter, textPollenFilterValue,
				layoutFuelFilter, textFuelFilter, textFuelFilterValue,
				layoutSparkPlug, textSparkPlug, textSparkPlugValue,
				layoutBreakFluid, textBreakFluid, textBreakFluidValue,
				layoutTransmissionFluid, textTransmissionFluid, textTransmissionFluidValue,
				layoutEngineCoolant, textEngineCoolant, textEngineCoolantValue,
				riLayoutTotalParts, textTotalPartsValue, riLayoutTotalLabor,
				textTotalLaborValue, textTotalCostRupees, textLaborCostRupees,
				textPartCostRupees,  progressBarLabor,  progressBarParts,this)
		// Both oil values of this path, "synthetic" and "synthetic2", are passed through as
		// oilType.
		presenter.callCalculateCostApi(primaryCustomerId,
				cityCategory, vinNumber, oilType,
				typeOfPm, fual_type, calculatedCostCallback)
		// observe calculatedCostResponse
		serviceCalculatorViewModel.calculatedCostResponse.observe(this, CalculatedCostObserver(this))
	}


	
	// Mirrors calculateCost with the same views and request fields. It differs only in using
	// CalculatedCostMineralBinder, callCalculateCostMineralApi and calculatedCostMineralResponse
	// with MineralCostObserver. Changes to the shared view list must be made in both methods.
	private fun callMineralCostApi() {
		
		val presenter = ServicePresenter(this)
		// The presenter is replaced on every mineral request, just as in calculateCost.
		serviceCalculatorViewModel.requestHelper = presenter
		val layoutEngineOil : RelativeLayout = layout_engine_oil
		val textEngineOil : TextView = text_engine_oil
		val textEngineOilValue : TextView = text_engine_oil_value
		val layoutDrainWasher : RelativeLayout = layout_drain_washer
		val textDrainWasher : TextView = text_drain_washer
		val textDrainWasherValue : TextView = text_drain_washer_value
		val layoutEngineOilFilter : RelativeLayout = layout_engine_oil_filter
		val textEngineOilFilter : TextView = text_engine_oil_filter
		val textEngineOilFilterValue : TextView = text_engine_oil_filter_value
		val layoutAirFilter : RelativeLayout = layout_air_filter
		val textAirFilter : TextView = text_air_filter
		val textAirFilterValue : TextView = text_air_filter_value
		val layoutPollenFilter : RelativeLayout = layout_pollen_filter
		val textPollenFilter : TextView = text_pollen_filter
		val textPollenFilterValue : TextView = text_pollen_filter_value
		val layoutFuelFilter : RelativeLayout = layout_fuel_filter
		val textFuelFilter : TextView = text_fuel_filter
		val textFuelFilterValue : TextView = text_fuel_filter_value
		val layoutSparkPlug : RelativeLayout = layout_spark_plug
		val textSparkPlug : TextView = text_spark_plug
		val textSparkPlugValue : TextView = text_spark_plug_value
		val layoutBreakFluid : RelativeLayout = layout_break_fluid
		val textBreakFluid : TextView = text_break_fluid
		val textBreakFluidValue : TextView = text_break_fluid_value
		val layoutTransmissionFluid : RelativeLayout = layout_transmission_fluid
		val textTransmissionFluid : TextView = text_transmission_fluid
		val textTransmissionFluidValue : TextView = text_transmission_fluid_value
		val layoutEngineCoolant : RelativeLayout = layout_engine_coolant
		val textEngineCoolant : TextView = text_engine_coolant
		val textEngineCoolantValue : TextView = text_engine_coolant_value
		val riLayoutTotalParts : RelativeLayout = ri_layout_total_parts
		val textTotalPartsValue : TextView = text_total_parts_value
		val riLayoutTotalLabor : RelativeLayout = ri_layout_total_labor
		val textTotalLaborValue : TextView = text_total_labor_value
		val textTotalCostRupees : TextView = text_total_cost_rupees
		val textLaborCostRupees : TextView = text_labor_cost_rupees
		val textPartCostRupees : TextView = text_part_cost_rupees
		val progressBarLabor = this.progressBarLabor
		val progressBarParts = this.progressBarParts
		// The arguments are in the same order as for CalculatedCostCallback2, so both constructors
		// must keep that order.
		val calculatedCostCallback = CalculatedCostMineralBinder(serviceCalculatorViewModel, layoutEngineOil,
				textEngineOil, textEngineOilValue,
				layoutDrainWasher, textDrainWasher, textDrainWasherValue,
				layoutEngineOilFilter, textEngineOilFilter, textEngineOilFilterValue,
				layoutAirFilter, textAirFilter, textAirFilterValue,
				layoutPollenFilter, textPollenFilter, textPollenFilterValue,
				layoutFuelFilter, textFuelFilter, textFuelFilterValue,
				layoutSparkPlug, textSparkPlug, textSparkPlugValue,
				layoutBreakFluid, textBreakFluid, textBreakFluidValue,
				layoutTransmissionFluid, textTransmissionFluid, textTransmissionFluidValue,
				layoutEngineCoolant, textEngineCoolant, textEngineCoolantValue,
				riLayoutTotalParts, textTotalPartsValue, riLayoutTotalLabor,
				textTotalLaborValue, textTotalCostRupees, textLaborCostRupees,
				textPartCostRupees,  progressBarLabor,  progressBarParts,this)
		// call the api
		presenter.callCalculateCostMineralApi(primaryCustomerId, cityCategory,
				vinNumber, oilType, typeOfPm,
				fual_type, calculatedCostCallback)
		// observe calculatedCostMineralResponse
		serviceCalculatorViewModel.calculatedCostMineralResponse.observe(this, MineralCostObserver(this))
	}
}
