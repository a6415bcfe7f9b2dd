/*
 * Shows a two-tab pager of alert history and reminders for the signed-in customer's vehicles, with
 * a vehicle spinner and a bottom filter panel of checkboxes. onCreate reads the login data from
 * SingletonCustomerLoginData or sends the user to SplashActivity with any notification bundle,
 * then fills the spinner, builds the pager and builds the alert and reminder checkbox rows. Each
 * checkbox change goes through onCheckedChanged, which keeps the label-to-code maps for the
 * checked filters. Closing the panel turns the current tab's map into an AlertHistoryRequest and
 * enqueues it on that tab's fragment. The spinner position chooses which vehicle getDeviceType and
 * getVinNumber read, and the device type decides which filter controls are shown.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.alerts.notification.AlertTabSpinnerListener
import app.ui.blur.BlurUtils
import app.alerts.notification.history.AlertHistoryCallback
import app.alerts.notification.history.AlertsFragment
import app.alerts.reminder.ReminderFragment
import app.alerts.reminder.AlertHistoryCallback as ReminderHistoryCallback
import app.car.model.LoginResponse
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.request.AlertHistoryRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity
import com.sollavan.connectedcars.HCILConnectedCars.view.CustomCheckBox
import com.sollavan.connectedcars.HCILConnectedCars.view.FlowLayout
import javax.inject.Inject

class AlertNotificationActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Same view that onCreate later fills with one wrapped checkbox per alertTypes entry;
     * toggleFilterLayouts shows it on the Alerts tab and hides it on the Reminders tab.
     */
    private var alertFiltersLayout: FlowLayout? = null
    private var reminderFiltersLayout: FlowLayout? = null
    /**
     * Both fragments are created only when customerLoginData is non-null, and the filter-close
     * handler dereferences them with !!.
     */
    var alertHistoryFragment: AlertsFragment? = null
    var alertReminderFragment: ReminderFragment? = null
    /**
     * Set only when the singleton holds vehicle data whose first entry has a device type;
     * otherwise it stays null, and the pager, filter boxes and settings launch are all skipped.
     */
    var customerLoginData: LoginResponse? = null
    /**
     * Index 0 is always the "  ALL  " box, because alertTypes inserts that key first and the boxes
     * are added in map order; the select*Checkboxes helpers rely on this position.
     */
    var alertCheckboxList: ArrayList<CustomCheckBox>? = null
    /**
     * Starts empty and nothing in this class adds to it, so the vehicle branches of
     * onCheckedChanged match only boxes that some other code puts here.
     */
    private var vehicleCheckboxObj: ArrayList<CustomCheckBox>? = null
    var reminderCheckboxList: ArrayList<CustomCheckBox>? = null
    private lateinit var relativeLayout: RelativeLayout
    /**
     * Maps a checked box label to the code sent to the server, e.g. "Low Fuel" to "LowFuelAlert";
     * the map's values become the request's filter types.
     */
    private var checkedAlertFilters = HashMap<String, String>()
    /**
     * Registration number to VIN; before a request it is filled with every vehicle if empty, and
     * its size is part of the condition for sending.
     */
    private var checkedVehicleFilters = HashMap<String, String>()
    private var checkedReminderFilters = HashMap<String, String>()
    /**
     * LinkedHashMap keeps insertion order, which fixes the on-screen order of the checkboxes and
     * keeps "  ALL  " at index 0.
     */
    private var alertTypes: MutableMap<String, String> = LinkedHashMap()
    private var reminderTypes: MutableMap<String, String> = LinkedHashMap()
    /**
     * Registration number to VIN, read when a vehicle box is checked; the keys match the checkbox
     * labels.
     */
    private var vehicleVinMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Only usable after the inject call in onCreate; the coach-mark flags at the end of onCreate
     * are read from and written to it.
     */
    @Inject
    lateinit var appSharedPref: SharedPreferences
    /**
     * Built in the same order as vehicleDetails, so a spinner position is also an index into
     * vehicleDetails for getDeviceType and getVinNumber.
     */
    private var vehicleRegNumbers = arrayListOf<String>()

    /**
     * Order matters here: the spinner adapter must be set before anything calls
     * getSpinnerPosition, and customerLoginData must be resolved before the pager and filters are
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_notification)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        alertFiltersLayout = findViewById(R.id.layout_alert_filters)
        reminderFiltersLayout = findViewById(R.id.layout_reminder_filters)
        relativeLayout = findViewById(R.id.parent_view)
        alertCheckboxList = ArrayList()
        vehicleCheckboxObj = ArrayList()
        reminderCheckboxList = ArrayList()
        try {
            // If vehicleDetails is empty, the index lookup throws, and the catch below sends the
            // user to the splash screen.
            if (SingletonCustomerLoginData.getInstance().singletonCustomerLoginData != null && SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.vehicleDetails != null && SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.vehicleDetails[0].deviceType != null) {
                customerLoginData = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
            } else {
                // With no login data and no notification bundle, the activity stays open with
                // customerLoginData null. finish() does not return early, so the rest of onCreate
                // still runs after a redirect.
                if (intent?.extras?.getBundle("Bundle_Notification") != null) {
                    val splashIntent = Intent(this, SplashActivity::class.java)
                    splashIntent.putExtra(
                        "Bundle_Notification",
                        intent?.extras?.getBundle("Bundle_Notification")
                    )
                    startActivity(splashIntent)
                    finish()
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the singleton leads to the splash screen; the extra is
            // passed even when the bundle is null.
            e.printStackTrace()
            val splashIntent = Intent(this, SplashActivity::class.java)
            splashIntent.putExtra(
                "Bundle_Notification",
                intent.extras?.getBundle("Bundle_Notification")
            )
            startActivity(splashIntent)
            finish()
        }
        try {
            // When customerLoginData is null the !! throws, the catch below swallows it, and the
            // spinner is left with no adapter.
            for (vehicleDetail in customerLoginData?.vehicleDetails!!) {
                vehicleRegNumbers.add(vehicleDetail.vehRegNumber)
            }
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, vehicleRegNumbers)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinner_vehicle).adapter = adapter
            // With one vehicle, plain text replaces the spinner, but the spinner keeps its
            // adapter, so getSpinnerPosition still returns 0 for that vehicle.
            if(vehicleRegNumbers.size==1){
                findViewById<TextView>(R.id.text_vehicle_no).visibility=View.VISIBLE
                findViewById<Spinner>(R.id.spinner_vehicle).visibility=View.GONE
                (findViewById<ImageView>(R.id.img_spinner_triangle).parent as View).visibility=View.GONE
                findViewById<TextView>(R.id.text_vehicle_no).text=customerLoginData?.vehicleDetails?.get(0)?.vehRegNumber
            }else{
                findViewById<TextView>(R.id.text_vehicle_no).visibility=View.GONE
                findViewById<Spinner>(R.id.spinner_vehicle).visibility=View.VISIBLE
                (findViewById<ImageView>(R.id.img_spinner_triangle).parent as View).visibility=View.VISIBLE
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        val vehicleSpinner = findViewById<Spinner>(R.id.spinner_vehicle)
        if (vehicleSpinner != null) {
            // AlertTabSpinnerListener receives this activity so it can react to a vehicle change.
            vehicleSpinner.onItemSelectedListener = AlertTabSpinnerListener(this)
        }
        if (intent?.extras?.containsKey("selected_vin") == true) {
            // Preselects the spinner row whose VIN equals the selected_vin extra. The loop does
            // not break, so if two vehicles share a VIN the last match is selected; with no match
            // the spinner keeps position 0.
            if (intent?.extras?.getString("selected_vin") != null && intent?.extras?.getString("selected_vin") != "") {
                val selectedVin = intent?.extras?.getString("selected_vin")
                customerLoginData?.let {
                    for (index in it.vehicleDetails.indices) {
                        if (selectedVin == it.vehicleDetails[index].vinNumber) {
                            findViewById<Spinner>(R.id.spinner_vehicle).setSelection(index)
                        }
                    }
                }
            }
        }

        // The fragments are created even when the vehicle list is empty, but the adapter is
        // attached only when there is at least one vehicle.
        customerLoginData?.let {
            alertHistoryFragment = AlertsFragment()
            alertReminderFragment = ReminderFragment()
            findViewById<RelativeLayout>(R.id.img_blur).setBackgroundColor(
                getColor(R.color.blur_black_background)
            )
            if (it.vehicleDetails.size >= 1) {

                // creating the fragment adapter
                val alertAdapter = AlertPagerAdapter(
                    supportFragmentManager,
                    alertHistoryFragment!!,
                    alertReminderFragment!!
                )

                // attaching the adapter to the view pager

                findViewById<ViewPager>(R.id.alert_notification_view_pager).adapter = alertAdapter

                // Makes the tab labels come from AlertPagerAdapter.getPageTitle and keeps the tabs
                // in step with swipes.
                findViewById<TabLayout>(R.id.tabLayout_alert_notification).setupWithViewPager(
                    findViewById<ViewPager>(R.id.alert_notification_view_pager)
                )

            }
        }

        // ButtonClickListener dispatches on the index: 0 back, 1 panel tap, 2 settings, 3 blur
        // overlay, 4 spinner triangle.
        findViewById<ImageView>(R.id.imageBack).setOnClickListener(
            ButtonClickListener(
                0,
                this
            )
        )
        findViewById<LinearLayout>(R.id.layout_filter_bottom).setOnClickListener(
            ButtonClickListener(
                1,
                this
            )
        )
        // Toggles the filter panel. If the panel is open, it is closed and the current tab's
        // filters are applied by a new request; if it is closed, it opens over a blurred snapshot
        // of the screen.
        findViewById<TextView>(R.id.txt_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (findViewById<LinearLayout>(R.id.layout_filter_bottom).visibility == View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.layout_filter_bottom).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.img_blur).visibility = View.GONE
                    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                            }
                        }
                    if (relativeLayout.getViewTreeObserver().isAlive()) {
                        relativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
                            onGlobalLayoutListener
                        )
                    }
                    // Page 0 is the Alerts tab, matching AlertPagerAdapter.getItem.
                    if (findViewById<ViewPager>(R.id.alert_notification_view_pager).currentItem == 0) {
                        val checkedJsonText: HashMap<String, String>? = checkedAlertFilters
                        val vehicleCheckedJsonText: HashMap<String, String>? =
                            checkedVehicleFilters
                        // checkedJsonText refers to the same map as checkedAlertFilters, so
                        // writing ALL here also fills the map used below; an empty selection is
                        // sent as "all".
                        if (checkedJsonText!!.size <= 0) {
                            checkedAlertFilters.clear()
                            checkedAlertFilters["  ALL  "] = "all"
                        }
                        // If no vehicle was picked, every vehicle goes in (reg number to VIN).
                        // This map only gates the request: the VIN list sent holds just the
                        // spinner's vehicle from getVinNumber.
                        if (checkedVehicleFilters.size <= 0) {
                            checkedVehicleFilters.clear()
                            for (vehicleDetails in customerLoginData!!.vehicleDetails) {
                                    checkedVehicleFilters[vehicleDetails.vehRegNumber] =
                                        vehicleDetails.vinNumber
                            }
                        }
                        alertHistoryFragment!!.let {
                            if (checkedJsonText != null && vehicleCheckedJsonText != null) {
                                // After the defaults above, both maps are non-empty unless the
                                // customer has no vehicles, so in practice a request is sent on
                                // every close from the Alerts tab.
                                if (checkedJsonText!!.size > 0 && vehicleCheckedJsonText!!.size > 0) {
                                    // Resets the fragment's paging to the first page before
                                    // reloading with the new filters, so the request's page number
                                    // below is 1.
                                    it.currentPage = 1
                                    it.hasMorePages = true
                                    it.filterMap = checkedJsonText
                                    // converting the json text to the string array for adding the filters
                                    val createAlertRequest = AlertHistoryRequest()
                                    val filterType: ArrayList<String> = arrayListOf()
                                    val vinNumber = arrayListOf<String>()
                                    if (checkedJsonText.size > 0) {
                                        // Collects the non-empty codes. Example: {"Low
                                        // Fuel":"LowFuelAlert","Geofence":"geo-fencing"} gives
                                        // ["LowFuelAlert","geo-fencing"], in HashMap iteration
                                        // order rather than checkbox order.
                                        for (filterValue in checkedJsonText) {
                                            if (filterValue.value != "") {
                                                filterType.add(filterValue.value)
                                            }
                                        }
                                    }
                                    vinNumber.clear()
                                    vinNumber.add(getVinNumber())
                                    createAlertRequest.setFilterType(filterType)
                                    createAlertRequest.setPageNumber(it.currentPage)
                                    createAlertRequest.setVinNumber(vinNumber)
                                    createAlertRequest.setNotificationType("alert")
                                    // Asks for 10 records per page.
                                    createAlertRequest.setRecordLimit(10)
                                    if (it.activity != null) {
                                        (it.activity as BaseActivity).showProgress("")
                                    }
                                    // Arguments are the decrypted refresh token and the decrypted
                                    // customer id from the fragment's preferences, the fragment's
                                    // filterValue, and the request. The let block ignores its
                                    // receiver and only returns the decrypted token.
                                    val callApiHistory = it.apiService.getAlertHistory(
                                        it.appContext.let { _ ->
                                            SecureStorage.decrypt(
                                                it.activity,
                                                it.appSharePref.getString("Refreshtoken", "")
                                            )
                                        },
                                        SecureStorage.decrypt(
                                            it.activity,
                                            SessionUtils.getCustomerId(it.appSharePref)
                                        ),
                                        it.filterValue,
                                        createAlertRequest
                                    )
                                    // Sent asynchronously; the response is handled by
                                    // AlertHistoryCallback, which is given the fragment.
                                    callApiHistory.enqueue(AlertHistoryCallback(it))
                                }
                            }
                        }
                    } else if (findViewById<ViewPager>(R.id.alert_notification_view_pager).currentItem == 1) {
                        // Same vehicle default as in the Alerts branch, filled before the map is
                        // captured below.
                        if (checkedVehicleFilters.size <= 0) {
                            checkedVehicleFilters.clear()
                            for (vehicleDetails in customerLoginData!!.vehicleDetails) {
                                    checkedVehicleFilters[vehicleDetails.vehRegNumber] =
                                        vehicleDetails.vinNumber
                            }
                        }
                        val checkedJsonText: HashMap<String, String>? = checkedReminderFilters
                        val vehicleCheckedJsonText: HashMap<String, String>? =
                            checkedVehicleFilters
                        alertReminderFragment!!.let {
                            if (checkedJsonText != null && vehicleCheckedJsonText != null) {
                                // Uses OR, so the request is sent even with no reminder filters,
                                // as long as the vehicle map is non-empty.
                                if (checkedJsonText.size > 0 || vehicleCheckedJsonText.size > 0) {
                                    it.currentPage = 1
                                    it.filterMap = checkedJsonText
                                    // converting the json text to the string array for adding the filters
                                    val createAlertRequest = AlertHistoryRequest()
                                    val filterType: ArrayList<String> = arrayListOf()
                                    val vinNumber = arrayListOf<String>()
                                    if (checkedJsonText.size > 0) {
                                        for (filterValue in checkedJsonText) {
                                            if (filterValue.value != "") {
                                                filterType.add(filterValue.value)
                                            }
                                        }
                                    }
                                    vinNumber.clear()
                                    vinNumber.add(getVinNumber())
                                    createAlertRequest.setFilterType(filterType)
                                    createAlertRequest.setPageNumber(it.currentPage)
                                    createAlertRequest.setVinNumber(vinNumber)
                                    // Same request shape as the Alerts branch but with type
                                    // "reminder", and the third API argument comes from the
                                    // fragment's getAlertType().
                                    createAlertRequest.setNotificationType("reminder")
                                    createAlertRequest.setRecordLimit(10)
                                    if (it.activity != null) {
                                        (it.activity as BaseActivity).showProgress("")
                                    }
                                    val callApiHistory = it.apiService.getAlertHistory(
                                        it.appContext.let { _ ->
                                            SecureStorage.decrypt(
                                                it.activity,
                                                it.appSharePref.getString("Refreshtoken", "")
                                            )
                                        },
                                        SecureStorage.decrypt(
                                            it.activity,
                                            SessionUtils.getCustomerId(it.appSharePref)
                                        ),
                                        it.getAlertType(),
                                        createAlertRequest
                                    )
                                    // ReminderHistoryCallback is the reminder package's
                                    // AlertHistoryCallback, imported under an alias so it does not
                                    // clash with the alerts one.
                                    callApiHistory.enqueue(ReminderHistoryCallback(it))
                                }
                            }
                        }
                    }
                } else {
                    // Opening path: the panel and the overlay become visible before the blur is
                    // drawn.
                    findViewById<LinearLayout>(R.id.layout_filter_bottom).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.img_blur).visibility = View.VISIBLE
                    // Width is 0 until the view has been laid out, so the blur is taken right away
                    // only after layout; otherwise a global layout listener takes it once the view
                    // has a size.
                    if (relativeLayout.getWidth() > 0) {
                        val bitmap: Bitmap? = BlurUtils.blurView(
                            relativeLayout
                        )
                        findViewById<RelativeLayout>(R.id.img_blur).background =
                            BitmapDrawable(resources, bitmap)
                    } else {
                        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    val bitmap: Bitmap? = BlurUtils.blurView(relativeLayout)
                                    findViewById<RelativeLayout>(R.id.img_blur).background =
                                        BitmapDrawable(resources, bitmap)
                                }
                            })
                    }
                }
            }
        })
        // Opens AlertSettingActivity, but only when login data exists.
        findViewById<ImageView>(R.id.img_setting).setOnClickListener(
            ButtonClickListener(
                2,
                this
            )
        )
        // Tapping the overlay closes the panel through txt_filter's handler, so the current
        // filters are applied as well.
        findViewById<RelativeLayout>(R.id.img_blur).setOnClickListener(
            ButtonClickListener(
                3,
                this
            )
        )
        // The triangle icon opens the spinner's dropdown.
        findViewById<ImageView>(R.id.img_spinner_triangle).setOnClickListener(
            ButtonClickListener(
                4,
                this
            )
        )
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        // The title is cleared on the toolbar and also hidden on the action bar, so no title text
        // shows.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
        // Label to server code. The padded "  ALL  " label must match exactly, because
        // onCheckedChanged and the filter defaults compare against this same string.
        alertTypes["  ALL  "] = "all"
        alertTypes["Low Fuel"] = "LowFuelAlert"
        alertTypes["Geofence"] = "geo-fencing"
        alertTypes["Engine Idle"] = "EngineIdleAlert"
        alertTypes["Overspeeding"] = "speed-alert"
        alertTypes["Emergency"] = "acn"
        alertTypes["Breakdown"] = "warning-lamp"
        alertTypes["Safe Time"] = "SafeTimeAlert"
        alertTypes["Security"] = "security-alert"
        alertTypes["Others"] = "others"
        alertTypes[""] = ""

        // Reminder label to code; "  ALL  " is again first, so it becomes index 0 of
        // reminderCheckboxList.
        reminderTypes["  ALL  "] = "all"
        reminderTypes["Service"] = "ServiceReminderDate"
        reminderTypes["Insurance"] = "InsuranceReminder"
        reminderTypes["Warranty"] = "EWReminder"
        reminderTypes["Pollution Check"] = "PUCReminder"
        reminderTypes["Personal"] = "Anniversary"
        reminderTypes["Others"] = "others"

        if (customerLoginData != null) {
            if (customerLoginData!!.vehicleDetails.size > 0) {
                // With one vehicle, the map holds the registration number as both key and value;
                // with several, an "  ALL  " key with an empty value comes first.
                if (customerLoginData!!.vehicleDetails.size == 1) {
                    vehicleVinMap[customerLoginData!!.vehicleDetails[0].vehRegNumber] =
                        customerLoginData!!.vehicleDetails[0].vehRegNumber
                } else {
                    vehicleVinMap["  ALL  "] = ""
                    if (customerLoginData!!.vehicleDetails.size > 0) {
                        for (vehicleDetail in customerLoginData!!.vehicleDetails) {
                            // Null, empty or the literal text "null" becomes "NA"; e.g. a vehicle
                            // whose vinNumber is "null" is stored as reg number to "NA". Two
                            // vehicles with the same reg number keep only the last one.
                            val vinNumber = if (vehicleDetail?.vinNumber != null && vehicleDetail!!.vinNumber.length > 0 && vehicleDetail!!.vinNumber != "null") vehicleDetail!!.vinNumber else "NA"
                            val vhRegNumber = if (vehicleDetail?.vehRegNumber != null && vehicleDetail!!.vehRegNumber.length > 0 && vehicleDetail!!.vehRegNumber != "null") vehicleDetail!!.vehRegNumber else "NA"
                            vehicleVinMap[vhRegNumber] = vinNumber
                        }
                    }
                }
            }
        }

        if (findViewById<ViewPager>(R.id.alert_notification_view_pager) != null) {
            findViewById<ViewPager>(R.id.alert_notification_view_pager)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Device type is read for the vehicle selected in the spinner, so the same tab
                    // can show different controls for different vehicles.
                    override fun onPageSelected(position: Int) {
                        // Non-Dongle vehicles get the filter button on both tabs, with the
                        // matching checkbox rows.
                        if (!getDeviceType().equals("Dongle", true)) {
                            when (position) {
                                0 // if user has been selected the ALERT tab
                                -> {
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.VISIBLE
                                    toggleFilterLayouts(true)
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.VISIBLE
                                }
                                1 // if user has been selected the REMINDERS tab
                                -> {
                                    toggleFilterLayouts(false)
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.VISIBLE
                                }
                                else -> {
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.GONE
                                }
                            }
                        } else if (getDeviceType().equals("Dongle", true)) {
                            when (position) {
                                0 // if user has been selected the ALERT tab
                                -> {
                                    toggleFilterLayouts(false)
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.GONE
                                }
                                1 // if user has been selected the REMINDERS tab
                                -> {
                                    toggleFilterLayouts(false)
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.VISIBLE
                                }
                                else -> {
                                    findViewById<TextView>(R.id.txt_filter).visibility = View.GONE
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        }

        if (customerLoginData != null) {
            // Page 0 is shown first, so the alert rows are visible from the start.
            toggleFilterLayouts(true)
            try {
                for (item in alertTypes) {
                    // Each checkbox gets its own horizontal wrapper with 10 dp padding on every
                    // side, so FlowLayout places and wraps each box as one item.
                    val linearLayout = LinearLayout(applicationContext).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        setPadding(
                            dpToPx(10f).toInt(),
                            dpToPx(10f).toInt(),
                            dpToPx(10f).toInt(),
                            dpToPx(10f).toInt()
                        )
                    }

                    // create new checkbox
                    val checkBoxNew: CustomCheckBox =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { inflater ->
                            (inflater as LayoutInflater)
                        }.inflate(R.layout.checkbox_layout, null) as CustomCheckBox

                    checkBoxNew.let {
                        // set the text on checkbox
                        it.text = item.key

                        // reset position of checkbox to not selected
                        it.performClick()
                        // The change listener is not attached yet, so neither performClick nor
                        // this assignment reaches onCheckedChanged; the box ends unchecked
                        // whatever its inflated state was.
                        it.isChecked = false

                        // register onCheckChangedListener
                        it.setOnCheckedChangeListener(this)

                        // the empty entry only fills space in the layout
                        if (item.key == ""){
                            it.visibility = View.INVISIBLE
                        }
                        // Add new checkbox to linear layout
                        alertCheckboxList!!.add(it)
                        // The wrapper holding this one checkbox is added to the FlowLayout just
                        // below.
                        linearLayout.addView(it)

                        // Add new linear layout to ViewGroup
                        findViewById<FlowLayout>(R.id.layout_alert_filters).addView(
                            linearLayout
                        )
                    }
                }
                // Checking box 0 now fires onCheckedChanged (the listener is attached), which
                // takes the ALL branch; the lines after it set the same state again, so
                // checkedAlertFilters ends as {"  ALL  ":"all"}. If alertTypes were empty, get(0)
                // would throw into the catch.
                if (alertCheckboxList != null) {
                    alertCheckboxList!!.get(0).isChecked = true
                    selectAlertCheckboxes(true)
                    checkedAlertFilters.clear()
                    val allAlerts = alertTypes.entries.find { it.key == "  ALL  " }
                        allAlerts?.let { checkedAlertFilters[it.key] = allAlerts.value }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                for (item in reminderTypes) {

                    val linearLayout = LinearLayout(applicationContext).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // setPadding takes raw pixels, so these reminder wrappers are not scaled
                        // by dpToPx like the alert ones.
                        setPadding(16, 16, 10, 10)
                    }

                    // create new checkbox
                    val checkBoxNew: CustomCheckBox =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { inflater ->
                            (inflater as LayoutInflater)
                        }.inflate(R.layout.checkbox_layout, null) as CustomCheckBox

                    checkBoxNew.let {

                        // set the text on checkbox
                        it.text = item.key
                        it.performClick()
                        // As with the alert boxes, this runs before the listener is registered, so
                        // the map is not touched.
                        it.isChecked = false

                        // register onCheckChangedListener
                        it.setOnCheckedChangeListener(this)
                        // Add new checkbox to linear layout
                        reminderCheckboxList!!.add(it)
                        linearLayout.addView(it)

                        // Add new linear layout to ViewGroup
                        findViewById<FlowLayout>(R.id.layout_reminder_filters).addView(
                            linearLayout
                        )
                    }
                }

                if (reminderCheckboxList != null) {
                    // Checking box 0 runs the reminder ALL branch of onCheckedChanged; afterwards
                    // checkedReminderFilters is {"  ALL  ":"all"}.
                    reminderCheckboxList!!.get(0).isChecked = true
                    selectAlertCheckboxes(true)
                    checkedReminderFilters.clear()
                    val allAlerts = reminderTypes.entries.find { it.key == "  ALL  " }
                        allAlerts?.let {checkedReminderFilters[it.key] = allAlerts.value }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both read getDeviceType, which needs the spinner adapter set earlier in this method.
            updateFilterVisibility()
            updateSettingVisibility()
        }
        // The tab switch is posted with a 100 ms delay rather than made directly. It is skipped if
        // the activity was started without extras.
        if (intent?.extras?.containsKey("tab_no") == true) {
            // tab_no indexes the pager (0 Alerts, 1 Reminders); changing the page fires
            // onPageSelected, which sets the filter rows for that tab.
            findViewById<ViewPager>(R.id.alert_notification_view_pager).postDelayed(
                {
                    findViewById<ViewPager>(R.id.alert_notification_view_pager).setCurrentItem(
                        intent!!.extras!!.getInt("tab_no",0)
                    )
                }, 100
            )
        }
        // Picks the coach-mark flag by the singleton's apiKey, not by the vehicle's device type;
        // an apiKey matching none of the three shows no coach mark.
        if (SingletonCustomerLoginData.getInstance().apiKey
                .equals("DTCU", true)
        ) {
            // The flag is written right after DalmeDexActivity is started, so the coach mark
            // appears at most once per flag, even if the user leaves it at once.
            if (!appSharedPref.getBoolean(
                    "DTCU_NOTIFICATION_COACH_MARK_SHOWN",
                    false
                )
            ) {
                val intent = Intent(this, DalmeDexActivity::class.java)
                intent.putExtra("Screen", "notification")
                startActivity(intent)
                val editor = appSharedPref.edit()
                editor.putBoolean("DTCU_NOTIFICATION_COACH_MARK_SHOWN", true)
                editor.apply()
            }
        } else if (SingletonCustomerLoginData.getInstance().apiKey
                .equals("UIO", true)
        ) {
            if (!appSharedPref.getBoolean(
                    "UIO_NOTIFICATION_COACH_MARK_SHOWN",
                    false
                )
            ) {
                val intent = Intent(this, DalmeDexActivity::class.java)
                intent.putExtra("Screen", "notification")
                startActivity(intent)
                val editor = appSharedPref.edit()
                editor.putBoolean("UIO_NOTIFICATION_COACH_MARK_SHOWN", true)
                editor.apply()
            }
        } else if (SingletonCustomerLoginData.getInstance().apiKey
                .equals("Dongle", true)
        ) {
            if (!appSharedPref.getBoolean(
                    "DONGLE_NOTIFICATION_COACH_MARK_SHOWN",
                    false
                )
            ) {
                val intent = Intent(this, DalmeDexActivity::class.java)
                intent.putExtra("Screen", "notification")
                startActivity(intent)
                val editor = appSharedPref.edit()
                editor.putBoolean("DONGLE_NOTIFICATION_COACH_MARK_SHOWN", true)
                editor.apply()
            }
        }
    }

    /**
     * Uses case-sensitive == against "UIO", unlike the case-insensitive checks for "Dongle"; the
     * icon's parent is hidden so the whole container goes away.
     */
    fun updateSettingVisibility() {
        if (getDeviceType() == "UIO") {
            (findViewById<ImageView>(R.id.img_setting).parent as View).visibility = View.GONE
        } else {
            (findViewById<ImageView>(R.id.img_setting).parent as View).visibility = View.VISIBLE
        }

    }

    /**
     * Returns the same two fragment instances on each getItem call, so the activity's
     * alertHistoryFragment and alertReminderFragment fields always point at the fragments the
     * pager shows.
     */
    class AlertPagerAdapter(
        fm: FragmentManager,
        private var alertHistory: AlertsFragment,
        private var alertReminder: ReminderFragment
    ) : FragmentStatePagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 returns the reminder fragment; getCount limits positions
            // to 0 and 1.
            return if (position == 0) alertHistory else alertReminder
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Alerts"
                1 -> "Reminders"
                else -> ""
            }
        }
    }

    /**
     * One listener class for the screen's buttons; it reaches the views through the activity
     * passed in.
     */
    class ButtonClickListener(private val index: Int, private val activity: AlertNotificationActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // The back icon closes this screen.
                    activity.finish()
                }
                1 -> {
                    val isVisible = activity.findViewById<LinearLayout>(R.id.layout_filter_bottom).visibility == View.VISIBLE
                }
                2 -> {
                    // The extra carries the whole LoginResponse, which putExtra accepts only as a
                    // Parcelable or Serializable.
                    if (activity.customerLoginData != null) {
                        val alertSettingIntent = Intent(activity, AlertSettingActivity::class.java)
                        alertSettingIntent.putExtra("login_data", activity.customerLoginData)
                        activity.startActivity(alertSettingIntent)
                    }
                }
                // Hides the overlay, then clicks txt_filter. The panel is still visible at that
                // point, so the handler takes its close-and-apply path.
                3 -> {
                    activity.findViewById<RelativeLayout>(R.id.img_blur).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.txt_filter).performClick()

                    val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                        }
                    }

                    if (activity.relativeLayout.viewTreeObserver.isAlive) {
                        activity.relativeLayout.viewTreeObserver
                            .removeOnGlobalLayoutListener(onGlobalLayoutListener)
                    }
                }
                4 -> {
                    // Forwards the tap to the spinner so it opens its dropdown.
                    activity.findViewById<Spinner>(R.id.spinner_vehicle).performClick()
                }
                else -> {
                    // onCreate uses only indexes 0 to 4; any other index throws.
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * The box's list is checked in the order vehicle, reminder, alert. Trace: with ALL checked,
     * checking "Low Fuel" clears the map and unchecks ALL (that nested call finds no ALL key),
     * then adds "Low Fuel". Unchecking it again empties the map, so ALL is checked again.
     */
    override fun onCheckedChanged(selectedCheckbox: CompoundButton?, isChecked: Boolean) {
        val selectedCheckBoxText: String = selectedCheckbox?.text.toString()
        // Reads the box's own state, not the isChecked parameter; nested calls from
        // select*Checkboxes come back into this method.
        if (selectedCheckbox!!.isChecked) {

            // if ALL checkbox selected from the vehicle list
            if (vehicleCheckboxObj!!.contains(selectedCheckbox)) {
                // Checking ALL unchecks the other vehicle boxes, then copies every real vehicle
                // from vehicleVinMap, skipping the "  ALL  " key and empty VINs.
                if (selectedCheckBoxText == "  ALL  ") {
                    selectVehicleCheckboxes(true)

                    checkedVehicleFilters.clear()
                    vehicleVinMap.forEach {
                        if (it.key != "  ALL  " && it.value != "") {
                            checkedVehicleFilters[it.key] = it.value
                        }
                    }
                } else {
                    selectVehicleCheckboxes(false)
                    // if other than ALL checkbox selected from the vehicle list
                    checkedVehicleFilters[selectedCheckBoxText] =
                        vehicleVinMap[selectedCheckBoxText].toString()
                }
            } else if (reminderCheckboxList!!.contains(selectedCheckbox)) {
                // if ALL checkbox selected from the reminder list
                if (selectedCheckBoxText == "  ALL  ") {
                    selectReminderCheckboxes(true)
                    checkedReminderFilters.clear()
                    // Checking ALL leaves the reminder map with only "  ALL  ", whatever was
                    // checked before.
                    checkedReminderFilters["  ALL  "] = "all"
                } else {
                    selectReminderCheckboxes(false)
                    // if other than ALL checkbox selected from the reminder list
                    checkedReminderFilters[selectedCheckBoxText] =
                        reminderTypes[selectedCheckBoxText].toString()
                }
            } else if (alertCheckboxList!!.contains(selectedCheckbox)) {
                // if ALL checkbox selected from the alert list
                if (selectedCheckBoxText == "  ALL  ") {
                    selectAlertCheckboxes(true)
                    checkedAlertFilters.clear()
                    checkedAlertFilters[selectedCheckBoxText] = "all"
                } else {
                    selectAlertCheckboxes(false)
                    // if other than ALL checkbox selected from the alert list
                    checkedAlertFilters[selectedCheckBoxText] =
                        alertTypes[selectedCheckBoxText].toString()
                }
            }
        } else {
            if (vehicleCheckboxObj!!.contains(selectedCheckbox)) {
                // checkbox unchecked in the vehicle list
                if (checkedVehicleFilters.containsKey(selectedCheckBoxText)) {
                    checkedVehicleFilters.remove(selectedCheckBoxText)
                }
            } else if (alertCheckboxList!!.contains(selectedCheckbox)) {
                // checkbox unchecked in the alert list
                if (checkedAlertFilters.containsKey(selectedCheckBoxText)) {
                    checkedAlertFilters.remove(selectedCheckBoxText)
                    // Unchecking the last alert filter switches back to ALL, so the alert map is
                    // never left empty.
                    if (checkedAlertFilters.size == 0) {
                        selectAlertCheckboxes(true)
                        alertCheckboxList!!.get(0).isChecked = true
                        checkedAlertFilters.clear()
                        checkedAlertFilters["  ALL  "] = "all"
                    }
                }
            } else if (reminderCheckboxList!!.contains(selectedCheckbox)) {
                // checkbox unchecked in the reminder list
                if (checkedReminderFilters.containsKey(selectedCheckBoxText)) {
                    checkedReminderFilters.remove(selectedCheckBoxText)
                    // Same fallback as for alerts: an empty reminder selection goes back to ALL.
                    if (checkedReminderFilters.size == 0) {
                        selectReminderCheckboxes(true)
                        reminderCheckboxList!!.get(0).isChecked = true
                        checkedReminderFilters.clear()
                        checkedReminderFilters["  ALL  "] = "all"
                    }
                }
            }
        }
    }

    /**
     * true: clears the map and unchecks boxes 1 to the end, keeping index 0 (ALL). false: only if
     * ALL is checked, clears the map and unchecks it. The map is cleared before unchecking, so the
     * nested onCheckedChanged calls find no key to remove and do not fall back to ALL.
     */
    private fun selectReminderCheckboxes(isAll: Boolean) {
        if (isAll) {
            if (reminderCheckboxList != null) {
                checkedReminderFilters.clear()
                for (index in 1 until reminderCheckboxList!!.size) {
                    reminderCheckboxList!!.get(index).isChecked = false
                }
            }
        } else {
            if (reminderCheckboxList != null) {
                if (reminderCheckboxList!!.get(0).isChecked) {
                    checkedReminderFilters.clear()
                    reminderCheckboxList!!.get(0).isChecked = false
                }
            }
        }
    }

    /**
     * Same steps as selectReminderCheckboxes, for the alert list and checkedAlertFilters; index 0
     * must be the ALL box.
     */
    private fun selectAlertCheckboxes(isAll: Boolean) {
        if (isAll) {
            if (alertCheckboxList != null) {
                checkedAlertFilters.clear()
                for (index in 1 until alertCheckboxList!!.size) {
                    alertCheckboxList!!.get(index).isChecked = false
                }
            }
        } else {
            if (alertCheckboxList != null) {
                if (alertCheckboxList!!.get(0).isChecked) {
                    checkedAlertFilters.clear()
                    alertCheckboxList!!.get(0).isChecked = false
                }
            }
        }
    }

    /**
     * Same steps for vehicleCheckboxObj and checkedVehicleFilters; with the list empty, the false
     * branch's get(0) would throw.
     */
    private fun selectVehicleCheckboxes(isAll: Boolean) {
        if (isAll) {
            if (vehicleCheckboxObj != null) {
                checkedVehicleFilters.clear()
                for (index in 1 until vehicleCheckboxObj!!.size) {
                    vehicleCheckboxObj!!.get(index).isChecked = false
                }
            }
        } else {
            if (vehicleCheckboxObj != null) {
                if (vehicleCheckboxObj!!.get(0).isChecked) {
                    checkedVehicleFilters.clear()
                    vehicleCheckboxObj!!.get(0).isChecked = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, with the device type of the vehicle currently selected in the
        // spinner.
        AnalyticsTracker.logScreenView(this, "Notifications Screen", getDeviceType(),AlertNotificationActivity::class.java.simpleName)
    }



    /**
     * Converts dp to pixels with the display density; e.g. 10 dp at density 3.0 gives 30 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    fun updateFilterVisibility() {
        // An empty device type means no login data or no device type for the selected vehicle; in
        // that case, as for Dongle, the filter button is hidden and the reminder rows are shown.
        if (getDeviceType().equals("Dongle", true) || getDeviceType().equals("", true)) {
            findViewById<TextView>(R.id.txt_filter).visibility = View.GONE
            toggleFilterLayouts(false)
        } else {
            findViewById<TextView>(R.id.txt_filter).visibility = View.VISIBLE
        }
    }

    /**
     * Reads the vehicle at the spinner position; returns "" when there is no login data or the
     * field is null.
     */
    fun getDeviceType(): String {
        return if (customerLoginData!= null && customerLoginData!!.vehicleDetails != null && customerLoginData!!.vehicleDetails[getSpinnerPosition()].deviceType != null) {
            customerLoginData!!.vehicleDetails[getSpinnerPosition()].deviceType
        } else {
            ""
        }
    }

    /**
     * Same lookup pattern as getDeviceType, for the selected vehicle's primary customer id.
     */
    fun getPrimaryCustomerId(): String {
        return if (customerLoginData!= null && customerLoginData!!.vehicleDetails != null && customerLoginData!!.vehicleDetails[getSpinnerPosition()].primaryCustomerId != null) {
            customerLoginData!!.vehicleDetails[getSpinnerPosition()].primaryCustomerId
        } else {
            ""
        }
    }

    /**
     * The VIN sent in every filter request; "" when there is no login data.
     */
    fun getVinNumber(): String {
        return if (customerLoginData!= null && customerLoginData!!.vehicleDetails != null && customerLoginData!!.vehicleDetails[getSpinnerPosition()].vinNumber != null) {
            customerLoginData!!.vehicleDetails[getSpinnerPosition()].vinNumber
        } else {
            ""
        }
    }

    /**
     * A spinner with no selection reports -1, which maps to vehicle 0; a missing spinner or any
     * other failure also gives 0.
     */
    private fun getSpinnerPosition(): Int {
        var selectedVehicleIndex = 0
        try {
            if (findViewById<Spinner>(R.id.spinner_vehicle).selectedItemPosition != -1) {
                selectedVehicleIndex = findViewById<Spinner>(R.id.spinner_vehicle).selectedItemPosition
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return selectedVehicleIndex
    }

    /**
     * true shows the alert rows and label and hides the reminder ones; false does the reverse.
     * Both FlowLayout fields must be set from onCreate first.
     */
    private fun toggleFilterLayouts(setAlert: Boolean = true) {
        reminderFiltersLayout!!.visibility = if (setAlert) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.lbl_reminder)!!.visibility =
            if (setAlert) View.GONE else View.VISIBLE

        alertFiltersLayout!!.visibility = if (setAlert) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.lbl_alert_type)!!.visibility =
            if (setAlert) View.VISIBLE else View.GONE
    }

}
