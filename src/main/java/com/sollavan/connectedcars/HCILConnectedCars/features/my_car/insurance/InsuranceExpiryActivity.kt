/*
 * Lets the user view and update a vehicle's insurance expiry date and the contact details sent
 * with that update. The vehicle and insurance details come from the launching intent's extras.
 * Save builds an update request, injects dependencies into the view model and presenter, and sends
 * the request through the presenter's repository with a decrypted token and customer id. It then
 * observes the response and writes insuranceEndDate into the cached login data for the matching
 * vehicle. Leaving the screen returns changedDate to the caller when it is not blank.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.insurance.ExpiryDatePickerListener
import app.insurance.CustomerInfoObserver
import app.insurance.InsuranceApiCallback
import app.insurance.InsurancePresenter
import app.insurance.InsuranceUpdateObserver
import app.insurance.InsuranceViewModel
import app.insurance.ProfileResponseCallback as UpdatePolicyCallback
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.splash.RecordViewModel
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePolicyRequest
import java.util.Calendar

class InsuranceExpiryActivity : BaseActivity(), View.OnClickListener {
    var vinNumber = ""
    var primaryCustomerId = ""
    var vehicleRegNumber = ""
    /**
     * Returned to the caller as "changed_date" on back, but only when it is non-null and not
     * blank.
     */
    var changedDate: String? = ""
    var insuranceDetails: MyCarResponsePojo.InsuranceDetails? = null
    var insuranceViewModel: RecordViewModel? = null
    var isScrollExpanded = false
    lateinit var updatePolicyViewModel: InsuranceViewModel
    /**
     * Copied into the cached vehicle data on save, but only when it is non-empty. It is expected
     * in year-month-day form separated by dashes.
     */
    var insuranceEndDate = ""
    var pendingInsuranceValue = ""
    /**
     * Fetched once from the login singleton in onResume and reused on later resumes.
     */
    var deviceType = ""
    var screenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_expiry)
        insuranceViewModel = ViewModelProvider(this)[RecordViewModel::class.java]
        updatePolicyViewModel = ViewModelProvider(this)[InsuranceViewModel::class.java]
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<ImageView>(R.id.imageCalendar).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageArrowDown).setOnClickListener(this)
        findViewById<TextView>(R.id.buttonInsuranceSave).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageBack).setOnClickListener(this)
        val intent = intent
        val bundle = intent.extras
        // Without extras, the identifiers stay empty strings and no date is shown.
        if (bundle != null) {
            // The extras are expected to contain "insuranceDetails", because the next line
            // dereferences it with !! and would throw otherwise.
            insuranceDetails = bundle.getParcelable("insuranceDetails")
            if (insuranceDetails!!.insuranceEndDate != null && insuranceDetails!!.insuranceEndDate
                    != null && SessionUtils.formatDateDisplay(insuranceDetails!!.insuranceEndDate!!
                    ) != null
            ) {
                // The date is only shown when formatDateDisplay returns a non-null value.
                findViewById<TextView>(R.id.text_expiry_date).text = SessionUtils.formatDateDisplay(
                    insuranceDetails!!.insuranceEndDate!!)
            }
            if (bundle.getString("vinNumber") != null) {
                vinNumber = bundle.getString("vinNumber")!!
            }
            if (bundle.getString("primaryCustomerId") != null) {
                primaryCustomerId = bundle.getString("primaryCustomerId")!!
            }
            if (bundle.getString("vehicleRegNumber") != null) {
                vehicleRegNumber = bundle.getString("vehicleRegNumber")!!
            }
            findViewById<EditText>(R.id.editCarRegistrationNo).setText(vehicleRegNumber)
        }
        // CustomerInfoObserver receives updates from the record view model for as long as this
        // activity's lifecycle is active.
        insuranceViewModel?.items?.observe(this, CustomerInfoObserver(this))
    }

    companion object {
        /**
         * This has the same value, 0, as Activity.RESULT_CANCELED, so callers see an unchanged
         * result as a cancel.
         */
        const val RESULT_NO_CHANGE = 0
    }

    override fun onBackPressed() {
        if (changedDate != null && changedDate!!.trim().isNotEmpty()) {
            val intent = Intent()
            timber.log.Timber.i("passDataForResult:-$changedDate")
            intent.putExtra("changed_date", changedDate)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setResult(RESULT_NO_CHANGE, Intent())
            finish()
        }
    }

    override fun onClick(view: View) {
        var year: Int
        var month: Int
        var day: Int
        when (view.id) {
            R.id.buttonInsuranceSave -> {
               // The request carries the end date as it came in the extras, plus the current text
               // of the three input fields.
               val updateAprovalRequest = UpdatePolicyRequest(
                    insuranceDetails!!.insuranceEndDate,
                    findViewById<EditText>(R.id.editTextUserName).text.toString(),
                    findViewById<EditText>(R.id.editTextMobileNo).text.toString(),
                    findViewById<EditText>(R.id.editTextEmailId).text.toString()
                )

                (applicationContext as HCILApplicatioin).appComponents.inject(updatePolicyViewModel)
                // The view model and presenter are both injected before use, because the
                // repository and shared preferences read below come from that injection.
                val presenter = InsurancePresenter(this)
                updatePolicyViewModel.presenter = presenter
                val apiCallback = InsuranceApiCallback(updatePolicyViewModel, this)
                (presenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(presenter)
                // When offline, only a toast is shown and no request is sent. The observer
                // registration and cache update below still run.
                if (presenter.isOffline()) {
                    presenter.showToast(presenter.getString(R.string.no_network_toast_message))
                } else {
                    presenter.showProgress(R.string.loading)
                    val apiService = presenter.repository
                    val activity = presenter.activity
                    activity.applicationContext
                    // The token and customer id are stored encrypted, so they are decrypted with
                    // the activity context before being passed. The result is delivered
                    // asynchronously to UpdatePolicyCallback.
                    apiService.updatePolicyEndDate(
                        SecureStorage.decrypt(activity,
                            SessionUtils.getRefreshToken(presenter.sharedPreferences)
                        ),
                        SecureStorage.decrypt(presenter.activity,
                            SessionUtils.getCustomerId(presenter.sharedPreferences)
                        ),
                        primaryCustomerId, vinNumber, updateAprovalRequest
                    ).enqueue(UpdatePolicyCallback(presenter, apiCallback))
                }
                updatePolicyViewModel.response.observe(this,
                    InsuranceUpdateObserver(this))
                val clubCarResponse = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
                // This updates the in-memory login data so other screens read the new end date. It
                // runs right after the request is queued, without waiting for a response.
                if (clubCarResponse != null && clubCarResponse.vehicleDetails != null) {
                    // falls back to the first vehicle when no VIN matches
                    var vehicleDetailPosition = 0
                    for (j in clubCarResponse.vehicleDetails.indices) {
                        if (vinNumber == clubCarResponse.vehicleDetails[j].vinNumber) {
                            vehicleDetailPosition = j
                            break
                        }
                    }
                    if (insuranceEndDate != "") {
                        val year_date = insuranceEndDate.split("-", ignoreCase = true)
                        // pad a single-digit month with a leading zero
                        if (year_date[1].toInt() < 10) {
                            insuranceEndDate = year_date[0] + "-" + "0" + year_date[1] + "-" + year_date[2]
                        }
                        val infoResponse = clubCarResponse.vehicleDetails[vehicleDetailPosition]
                        infoResponse.myCarDetails.insuranceDetails.insuranceEndDate =
                            insuranceEndDate
                    }
                }
            }
            R.id.imageCalendar -> {
                // The picker opens on today's date. Calendar.MONTH is zero-based, which is the
                // form DatePickerDialog expects.
                val mcurrentDate = Calendar.getInstance()
                year = mcurrentDate[Calendar.YEAR]
                month = mcurrentDate[Calendar.MONTH]
                day = mcurrentDate[Calendar.DAY_OF_MONTH]
                val datePicker =
                    ExpiryDatePickerListener(this)
                val mDatePicker =
                    DatePickerDialog(this, datePicker, year, month, day)
                mDatePicker.show()
            }
            // This toggles the scroll view's visibility and switches the arrow icon to match.
            // isScrollExpanded records the current state.
            R.id.imageArrowDown -> if (isScrollExpanded) {
                isScrollExpanded = false
                findViewById<ImageView>(R.id.imageArrowDown).setImageResource(R.drawable.ic_arrow_down_golden_x)
                findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
            } else {
                isScrollExpanded = true
                findViewById<ImageView>(R.id.imageArrowDown).setImageResource(R.drawable.ic_arrow_up_golden_x)
                findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
            }
            // The back icon reuses onBackPressed so both paths return the same result.
            R.id.imageBack -> onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        screenName = InsuranceExpiryActivity::class.java.simpleName

        // An empty value means it has not been fetched yet in this activity instance.
        if (deviceType.isEmpty()) {
            deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }

        // The screen view is logged on every resume, including when the user returns from the date
        // picker.
        setAnalyticsScreenName()
    }

    private fun setAnalyticsScreenName() {
        AnalyticsTracker.logScreenView(this, "Insurance Update", deviceType, screenName)
    }
}
