/*
 * Runs the extended-warranty purchase screen. The user first picks a dealer through
 * SearchServiceCenterActivity, which starts a policy-slab fetch, and then picks a policy from the
 * spinner, which sets amount, mrpAmount and policySlab. A pay button calls callApi, which asks for
 * an order id and then a checksum and hands both to CheckSumCallback. When a payment result
 * reaches onActivityResult, its JSON is parsed into payTmResponseData. checkTransactionStatus then
 * verifies the transaction and also posts the purchase details. All steps share mutable fields, so
 * the dealer must be chosen before the policy, and the policy before payment.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.rsa.ew.handlers.CheckSumCallback
import app.rsa.ew.handlers.DismissDialogClickListener
import app.rsa.ew.handlers.ExtendedWarrantyBuyClickListener
import app.rsa.ew.handlers.ExtendedWarrantyDiscountObserver
import app.rsa.ew.handlers.LastLoginCustomerObserver
import app.rsa.ew.handlers.PolicySlabObserver
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.callbacks.RsaViewModel
import app.ratedialog.RateAppDialog
import app.splash.RecordViewModel
import api.ConnectedCarsApi
import app.models.AddressDetails
import app.network.di.AppConfig
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ExtendedWarrantyServiceInfoRequestBody
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.OrderDetailResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.SearchServiceCenterActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_rsa.*
import kotlinx.android.synthetic.main.layout_payment_failure_dialog.view.textViewFailurePaymentDetailsInfo
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.textViewAmountValue
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.textViewDealerValue
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.textViewPaymentDetailsHeading
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.textViewPaymentDetailsInfo
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.textViewPolicyTypeValue
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Extended Warranty Module - Buy EW
 */
class ExtendedWarrantyBuyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Nullable, so the profile observation in onCreate is skipped if it is null; it is assigned
     * once in onCreate.
     */
    var recordViewModel: RecordViewModel? = null
    lateinit var rsaProviderViewModel: RsaViewModel
    lateinit var carDetailsViewModel: MaintenanceViewModel
    /**
     * Read from the required "vinNumber" extra in onCreate. Every request builder here uses it, so
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var vinNumber: String
    lateinit var primaryCustomerId: String
    var vehiclePosition = 0
    @Inject
    lateinit var apiService: ConnectedCarsApi
    /**
     * Indexed by the spinner's selectedIndex in onPolicySelected. It is also returned by
     * getServicePriceList, and it must be filled before any policy is selected.
     */
    lateinit var servicePriceList: List<PolicySlabResponsePojo.PriceList>
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set only when a dealer result arrives. getServiceRequestBody reads it, so building that
     * request before a dealer is chosen throws.
     */
    lateinit var dealerCodeValue: String
    /**
     * Set from the selected price entry in onPolicySelected and sent as policySlab in the
     * service-info request.
     */
    lateinit var policySlab: String
    val dealerRequestCode = 106
    var vehicleType = ""
    /**
     * Decides which pay button is shown, whether the discounted price is charged, and whether
     * discountAmount is sent in the service-info request.
     */
    var isDiscountApplied = false
    var discountAmount = 0
    var discountPercent = 0
    /**
     * The email and phone below go into the checksum request unchanged; they stay empty strings
     * unless assigned elsewhere.
     */
    var customerEmail = ""
    var customerPhone = ""
    /**
     * The merchant id and key below come from the chosen dealer's result. The id is reused in the
     * transaction-status request.
     */
    var merchantId = ""
    var merchantKey = ""

    //Paytm Payment
    var channelId = ""
    var fromMyCar = false
    var website = ""
    /**
     * The amount actually charged, kept as a decimal string. It is the discounted price when a
     * discount applies and the MRP otherwise. It is parsed with toFloat for display, so a value of
     * "12500.0" shows as "12,500".
     */
    var amount = "0.0"
    /**
     * Always the list price, whether or not a discount applies; sent as policyPrice.
     */
    var mrpAmount = "0.0"
    /**
     * Replaced with a new instance for each payment result, so fields from an earlier attempt do
     * not carry into the next status and service-info requests.
     */
    var payTmResponseData = AddressDetails()
    val paytmRequestCode = 281120

    /**
     * Gates opening the policy spinner from layoutServicePolicy; while it is false, taps on that
     * layout do nothing.
     */
    var isPolicySelectable = false

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, as the Activity Result API requires.
     */
    val dealerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val dealerData = result.data

                if (dealerData != null) {
                    // All four extras are required. If any is absent, the !! throws
                    // NullPointerException and the screen's state is left unchanged.
                    val dealerCode = dealerData.getStringExtra("dealerCode")!!
                    val dealerNameText = result.data?.getStringExtra("dealerName")!!
                    val dealerMerchantId = result.data?.getStringExtra("merchantId")!!
                    val dealerMerchantKey = result.data?.getStringExtra("merchantKey")!!

                    this.textServiceDealer.text = dealerNameText
                    // Clears the earlier policy choice, because the slab prices depend on the
                    // dealer and a stale selection would pay the wrong amount.
                    this.textServicePolicy.text = ""
                    this.textServicePolicy.hint = getString(R.string.select_program_policy)
                    // Drops any price suffix shown by an earlier policy selection.
                    this.buttonPay.text = "Pay Now"

                    dealerCodeValue = dealerCode

                    //Get the Policy Slabs
                    val rsaProvider = rsaProviderViewModel
                    // Fetches the slabs for this dealer and VIN; PolicySlabObserver handles the
                    // emitted list.
                    rsaProvider.getPolicySlabList(primaryCustomerId, this, dealerCode, vinNumber)
                        .observe(this, PolicySlabObserver(this))

                    // Stored for callApi's checksum request and getTransactionStatusRequest.
                    merchantId = dealerMerchantId
                    merchantKey = dealerMerchantKey

                    Timber.d("Merchant Info : %s", merchantId)
                }
            }
        }

    /**
     * Generate the Check Sum code for the Merchant
     */
    fun callApi() {
        // The refresh token and customer id are kept encrypted in shared preferences and are
        // decrypted on every call.
        val checksumRequest = apiService.getOrderDetail(
            SecureStorage.decrypt(this, SessionUtils.getRefreshToken(sharedPreferences)),
            SecureStorage.decrypt(this, SessionUtils.getCustomerId(sharedPreferences)),
            primaryCustomerId,
            vinNumber
        )

        checksumRequest.enqueue(object : Callback<BaseResponse<OrderDetailResponsePojo>> {
            override fun onFailure(call: Call<BaseResponse<OrderDetailResponsePojo>>, t: Throwable) {
                // A network failure is only printed, so no checksum request follows.
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<BaseResponse<OrderDetailResponsePojo>>,
                response: Response<BaseResponse<OrderDetailResponsePojo>>
            ) {

                // Without an order id in the body, nothing further happens and no checksum is
                // requested.
                if (response.body()?.data?.orderId != null) {
                    val orderId = response.body()?.data?.orderId!!
                    // The gateway callback URL carries the order id as its ORDER_ID query
                    // parameter.
                    val callBackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$orderId"

                    // Uses amount, the charged figure, rather than mrpAmount, so a discounted
                    // selection is what the checksum covers.
                    val checkSumCode = CheckSumRequest(
                        orderId, amount, callBackUrl,
                        customerEmail, customerPhone, merchantId, merchantKey
                    )

                    val checkSumUrl = apiService.generateChecksum(
                        SecureStorage.decrypt(this@ExtendedWarrantyBuyActivity, SessionUtils.getRefreshToken(sharedPreferences)),
                        SecureStorage.decrypt(this@ExtendedWarrantyBuyActivity, SessionUtils.getCustomerId(sharedPreferences)),
                        primaryCustomerId,
                        checkSumCode
                    )

                    // The same orderId and callBackUrl used to build the checksum are passed on to
                    // CheckSumCallback.
                    checkSumUrl.enqueue(CheckSumCallback(this@ExtendedWarrantyBuyActivity, orderId, callBackUrl))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results carrying paytmRequestCode are handled; any other request code is ignored
        // here.
        if (requestCode == paytmRequestCode) {
            if (data != null) {
                Timber.d("PayTm Response : %s", data.getStringExtra("response"))

                payTmResponseData = AddressDetails()

                // A null "response" extra throws at the !!. An empty string skips parsing and the
                // status check entirely.
                if (data.getStringExtra("response")!!.isNotEmpty()) {
                    val jsonObject = JSONObject(data.getStringExtra("response")!!)

                    // JSONObject.get throws JSONException if any of these four keys is missing, so
                    // all of them must be present in the response.
                    payTmResponseData.status = jsonObject["STATUS"].toString()
                    payTmResponseData.checksumHash = jsonObject["CHECKSUMHASH"].toString()
                    payTmResponseData.orderId = jsonObject["ORDERID"].toString()
                    payTmResponseData.txnId = jsonObject["TXNID"].toString()

                    Timber.d("PayTm Response Data : %s", payTmResponseData.status)

                    checkTransactionStatus()
                }
            }
        }
    }

    /**
     * Starts two requests in one call: a transaction-status check that drives the dialogs, and a
     * service-info post. The post is not sequenced after the check, so its transactionStatus comes
     * from the gateway response rather than the verified status.
     */
    fun checkTransactionStatus() {
        val rsaStatusProvider = rsaProviderViewModel
        rsaStatusProvider.getTransactionStatus(primaryCustomerId, this, getTransactionStatusRequest())
            .observe(this, Observer { resources ->
                if (resources.status == "TXN_SUCCESS") {
                    //TXN_SUCCESS
                    //TXN_FAILURE
                    //STATUS = TXN_SUCCESS
                    //STATUS = TXN_FAILURE

                    //Show Rate App Dialog
                    val rateAppDialog = RateAppDialog()
                    // The rating dialog is committed through a new fragment transaction alongside
                    // the success dialog.
                    rateAppDialog.show(supportFragmentManager.beginTransaction(), getString(R.string.rating_app_dialog_tag))

                    //Show Payment Success Dialog
                    val paymentSuccessDialog = LayoutInflater.from(this)
                        .inflate(R.layout.layout_payment_success_dialog, null)
                    val paymentSuccessDialogBuilder = AlertDialog.Builder(this)
                    paymentSuccessDialogBuilder.setView(paymentSuccessDialog)

                    // For amount "12500.0" and a policy shown as "2 Years", the message reads
                    // "…paid the Rs.12,500/-amount for the 2 Years policy…", with no space before
                    // "amount".
                    paymentSuccessDialog.textViewPaymentDetailsInfo.text = StringBuilder()
                        .append("You have successfully paid the Rs.")
                        .append(DecimalFormat("##,##,##0").format(amount.toFloat())).append("/-")
                        .append("amount for the ")
                        .append(textServicePolicy.text)
                        .append(" policy corresponding to the ")
                        .append(payTmResponseData.orderId)
                        .append(". It will take about 2-3 days to update it in the system.")
                        .toString()

                    paymentSuccessDialog.textViewPaymentDetailsHeading.text = getString(R.string.payment_details_heading)
                    paymentSuccessDialog.textViewPolicyTypeValue.text = textServicePolicy.text
                    paymentSuccessDialog.textViewDealerValue.text = textServiceDealer.text
                    paymentSuccessDialog.textViewAmountValue.text = "Rs." + DecimalFormat("##,##,##0")
                        .format(amount.toFloat()) + "/-"

                    val dialog = paymentSuccessDialogBuilder.create()
                    // Not cancelable, so the dialog closes only through buttonOk, which
                    // ExtendedWarrantyBuyClickListener receives together with the dialog.
                    dialog.setCancelable(false)

                    paymentSuccessDialog.findViewById<Button>(R.id.buttonOk)
                        .setOnClickListener(ExtendedWarrantyBuyClickListener(this, dialog))
                    dialog.show()

                } else if (resources.status == "TXN_FAILURE") {
                    //Show Payment Failure Dialog
                    val paymentFailureDialog = LayoutInflater.from(this)
                        .inflate(R.layout.layout_payment_failure_dialog, null)
                    val paymentFailureDialogBuilder = AlertDialog.Builder(this)
                    paymentFailureDialogBuilder.setView(paymentFailureDialog)

                    paymentFailureDialog.textViewFailurePaymentDetailsInfo.text = StringBuilder()
                        .append("Your recent transaction with ")
                        .append(payTmResponseData.orderId)
                        .append(" transaction id")
                        .append(" is failed. The amount if deducted will be credited")
                        .append(" To your account within ")
                        .append(2)
                        .append(" days.")
                        .toString()

                    val dialog = paymentFailureDialogBuilder.create()
                    // Back press cannot dismiss this dialog; only buttonOk, through
                    // DismissDialogClickListener, can.
                    dialog.setCancelable(false)

                    paymentFailureDialog.findViewById<Button>(R.id.buttonOk)
                        .setOnClickListener(DismissDialogClickListener(this, dialog))
                    dialog.show()
                }
            })

        val rsaServiceInfoProvider = rsaProviderViewModel
        // Passes an empty statusType, so the body takes its status from payTmResponseData. The
        // orderId must be non-null or the !! throws.
        rsaServiceInfoProvider.getServiceInfo(primaryCustomerId, this, getServiceRequestBody("",
            payTmResponseData.orderId!!))
            .observe(this, ServiceInfoObserver)
    }

    /**
     * A non-empty statusType overrides the gateway status; an empty one uses it. For example,
     * passing "" when the status is "TXN_SUCCESS" sends "TXN_SUCCESS".
     */
    fun getServiceRequestBody(statusType: String, orderId: String): ServiceInfoRequest {
        val serviceInfoRequest = ServiceInfoRequest()
        serviceInfoRequest.operationName = getString(R.string.dtcu_ew_request_operation_name)

        val serviceInfoRequestBody = ExtendedWarrantyServiceInfoRequestBody()
        serviceInfoRequestBody.vinNumber = vinNumber
        serviceInfoRequestBody.dealerCode = dealerCodeValue
        serviceInfoRequestBody.hcTransactionId = orderId
        serviceInfoRequestBody.kfcPercent = "0"

        // paymentId is the gateway txnId only when it is non-null and non-empty; otherwise an
        // empty string is sent.
        if (payTmResponseData.txnId != null) {
            if (payTmResponseData.txnId!!.isNotEmpty()) {
                serviceInfoRequestBody.paymentId = payTmResponseData.txnId
            } else {
                serviceInfoRequestBody.paymentId = ""
            }
        } else {
            serviceInfoRequestBody.paymentId = ""
        }

        // The program type is taken from the visible policy text, so it is whatever the spinner
        // last wrote there.
        serviceInfoRequestBody.programType = textServicePolicy.text.toString()
        serviceInfoRequestBody.policySlab = policySlab
        serviceInfoRequestBody.policyPrice = mrpAmount

        val calendar = Calendar.getInstance()
        // Uses the device's default locale and time zone, so the purchase date is the local
        // calendar day.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        serviceInfoRequestBody.policyPurchaseDate = dateFormat.format(calendar.time)

        if (statusType.isEmpty()) {
            serviceInfoRequestBody.transactionStatus = payTmResponseData.status
        } else {
            serviceInfoRequestBody.transactionStatus = statusType
        }

        // discountAmount is sent only when the discount flag is set; otherwise 0 is sent, even if
        // discountAmount holds a value.
        if (isDiscountApplied) {
            serviceInfoRequestBody.discount = discountAmount
        } else {
            serviceInfoRequestBody.discount = 0
        }

        serviceInfoRequestBody.orderId = orderId

        serviceInfoRequest.serviceInfoRequestBody = serviceInfoRequestBody

        return serviceInfoRequest
    }

    /**
     * Every field except the fixed "SALE" type comes from the last parsed payment response and the
     * dealer's merchant id.
     */
    fun getTransactionStatusRequest(): TransactionStatusRequest {
        val transactionStatusRequest = TransactionStatusRequest()

        transactionStatusRequest.orderId = payTmResponseData.orderId
        transactionStatusRequest.checkSumHash = payTmResponseData.checksumHash
        transactionStatusRequest.transactionType = "SALE"
        transactionStatusRequest.merchantId = merchantId

        return transactionStatusRequest
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> finish()

            R.id.layoutServiceDealer -> {
                val loadListingIntent = Intent(this, SearchServiceCenterActivity::class.java)
                loadListingIntent.putExtra("screenType", "buyRsa")
                loadListingIntent.putExtra("primaryCustomerId", primaryCustomerId)
                // Sends screenType "buyRsa"; the selected dealer returns through
                // dealerResultLauncher.
                dealerResultLauncher.launch(loadListingIntent)
            }

            R.id.layoutServicePolicy -> {
                if (isPolicySelectable) {
                    // Opens the spinner programmatically, so its PolicySelectionListener below
                    // handles the choice.
                    spinner_service_policy.performClick()
                }
            }

            R.id.buttonPay -> {
                // The dealer is checked before the policy, so with neither chosen only the dealer
                // toast appears. This branch and the next check the same conditions.
                if (textServiceDealer.text.isNotEmpty() && textServicePolicy.text.isNotEmpty()) {

                    callApi()

                } else if (textServiceDealer.text.isEmpty()) {
                    showToast("Please select the Dealer.")
                } else if (textServicePolicy.text.isEmpty()) {
                    showToast("Please select the Program Tenure.")
                }
            }

            R.id.buttonPayWithoutDiscount -> {
                if (textServiceDealer.text.isNotEmpty() && textServicePolicy.text.isNotEmpty()) {

                    callApi()

                } else if (textServiceDealer.text.isEmpty()) {
                    showToast("Please select the Dealer.")
                } else if (textServicePolicy.text.isEmpty()) {
                    showToast("Please select the Program Tenure.")
                }
            }
        }
    }

    /**
     * setContentView must run before any synthetic view access, and injection must run before
     * apiService or sharedPreferences is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rsa)

        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        //Init ViewModels
        recordViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        rsaProviderViewModel = ViewModelProvider(this).get(RsaViewModel::class.java)
        carDetailsViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)

        //Get the Intent
        vinNumber = intent.getStringExtra("vinNumber")!!
        // This extra and "vinNumber" are mandatory; a missing one throws NullPointerException at
        // its !! before any view is set up.
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        vehicleType = intent.getStringExtra("vehicleType") ?: ""
        // Defaults to position 0 and not from My Car; the position is passed back in
        // navigateToMyCar.
        vehiclePosition = intent.getIntExtra("vehiclePosition", 0)
        fromMyCar = intent.getBooleanExtra("fromMyCar", false)

        setSupportActionBar(this.toolbar)
        this.toolbar.title = ""
        this.toolbar_title.text = resources.getString(R.string.title_ew)
        // Hides the toolbar's own title so that only the custom toolbar_title text shows.
        this.supportActionBar!!.setDisplayShowTitleEnabled(false)

        this.layoutServiceDealer.setOnClickListener(this)
        this.layoutServicePolicy.setOnClickListener(this)
        this.buttonPay.setOnClickListener(this)
        this.buttonPayWithoutDiscount.setOnClickListener(this)
        this.imageBack.setOnClickListener(this)

        //Profile
        recordViewModel?.items?.observe(this, LastLoginCustomerObserver(this))

        this.textProvider.visibility = View.GONE
        this.cardServiceProvider.visibility = View.GONE

        // Each selection rewrites amount, mrpAmount and policySlab, so the pay step always uses
        // the most recent choice.
        this.spinner_service_policy.setEventListener(object : PolicySpinner.PolicySelectionListener {
            override fun onPolicySelected(selectedValue: String, selectedIndex: Int) {
                textServicePolicy.text = selectedValue

                if (isDiscountApplied) {
                    layoutPay.visibility = View.VISIBLE
                    buttonPayWithoutDiscount.visibility = View.GONE

                    // With MRP 15000 and a discounted price of 12500, this shows "Rs.15,000/-"
                    // struck through and a button reading "Pay Now - Rs.12,500/-".
                    textViewOriginalAmount.text = "Rs.".plus(DecimalFormat("##,##,##0")
                        .format(servicePriceList[selectedIndex].mrp.toFloat())).plus("/-")
                    // Assigns rather than ORs the flag, so the view's other paint flags are
                    // replaced by strike-through alone.
                    textViewOriginalAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    buttonPay.text = "Pay Now - Rs.".plus(DecimalFormat("##,##,##0")
                        .format(servicePriceList[selectedIndex].discountedPrice
                            .toFloat())).plus("/-")

                    amount = servicePriceList[selectedIndex].discountedPrice.toString()
                    mrpAmount = servicePriceList[selectedIndex].mrp.toString()
                } else {
                    // With no discount, both amount and mrpAmount are the MRP, and only
                    // buttonPayWithoutDiscount is visible.
                    layoutPay.visibility = View.GONE
                    buttonPayWithoutDiscount.visibility = View.VISIBLE

                    amount = servicePriceList[selectedIndex].mrp.toString()
                    mrpAmount = servicePriceList[selectedIndex].mrp.toString()

                    buttonPayWithoutDiscount.text = "Pay Now - Rs.".plus(DecimalFormat("##,##,##0")
                        .format(servicePriceList[selectedIndex].mrp.toFloat())).plus("/-")
                }

                policySlab = servicePriceList[selectedIndex].policySlab.toString()
            }
        })

        Timber.d("Vehicle Type Info --> %s", vehicleType)

        // Requests the discount for the "EW" product; ExtendedWarrantyDiscountObserver handles the
        // result.
        carDetailsViewModel.fetchDiscount(primaryCustomerId, vinNumber, "EW", this)
            .observe(this, ExtendedWarrantyDiscountObserver(this))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        const val ZERO_INDEX = 0

        /**
         * Gives helper classes access to the price list. It throws if the list has not been
         * assigned yet.
         */
        @JvmStatic
        fun getServicePriceList(activity: ExtendedWarrantyBuyActivity): List<PolicySlabResponsePojo.PriceList> {
            return activity.servicePriceList
        }

        /**
         * Returns to MyCarActivity with the same VIN, customer and vehicle position, then finishes
         * this screen.
         */
        @JvmStatic
        fun navigateToMyCar(activity: ExtendedWarrantyBuyActivity) {
            val myCarActivityIntent = Intent(activity, MyCarActivity::class.java)

            // Falls back to an empty "email_id" when either the profile or its customerDetails is
            // null.
            if (AppConfig.getInstance().profile != null) {
                if (AppConfig.getInstance().profile!!.customerDetails != null) {
                    myCarActivityIntent.putExtra(
                        "email_id",
                        AppConfig.getInstance().profile!!.customerDetails!!.email
                    )
                } else {
                    myCarActivityIntent.putExtra("email_id", "")
                }
            } else {
                myCarActivityIntent.putExtra("email_id", "")
            }

            myCarActivityIntent.putExtra("vinNumber", activity.vinNumber)
            myCarActivityIntent.putExtra("primaryCustomerId", activity.primaryCustomerId)

            myCarActivityIntent.putExtra("vehicle_selected_position", activity.vehiclePosition)

            // If MyCarActivity is already in the task, the activities above it, including this
            // one, are cleared.
            myCarActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(myCarActivityIntent)
            activity.finish()
        }
    }
}
