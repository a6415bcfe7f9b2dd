/*
 * Reads the booking's details from the launching Intent into fields, shows them, and on Edit
 * builds an edit request from those same fields. The fields therefore serve both the display and
 * the request: a value missing from the Intent shows as blank text and is passed on as null. Done
 * only finishes the activity, and each resume logs a screen view with the vehicle type.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_successfull

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.callback.BookingEditObserver
import app.service.booking.ServiceViewModel
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ReqBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.ServiceModeRequestEdit

/**
 * Confirms a service booking (booking id, dealer, date, mode of visit, remarks, services and
 * offer). Edit asks the backend to reopen the booking and, once it answers with the booking id,
 * BookingEditObserver takes the customer back to the booking steps.
 */
class BookingSuccessFullActivity : BaseActivity() {
    var vinNumber: String? = null
    var primaryCustomerId: String? = null
    var dealerName: String? = null
    var dealerPhoneNum: String? = null
    var dealerCode: String? = null
    var dealerAddress: String? = null
    var dealerSelectedServiceType: String? = null
    var vasList: ArrayList<String>? = null
    private var vasCodeList: ArrayList<String>? = null
    private var bookingId: String? = null
    private var selectedDate: String? = null
    private var modeOfVisit: String? = null
    private var remarks: String? = null
    private var vehicleType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_successfull)
        vinNumber = intent.getStringExtra("vinNumber")
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")
        dealerName = intent.getStringExtra("dealerName")
        dealerCode = intent.getStringExtra("dealerCode")
        vasList = intent.getStringArrayListExtra("vas")
        vasCodeList = intent.getStringArrayListExtra("vasCodeList")
        bookingId = intent.getStringExtra("bookingId")
        selectedDate = intent.getStringExtra("selectedDate")
        modeOfVisit = intent.getStringExtra("modeOfVisit")
        remarks = intent.getStringExtra("remarks")
        // Falls back to an empty string so the analytics call in onResume never receives null.
        vehicleType = intent.getStringExtra("vehicleType") ?: ""
        val remarkList = intent.getStringArrayListExtra("remarkList")
        val discountText = intent.getStringExtra("discountText") ?: ""

        findViewById<TextView>(R.id.textViewBookingId).text = bookingId
        findViewById<TextView>(R.id.textViewDealerName).text = dealerName
        findViewById<TextView>(R.id.textViewServiceDate).text = selectedDate
        findViewById<TextView>(R.id.textViewModeOfVisit).text = modeOfVisit
        // The remark list wins when it has entries. When the list is absent or empty, the single
        // remarks string is shown instead, and ["Noise", "Wash"] shows as "Noise, Wash".
        findViewById<TextView>(R.id.textViewRemarks).text =
            if (remarkList.isNullOrEmpty()) remarks else TextUtils.join(", ", remarkList)
        // A missing service list joins to an empty string instead of failing on null.
        findViewById<TextView>(R.id.textViewVas).text = TextUtils.join(", ", vasList ?: ArrayList<String>())
        val discountView = findViewById<TextView>(R.id.textViewDiscount)
        discountView.text = discountText
        // The offer line takes no space at all when there is no discount text.
        discountView.visibility = if (discountText.isEmpty()) View.GONE else View.VISIBLE

        findViewById<View>(R.id.buttonDone).setOnClickListener { finish() }
        findViewById<View>(R.id.buttonEditBooking).setOnClickListener { editBooking() }
    }

    /**
     * The request body carries the single remarks string, not the remark list shown on screen.
     * Only the customer id and VIN fall back to empty strings; the body keeps any nulls. Each tap
     * starts a new call and attaches another BookingEditObserver. The view model belongs to this
     * activity, so it survives rotation.
     */
    private fun editBooking() {
        val request = ServiceModeRequestEdit(
            "SDRRequestEdit",
            ReqBody(vinNumber, remarks, selectedDate, dealerCode, modeOfVisit, bookingId, vasList, vasCodeList)
        )
        ViewModelProvider(this).get(ServiceViewModel::class.java)
            .editServiceMode(primaryCustomerId ?: "", this, vinNumber ?: "", request)
            .observe(this, BookingEditObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs a fresh view.
        AnalyticsTracker.logScreenView(this, "Service Booked", vehicleType, BookingSuccessFullActivity::class.java.simpleName)
    }
}
