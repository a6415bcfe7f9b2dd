/*
 * Shows the My Car dashboard for one of the logged-in customer's vehicles: its details; insurance,
 * warranty, RSA, PUC and service status; and tiles that open related screens. onCreate reads the
 * vehicle list from the login singleton and the intent extras, wires the click listeners and
 * chooses which vehicle drives the device tile. onResume reloads the details through
 * MaintenanceViewModel, and the observer on myCarLiveData fills every status view or blanks them
 * on a null payload. onClick sends each tile to its screen with the current vinNumber,
 * primaryCustomerId and vehicleType, which the vehicle spinner rewrites when another vehicle is
 * picked. Scrolling the horizontal tile strip moves a three-state page indicator.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.car.model.VehicleInfo
import app.mycar.listeners.MyCarDateSetListener
import app.mycar.callbacks.MaintenanceViewModel
import api.ConnectedCarsApi
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log.IxroViaActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.ViewInsuranceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.Data
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DeviceContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.activity.NewServiceCalculatorActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryActivity

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_car.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own views and as the scroll listener of
 * myCarHorizontalScrollView.
 */
class MyCarActivity : BaseActivity(), View.OnClickListener,
    View.OnScrollChangeListener {
    /**
     * Index into vehicleList, taken from the vehicle_selected_position extra. A spinner pick later
     * overwrites it, and it is forwarded to the warranty and RSA screen.
     */
    var vehiclePosition: Int = 0
    /**
     * Stays false until setupVehicleSpinner runs. Only then does selectedVehicle read the spinner
     * instead of vehicleDetailPosition.
     */
    private var isMultipleVehicles = false
    var vehicleType = ""
    /**
     * Bare VIN, color and engine number from the latest car details, without the on-screen label
     * prefixes. They are forwarded to ExtendedWarrantyOrRsaInfoActivity.
     */
    var vinNumberText = ""
    var carColorText = ""
    var engineNumberText = ""
    /**
     * Empty unless the login singleton holds vehicle details. Several index lookups below assume
     * it is non-empty.
     */
    var vehicleList: ArrayList<VehicleInfo> = ArrayList()
    /**
     * Registration numbers in vehicleList order, so a spinner position is also a vehicleList
     * index.
     */
    private lateinit var vehicleNumberArrayList: ArrayList<String>
    private var emailId = ""
    private var intentVinNumber = ""
    private var intentPrimaryCustomerId = ""
    private var vehicleRegistrationNo = ""
    /**
     * Replaced by each car-details response. When it is null, both insurance clicks show the
     * generic error toast instead of opening a screen.
     */
    private var insuranceDetails: MyCarResponsePojo.InsuranceDetails? = null
    /**
     * Set to "editBooking" when an existing booking can be edited and to empty when a new one can
     * be booked. Other service states leave it unchanged. It is forwarded to the booking and
     * calculator screens.
     */
    private var bookingFlag = ""
    private var fuelType = ""
    private var model = ""
    /**
     * Holds "Dongle", "UIO" or an empty string, set only by updateDeviceLayout. The plus-device
     * click branches on it.
     */
    var deviceType = ""
    /**
     * Scratch rectangle shared by isViewFullyVisible calls, each of which overwrites it through
     * getLocalVisibleRect.
     */
    var visibleRect = Rect()
    /**
     * Index of the first vehicle whose VIN equals the vinNumber extra. It stays 0 when none
     * matches, and is used for the device tile, selectedVehicle and the vehicle_selected_position
     * extra.
     */
    var vehicleDetailPosition = 0

    private var selectedVehiclePosition = 0
    /**
     * Latest car details. The owner-manual, validity-date and UIO device flows read it, and the
     * owner-manual and UIO flows treat null as an error.
     */
    private var carDetails: MyCarResponsePojo.CarDetails? = null
    var placeholderText = ""
    /**
     * Reset to empty on every response and refilled only when the details carry remarks, so one
     * vehicle's remarks never carry over to another.
     */
    var serviceCostRemarks = ""
    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharedPref: SharedPreferences
    lateinit var activity: BaseActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_car)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        activity = this
        // Publishes this instance in the static ActivityHolder so code without a reference can
        // reach it. Each onCreate overwrites it, so the last instance created wins.
        ActivityHolder.activity = this
        vehicleNumberArrayList = ArrayList()
        val customerLogin = SingletonCustomerLoginData.getInstance()
        // vehicleDetails is cast to ArrayList, so its runtime type must be an ArrayList or the
        // cast throws ClassCastException.
        if (customerLogin.singletonCustomerLoginData != null
            && customerLogin.singletonCustomerLoginData.vehicleDetails != null
        ) {
            vehicleList = customerLogin.singletonCustomerLoginData.vehicleDetails as ArrayList<VehicleInfo>
        }
        val intent = intent
        // Defaults to 0 when the extra is absent. An index at or beyond the list size makes the
        // vehicleList lookups below throw.
        vehiclePosition = intent.getIntExtra("vehicle_selected_position", 0)
        if (vehicleList.size > 0) {
            vehicleType = vehicleList[vehiclePosition].deviceType
        }
        // email_id is optional and becomes an empty string when missing. It is forwarded to the
        // service history and maintenance-cost screens.
        emailId = if (intent.getStringExtra("email_id") != null) {
            intent.getStringExtra("email_id")!!
        } else {
            ""
        }
        // The vinNumber and primaryCustomerId extras are required, and !! throws if either is
        // absent.
        intentVinNumber = intent.getStringExtra("vinNumber")!!
        intentPrimaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        // Without a registration extra, the number is read from vehicleList at vehiclePosition,
        // which needs a non-empty list.
        if (intent.getStringExtra("vehicleRegistrationNo") != null) {
            vehicleRegistrationNo = intent.getStringExtra("vehicleRegistrationNo")!!
        } else {
            vehicleRegistrationNo = vehicleList[vehiclePosition].vehRegNumber
        }
        // The intent values become the working vinNumber and primaryCustomerId that onResume and
        // every click handler use until the spinner changes them.
        vinNumber = intentVinNumber
        primaryCustomerId = intentPrimaryCustomerId
        if (vehicleList.size > 0) {
            for (vehicleInfo in vehicleList) {
                vehicleNumberArrayList.add(vehicleInfo.vehRegNumber)
            }
        }
        // The dropdown triangle is hidden only when there is exactly one vehicle. An empty list
        // still shows it.
        if (vehicleList.size == 1) {
            img_triangle.visibility = View.GONE
        } else {
            img_triangle.visibility = View.VISIBLE
        }
        // Scoped to this activity. It must be assigned before onResume calls loadMyCarData, which
        // holds here because onCreate runs first.
        myCarViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        setSupportActionBar(toolbar)
        toolbar.title = ""
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(false)
        layoutPlusCar!!.setOnClickListener(this)
        layoutPlusDevice!!.setOnClickListener(this)
        layoutServiceHistory!!.setOnClickListener(this)
        layoutServiceCalculator!!.setOnClickListener(this)
        btnEditBooking!!.setOnClickListener(this)
        textViewInsurance!!.setOnClickListener(this)
        buttonInsurance!!.setOnClickListener(this)
        layoutOwnerManual!!.setOnClickListener(this)
        buttonRsa!!.setOnClickListener(this)
        buttonWarranty!!.setOnClickListener(this)
        layoutIxroVia!!.setOnClickListener(this)
        buttonPuc!!.setOnClickListener(this)
        imageBack!!.setOnClickListener(this)
        layoutWorkShop!!.setOnClickListener(this)
        textViewWarranty!!.setOnClickListener(this)
        textViewRsa!!.setOnClickListener(this)
        img_triangle!!.setOnClickListener(this)
        text_vehicleNo!!.setOnClickListener(this)
        layoutCostOfMaintenance!!.setOnClickListener(this)
        // Records the strip's hit rectangle into visibleRect and registers this activity for
        // scroll changes, which drive onScrollChange.
        myCarHorizontalScrollView.getHitRect(visibleRect)
        myCarHorizontalScrollView.setOnScrollChangeListener(this)

        // Finds the index of the vehicle whose VIN equals the intent VIN, and the first match
        // wins. For example, VINs [A, B, C] with extra B give vehicleDetailPosition 1.
        val loginData = SingletonCustomerLoginData.getInstance()
        if (loginData.singletonCustomerLoginData != null
            && loginData.singletonCustomerLoginData.vehicleDetails != null
            && loginData.singletonCustomerLoginData.vehicleDetails.size > 0
        ) {
            for (i in 0 until loginData.singletonCustomerLoginData.vehicleDetails.size) {
                if (intentVinNumber == SingletonCustomerLoginData.getInstance()
                        .singletonCustomerLoginData.vehicleDetails[i].vinNumber
                ) {
                    vehicleDetailPosition = i
                    break
                }
            }
        }
        // The device tile follows the VIN-matched index (vehicleDetailPosition), while vehicleType
        // above was taken at vehiclePosition.
        text_vehicleNo.text = vehicleRegistrationNo
        if (vehicleList.size > 0) {
            updateDeviceLayout(vehicleList[vehicleDetailPosition].deviceType)
        }
        // Blocks the text-selection action mode on the four detail texts, so no copy menu appears
        // on them.
        disableTextSelectionCallback(textVinNumber)
        disableTextSelectionCallback(textCarPurchaseDate)
        disableTextSelectionCallback(textEngineNumber)
        disableTextSelectionCallback(textCarColor)

        // Coach marks open once. The flag is saved right after DalmeDexActivity is started, so
        // later launches skip it even if that screen is left early.
        if (!SessionUtils.getBooleanPref(appSharedPref, "MY_CAR_COACH_MARK_SHOWN")) {
            val coachMarkIntent = Intent(this@MyCarActivity, DalmeDexActivity::class.java)
            coachMarkIntent.putExtra("Screen", "mycar")
            startActivity(coachMarkIntent)
            SessionUtils.saveBooleanPref(appSharedPref, "MY_CAR_COACH_MARK_SHOWN", true)
        }
    }

    /**
     * Reloads details for the current vinNumber each time the screen returns to the foreground, so
     * changes made in child screens appear. It then logs the screen view, falling back to the
     * singleton's device type when vehicleType is empty.
     */
    protected override fun onResume() {
        super.onResume()
        loadMyCarData(vinNumber)
        if (vehicleType.isEmpty()) {
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(
            this@MyCarActivity,
            "My Car",
            vehicleType,
            MyCarActivity::class.java.simpleName
        )
    }


    /**
     * Clears the bundle after super fills it, so none of the state saved by super reaches a
     * recreated instance. onCreate then starts again from the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    lateinit var myCarViewModel: MaintenanceViewModel
    var vinNumber = ""
    var primaryCustomerId = ""
    var iWorkshop: MyCarResponsePojo.IWorkshop? = null
    /**
     * Asks the view model to fetch details for the given VIN together with the primaryCustomerId
     * field, so the spinner sets that field before calling. The observer then rebuilds every
     * status view from the emitted response.
     */
    fun loadMyCarData(vinNumber: String) {
        myCarViewModel.getMyCarDetails(primaryCustomerId, this, vinNumber)

        myCarViewModel.myCarLiveData.observe(this, Observer { myCarResponsePojo ->
            val data: MyCarResponsePojo? = myCarResponsePojo
            if (data != null) {
                // Dates and remarks are cleared before filling, so a field the new response lacks
                // never keeps the previous vehicle's value.
                textInsuranceDate.text = ""
                textWarrantyDate.text = ""
                textPucDate.text = ""
                textRsaDate.text = ""
                serviceCostRemarks = ""
                // Everything below runs only when car details exist, including the service,
                // warranty, RSA and PUC views. A response without them leaves those views as they
                // were, apart from the dates just cleared.
                if (data.getCarDetails() != null) {
                    carDetails = data.getCarDetails()
                    if (carDetails!!.getFuelType() != null) {
                        fuelType = carDetails!!.getFuelType()
                    }
                    if (carDetails!!.getVehSaleDate() != null) {
                        carDetails!!.getVehSaleDate()
                        val vehSaleDate: String = carDetails!!.getVehSaleDate()
                    }
                    if (carDetails!!.getModel() != null) {
                        model = carDetails!!.getModel()
                    }

                    // The screen text carries a label prefix, while the matching field keeps the
                    // bare value for forwarding.
                    textVinNumber.text = "VIN : " + carDetails!!.getVIN()
                    vinNumberText = carDetails!!.getVIN()

                    textEngineNumber.text = "Engine No : " + carDetails!!.getEngineNo()
                    engineNumberText = carDetails!!.getEngineNo()

                    textCarColor.text = "Color : " + carDetails!!.getColor()
                    carColorText = carDetails!!.getColor()

                    // The purchase date is shown only when formatDateDisplay can parse it.
                    // Otherwise the view keeps its previous text.
                    if (carDetails!!.getVehSaleDate() != null && SessionUtils.formatDateDisplay(
                            carDetails!!.getVehSaleDate()
                        ) != null
                    ) {
                        textCarPurchaseDate.text =
                            "Purchase Date : " + SessionUtils.formatDateDisplay(carDetails!!.getVehSaleDate())
                    }

                    // The raw service date is shown first, and the service-state branches below
                    // may replace it with a formatted or prefixed one, or clear it.
                    val serviceDetailsPojo: MyCarResponsePojo.ServiceDetails = data.getServiceDetails()
                    if (serviceDetailsPojo.getServiceDate() != null) {
                        textServiceDate.text = serviceDetailsPojo.getServiceDate()
                    }
                    // Each expiry date is shown only when it is present and formatDateDisplay
                    // returns non-null. Since the text was cleared above, an unparseable date
                    // shows as blank.
                    if (data.getInsuranceDetails() != null && data.getInsuranceDetails()
                            .getInsuranceEndDate() != null && SessionUtils.formatDateDisplay(
                            data.getInsuranceDetails().getInsuranceEndDate()
                        ) != null
                    ) {
                        textInsuranceDate.text =
                            SessionUtils.formatDateDisplay(data.getInsuranceDetails().getInsuranceEndDate())
                    }
                    if (data.getWarrantyDetails()
                            .getWarrantyEndDate() != null && SessionUtils.formatDateDisplay(
                            data.getWarrantyDetails().getWarrantyEndDate()
                        ) != null
                    ) {
                        textWarrantyDate.text = SessionUtils.formatDateDisplay(
                            data.getWarrantyDetails().getWarrantyEndDate()
                        )
                    }
                    if (data.getRSADetails().getRsaEndDate() != null && SessionUtils.formatDateDisplay(
                            data.getRSADetails().getRsaEndDate()
                        ) != null
                    ) {
                        textRsaDate.text =
                            SessionUtils.formatDateDisplay(data.getRSADetails().getRsaEndDate())
                    }
                    // PUC has an extra guard: the literal value "Invalid date" is skipped before
                    // formatting is tried.
                    if (data.getPUCDetails().getPucEndDate() != null) {
                        if (data.getPUCDetails().getPucEndDate() != "Invalid date") {
                            if (SessionUtils.formatDateDisplay(data.getPUCDetails().getPucEndDate()) != null) {
                                textPucDate.text =
                                    SessionUtils.formatDateDisplay(data.getPUCDetails().getPucEndDate())
                            }
                        }
                    }

                    //Setting the TextView color of the view page
                    if (data.getInsuranceDetails() != null && data.getInsuranceDetails()
                            .getViewStatus() == "Y"
                    ) {
                        // A view link with status "Y" is enabled and shown white. Otherwise it is
                        // grey. Insurance is also disabled when not "Y", while warranty and RSA
                        // are only turned grey.
                        textViewInsurance.isEnabled = true
                        textViewInsurance.setTextColor(this.getColor(R.color.white))
                    } else {
                        textViewInsurance.isEnabled = false
                        textViewInsurance.setTextColor(this.getColor(R.color.text_grey))
                    }

                    //Setting button alpha and disabling
                    if (data.getInsuranceDetails() != null && data.getInsuranceDetails()
                            .getUpdateStatus() == "Y"
                    ) {
                        // Action buttons get alpha 1.0 and are enabled for "Y". Any other value,
                        // including null, gives alpha 0.5 and disabled.
                        buttonInsurance.alpha = 1.0f
                        buttonInsurance.isEnabled = true
                    } else {
                        buttonInsurance.alpha = 0.5f
                        buttonInsurance.isEnabled = false
                    }
                    if (data.getWarrantyDetails().getViewStatus() == "Y") {
                        textViewWarranty.setTextColor(this.getColor(R.color.white))
                        textViewWarranty.isEnabled = true
                    } else {
                        textViewWarranty.setTextColor(this.getColor(R.color.text_grey))
                    }
                    if (data.getWarrantyDetails().getBuyStatus() == "Y") {
                        buttonWarranty.alpha = 1.0f
                        buttonWarranty.isEnabled = true
                    } else {
                        buttonWarranty.alpha = 0.5f
                        buttonWarranty.isEnabled = false
                    }
                    if (data.getRSADetails().getViewStatus() == "Y") {
                        textViewRsa.setTextColor(this.getColor(R.color.white))
                        textViewRsa.isEnabled = true
                    } else {
                        textViewRsa.setTextColor(this.getColor(R.color.text_grey))
                    }
                    if (data.getRSADetails().getBuyStatus() == "Y") {
                        buttonRsa.alpha = 1.0f
                        buttonRsa.isEnabled = true
                    } else {
                        buttonRsa.alpha = 0.5f
                        buttonRsa.isEnabled = false
                    }

                    if (data.getPUCDetails().getUpdateStatus() == "Y") {
                        buttonPuc.alpha = 1.0f
                        buttonPuc.isEnabled = true
                    } else {
                        buttonPuc.alpha = 0.5f
                        buttonPuc.isEnabled = false
                    }
                    // The service tile has three states from updateStatus and appointedFlg. Y/Y
                    // shows the booked date with an Edit button and sets bookingFlag to
                    // editBooking. N/Y hides the button and shows the booked message. N/N shows
                    // the due date with Book Now and clears bookingFlag. Any other pair, such as
                    // Y/N, leaves the tile as it was.
                    if (data.getServiceDetails().getUpdateStatus() == "Y"
                        && data.getServiceDetails().getAppointedFlg() == "Y"
                    ) {
                        textService.text = getResources().getString(R.string.service_booking_for)
                        if (data.getServiceDetails().getServiceDate() != null && SessionUtils.formatDateDisplay(
                                data.getServiceDetails().getServiceDate()
                            ) != null
                        ) {
                            textServiceDate.text = SessionUtils.formatDateDisplay(data.getServiceDetails().getServiceDate())
                        }
                        btnEditBooking.visibility = View.VISIBLE
                        btnEditBooking.text = getString(R.string.edit_booking_text)
                        textServiceCenter.visibility = View.GONE
                        bookingFlag = "editBooking"
                    } else if (data.getServiceDetails().getUpdateStatus() == "N"
                        && data.getServiceDetails().getAppointedFlg() == "Y"
                    ) {
                        textServiceDate.text = ""
                        btnEditBooking.visibility = View.GONE
                        textService.visibility = View.GONE
                        textServiceCenter.visibility = View.VISIBLE
                        textServiceCenter.text = getResources().getString(R.string.service_booked)
                    } else if (data.getServiceDetails().getUpdateStatus() == "N"
                        && data.getServiceDetails().getAppointedFlg() == "N"
                    ) {
                        textServiceCenter.visibility = View.GONE
                        textService.text = ""

                        if (data.getServiceDetails().getServiceDate() != null) {
                            if (SessionUtils.formatDateDisplay(data.getServiceDetails().getServiceDate()) != null) {
                                // The text is built as the service_due_on string, a space, then
                                // the formatted date. It is written only when the date parses.
                                textServiceDate.text = StringBuilder()
                                    .append(getResources().getString(R.string.service_due_on)).append(" ")
                                    .append(SessionUtils.formatDateDisplay(data.getServiceDetails().getServiceDate()))
                                    .toString()
                            }
                        } else {
                            textService.text = ""
                        }
                        btnEditBooking.visibility = View.VISIBLE
                        btnEditBooking.text = getString(R.string.book_now_text)
                        bookingFlag = ""
                    }

                    // Service cost remarks are passed on to the service calculator
                    if (data.getCarDetails() != null && data.getCarDetails()
                            .getServiceCostRemarks() != null
                    ) {
                        // These remarks are what the service calculator click forwards as
                        // serviceCostRemarks.
                        serviceCostRemarks =
                            data.getCarDetails().getServiceCostRemarks()
                    }
                    // Kept for the insurance and workshop clicks. A response without them stores
                    // null, which makes those clicks show error toasts.
                    insuranceDetails = data.getInsuranceDetails()
                    iWorkshop = data.getiWorkshop()
                }
            } else {
                timber.log.Timber.d("resources size==null")
                timber.log.Timber.i("mycar:--Inside the else")
                // A null emission disables every action button and shows dash placeholders.
                // carDetails, insuranceDetails and iWorkshop keep their previous values.
                buttonInsurance.alpha = 0.5f
                buttonInsurance.isEnabled = false
                buttonWarranty.alpha = 0.5f
                buttonWarranty.isEnabled = false
                buttonRsa.alpha = 0.5f
                buttonRsa.isEnabled = false
                buttonPuc.alpha = 0.5f
                buttonPuc.isEnabled = false
                textVinNumber.text = "VIN : -"
                textEngineNumber.text = "Engine No : -"
                textCarColor.text = "Color : -"
                textCarPurchaseDate.text = "Purchase Date : -"
                textInsuranceDate.text = ""
                textWarrantyDate.text = ""
                textRsaDate.text = ""
                textServiceDate.text = ""
                textPucDate.text = ""
                serviceCostRemarks = ""
            }
        })
    }

    /**
     * A single if/else chain on view id. Most branches start another activity with the current
     * vinNumber, primaryCustomerId and vehicleType, so a spinner change carries into every later
     * launch.
     */
    override fun onClick(view: View) {
        val id: Int = view.id
        if (id == R.id.imageBack) {
            finish()
        } else if (id == R.id.btnEditBooking) {
            val bookingIntent =
                Intent(this@MyCarActivity, BookingServiceActivity::class.java)
            bookingIntent.putExtra("vinNumber", vinNumber)
            bookingIntent.putExtra("primaryCustomerId", primaryCustomerId)
            bookingIntent.putExtra("bookingFlag", bookingFlag)
            startActivity(bookingIntent)
            // SessionUtils is told that a booking screen was launched, right after it starts.
            SessionUtils.onBookingLaunched()
        } else if (id == R.id.layoutServiceCalculator) {
            val serviceCalcIntent =
                Intent(this@MyCarActivity, NewServiceCalculatorActivity::class.java)
            serviceCalcIntent.putExtra("fuelType", fuelType)
            serviceCalcIntent.putExtra("model", model)
            serviceCalcIntent.putExtra("vinNumber", vinNumber)
            serviceCalcIntent.putExtra("primaryCustomerId", primaryCustomerId)
            serviceCalcIntent.putExtra("bookingFlag", bookingFlag)
            serviceCalcIntent.putExtra("vehicleType", vehicleType)
            serviceCalcIntent.putExtra("serviceCostRemarks", serviceCostRemarks)
            startActivity(serviceCalcIntent)
        } else if (id == R.id.layoutServiceHistory) {
            val serviceCalcIntent =
                Intent(this@MyCarActivity, ServiceHistoryActivity::class.java)
            serviceCalcIntent.putExtra("vinNumber", vinNumber)
            serviceCalcIntent.putExtra("primaryCustomerId", primaryCustomerId)
            serviceCalcIntent.putExtra("email_id", emailId)
            serviceCalcIntent.putExtra("vehicleType", vehicleType)
            startActivity(serviceCalcIntent)
        } else if (id == R.id.buttonInsurance) {
            if (insuranceDetails != null) {
                val bundle = Bundle()
                val insuranceExpiryIntent =
                    Intent(this@MyCarActivity, InsuranceExpiryActivity::class.java)
                // Insurance details travel as a Parcelable in a Bundle. The registration number
                // comes from the on-screen label, which the spinner keeps in step with the
                // selection.
                bundle.putParcelable("insuranceDetails", insuranceDetails)
                bundle.putString("vinNumber", vinNumber)
                bundle.putString("primaryCustomerId", primaryCustomerId)
                if (vehicleNumberArrayList.size > 0) {
                    bundle.putString(
                        "vehicleRegNumber",
                        text_vehicleNo.text.toString()
                    )
                } else {
                    bundle.putString("vehicleRegNumber", "")
                }
                bundle.putString("vehicleType", vehicleType)
                insuranceExpiryIntent.putExtras(bundle)
                startActivity(insuranceExpiryIntent)
            } else {
                showToast(getString(R.string.erro_message))
            }
        } else if (id == R.id.layoutOwnerManual) {
            // A URL containing ".pdf" opens outside the app through ACTION_VIEW. Any other URL
            // loads in OwnerManualActivity with the owner-manual header. With no URL, a short
            // toast explains the error.
            if (carDetails != null && carDetails!!.getUrl() != null) {
                val url: String? = carDetails!!.getUrl()
                if (url!!.contains(".pdf")) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(carDetails?.getUrl()))
                    startActivity(browserIntent)
                } else {
                    val ownerManualIntent = Intent(this@MyCarActivity, OwnerManualActivity::class.java)
                    ownerManualIntent.putExtra(
                        "WebViewUrl",
                        carDetails?.getUrl()
                    )
                    ownerManualIntent.putExtra("header", getResources().getString(R.string.owner_manual_single_line))
                    ownerManualIntent.putExtra("vehicleType", vehicleType)
                    startActivity(ownerManualIntent)
                }
            } else {
                shortToast(getResources().getString(R.string.error_owner_manual))
            }
        } else if (id == R.id.buttonRsa) {
            // RSA and warranty share ExtendedWarrantyOrRsaInfoActivity, and the operation extra
            // ("rsa" or "extendedWarranty") selects the mode. fromMyCar marks the caller.
            val rsaExpiryIntent =
                Intent(this@MyCarActivity, ExtendedWarrantyOrRsaInfoActivity::class.java)
            rsaExpiryIntent.putExtra("vinNumber", vinNumber)
            rsaExpiryIntent.putExtra("primaryCustomerId", primaryCustomerId)
            rsaExpiryIntent.putExtra("vehicleType", vehicleType)
            rsaExpiryIntent.putExtra("operation", "rsa")
            rsaExpiryIntent.putExtra("vinNumberTextValue", vinNumberText)
            rsaExpiryIntent.putExtra("carColorTextValue", carColorText)
            rsaExpiryIntent.putExtra("engineNumberTextValue", engineNumberText)
            rsaExpiryIntent.putExtra("vehiclePosition", vehiclePosition)
            rsaExpiryIntent.putExtra("fromMyCar", true)
            startActivity(rsaExpiryIntent)
        } else if (id == R.id.buttonWarranty) {
            val extendedWarrantyExpiryIntent =
                Intent(this@MyCarActivity, ExtendedWarrantyOrRsaInfoActivity::class.java)
            extendedWarrantyExpiryIntent.putExtra("vinNumber", vinNumber)
            extendedWarrantyExpiryIntent.putExtra("primaryCustomerId", primaryCustomerId)
            extendedWarrantyExpiryIntent.putExtra("vehicleType", vehicleType)
            extendedWarrantyExpiryIntent.putExtra("operation", "extendedWarranty")
            extendedWarrantyExpiryIntent.putExtra("vinNumberTextValue", vinNumberText)
            extendedWarrantyExpiryIntent.putExtra("carColorTextValue", carColorText)
            extendedWarrantyExpiryIntent.putExtra("engineNumberTextValue", engineNumberText)
            extendedWarrantyExpiryIntent.putExtra("vehiclePosition", vehiclePosition)
            extendedWarrantyExpiryIntent.putExtra("vehiclePosition", vehiclePosition)
            extendedWarrantyExpiryIntent.putExtra("fromMyCar", true)
            startActivity(extendedWarrantyExpiryIntent)
        } else if (id == R.id.buttonPuc) {
            // The date picker opens on today's date, and the chosen date goes to
            // MyCarDateSetListener, which holds this activity. The PUC screen view is logged
            // first.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            if (vehicleType.isEmpty()) {
                vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
            }
            AnalyticsTracker.logScreenView(
                activity,
                "PUC View",
                vehicleType,
                MyCarActivity::class.java.simpleName
            )
            val datePickerDialog =
                DatePickerDialog(this@MyCarActivity, MyCarDateSetListener(this@MyCarActivity), year, month, day)
            datePickerDialog.show()
        } else if (id == R.id.layoutIxroVia) {
            val ixroViaIntent =
                Intent(this@MyCarActivity, IxroViaActivity::class.java)
            ixroViaIntent.putExtra("vinNumber", vinNumber)
            ixroViaIntent.putExtra("vehicleType", vehicleType)
            ixroViaIntent.putExtra("primaryCustomerId", primaryCustomerId)
            startActivity(ixroViaIntent)
        } else if (id == R.id.layoutPlusCar) {
            // Only a Primary customer whose own id equals the current primaryCustomerId may add a
            // car. Anyone else gets the secondary-owner message. An IndexOutOfBoundsException
            // inside is caught and printed.
            try {
                val customerType: String? =
                    SessionUtils.getCustomerType(appSharedPref)
                if (customerType == "Primary") {
                    val customerLogin = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
                    if (customerLogin.customerDetails.customerId == primaryCustomerId) {
                        val plusCar = Intent(this@MyCarActivity, AddCarActivity::class.java)
                        plusCar.putExtra("vinNumber", vinNumber)
                        plusCar.putExtra("vehicleType", vehicleType)
                        plusCar.putExtra("primaryCustomerId", primaryCustomerId)
                        startActivity(plusCar)
                    } else {
                        showToast(getString(R.string.secondary_owner_feature_validation_message))
                    }
                } else {
                    showToast(getString(R.string.secondary_owner_feature_validation_message))
                }
            } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                indexOutOfBoundsException.printStackTrace()
            }
        } else if (id == R.id.layoutPlusDevice) {
            try {
                val customerType: String? =
                    SessionUtils.getCustomerType(appSharedPref)
                if (customerType == "Primary") {
                    val customerLogin = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
                    if (customerLogin.customerDetails.customerId == primaryCustomerId) {
                        // Same ownership check as adding a car. Then Dongle vehicles fetch device
                        // data and open ManageDeviceActivity, UIO vehicles go to email entry or
                        // device adding, and any other deviceType, such as the empty one set for
                        // DTCU, does nothing.
                        if (deviceType == "Dongle") {
                            //This section calls Dongle
                            showProgress("Loading")
                            // The request uses selectedVehicle's VIN, which follows the spinner
                            // once setupVehicleSpinner has run and the VIN-matched vehicle before
                            // that.
                            if (vehicleList.isNotEmpty()) {
                                apiService.getDevices(
                                    SecureStorage.decrypt(
                                        activity,
                                        SessionUtils.getRefreshToken(appSharedPref)
                                    ), SecureStorage.decrypt(
                                        activity,
                                        SessionUtils.getCustomerId(appSharedPref)
                                    ), primaryCustomerId, selectedVehicle.vinNumber
                                ).enqueue(object : Callback<DeviceContributor> {
                                    override fun onResponse(
                                        call: Call<DeviceContributor>,
                                        response: Response<DeviceContributor>
                                    ) {
                                        // The loader is hidden on both response and failure. A
                                        // failure shows nothing further.
                                        hideProgressBar()
                                        try {
                                            if (response.isSuccessful) {
                                                val deviceContributor = response.body()!!
                                                val code = deviceContributor.getStatus().code
                                                // Only code 200 opens ManageDeviceActivity. Other
                                                // codes show the generic error, and a missing body
                                                // throws inside the try and ends in the error toast.
                                                if (code != null && code == 200) {
                                                    if (vehicleList.isNotEmpty()) {
                                                        val manageDeviceIntent =
                                                            Intent(
                                                                this@MyCarActivity,
                                                                ManageDeviceActivity::class.java
                                                            )
                                                        manageDeviceIntent.putExtra(
                                                            "vinNumber",
                                                            selectedVehicle.vinNumber
                                                        )
                                                        manageDeviceIntent.putExtra(
                                                            "primaryCustomerId",
                                                            selectedVehicle.primaryCustomerId
                                                        )
                                                        // Device id, name, serial and status come from the
                                                        // response data. The validity date comes from the
                                                        // last loaded car details and can be null.
                                                        // vehicleDetailPosition is what ManageDeviceActivity
                                                        // later returns as vehicle_selected_position.
                                                        val data: Data = deviceContributor.getData()
                                                        manageDeviceIntent.putExtra("deviceId", data.getId())
                                                        manageDeviceIntent.putExtra("deviceName", data.getName())
                                                        manageDeviceIntent.putExtra("validityDate", carDetails?.getVilidityDate())
                                                        manageDeviceIntent.putExtra("serialNumber", data.getSerialNumber())
                                                        manageDeviceIntent.putExtra("deviceStatus", data.getStatus())
                                                        manageDeviceIntent.putExtra("vehicleType", selectedVehicle.deviceType)
                                                        manageDeviceIntent.putExtra("vehicle_selected_position", vehicleDetailPosition)
                                                        startActivity(manageDeviceIntent)
                                                    }
                                                } else {
                                                    shortToast(getString(R.string.erro_message))
                                                }
                                            } else {
                                                SessionUtils.handleErrorResponse(activity, appSharedPref, response)
                                            }
                                        } catch (e: Exception) {
                                            showToast(activity.resources.getString(R.string.erro_message))
                                        }
                                    }

                                    override fun onFailure(call: Call<DeviceContributor>, t: Throwable) {
                                        hideProgressBar()
                                    }
                                })
                            }
                        } else if (deviceType == "UIO") {
                            //This section calls UIO device
                            if (customerLogin != null && customerLogin.customerDetails != null
                                && customerLogin.customerDetails.email.isNullOrEmpty()
                            ) {
                                //E-Mail is not added
                                if (carDetails != null) {
                                    // A UIO owner with no email on file goes to
                                    // EnterEmailAddressActivity. The return skips the error toast
                                    // below, which is reached only when carDetails is null.
                                    val enterEmailIntent =
                                        Intent(this@MyCarActivity, EnterEmailAddressActivity::class.java)
                                    enterEmailIntent.putExtra("primaryCustomerId", primaryCustomerId)
                                    enterEmailIntent.putExtra("vinNumber", vinNumber)
                                    enterEmailIntent.putExtra("vehicleType", vehicleType)
                                    enterEmailIntent.putExtra(
                                        "validityDate",
                                        carDetails?.getVilidityDate()
                                    )
                                    enterEmailIntent.putExtra("vehicle_selected_position", vehicleDetailPosition)
                                    startActivity(enterEmailIntent)
                                    return
                                }
                                showToast(getString(R.string.erro_message))
                            } else if (carDetails != null) {
                                //E-Mail is added
                                val addDeviceIntent =
                                    Intent(this@MyCarActivity, AddDeviceActivity::class.java)
                                // With an email on file, AddDeviceActivity receives the same
                                // extras as the email screen.
                                addDeviceIntent.putExtra("primaryCustomerId", primaryCustomerId)
                                addDeviceIntent.putExtra("vinNumber", vinNumber)
                                addDeviceIntent.putExtra("vehicleType", vehicleType)
                                addDeviceIntent.putExtra(
                                    "validityDate",
                                    carDetails?.getVilidityDate()
                                )
                                addDeviceIntent.putExtra("vehicle_selected_position", vehicleDetailPosition)
                                startActivity(addDeviceIntent)
                            } else {
                                showToast(getString(R.string.erro_message))
                            }
                        }
                    } else {
                        showToast(getString(R.string.secondary_owner_feature_validation_message))
                    }
                } else {
                    showToast(getString(R.string.secondary_owner_feature_validation_message))
                }
            } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                indexOutOfBoundsException.printStackTrace()
            }
        } else if (id == R.id.layoutWorkShop) {
            // The workshop link needs iWorkshop from the last response, and its tag is passed to
            // WebViewActivity under the header "IWorkShop".
            if (iWorkshop != null) {
                val workshopIntent =
                    Intent(this@MyCarActivity, WebViewActivity::class.java)
                workshopIntent.putExtra("vinNumber", vinNumber)
                workshopIntent.putExtra("primaryCustomerId", primaryCustomerId)
                workshopIntent.putExtra(
                    "header",
                    "IWorkShop"
                )
                workshopIntent.putExtra("tag", iWorkshop!!.tag)
                workshopIntent.putExtra("primaryCustomerId", primaryCustomerId)
                workshopIntent.putExtra("vehicleType", vehicleType)
                startActivity(workshopIntent)
            } else {
                shortToast(getResources().getString(R.string.error_workshop))
            }
        } else if (id == R.id.textViewInsurance) {
            if (insuranceDetails != null) {
                val bundle = Bundle()
                val insuranceViewIntent =
                    Intent(this@MyCarActivity, ViewInsuranceActivity::class.java)
                bundle.putParcelable("insuranceDetails", insuranceDetails)
                bundle.putString("vinNumber", vinNumber)
                bundle.putString("vehicleType", vehicleType)
                bundle.putString("primaryCustomerId", primaryCustomerId)
                if (vehicleNumberArrayList.size > 0) {
                    bundle.putString(
                        "vehicleRegNumber",
                        text_vehicleNo.text.toString()
                    )
                } else {
                    bundle.putString("vehicleRegNumber", "")
                }
                insuranceViewIntent.putExtras(bundle)
                startActivity(insuranceViewIntent)
            } else {
                showToast(getString(R.string.erro_message))
            }
        } else if (id == R.id.textViewWarranty) {
            timber.log.Timber.i("MyCarClicked on View of WARRANTY")
            // Warranty and RSA history share TransactionHistoryListActivity, told apart by
            // historyType "EW" or "RSA".
            openTransactionHistory("EW")
        } else if (id == R.id.textViewRsa) {
            timber.log.Timber.i("MyCarClicked on View of RSA")
            openTransactionHistory("RSA")
        } else if (id == R.id.text_vehicleNo) {
            timber.log.Timber.d("hit api call " + 5)
            // Both the registration label and the triangle rebuild the spinner on every tap and
            // then open its dropdown in code.
            setupVehicleSpinner()
            spinner_vehicle.performClick()
        } else if (id == R.id.img_triangle) {
            timber.log.Timber.d("hit api call " + 3)
            setupVehicleSpinner()
            spinner_vehicle.performClick()
        } else if (id == R.id.layoutCostOfMaintenance) {
            val costMaintenanceListLevelNewApiIntent =
                Intent(this@MyCarActivity, CostOfMaintenanceActivity::class.java)
            costMaintenanceListLevelNewApiIntent.putExtra("primaryCustomerId", primaryCustomerId)
            costMaintenanceListLevelNewApiIntent.putExtra("vinNumber", vinNumber)
            costMaintenanceListLevelNewApiIntent.putExtra("email_id", emailId)
            costMaintenanceListLevelNewApiIntent.putExtra("vehicleType", vehicleType)
            startActivity(costMaintenanceListLevelNewApiIntent)
        }
    }

    /**
     * Opens the transaction history for the current vehicle. flag becomes the historyType extra
     * that selects which history is listed.
     */
    fun openTransactionHistory(flag: String) {
        val transactionHistoryListActivityIntent = Intent(
            this@MyCarActivity,
            TransactionHistoryListActivity::class.java
        )
        transactionHistoryListActivityIntent.putExtra("vinNumber", vinNumber)
        transactionHistoryListActivityIntent.putExtra("historyType", flag)
        transactionHistoryListActivityIntent.putExtra(
            "primaryCustomerId",
            primaryCustomerId
        )
        transactionHistoryListActivityIntent.putExtra("vehicleType", vehicleType)
        startActivity(transactionHistoryListActivityIntent)
    }

    /**
     * getLocalVisibleRect fills visibleRect with the on-screen part of the view and returns false
     * when no part is visible. Full visibility means that part is at least as tall as the view.
     * For example, a 120px-high button showing 80px counts as partial.
     */
    fun isViewFullyVisible(myBtn: View): Boolean {
        if (myBtn.getLocalVisibleRect(visibleRect)) {
            if (myBtn.getLocalVisibleRect(visibleRect) && visibleRect.height() >= myBtn.height) {
                Log.i("TAG", "BTN APPEAR FULLY!!!")
                return true
            }
            Log.i("TAG", "BTN APPEAR PARCIALY")
        } else {
            Log.i("TAG", "No")
        }
        return false
    }

    /**
     * Chooses the indicator from which end tile is fully shown: textHistory means first, then
     * textOwnerManual means last, and otherwise middle. The view tag caches the current state, so
     * the image is set only when the state changes.
     */
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (isViewFullyVisible(textHistory)) {
            if (page_indicator.tag != "first") {
                page_indicator.setImageResource(R.drawable.first_item)
                page_indicator.tag = "first"
            }
        } else if (isViewFullyVisible(textOwnerManual)) {
            if (page_indicator.tag != "last") {
                page_indicator.setImageResource(R.drawable.last_item)
                page_indicator.tag = "last"
            }
        } else {
            if (page_indicator.tag != "middle") {
                page_indicator.setImageResource(R.drawable.middle_item)
                page_indicator.tag = "middle"
            }
        }
    }

    //disable text selection and copy popup from text view
    fun disableTextSelectionCallback(textView: TextView) {
        // Routes text selection through ActionModeCallback, whose onCreateActionMode returns false
        // and so stops the selection menu.
        textView.customSelectionActionModeCallback = ActionModeCallback()
    }

    /**
     * Before setupVehicleSpinner runs, returns the VIN-matched vehicle. Afterwards it returns the
     * spinner's selection, or index 0 when the spinner reports -1 (no selection). An empty
     * vehicleList makes either path throw.
     */
    val selectedVehicle: VehicleInfo
        get() {
            if (!isMultipleVehicles) {
                return vehicleList[vehicleDetailPosition]
            } else {
                var selectedPosition = 0
                var position = 0
                if (spinner_vehicle.selectedItemPosition != -1) {
                    timber.log.Timber.i("Spinner Vehicle  $spinner_vehicle.selectedItemPosition ")
                    selectedPosition = spinner_vehicle.selectedItemPosition
                    position = selectedPosition
                } else {
                    timber.log.Timber.i("Returned Position    $position")
                }
                return vehicleList[position]
            }
        }

    /**
     * Maps a device type to the plus-device tile. Dongle shows a settings icon, UIO shows a plus
     * icon, and DTCU hides the tile and clears deviceType. Any other value changes nothing and
     * leaves the previous deviceType.
     */
    private fun updateDeviceLayout(dType: String) {
        timber.log.Timber.d("deviceType==%s", dType)
        when (dType) {
            "Dongle" -> {
                layoutPlusDevice.visibility = View.VISIBLE
                imagePlusDevice.setImageResource(R.drawable.ic_setting_device)
                deviceType = "Dongle"
                timber.log.Timber.d("deviceType==1%s", dType)
            }
            "DTCU" -> {
                layoutPlusDevice.visibility = View.GONE
                deviceType = ""
                timber.log.Timber.d("deviceType==2%s", dType)
            }
            "UIO" -> {
                layoutPlusDevice.visibility = View.VISIBLE
                imagePlusDevice.setImageResource(R.drawable.ic_plus_red_icon)
                deviceType = "UIO"
                timber.log.Timber.d("deviceType==3%s", dType)
            }
        }
    }

    /**
     * Runs on each tap of the label or triangle. It sets isMultipleVehicles even for a single
     * vehicle, which switches selectedVehicle to reading the spinner.
     */
    private fun setupVehicleSpinner() {
        // With one vehicle the plain label stays and the spinner is hidden. Otherwise the spinner
        // replaces the label.
        if (vehicleList.size == 1) {
            text_vehicleNo.visibility = View.VISIBLE
            spinner_vehicle.visibility = View.GONE
            img_triangle.visibility = View.GONE
        } else {
            text_vehicleNo.visibility = View.GONE
            spinner_vehicle.visibility = View.VISIBLE
            img_triangle.visibility = View.VISIBLE
        }
        isMultipleVehicles = true
        val vehicleNumbersAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            vehicleNumberArrayList
        )
        vehicleNumbersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner_vehicle!!.adapter = vehicleNumbersAdapter
        try {
            // Preselects the last vehicle whose registration equals vehicleRegistrationNo, since
            // later matches overwrite earlier ones, or position 0 when none matches. For example,
            // registrations [R1, R2] with R2 stored give position 1. Any exception here is
            // ignored.
            if (intentVinNumber.isNotEmpty() && !vehicleList.isEmpty()) {
                var count = 0
                var calculatedPosition = 0
                for (vehicle in vehicleList) {
                    if (vehicle.vehRegNumber == vehicleRegistrationNo) {
                        calculatedPosition = count
                    }
                    ++count
                }
                timber.log.Timber.i("Counter calculated position is $calculatedPosition")
                timber.log.Timber.d("hit api call " + 4)
                spinner_vehicle.setSelection(calculatedPosition)
                text_vehicleNo.text = vehicleList[calculatedPosition].vehRegNumber
            }
        } catch (e: Exception) {
        }
        if (spinner_vehicle != null) {
            // Assigned after the preselection. On a pick, it moves vinNumber, primaryCustomerId,
            // vehicleType, vehiclePosition and the device tile to that vehicle and reloads its
            // details.
            spinner_vehicle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedVehiclePosition = position
                    if (!vehicleList.isEmpty()) {
                        updateDeviceLayout(vehicleList[position].deviceType)
                        vinNumber = vehicleList[position].vinNumber
                        primaryCustomerId = vehicleList[position].primaryCustomerId

                        text_vehicleNo.text = vehicleList[position].vehRegNumber
                        vehicleType = vehicleList[position].deviceType
                        vehiclePosition = position
                        loadMyCarData(vehicleList[position].vinNumber)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    companion object {
        const val NO_POSITION = 0
    }

    /**
     * Returning false from onCreateActionMode cancels the selection action mode, so no copy or
     * paste menu opens. The other callbacks do nothing.
     */
    class ActionModeCallback : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false

        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {

        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false

        }
    }

    /**
     * Process-wide holder of the last MyCarActivity created. It is lateinit, so reading it before
     * any onCreate throws.
     */
    object ActivityHolder {
        lateinit var activity: Activity
    }
}
