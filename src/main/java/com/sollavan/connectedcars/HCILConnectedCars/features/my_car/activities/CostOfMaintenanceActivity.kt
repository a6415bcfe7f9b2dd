/*
 * Lets the user request a maintenance cost summary either by a time range in years or by a number
 * of past services, and sends that choice to the API. onCreate injects dependencies, reads the
 * customer and vehicle identifiers from the launching intent, binds the views and checks the
 * one-year option. onClick switches between the two radio groups and records the mode in
 * operationType, which both the request body and startChartsActivity read. On fetch, the checked
 * option becomes a count, the request goes out only when a network is available, and the response
 * goes to CostOfMaintenanceCallback with that count as requestCode. startChartsActivity forwards
 * amounts, percentages and this activity's identifiers to CostOfMaintenanceChartsActivity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import api.ConnectedCarsApi
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.listeners.CostOfMaintenanceCallback
import app.util.NetworkUtils
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.CostOfMaintenanceServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.CostOfMaintenanceServiceInfoRequestBody
import javax.inject.Inject

class CostOfMaintenanceActivity : BaseActivity(), View.OnClickListener {
    /**
     * These two buttons act as a toggle: the selected one gets the red drawable and white text,
     * and the other gets the white background and black text.
     */
    lateinit var buttonNoOfServices: Button
    lateinit var buttonTimeRange: Button

    lateinit var buttonFetchCostOfMaintenanceHistory: Button

    lateinit var radioGroupByTimeRange: RadioGroup
    lateinit var radioGroupByNoOfService: RadioGroup

    /**
     * radioButtonTimeRangeValue and radioButtonNumberOfService are reassigned on each fetch click
     * to the checked button of the active group, so they hold nothing until the first fetch.
     */
    lateinit var radioButtonTimeRangeValue: RadioButton
    lateinit var radioButtonNumberOfService: RadioButton
    lateinit var radioButtonOneYear: RadioButton

    lateinit var imageBackCostOfMaintenance: ImageView

    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharePref: SharedPreferences

    @Inject
    lateinit var appContext: Context

    /**
     * Filled in onCreate from the intent. primaryCustomerId and vinNumber must be present, while
     * emailId and vehicleType stay empty when their extras are absent.
     */
    var primaryCustomerId: String = ""
    var vinNumber: String = ""
    var emailId: String = ""
    var vehicleType: String = ""
    /**
     * Sent as the method name in every CostOfMaintenanceServiceInfoRequest built by this screen.
     */
    private val invoiceAmountMethod = "GetInvoiceAmt"
    /**
     * Either "year" or "service". It starts as "year" to match the one-year option checked in
     * onCreate.
     */
    private var operationType: String = "year"

    companion object {
        /**
         * The companion can read the private operationType of the passed activity. It can
         * therefore forward the current mode together with the amounts.
         */
        @JvmStatic
        fun startChartsActivity(
            costOfMaintenanceActivity: CostOfMaintenanceActivity,
            amountForAccessoryFitment: Double,
            amountForBPCustomerPaid: Double,
            amountForBPInsurancePaid: Double,
            amountForFreePM: Double,
            amountForGeneralRepair: Double,
            amountForPaidPM: Double,
            percentageForBP: Double,
            percentageForGeneralRepair: Double,
            percentageForPm: Double,
            expenseTitleNumber: Int
        ) {

            val intent = Intent(
                costOfMaintenanceActivity,
                CostOfMaintenanceChartsActivity::class.java
            )

            intent.apply {
                putExtra("amountForAccessoryFitment", amountForAccessoryFitment)
                putExtra("amountForBPCustomerPaid", amountForBPCustomerPaid)
                putExtra("amountForBPInsurancePaid", amountForBPInsurancePaid)
                putExtra("amountForFreePM", amountForFreePM)
                putExtra("amountForGeneralRepair", amountForGeneralRepair)
                putExtra("amountForPaidPM", amountForPaidPM)
                putExtra("percentageForBP", percentageForBP)
                putExtra("percentageForGeneralRepair", percentageForGeneralRepair)
                putExtra("percentageForPm", percentageForPm)
                // This is the mode at the moment the chart is opened. If the user toggles modes
                // while a request is in flight, the chart receives the new mode, not the one that
                // was sent.
                putExtra("expenseTitleOperationType", costOfMaintenanceActivity.operationType)
                putExtra("expenseTitleNumber", expenseTitleNumber)
                putExtra(
                    "primaryCustomerId",
                    costOfMaintenanceActivity.primaryCustomerId
                )
                putExtra(
                    "vinNumber",
                    costOfMaintenanceActivity.vinNumber
                )
                putExtra(
                    "email_id",
                    costOfMaintenanceActivity.emailId
                )
                putExtra(
                    "vehicleType",
                    costOfMaintenanceActivity.vehicleType
                )
                //Clears the activities above an existing instance of the target activity
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Inside apply, this is the Intent, so the configured intent is what gets started.
                costOfMaintenanceActivity.startActivity(this)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.imageBackCostOfMaintenance -> {
                finish()
            }
            // Hiding a group leaves its checked button unchanged, so switching back restores the
            // earlier choice.
            R.id.buttonTimeRange -> {
                radioGroupByNoOfService.visibility = View.GONE
                radioGroupByTimeRange.visibility = View.VISIBLE
                operationType = "year"

                buttonTimeRange.background = resources.getDrawable(R.drawable.red_rectangle_eclipse, null)
                buttonTimeRange.setTextColor(resources.getColor(R.color.white, null))

                buttonNoOfServices.background =
                    resources.getDrawable(R.drawable.white_circle_background, null)
                buttonNoOfServices.setTextColor(resources.getColor(R.color.black, null))
            }
            R.id.buttonNumberOfServices -> {
                buttonNoOfServices.background = resources.getDrawable(R.drawable.red_rectangle_eclipse, null)
                buttonNoOfServices.setTextColor(resources.getColor(R.color.white, null))

                operationType = "service"

                buttonTimeRange.background =
                    resources.getDrawable(R.drawable.white_circle_background, null)
                buttonTimeRange.setTextColor(resources.getColor(R.color.black, null))

                radioGroupByTimeRange.visibility = View.GONE
                radioGroupByNoOfService.visibility = View.VISIBLE
            }
            R.id.buttonFetchCostOfMaintenanceHistory -> {
                timber.log.Timber.i("Operation Type Selected : %s", operationType)

                // could be year or service
                var numberVal = 0
                when (operationType) {
                    "year" -> {
                        // onCreate checks the one-year button, and a RadioGroup cannot be
                        // unchecked by tapping, so this group has a selection in year mode.
                        radioButtonTimeRangeValue =
                            findViewById<View>(radioGroupByTimeRange.checkedRadioButtonId) as RadioButton

                        // Maps the checked id to a year count; for example, Two Years gives
                        // numberVal 2, and any other id gives 0.
                        numberVal = when (radioButtonTimeRangeValue.id) {
                            R.id.radioButtonOneYear -> 1
                            R.id.radioButtonTwoYears -> 2
                            R.id.radioButtonThreeYears -> 3
                            else -> {
                                0
                            }
                        }
                    }
                    "service" -> {
                        // Nothing in the service group is checked on start, so the user must pick
                        // one before fetching; otherwise a prompt is shown and nothing is sent.
                        radioButtonNumberOfService =
                            findViewById<View>(radioGroupByNoOfService.checkedRadioButtonId) as? RadioButton
                                ?: run {
                                    showToast("Please select the number of services")
                                    return
                                }

                        // Maps the checked id to a service count; for example, Five Services gives
                        // numberVal 5, and any other id gives 0.
                        numberVal = when (radioButtonNumberOfService.id) {
                            R.id.radioButtonThreeServices -> 3
                            R.id.radioButtonFiveServices -> 5
                            R.id.radioButtonTenServices -> 10
                            else -> 0
                        }
                    }
                }

                // The body carries the count, the mode and the VIN. For example, year mode with
                // three years sends number 3, operationType "year" and the intent's vinNumber.
                val costOfMaintenanceServiceInfoRequestBody =
                    CostOfMaintenanceServiceInfoRequestBody()

                costOfMaintenanceServiceInfoRequestBody.apply {
                    number = numberVal
                    // The this@ qualifier is needed because the body has its own operationType and
                    // vinNumber. Inside apply, the bare names would refer to the body's
                    // properties.
                    this.operationType = this@CostOfMaintenanceActivity.operationType
                    vinNumber = this@CostOfMaintenanceActivity.vinNumber
                }

                val costOfMaintenanceServiceInfoRequest = CostOfMaintenanceServiceInfoRequest(
                    invoiceAmountMethod,
                    costOfMaintenanceServiceInfoRequestBody
                )


                // When offline, only a toast is shown: no progress indicator appears and no
                // request is built into a call.
                if (NetworkUtils.isConnected(this)) {
                    showProgress(R.string.loading)

                    // Passes the decrypted stored refresh token, the intent's primaryCustomerId
                    // and the decrypted stored customer id, then the request. The call runs
                    // asynchronously, and numberVal goes along as requestCode so the callback
                    // receives the count that was requested.
                    apiService.getCostOfMaintenanceServiceInfo(
                        SecureStorage.decrypt(this, SessionUtils.getRefreshToken(appSharePref)),
                        primaryCustomerId,
                        SecureStorage.decrypt(this, SessionUtils.getCustomerId(appSharePref)),
                        costOfMaintenanceServiceInfoRequest
                    ).enqueue(CostOfMaintenanceCallback(activity = this, requestCode = numberVal))

                } else {

                    showToast("Internet Connection Unavailable")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById below, or the lookups find no views.
        setContentView(R.layout.layout_cost_maintenance)

        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        ViewModelProvider(this).get(MaintenanceViewModel::class.java)

        // The !! throws if the launching intent lacks primaryCustomerId or vinNumber, so callers
        // must always supply both.
        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
        vinNumber = intent?.getStringExtra("vinNumber")!!
        intent?.getStringExtra("email_id")?.let { emailId = it }
        intent?.getStringExtra("vehicleType")?.let { vehicleType = it }

        //Initialize the all the UI Elements
        buttonNoOfServices = findViewById(R.id.buttonNumberOfServices)
        buttonTimeRange = findViewById(R.id.buttonTimeRange)
        radioGroupByTimeRange = findViewById(R.id.radioGroupByTimeRange)
        radioGroupByNoOfService = findViewById(R.id.radioGroupByNoOfServices)

        buttonFetchCostOfMaintenanceHistory =
            findViewById(R.id.buttonFetchCostOfMaintenanceHistory)

        // Only the one-year button is looked up directly. The other options are resolved from the
        // checked id at fetch time.
        radioButtonOneYear = findViewById(R.id.radioButtonOneYear)


        imageBackCostOfMaintenance = findViewById(R.id.imageBackCostOfMaintenance)

        imageBackCostOfMaintenance.setOnClickListener(this)

        // Checking this button gives year mode a valid selection before the user touches anything.
        radioButtonOneYear.isChecked = true

        // All four clickable views share this activity as listener, and onClick tells them apart
        // by id.
        buttonNoOfServices.setOnClickListener(this)
        buttonTimeRange.setOnClickListener(this)
        buttonFetchCostOfMaintenanceHistory.setOnClickListener(this)

    }

}
