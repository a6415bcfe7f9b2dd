/*
 * Runs a three-step service booking wizard in one frame layout: dealer choice, then date and time,
 * then service mode, moved forward by the Continue button. onCreate reads dealer, vehicle and
 * add-on extras from the intent, clears stored remarks, and starts the remarks and
 * existing-booking requests on a ServiceViewModel. It then shows the dealer fragment. The
 * fragments report each choice through BookingActionListener callbacks, which overwrite this
 * activity's fields, while SessionUtils keeps the calendar date, visit mode and remark lists
 * between steps. On the last step the collected values go out as an "SDRRequest"; a reply with a
 * booking id marks the vehicle as booked in the singleton login data and opens
 * BookingSuccessFullActivity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.service.booking.BookingDetailsObserver
import app.calendar.picker.SelectDateTimeFragment
import app.booking.servicecentre.BookServiceFragment
import app.service.booking.BookingActionListener
import app.service.booking.ServiceModeFragment
import app.service.booking.ServiceViewModel
import app.network.di.SingletonCustomerLoginData
import app.util.SessionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ReqBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceBookGetResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo.ServiceGetRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_successfull.BookingSuccessFullActivity
import java.lang.reflect.Type
import java.util.Calendar
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_booking_service.*

class BookingServiceActivity constructor(): BaseActivity(), View.OnClickListener,
    BookingActionListener {

    // Set only when Continue is pressed, from the fragment currently in the frame. onBackPressed
    // reads whatever value the last press left here; before any press it is null, so none of its
    // tag branches match.
    var currentFragment: Fragment? = null
    // When true, add-ons that come back from the fetched booking are not appended to the add-on
    // lists.
    var fromServiceCalculator = false

    var dealerCode: String? = null
    var dealerName: String? = null
    var dealerPhoneNo: String? = null
    var dealerAddress: String? = null
    var vinNumber: String? = null
    // Filled from a required intent extra, so onCreate throws a NullPointerException through !!
    // when the extra is absent.
    var primaryCustomerId = ""
    // Empty means no flag was passed. Any non-empty value makes the fetched booking's date, visit
    // mode and remarks fill the session before the user sees the later steps.
    var bookingFlag = ""

    // Label set by the fragments through onButtonTextChanged and applied again to Continue on
    // every forward step; onBackPressed puts back "Continue".
    var buttonText = ""
    var selectedServiceType: String? = null

    // Replaced in onCreate by the instance from newInstance. The fetch observer and the Continue
    // validation both read that instance's radios and layout.
    var selectServiceFragment = BookServiceFragment()
    // Created once; switchFragment adds it to the frame the first time Continue leaves the dealer
    // step.
    val selectDateTimeFragment = SelectDateTimeFragment()
    var serviceModeFragment = ServiceModeFragment()
    lateinit var serviceModeViewModel: ServiceViewModel

    // Assigned "SDRRequest" in onCreate and used as the operation of the booking request.
    lateinit var operationName: String
    // Remark texts joined with "#", taken from the fetched booking or from onRemarksSelected, and
    // sent in the booking request as they stand.
    var remarks = ""
    // The fetch and default paths both write month/day/year followed by a space and a time. The
    // success path splits on that space and on "/" and expects this order.
    var selectedDate = ""
    var remarkList = arrayListOf<String>()
    // Assigned only in the last-step branch that reads the stored remark list, where it is also
    // passed to the success screen.
    lateinit var remarkListUtil: ArrayList<String>
    lateinit var remarkItems: ArrayList<GetRemarksData.Remark>
    // Overwritten with the Gson-parsed contents of the stored remark list when that list is
    // non-empty.
    var remarksPojoList = arrayListOf<RemarksPojo>()

    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    // Captured in UTC when the activity is constructed. The default date is computed on a clone,
    // so this instance never moves.
    val calendar: Calendar = Calendar.getInstance(utcTimeZone)

    // Add-on names and labour codes, filled side by side, so when built from a fetched booking the
    // same index refers to the same add-on in both lists.
    var vasSelectedItemNameList = arrayListOf<String>()
    var vasCodeList = arrayListOf<String>()
    // Changed only through onVasSelected; it is sent to the success screen as "discountText".
    var discountInfo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar colour before the layout is inflated.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorBlack)
        setContentView(R.layout.activity_booking_service)
        setSupportActionBar(toolbar)
        toolbar.title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        dealerName = intent.getStringExtra("dealerName")
        dealerPhoneNo = intent.getStringExtra("dealerPhoneNo")
        dealerCode = intent.getStringExtra("dealerCode")
        dealerAddress = intent.getStringExtra("dealerAddress")
        selectedServiceType = intent.getStringExtra("dealerSelectedServiceType")

        // Created before any request, since both fetchServiceDetails and the Continue handler call
        // into it.
        serviceModeViewModel =
            ViewModelProvider(this).get(ServiceViewModel::class.java)

        btnContinue!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener(this)
        imageBack!!.setOnClickListener(this)

        vinNumber = intent.getStringExtra("vinNumber")
        // The !! throws if "primaryCustomerId" is missing, before any request is started.
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        fromServiceCalculator = intent.getBooleanExtra("fromServiceCalculator", false)

        // The intent's code list replaces the empty default only when present, so the field is
        // never null.
        if (null != intent.getStringArrayListExtra("vasSelectedCodeList")) {
            vasCodeList = intent.getStringArrayListExtra("vasSelectedCodeList")!!
        }

        // A missing "bookingFlag" extra becomes "", which the rest of the class reads as "no
        // flag".
        bookingFlag = if (null != intent.getStringExtra("bookingFlag")) {
            intent.getStringExtra("bookingFlag")!!
        } else {
            ""
        }

        if (null != intent.getStringArrayListExtra("vasSelectedList")) {
            vasSelectedItemNameList =
                intent.getStringArrayListExtra("vasSelectedList")!!
        }

        // Stored remarks are cleared before the fetch below may save new ones, so the last step
        // does not start with remarks left over in SessionUtils.
        SessionUtils.clearRemarks()

        // Starts the remarks request; its results go to BookingDetailsObserver, which is bound to
        // this activity's lifecycle.
        serviceModeViewModel.getRemarksList(primaryCustomerId, this)
        serviceModeViewModel.remarksResult.observe(this, BookingDetailsObserver(this))
        // The booking request later reads this value as its operation.
        operationName = "SDRRequest"


        // Both buttons are sized from the screen width: 15% for height and 44% for width. On a
        // 1080 px wide screen that gives 162 px tall and 475 px wide, since 475.2 is truncated by
        // toInt.
        btnCancel.layoutParams.height =
            (SessionUtils.getScreenWidth(this) * 0.15).toInt()
        btnCancel.layoutParams.width =
            (SessionUtils.getScreenWidth(this) * 0.44).toInt()
        btnContinue.layoutParams.height =
            (SessionUtils.getScreenWidth(this) * 0.15).toInt()
        btnContinue.layoutParams.width =
            (SessionUtils.getScreenWidth(this) * 0.44).toInt()

        // The first step is built from the intent values; a dealer chosen later arrives through
        // onDealerSelected.
        selectServiceFragment = BookServiceFragment().newInstance(
            primaryCustomerId,
            vinNumber,
            dealerCode,
            dealerName,
            dealerAddress,
            dealerPhoneNo,
            selectedServiceType,
            bookingFlag
        )

        // Added with its class name as tag, which onClick and onBackPressed use to tell the steps
        // apart. It is not put on the back stack, so back on this step finds no entries and
        // finishes the activity.
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, selectServiceFragment, BookServiceFragment::class.java.name)
            .commit()

        // Either way the existing booking for this VIN is fetched with "SDRRequestGet".
        if (bookingFlag != "") {
            fetchServiceDetails("SDRRequestGet")
        } else {
            fetchServiceDetails("SDRRequestGet")
        }
    }

    // Wraps the VIN in a ServiceGetRequest, starts the load, and observes serviceBookResult with
    // this activity as lifecycle owner. Each reply may prefill the dealer, the date, the visit
    // mode, the remarks and the add-ons.
    fun fetchServiceDetails(operation: String) {
        val serviceGetRequest =
            ServiceGetRequest(operation, ReqBody(vinNumber))
        serviceModeViewModel.loadFetchDetails(
            primaryCustomerId,
            this,
            vinNumber.toString(),
            serviceGetRequest
        )
        serviceModeViewModel.serviceBookResult.observe(this, Observer<ServiceBookGetResponsePojo> {
            // Nothing is prefilled unless the reply carries a service date and time.
            if (it.serviceDateTime != null) {
                if (bookingFlag != "") {
                    val serviceDate = it.serviceDateTime
                    // A reply such as "YYYY-03-07 09:00" splits into date and time, and the date
                    // splits on "-", giving "03/07/YYYY 09:00". A value with no space, or with
                    // fewer than three dash parts, throws IndexOutOfBoundsException.
                    val dateTime = serviceDate.split(" ", ignoreCase = true)
                    val date = dateTime[0].split("-", ignoreCase = true)
                    selectedDate = "${date[1]}/${date[2]}/${date[0]} ${dateTime[1]}"
                    // Saved in the session, so Continue on the date step finds a non-empty date
                    // and moves on, and the booking request reads this visit mode.
                    SessionUtils.saveCalendarDateTime(selectedDate)
                    SessionUtils.saveDriveValue(it.modeOfVisit)

                    if (bookingFlag != "") {
                        if (it.dealerInfo != null) {
                            // With a flag this call passes true as the fifth argument; the other
                            // paths pass false.
                            selectServiceFragment.selectDealer(
                                it.dealerInfo.dealerCode, it.dealerInfo.address, it.dealerInfo.dealerName, it.dealerInfo.contactNo, true, false
                            )
                        }
                    } else {
                        if (it.dealerInfo != null) {
                            selectServiceFragment.selectDealer(
                                it.dealerInfo.dealerCode, it.dealerInfo.address, it.dealerInfo.dealerName, it.dealerInfo.contactNo, false, false
                            )
                        }
                    }

                    // For "a#b" both lists become ["a", "b"], are saved, and are joined back into
                    // "a#b". An empty part, as in "a##b", becomes an empty remark.
                    val remarkPojoList = arrayListOf<RemarksPojo>()
                    val remarkPassList = arrayListOf<String>()
                    if (it.remarks.contains("#")) {
                        var getRemarks = it.remarks
                        var splitRemarks = getRemarks.split("#", ignoreCase = true)
                        for (item in splitRemarks) {
                            remarkPojoList.add(RemarksPojo(item))
                            remarkPassList.add(item)
                        }

                        SessionUtils.saveRemarkList(remarkPojoList)
                        SessionUtils.saveRemarkPassList(remarkPassList)

                        remarks = TextUtils.join("#", remarkPassList)

                    } else {
                        // A single remark with no "#" is saved as a one-item list. An empty string
                        // saves nothing and leaves remarks as it was.
                        if (it.remarks != "") {
                            remarkPojoList.add(RemarksPojo(it.remarks))
                            remarkPassList.add(it.remarks)
                            SessionUtils.saveRemarkList(remarkPojoList)
                            SessionUtils.saveRemarkPassList(remarkPassList)
                            remarks = TextUtils.join("", remarkPassList)
                        }
                    }
                } else {
                    // Without a flag only the dealer is applied from the reply; date, mode and
                    // remarks are left to the user.
                    if (it.dealerInfo != null) {
                        selectServiceFragment.selectDealer(
                            it.dealerInfo.dealerCode, it.dealerInfo.address, it.dealerInfo.dealerName, it.dealerInfo.contactNo, false, false
                        )
                    }

                }
                // Fetched add-ons are appended to the lists that came from the intent.
                // onVasSelected then receives those same lists together with the current
                // discountInfo.
                if (!fromServiceCalculator && it.vas != null) {
                    if (it.vas.isNotEmpty()) {
                        for (vasItem in it.vas) {
                            vasSelectedItemNameList.add(vasItem.name)
                            vasCodeList.add(vasItem.labourCode)
                        }

                        onVasSelected(vasSelectedItemNameList, vasCodeList, discountInfo)
                    }
                }
            }
        })
    }


    /**
     * Switch Fragment
     * @param fragment  ==  Fragment to start
     * @param tag       ==  Fragment Tag
     */
    fun switchFragment(fragment: Fragment, tag: String, currentFragment: String) {
        // Hides the current step by tag instead of removing it, so its views and state stay in
        // place for back navigation. If the tag finds nothing, the new fragment is added over the
        // old one without hiding it.
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        if (supportFragmentManager.findFragmentByTag(currentFragment) != null) {
            transaction.hide(supportFragmentManager.findFragmentByTag(currentFragment)!!)
        }
        transaction.add(R.id.frameLayout, fragment, tag)
        // The back-stack entry is named after the step being left, and popping it removes the new
        // fragment and shows the hidden one again.
        transaction.addToBackStack(currentFragment)
        transaction.commit()
        // Runs the transaction at once, so the next Continue press finds the new fragment in the
        // frame.
        manager.executePendingTransactions()
    }

    override fun onRemarksSelected(
        data: String,
        modeOfVisit: String,
        remarkDataList: ArrayList<String>,
        arrayList: ArrayList<RemarksPojo>
    ) {
        // Replaces the remark text and list. Both lists are also saved to SessionUtils, and the
        // last step checks that store to decide which branch to run.
        remarks = data
        this.remarkList = remarkDataList
        SessionUtils.saveRemarkList(arrayList)
        SessionUtils.saveRemarkPassList(remarkDataList)
    }

    override fun onDateSelected(data: String) {
        timber.log.Timber.d("cal data====$data")
        // Stored exactly as given. The success path later splits it on " " and "/" and expects
        // month, day and year in that order.
        selectedDate = data
    }

    override fun onVasSelected(
        vasSelectedItemNameList: ArrayList<String>,
        vasCodeList: ArrayList<String>,
        discountInfo: String
    ) {
        // The activity keeps the caller's list references.
        this.vasSelectedItemNameList = vasSelectedItemNameList
        this.vasCodeList = vasCodeList
        this.discountInfo = discountInfo
    }

    // On each known step the Continue label goes back to "Continue". With one or more back-stack
    // entries, for example on the date step, popping shows the dealer step again; with none the
    // activity finishes.
    override fun onBackPressed() {
        if (currentFragment?.tag.equals(BookServiceFragment::class.java.name)) {
            buttonText = "Continue"
            btnContinue.text = buttonText
        } else if (currentFragment?.tag.equals(SelectDateTimeFragment::class.java.name)) {
            buttonText = "Continue"
            btnContinue.text = buttonText
        } else if (currentFragment?.tag.equals(ServiceModeFragment::class.java.name)) {
            buttonText = "Continue"
            btnContinue.text = buttonText
        }

        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Cancel leaves the wizard without sending any request.
            R.id.btnCancel -> finish()

            R.id.btnContinue -> {

                // When several fragments sit in the frame, findFragmentById returns the one added
                // most recently, which is the visible step.
                currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout)
                if (currentFragment?.tag.equals(BookServiceFragment::class.java.name)) {
                    // The dealer step needs one of the three radios checked, or the
                    // selected-centre layout visible, and also non-empty dealer name and code.
                    // Otherwise the same toast appears.
                    if (selectServiceFragment.lastServiceRadio.isChecked || selectServiceFragment.nearCarRadio.isChecked || selectServiceFragment.nearMeRadio.isChecked || selectServiceFragment.selectedServiceCentreLayout.visibility == View.VISIBLE) {
                        var validation = dealerName != null && dealerCode != null && !dealerCode.equals("") && !dealerName.equals("")
                        if (validation) {
                            timber.log.Timber.i("Dealer code and name not available true ")
                        } else {
                            timber.log.Timber.i("Dealer code and name not available false ")
                        }

                        if (validation) {
                            btnContinue.text = buttonText
                            switchFragment(
                                selectDateTimeFragment,
                                SelectDateTimeFragment::class.java.name,
                                BookServiceFragment::class.java.name
                            )
                        } else {
                            shortToast("Please select dealer !")
                        }
                    } else {
                        shortToast("Please select dealer !")
                    }
                } else if (currentFragment?.tag.equals(SelectDateTimeFragment::class.java.name)) {
                    // A date already in the session, such as one saved by the fetch, is enough to
                    // move on. If there is none, a date from onDateSelected is used, and failing
                    // that a default is built.
                    if (SessionUtils.getCalendarDateTime() != "") {
                        btnContinue.text = buttonText
                        switchFragment(
                            serviceModeFragment,
                            ServiceModeFragment::class.java.name,
                            SelectDateTimeFragment::class.java.name
                        )
                    } else {
                        if (selectedDate != "") {
                            timber.log.Timber.d("select date in calendar==$selectedDate")
                            btnContinue.text = buttonText
                            switchFragment(
                                serviceModeFragment,
                                ServiceModeFragment::class.java.name,
                                SelectDateTimeFragment::class.java.name
                            )
                        } else {
                            // No date picked: default to two days ahead at 9:00
                            val defaultDate = calendar.clone() as Calendar
                            // Adding to DAY_OF_MONTH rolls into the next month, so day 30 of a
                            // 31-day month becomes day 1. MONTH is zero-based, hence the +1, and
                            // nothing is padded: month 3 and day 7 give "3/7/YYYY 9:00:00". The
                            // base is the UTC time at which the activity was created.
                            defaultDate.add(Calendar.DAY_OF_MONTH, 2)
                            var cDay = defaultDate.get(Calendar.DAY_OF_MONTH)
                            var month = defaultDate.get(Calendar.MONTH)
                            month += 1
                            var year = defaultDate.get(Calendar.YEAR)
                            selectedDate = "$month/$cDay/$year 9:00:00"
                            timber.log.Timber.d("select date in calendar==$selectedDate")
                            // Saved in the session, so coming back to this step passes the first
                            // check.
                            SessionUtils.saveCalendarDateTime(selectedDate)


                            btnContinue.text = buttonText
                            switchFragment(
                                serviceModeFragment,
                                ServiceModeFragment::class.java.name,
                                SelectDateTimeFragment::class.java.name
                            )
                        }

                    }

                } else if (currentFragment?.tag.equals(ServiceModeFragment::class.java.name)) {
                    // The two branches send the same request. They differ only in where the
                    // success screen's remark list comes from: here from the stored JSON, and in
                    // the else branch from remarkList.
                    if (SessionUtils.getRemarkList() != "") {
                        var gson: Gson = Gson()

                        var json: String? = SessionUtils.getRemarkList()
                        var type: Type =
                            object : TypeToken<ArrayList<RemarksPojo?>?>() {}.type
                        if (json != "") {
                            remarksPojoList = gson.fromJson(json, type)
                        }
                        remarkListUtil = remarksPojoList.map { it.remarks } as ArrayList<String>

                        var valueDrive: String = SessionUtils.getDriveValue()
                        timber.log.Timber.d("Select date 1$selectedDate")

                        var appointDate: String? = null
                        // The booking request carries VIN, remarks, date, dealer code, visit mode
                        // and both add-on lists. The LiveData it returns is observed with this
                        // activity as owner.
                        serviceModeViewModel.loadServiceMode(
                            primaryCustomerId,
                            this,
                            vinNumber.toString(),
                            ServiceModeRequest(
                                operationName,
                                com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.service_mode_req_pojo.ReqBody(
                                    vinNumber,
                                    remarks,
                                    selectedDate,
                                    dealerCode,
                                    SessionUtils.getDriveValue(),
                                    vasSelectedItemNameList,
                                    vasCodeList
                                )
                            )
                        ).observe(this, Observer<ServiceModeResponse> { response ->
                            if (response.bookingId != null) {
                                // A null booking id in the reply shows the generic error string
                                // instead.
                                val dateTime = selectedDate.split(" ", ignoreCase = true)
                                val date = dateTime[0].split("/", ignoreCase = true)
                                // selectedDate is "M/D/YYYY H:MM:SS" and the appointment date is
                                // stored as "DD-MM-YYYY" with day and month padded to two digits.
                                // For example, "3/7/YYYY 9:00:00" splits to month 3 and day 7 and
                                // becomes "07-03-YYYY". Single-digit parts are padded by checking
                                // the length of each one.
                                appointDate = if (date[0].length < 2) {
                                    if (date[1].length < 2) {
                                        "0" + date[1] + "-0" + date[0] + "-" + date[2]
                                    } else {
                                        date[1] + "-0" + date[0] + "-" + date[2]
                                    }
                                } else {
                                    if (date[1].length < 2) {
                                        "0" + date[1] + "-" + date[0] + "-" + date[2]
                                    } else {
                                        date[1] + "-" + date[0] + "-" + date[2]
                                    }
                                }

                                // Locate the booked vehicle by VIN, falling back to the first one
                                var vehicleDetailPosition = 0
                                // If no vehicle matches, index 0 is used; an empty vehicle list
                                // makes the next lookup throw.
                                val vehicleCount = SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails.size
                                for (j in 0 until vehicleCount) {
                                    if (vinNumber == SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[j].vinNumber) {
                                        vehicleDetailPosition = j
                                        break
                                    }
                                }
                                timber.log.Timber.d("Select date 4$appointDate")
                                // The converted date and the flag "Y" are written onto that
                                // vehicle's service details in the singleton login data.
                                SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].myCarDetails.serviceDetails.setServiceDate(appointDate)
                                SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].myCarDetails.serviceDetails.setAppointedFlg("Y")
                                // The success screen gets the booking values and this vehicle's
                                // device type. finish() then closes the wizard, so back does not
                                // return to it.
                                val intent =
                                    Intent(this@BookingServiceActivity, BookingSuccessFullActivity::class.java)
                                intent.putExtra("remarkList", remarkListUtil)
                                intent.putExtra("remarks", remarks)
                                intent.putExtra("vinNumber", vinNumber)
                                intent.putExtra("primaryCustomerId", primaryCustomerId)
                                intent.putExtra("selectedDate", selectedDate)
                                intent.putExtra("dealerCode", dealerCode)
                                intent.putExtra("modeOfVisit", SessionUtils.getDriveValue())
                                intent.putExtra(
                                    "bookingId",
                                    response.bookingId
                                )
                                intent.putExtra(
                                    "dealerName",
                                    dealerName
                                )
                                intent.putExtra("vehicleType", SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].deviceType)
                                intent.putExtra("vas", vasSelectedItemNameList)
                                intent.putExtra("vasCodeList", vasCodeList)
                                intent.putExtra("discountText", discountInfo)
                                startActivity(intent)
                                finish()

                            } else {
                                showToast(
                                    resources.getString(
                                        R.string.erro_message
                                    )
                                )
                            }
                        })

                    } else {
                        // Reached when no remark list is stored in the session.
                        timber.log.Timber.d("Select date 2$selectedDate")
                        var appointDate: String? = null
                        serviceModeViewModel.loadServiceMode(
                            primaryCustomerId,
                            this,
                            vinNumber.toString(),
                            ServiceModeRequest(
                                operationName,
                                com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.service_mode_req_pojo.ReqBody(
                                    vinNumber,
                                    remarks,
                                    selectedDate,
                                    dealerCode,
                                    SessionUtils.getDriveValue(),
                                    vasSelectedItemNameList,
                                    vasCodeList
                                )
                            )
                        ).observe(this, Observer<ServiceModeResponse> { response ->
                            if (response.bookingId != null) {
                                val dateTime = selectedDate.split(" ", ignoreCase = true)
                                val date = dateTime[0].split("/", ignoreCase = true)
                                // Same padding as the other branch: "12/7/YYYY 9:00:00" gives
                                // "07-12-YYYY".
                                appointDate = if (date[0].length < 2) {
                                    if (date[1].length < 2) {
                                        "0" + date[1] + "-0" + date[0] + "-" + date[2]
                                    } else {
                                        date[1] + "-0" + date[0] + "-" + date[2]
                                    }
                                } else {
                                    if (date[1].length < 2) {
                                        "0" + date[1] + "-" + date[0] + "-" + date[2]
                                    } else {
                                        date[1] + "-" + date[0] + "-" + date[2]
                                    }
                                }

                                timber.log.Timber.d("Select date 3$appointDate")
                                // Locate the booked vehicle by VIN, falling back to the first one
                                var vehicleDetailPosition = 0
                                // Same lookup as above: the first vehicle whose VIN matches,
                                // otherwise index 0.
                                val vehicleCount = SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails.size
                                for (j in 0 until vehicleCount) {
                                    if (vinNumber == SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[j].vinNumber) {
                                        vehicleDetailPosition = j
                                        break
                                    }
                                }
                                SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].myCarDetails.serviceDetails.setServiceDate(appointDate)
                                SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].myCarDetails.serviceDetails.setAppointedFlg("Y")
                                val intent =
                                    Intent(this@BookingServiceActivity, BookingSuccessFullActivity::class.java)
                                // Passes the list from onRemarksSelected, which stays empty if
                                // that callback never ran.
                                intent.putExtra("remarkList", remarkList)
                                intent.putExtra("remarks", remarks)
                                intent.putExtra("vinNumber", vinNumber)
                                intent.putExtra("primaryCustomerId", primaryCustomerId)
                                intent.putExtra("selectedDate", selectedDate)
                                intent.putExtra("dealerCode", dealerCode)
                                intent.putExtra("modeOfVisit", SessionUtils.getDriveValue())
                                intent.putExtra(
                                    "bookingId",
                                    response.bookingId
                                )
                                intent.putExtra(
                                    "dealerName",
                                    dealerName
                                )
                                intent.putExtra("vehicleType", SingletonCustomerLoginData.getInstance().customerLoginData.vehicleDetails[vehicleDetailPosition].deviceType)
                                intent.putExtra("vas", vasSelectedItemNameList)
                                intent.putExtra("vasCodeList", vasCodeList)
                                intent.putExtra("discountText", discountInfo)
                                startActivity(intent)
                                finish()

                            } else {
                                showToast(
                                    resources.getString(
                                        R.string.erro_message
                                    )
                                )
                            }
                        })
                    }
                }
            }

            // The toolbar back arrow behaves exactly like the system back button.
            R.id.imageBack -> {
                onBackPressed()
            }
        }
    }

    // The dealer chosen in BookServiceFragment overrides any dealer values taken from the
    // intent.
    override fun onDealerSelected(
        dealerName: String,
        dealerCode: String,
        dealerPhone: String,
        dealerAddress: String,
        selected_service_type: String
    ) {
        // These fields feed the dealer validation on Continue and the dealer code in the booking
        // request.
        this.dealerCode = dealerCode
        dealerPhoneNo = dealerPhone
        this.dealerName = dealerName
        this.dealerAddress = dealerAddress
        selectedServiceType = selected_service_type
    }

    // The stored label is applied again to Continue each time the wizard moves forward.
    override fun onButtonTextChanged(buttonText: String) {
        this.buttonText = buttonText
        btnContinue.text = buttonText
        timber.log.Timber.d("buttonText==>%s", this.buttonText)
    }


}
