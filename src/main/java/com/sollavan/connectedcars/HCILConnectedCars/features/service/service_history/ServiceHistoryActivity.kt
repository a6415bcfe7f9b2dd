/*
 * Loads the history once in onCreate and keeps it in serviceHistory. Every date pick rebuilds the
 * adapter from that stored list with the current from/to dates, so changing the filter sends no
 * new request. Dependencies are injected through the application's component right after the
 * layout is set.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history

import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ReqBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo
import java.util.Calendar
import javax.inject.Inject

/**
 * Lists the car's past services (all of them, or the period chosen in cost of maintenance when
 * "expenseTitleOperationType" and "expenseTitleNumber" come along), filters them by a from/to
 * date, and lets a repair order be e-mailed or its service centre dialled.
 */
class ServiceHistoryActivity : BaseActivity() {
    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharePref: SharedPreferences

    var phoneNumber = ""
    private var vinNumber = ""
    private var primaryCustomerId = ""
    private var emailId = ""
    private var dateFrom = ""
    private var dateTo = ""
    /**
     * Null until the first reply arrives; the stored list is what each date change reuses.
     */
    private var serviceHistory: List<ServiceHistoryResponsePojo.ServiceHistory>? = null
    private lateinit var serviceHistoryViewModel: ServiceHistoryViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var noHistoryText: TextView
    private lateinit var dateFromText: TextView
    private lateinit var dateToText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_history)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        vinNumber = intent.getStringExtra("vinNumber") ?: ""
        primaryCustomerId = intent.getStringExtra("primaryCustomerId") ?: ""
        emailId = intent.getStringExtra("email_id") ?: ""

        recyclerView = findViewById(R.id.recyclerViewServiceHistory)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        noHistoryText = findViewById(R.id.textViewNoServiceHistory)
        dateFromText = findViewById(R.id.textViewDateFrom)
        dateToText = findViewById(R.id.textViewDateTo)
        findViewById<ImageView>(R.id.imageBackServiceHistory).setOnClickListener { finish() }
        dateFromText.setOnClickListener { pickDate(true) }
        dateToText.setOnClickListener { pickDate(false) }

        serviceHistoryViewModel = ViewModelProvider(this).get(ServiceHistoryViewModel::class.java)
        val reqBody = ReqBody()
        reqBody.vinNumber = vinNumber
        // From cost of maintenance the list covers the same period, e.g. the last 2 years.
        if (intent.hasExtra("expenseTitleOperationType")) {
            reqBody.operationType = intent.getStringExtra("expenseTitleOperationType")
            // The period count defaults to 0 when the operation type arrives without a number.
            reqBody.number = intent.getIntExtra("expenseTitleNumber", 0)
        }
        showProgress(R.string.loading)
        // The observer always clears the progress indicator. A null reply, or one without entries,
        // shows the no-history text.
        serviceHistoryViewModel.getServiceHistory(
            primaryCustomerId, ServiceHistoryRequestObject("getServiceHistory", reqBody), this, false
        ).observe(this, Observer { response ->
            dismissProgress()
            serviceHistory = response?.serviceHistory
            showList()
        })
    }

    /**
     * Rebuilds the adapter on each call instead of updating it, passing the current dates. Until a
     * date is picked, both ends are empty strings. The empty text and the list are never visible
     * together.
     */
    private fun showList() {
        if (serviceHistory.isNullOrEmpty()) {
            noHistoryText.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noHistoryText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        recyclerView.adapter = ServiceHistoryRecycleAdapter(
            this, serviceHistory, dateFrom, dateTo, emailId, primaryCustomerId
        )
    }

    /**
     * Both ends are "dd-MM-yyyy", the format the adapter compares the order close dates in.
     */
    private fun pickDate(isFrom: Boolean) {
        // The dialog opens on today's date each time, not on the last date picked.
        val c = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            val date = String.format("%02d-%02d-%04d", day, month + 1, year)
            if (isFrom) {
                dateFrom = date
                dateFromText.text = date
            } else {
                dateTo = date
                dateToText.text = date
            }
            // Either end can be set on its own, and the list is rebuilt after every pick.
            showList()
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Asks the backend to e-mail one repair order; the repository toasts the result. A view model
     * of its own keeps the reply away from the list's LiveData.
     */
    fun sendEmail(customerId: String, email: String, orderNumber: String) {
        // The VIN comes from this screen, while the customer id, address and order number come
        // from the caller.
        val reqBody = ReqBody()
        reqBody.vinNumber = vinNumber
        reqBody.setEmailId(email)
        reqBody.orderNumber = orderNumber
        // The returned LiveData is not observed, so nothing on this screen changes in response.
        ServiceHistoryViewModel(application).getServiceHistory(
            customerId, ServiceHistoryRequestObject("emailServiceHistory", reqBody), this, true
        )
    }
}
