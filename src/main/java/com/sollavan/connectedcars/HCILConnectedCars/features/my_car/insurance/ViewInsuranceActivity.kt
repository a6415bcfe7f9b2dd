/*
 * Shows a vehicle's insurance policy, passed in through the intent, and lets the user open the
 * expiry screen to change the end date. onCreate copies the parcelable InsuranceDetails and the
 * vehicle identifiers into fields and fills the shared layout. onClick sends the same values to
 * InsuranceExpiryActivity through activityResultLauncher. The launcher's callback writes the
 * returned date back into insuranceDetails and the end-date label. onClick and the callback both
 * read insuranceDetails, so they rely on onCreate having assigned it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo

import kotlinx.android.synthetic.main.activity_manage_device.*

class ViewInsuranceActivity : BaseActivity(), View.OnClickListener {
    private lateinit var insuranceDetails: MyCarResponsePojo.InsuranceDetails
    private var vinNumber: String = ""
    private var primaryCustomerId: String = ""
    private var vehicleRegNumber: String = ""
    // Never reassigned in this class, so the check in the result callback passes for every result.
    private var requestCode: Int = 303
    // Empty means the intent did not supply a type; onResume then falls back to the login
    // singleton's value.
    private var vehicleType = ""

    // Registered as a property initializer, so registration happens while the activity is
    // constructed, before it is started, as AndroidX requires.
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (requestCode == 303) {
            when (it.resultCode) {
                RESULT_OK -> {
                    // Only RESULT_OK is handled; any other result code leaves both the field and
                    // the label unchanged.
                    var datePassed = it.data!!.getStringExtra("changed_date")
                    insuranceDetails.insuranceEndDate = datePassed
                    timber.log.Timber.d("Passed Data is $datePassed")
                    // The raw date is stored even when formatting returns null, so the next launch
                    // forwards the new date while the label keeps its old text.
                    if (SessionUtils.formatDateDisplay(insuranceDetails.insuranceEndDate) != null)
                        textInsuranceEndDateValue.text =
                            SessionUtils.formatDateDisplay(insuranceDetails.insuranceEndDate)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device-management layout is reused, so each caption is replaced with an insurance
        // string before the values are filled in.
        setContentView(R.layout.activity_manage_device)
        setSupportActionBar(toolbar)
        toolbar.title = ""
        toolbar_title.text = resources.getString(R.string.title_insurance)
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(false)
        textUserName.text = resources.getString(R.string.policy_no)
        textUserId.text = resources.getString(R.string.vendor)
        textUserValidity.text = resources.getString(R.string.start_date)
        buttonRenewSubscription.text = resources.getString(R.string.renew)
        textDeviceName.text = resources.getString(R.string.details)
        layout_validity_date.visibility = View.VISIBLE
        textInsuranceEndDate.visibility = View.VISIBLE
        textInsuranceEndDateValue.visibility = View.VISIBLE

        // The end-date row is forced visible and the renew button and disclaimer are hidden, since
        // they do not apply to insurance.
        buttonRenewSubscription.visibility = View.GONE
        dongleDisclaimer.visibility = View.GONE
        // Tapping the validity date is the only way to reach the expiry screen.
        textValidityDate.setOnClickListener(this);

        imageBack.setOnClickListener(this)
        val extras = intent.extras

        if (extras != null) {
            // Checked first because getParcelable returns null for a missing key and the !! would
            // throw.
            if (extras.getParcelable<Parcelable>("insuranceDetails") != null) {
                insuranceDetails =
                    extras.getParcelable("insuranceDetails")!!
            }

            // Without an end date none of the policy values are shown and the validity row keeps
            // the visibility set above.
            if (insuranceDetails.insuranceEndDate != null) {
                textDeviceUserName.text = insuranceDetails.policyNumber
                textDeviceId.text = insuranceDetails.vendor
                if (insuranceDetails.policyStartDate != null &&
                    SessionUtils.formatDateDisplay(insuranceDetails.policyStartDate) != null
                )
                    textDeviceValidity.text =
                        SessionUtils.formatDateDisplay(insuranceDetails.policyStartDate)

                if (insuranceDetails.insuranceEndDate != null) {
                    if (SessionUtils.formatDateDisplay(insuranceDetails.insuranceEndDate) != null)
                        // The result callback overwrites this label with the new insuranceEndDate.
                        textInsuranceEndDateValue.text =
                            SessionUtils.formatDateDisplay(insuranceDetails.insuranceEndDate)
                }

                // Show the validity date row only when updateStatus is "Y"
                if (insuranceDetails.updateStatus == "Y") {
                    layout_validity_date.visibility = View.VISIBLE
                } else {
                    layout_validity_date.visibility = View.GONE
                }
            }
            // Each string is copied only when present, so a missing extra leaves the field as an
            // empty string.
            if (extras.getString("vinNumber") != null) vinNumber = extras.getString("vinNumber")!!
            if (extras.getString("primaryCustomerId") != null) primaryCustomerId =
                extras.getString("primaryCustomerId")!!
            if (extras.getString("vehicleRegNumber") != null) vehicleRegNumber =
                extras.getString("vehicleRegNumber")!!
            if (extras.getString("vehicleType") != null) vehicleType =
                extras.getString("vehicleType")!!

        }
        timber.log.Timber.i("Vehicle Type Info --> %s", vehicleType)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.textValidityDate ->
                if (insuranceDetails.insuranceEndDate != null) {
                    val bundle = Bundle()
                    val intent = Intent(this, InsuranceExpiryActivity::class.java)
                    // The same keys onCreate reads are forwarded, so the expiry screen receives
                    // the identical inputs.
                    bundle.putParcelable("insuranceDetails", insuranceDetails)
                    bundle.putString("vinNumber", vinNumber)
                    bundle.putString("primaryCustomerId", primaryCustomerId)
                    bundle.putString("vehicleRegNumber", vehicleRegNumber)
                    bundle.putString("vehicleType", vehicleType)
                    intent.putExtras(bundle)
                    activityResultLauncher.launch(intent)
                }
            R.id.imageBack ->
                finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val activityName: String = ViewInsuranceActivity::class.java.simpleName
        if (vehicleType.isEmpty()) {
            vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(this, "Insurance View", vehicleType, activityName)
    }
}
