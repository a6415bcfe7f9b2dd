/*
 * Sells an RSA policy for one vehicle and runs its payment through a payment gateway. The user
 * first picks a dealer in SearchServiceCenterActivity. The returned dealer code and merchant
 * credentials are stored, and the dealer's providers are requested from RsaViewModel. The provider
 * and policy spinners fill the TextViews and set payableAmount and policyPrice, depending on
 * discountApplicable. A pay button calls fetchOrderDetails, which gets an order id and then a
 * checksum that goes to ChecksumCallback. The gateway's answer comes back in onActivityResult, is
 * parsed into payTmResponseData, and observeTransactionStatus then checks the status, shows a
 * success or failure dialog and posts the service info.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.rsa.ew.handlers.ChecksumCallback
import app.rsa.ew.handlers.CloseDialogClickListener
import app.rsa.ew.handlers.CustomerInfoObserver
import app.rsa.ew.handlers.RsaDiscountObserver
import app.rsa.ew.handlers.RsaResponseObserver
import app.rsa.ew.handlers.TrackAndCloseClickListener
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.callbacks.RsaViewModel
import app.splash.RecordViewModel
import app.ratedialog.RateAppDialog
import api.ConnectedCarsApi
import app.models.AddressDetails
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.OrderDetailResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaServiceInfoRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.RsaServiceInfoRequestBody
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionStatusRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.ServiceProviderSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.SearchServiceCenterActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import kotlinx.android.synthetic.main.activity_rsa.*
import kotlinx.android.synthetic.main.layout_payment_failure_dialog.view.*
import kotlinx.android.synthetic.main.layout_payment_success_dialog.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import org.json.JSONObject

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

/**
 * One onClick handles all six clickable views by switching on the view id, so each one is
 * registered with setOnClickListener(this) in onCreate.
 */
class RsaBuyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Nullable and only reached through a safe call, so if it is missing, onCreate simply observes
     * nothing for customer info.
     */
    var servicePriceViewModel: RecordViewModel? = null
    lateinit var rsaProviderViewModel: RsaViewModel
    lateinit var carDetailsViewModel: MaintenanceViewModel

    /**
     * Set from a required intent extra in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vinNumber : String
    var vehicleType : String = ""
    /**
     * Comes from the intent with a default of 0 and is passed back to MyCarActivity as the
     * selected vehicle position.
     */
    var vehiclePosition: Int = 0
    lateinit var primaryCustomerId : String

    /**
     * Read by the policy listener at the selected spinner position, so it must be assigned and
     * match the spinner's order before a policy is chosen.
     */
    lateinit var serviceProviders: List<RsaResponsePojo.RsaProvider>
    lateinit var servicePriceList: List<RsaResponsePojo.PriceList>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var apiService : ConnectedCarsApi

    /**
     * Replaced with a new empty instance on each gateway result, so fields from an earlier payment
     * attempt never carry over.
     */
    var payTmResponseData: AddressDetails = AddressDetails()
    /**
     * Chooses which pay button is visible and whether discountAmount is sent; when false the
     * service info request sends a discount of 0.
     */
    var discountApplicable: Boolean = false
    var discountAmount: Int = 0
    var customerPhone: String = ""
    var customerEmail: String = ""
    /**
     * Amounts are kept as strings and parsed with toFloat only for display, so a non-numeric value
     * throws NumberFormatException when formatted.
     */
    var payableAmount : String = "0.0"
    var policyPrice: String = "0.0"

    /**
     * Assigned only in the dealer result callback; buildServiceInfoRequest reads it, which is
     * reached only after a dealer has been chosen.
     */
    lateinit var dealerCodeValue : String
    /**
     * Both start empty and are overwritten by the dealer result; they go into the checksum request
     * and the transaction status request.
     */
    var merchantKey : String = ""
    var merchantId : String = ""
    /**
     * The two request codes are compared against incoming results: dealerRequestCode in the
     * launcher and paytmRequestCode in onActivityResult.
     */
    val dealerRequestCode = 105
    val paytmRequestCode : Int = 281120

    // to identify request is from My-Car : default id false
    var fromMyCar : Boolean = false

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which the Activity Result API requires. Only a RESULT_OK result that carries data is
     * handled.
     */
    private var dealerSearchLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (dealerRequestCode == dealerRequestCode && result.resultCode == RESULT_OK && result.data != null) {
                // Each of the five extras is unwrapped with !!, so a result that lacks any of them
                // throws NullPointerException.
                val dealerCode = result.data?.getStringExtra("dealerCode")!!
                val dealerName = result.data?.getStringExtra("dealerName")!!
                val phone = result.data?.getStringExtra("phone")!!
                val retrivedMerchantId = result.data?.getStringExtra("merchantId")!!
                val retrivedMerchantKey = result.data?.getStringExtra("merchantKey")!!
                textServiceDealer.text = dealerName
                // Provider and policy are cleared back to their hints because the earlier choices
                // belonged to the previous dealer.
                textServiceProvider.text = ""
                textServiceProvider.hint = this.getString(R.string.user_select_service_provider)
                textServicePolicy.text = ""
                textServicePolicy.hint = this.getString(R.string.select_program_policy)
                // Leaves the label as plain "Pay Now", dropping any amount shown for the previous
                // selection.
                buttonPay.text = ""
                buttonPay.text = "Pay Now"
                dealerCodeValue = dealerCode
                // Providers are looked up for the chosen dealer and this vehicle; the result
                // reaches RsaResponseObserver through rsaResponse.
                rsaProviderViewModel.getServiceProviderFromDealer(primaryCustomerId,
                    this,
                    dealerCode,
                    vinNumber)

                rsaProviderViewModel.rsaResponse.observe(this, RsaResponseObserver(this))
                merchantId = retrivedMerchantId
                merchantKey = retrivedMerchantKey
                Timber.d("Merchant Info : %s", merchantId)
            }
        }

    /**
     * Gives the LiveData returned by postServiceInfoForRsa an observer bound to this activity's
     * lifecycle.
     */
    class ServiceInfoObserver : Observer<ServiceInfoResponse> {
        override fun onChanged(newItems: ServiceInfoResponse?) {
            // The service info response is not used.
        }
    }

    /**
     * Makes two chained calls. The order-detail call supplies an order id, and only on an HTTP
     * success with a non-null order id is the checksum requested. A network failure only prints
     * the stack trace and shows the user nothing; an HTTP error goes to
     * SessionUtils.handleErrorResponse.
     */
    fun fetchOrderDetails() {
        apiService.getOrderDetail(
            SecureStorage.decrypt(this, SessionUtils.getRefreshToken(sharedPreferences)),
            SecureStorage.decrypt(this, SessionUtils.getCustomerId(sharedPreferences)),
            primaryCustomerId,
            vinNumber
        ).enqueue(object : Callback<BaseResponse<OrderDetailResponsePojo>>{
            override fun onFailure(
                call: Call<BaseResponse<OrderDetailResponsePojo>>,
                t: Throwable
            ) {
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<BaseResponse<OrderDetailResponsePojo>>,
                response: Response<BaseResponse<OrderDetailResponsePojo>>
            ) {
                if (!response.isSuccessful){
                    SessionUtils.handleErrorResponse(this@RsaBuyActivity, sharedPreferences, response)
                } else {
                    if (response.body()?.data?.orderId != null) {
                        var orderId = response.body()?.data?.orderId!!
                        // The gateway callback endpoint with the order id appended as the ORDER_ID
                        // query value; for order id A1 it ends in ORDER_ID=A1. The same string
                        // goes into the request and to ChecksumCallback.
                        val callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId
                        // The checksum covers payableAmount as last set by the policy listener,
                        // together with the dealer's merchantId and merchantKey.
                        apiService.generateChecksum(
                            SecureStorage.decrypt(
                                this@RsaBuyActivity,
                                sharedPreferences.getString("Refreshtoken", "")
                            ),
                            SecureStorage.decrypt(
                                this@RsaBuyActivity,
                                SessionUtils.getCustomerId(sharedPreferences)
                            ),
                            primaryCustomerId,
                            CheckSumRequest(
                                orderId,
                                payableAmount,
                                callbackUrl,
                                customerEmail,
                                customerPhone,
                                merchantId,
                                merchantKey
                            )
                        ).enqueue(ChecksumCallback(this@RsaBuyActivity, orderId, callbackUrl))
                    } else {
                        // Covers a successful response without an order id; the server's status
                        // message is shown instead.
                        showToast(response?.body()?.status?.message)
                    }
                }
            }
        })
    }

    /**
     * Builds the service info request from the current screen state plus the parsed gateway
     * result, so it has to run while the TextViews still hold the chosen provider and policy.
     */
    fun buildServiceInfoRequest(transactionStatus : String, orderId: String) : RsaServiceInfoRequest{
        val serviceInfoRequest = RsaServiceInfoRequest()
        serviceInfoRequest.operationName = "RSARequest"
        val requestBody = RsaServiceInfoRequestBody()
        requestBody.vinNumber = vinNumber
        requestBody.dealerCode = dealerCodeValue
        requestBody.HCTransactionId = orderId
        requestBody.KFCPercent = "0"
        // Uses the gateway transaction id when it is non-null and non-empty, otherwise an empty
        // string.
        requestBody.paymentId = if (payTmResponseData.txnId != null && payTmResponseData.txnId!!.isNotEmpty()) payTmResponseData.txnId else ""
        requestBody.programType = textServicePolicy.text.toString()
        requestBody.policyPrice = policyPrice
        val c = Calendar.getInstance()
        // Formats with the default locale's digits; the fifth of March becomes 05/03 followed by a
        // slash and the four-digit year.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.format(c.time)
        requestBody.policyPurchaseDate = currentDate
        requestBody.serviceProvider = textServiceProvider.text.toString()
        // An empty argument falls back to the gateway's STATUS, which is what
        // observeTransactionStatus passes.
        requestBody.transactionStatus = if(transactionStatus.isEmpty()) payTmResponseData.status else transactionStatus
        if (discountApplicable) requestBody.discount = discountAmount else requestBody.discount = 0
        requestBody.orderId = orderId
        serviceInfoRequest.serviceInfoRequestBody = requestBody
        return serviceInfoRequest
    }

    /**
     * Called on a successful transaction just before the success dialog is built.
     */
    fun displayRatingAppDialog() {
        RateAppDialog().show(supportFragmentManager.beginTransaction(), getString(R.string.rating_app_dialog_tag))
    }

    /**
     * Asks for the transaction status using the order id and checksum hash from the gateway, with
     * type SALE and the dealer's merchant id. Only TXN_SUCCESS and TXN_FAILURE show a dialog; any
     * other or null status shows nothing. The service info is posted at the end right after the
     * status observer is registered, without waiting for it and whatever the outcome.
     */
    fun observeTransactionStatus() {
        val transactionStatusRequest = TransactionStatusRequest()
        transactionStatusRequest.orderId = payTmResponseData.orderId
        transactionStatusRequest.checkSumHash = payTmResponseData.checksumHash
        transactionStatusRequest.transactionType = "SALE"
        transactionStatusRequest.merchantId = merchantId
        rsaProviderViewModel.getTransactionStatus(primaryCustomerId, this,
            transactionStatusRequest).observe(this, Observer {
                if (it.status != null && it.status == "TXN_SUCCESS") {
                    displayRatingAppDialog()
                    val bottomSheetDialog = AlertDialog.Builder(this)
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_payment_success_dialog, null)
                    bottomSheetDialog.apply {
                        setView(dialogView)
                    }

                    // DecimalFormat applies only the last grouping interval, so "##,##,##0" groups
                    // by threes with no decimals. For example, "1499.0" becomes "Rs.1,499/-" and
                    // 123456 becomes "123,456".
                    dialogView.textViewPaymentDetailsInfo.text = StringBuilder("You have successfully paid the ")
                        .append("Rs.")
                        .append("${DecimalFormat("##,##,##0").format(payableAmount.toFloat())}/-")
                        .append(" amount for the ")
                        .append("${textServicePolicy.text}")
                        .append(" policy corresponding to the ")
                        .append("${payTmResponseData.orderId}")
                        .append(". It will take about 2-3 days to update it in the system.")
                        .toString()

                    dialogView.textViewPaymentDetailsHeading.text = this.getString(R.string.payment_success_dialog_title_rsa)
                    dialogView.textViewPolicyTypeValue.text = textServicePolicy.text
                    dialogView.textViewDealerValue.text = textServiceDealer.text
                    dialogView.textViewAmountValue.text =
                        StringBuilder("Rs.")
                            .append("${DecimalFormat("##,##,##0").format(payableAmount.toFloat())}/-")
                            .toString()


                    // Not cancelable, so the dialog closes only through its OK button and the
                    // listener attached to it.
                    val dialog = bottomSheetDialog.create()
                    dialog!!.setCancelable(false)
                    dialogView.findViewById<Button>(R.id.buttonOk).setOnClickListener(TrackAndCloseClickListener(this, dialog!!))
                    dialog.show()
                } else if(it.status != null && it.status == "TXN_FAILURE") {
                    val bottomSheetDialog = AlertDialog.Builder(this)
                    val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_payment_failure_dialog, null)

                    bottomSheetDialog.apply {
                        setView(dialogView)
                    }
                    // The ${2} interpolates the literal number 2 into the text.
                    dialogView.textViewFailurePaymentDetailsInfo.text = StringBuilder("Your recent transaction with ")
                        .append("${payTmResponseData.orderId}" + " transaction id")
                        .append(" is failed. The amount if deducted will be credited")
                        .append(" To your account within ${2} days.")
                        .toString()
                    val dialog = bottomSheetDialog.create()
                    dialog!!.setCancelable(false)
                    dialogView.findViewById<Button>(R.id.buttonOk).setOnClickListener(CloseDialogClickListener(this, dialog!!))
                    dialog.show()
                }
            })

        // Sends the gateway's own status, because the empty argument makes buildServiceInfoRequest
        // use payTmResponseData.status.
        rsaProviderViewModel.postServiceInfoForRsa(primaryCustomerId, this,
            buildServiceInfoRequest("", payTmResponseData.orderId)).observe(this, ServiceInfoObserver())
    }


    /**
     * Handles only the gateway request code with non-null data; the result code is not checked.
     * The "response" extra is unwrapped with !!. JSONObject throws JSONException on malformed text
     * or on a missing STATUS, CHECKSUMHASH, ORDERID or TXNID key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == paytmRequestCode && data != null) {
            Timber.d("PayTm Response : %s", data!!.getStringExtra("response"))
            payTmResponseData = AddressDetails()
            val jsonString: String = data!!.getStringExtra("response")!!
            Timber.d("JSON String %s", jsonString)
            // An empty response string skips the parsing, so no status check or service info post
            // happens for it.
            if (jsonString.length > 0) {
                val jsonObject = JSONObject(jsonString)
                payTmResponseData.status = jsonObject.get("STATUS").toString()
                payTmResponseData.checksumHash = jsonObject.get("CHECKSUMHASH").toString()
                payTmResponseData.orderId = jsonObject.get("ORDERID").toString()
                payTmResponseData.txnId = jsonObject.get("TXNID").toString()
                Timber.d("PayTm Response Data : %s", payTmResponseData.status)
                observeTransactionStatus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so that the synthetic view properties resolve. The injection on
        // the next line fills sharedPreferences and apiService before any call uses them.
        setContentView(R.layout.activity_rsa)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)

        servicePriceViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)
        rsaProviderViewModel = ViewModelProvider(this).get(RsaViewModel::class.java)
        carDetailsViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        if (intent != null) {
            // vinNumber and primaryCustomerId are required extras and throw if absent; vehicleType
            // is kept at its empty default when missing.
            vinNumber = intent.getStringExtra("vinNumber")!!
            primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
            if(intent.getStringExtra("vehicleType") != null)
                vehicleType = intent.getStringExtra("vehicleType")!!

            vehiclePosition = intent.getIntExtra("vehiclePosition",0)

            val intent = intent
            if (intent != null)
            {
                // Defaults to false when the extra is absent.
                fromMyCar = intent.getBooleanExtra("fromMyCar", false)
            }
        }

        setSupportActionBar(toolbar)
        toolbar.title = ""
        // The title is hidden both on the toolbar and through the action bar so that no title text
        // appears.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        layoutServiceDealer.setOnClickListener(this)
        layoutServiceProvider.setOnClickListener(this)
        layoutServicePolicy.setOnClickListener(this)
        buttonPay.setOnClickListener(this)
        buttonPayWithoutDiscount.setOnClickListener(this)
        imageBack.setOnClickListener(this)
        servicePriceViewModel?.items?.observe(this, CustomerInfoObserver(this))
        // INVISIBLE keeps the spinner's layout space; taps on layoutServicePolicy reach it through
        // performClick.
        spinner_service_policy.visibility = View.INVISIBLE
        spinner_service_provider.setEventListener(object : ServiceProviderSpinner.ServiceProviderSelectionListener{
            // Picking a provider reveals the policy field and prompts for a tenure.
            override fun onServiceProviderSelected(providerName: String) {
                textServiceProvider.text = providerName
                textServicePolicy.visibility = View.VISIBLE
                textServicePolicy.hint = "Select Program Tenure"
            }
        })

        spinner_service_policy.setEventListener(object : PolicySpinner.PolicySelectionListener{
            // positionSelected indexes servicePriceList. With a discount, the MRP is shown struck
            // through and the pay button shows the discounted price. For example, mrp "2000" with
            // discountedPrice 1500 shows "Rs.2,000/-" struck and "Pay Now - Rs.1,500/-".
            // policyPrice is the MRP in both branches.
            override fun onPolicySelected(selectedPolicyTenure: String, positionSelected: Int) {
                textServicePolicy.text = selectedPolicyTenure
                Timber.d("RSA -> isDiscountApplicable...? %s", discountApplicable)
                if (discountApplicable) {
                    layoutPay.visibility = View.VISIBLE
                    buttonPayWithoutDiscount.visibility = View.GONE
                    textViewOriginalAmount.text = StringBuilder("Rs.")
                        .append("${DecimalFormat("##,##,##0").format(servicePriceList[positionSelected].mrp.toFloat())}/-")
                        .toString()
                    // Assignment replaces every other paint flag on this view rather than adding
                    // to them.
                    textViewOriginalAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    policyPrice =  servicePriceList[positionSelected].mrp
                    buttonPay.text = StringBuilder("Pay Now")
                        .append(" - Rs.")
                        .append("${DecimalFormat("##,##,##0").format(servicePriceList[positionSelected].discountedPrice.toFloat())}/-")
                        .toString()
                    // Becomes the discounted price's string form, and that string is what the
                    // checksum request sends.
                    payableAmount = servicePriceList[positionSelected].discountedPrice.toString()
                } else {
                    // Without a discount, only the plain pay button is shown and both amounts
                    // equal the MRP.
                    buttonPayWithoutDiscount.visibility = View.VISIBLE
                    layoutPay.visibility = View.GONE
                    payableAmount =  servicePriceList[positionSelected].mrp
                    policyPrice =  servicePriceList[positionSelected].mrp
                    buttonPayWithoutDiscount.text = StringBuilder("Pay Now")
                        .append(" - Rs.")
                        .append("${DecimalFormat("##,##,##0").format(servicePriceList[positionSelected].mrp.toFloat())}")
                        .append("/-")
                        .toString()
                }
            }
        })

        Timber.d("Vehicle Type Info --> %s", vehicleType)
        // Asks for the RSA discount for this customer and vehicle; RsaDiscountObserver receives
        // the result.
        carDetailsViewModel.fetchDiscount(primaryCustomerId, vinNumber, "RSA", this)
            .observe(this, RsaDiscountObserver(this))

    }

    /**
     * Only calls through to the superclass.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.imageBack -> finish()

            R.id.layoutServiceDealer -> {
                val intent = Intent(this, SearchServiceCenterActivity::class.java)
                intent.putExtra("screenType", "buyRsa")
                intent.putExtra("primaryCustomerId", primaryCustomerId)
                // Starts the dealer search through the launcher registered above; the null options
                // argument means no launch options.
                dealerSearchLauncher.launch(intent, null)
            }

            // The visible layouts forward taps to their spinners so that the spinner dropdowns
            // open.
            R.id.layoutServicePolicy -> spinner_service_policy.performClick()
            R.id.layoutServiceProvider -> spinner_service_provider.performClick()
            // Both pay buttons share this check, since only one of them is visible at a time. The
            // fields are checked in the order dealer, provider, tenure, and only the first empty
            // one is reported.
            R.id.buttonPay -> {
                if (textServiceDealer.text.isNotEmpty() && textServicePolicy.text.isNotEmpty() && textServiceProvider.text.isNotEmpty()) {
                    fetchOrderDetails()
                } else {
                    if (textServiceDealer.text.isEmpty()) {
                        showToast("Please select the Dealer")
                    } else if (textServiceProvider.text.isEmpty()) {
                        showToast("Please select the Service Provider")
                    } else {
                        showToast("Please select the Program Tenure")
                    }
                }
            }
            R.id.buttonPayWithoutDiscount -> {
                if (textServiceDealer.text.isNotEmpty() && textServicePolicy.text.isNotEmpty() && textServiceProvider.text.isNotEmpty()) {
                    fetchOrderDetails()
                } else {
                    if (textServiceDealer.text.isEmpty()) {
                        showToast("Please select the Dealer")
                    } else if (textServiceProvider.text.isEmpty()) {
                        showToast("Please select the Service Provider")
                    } else {
                        showToast("Please select the Program Tenure")
                    }
                }
            }
        }
    }

    /**
     * Reads the email from the singleton customer and falls back to an empty string when the
     * customer or its details are null. FLAG_ACTIVITY_CLEAR_TOP brings an existing MyCarActivity
     * to the top and finishes the activities above it, and this activity then finishes itself.
     */
    fun navigateToMyCar() {
        val myCarIntent = Intent(this, MyCarActivity::class.java)
        if (SessionUtils.getSingletonCustomer() != null) {
            if (SessionUtils.getSingletonCustomer().customerDetails != null) {
                myCarIntent.putExtra("email_id",
                    SessionUtils.getSingletonCustomer().customerDetails.email)
            } else {
                myCarIntent.putExtra("email_id", "")
            }
        } else {
            myCarIntent.putExtra("email_id", "")
        }
        myCarIntent.putExtra("vinNumber", vinNumber)
        myCarIntent.putExtra("primaryCustomerId", primaryCustomerId)
        myCarIntent.putExtra("vehicle_selected_position", vehiclePosition)
        myCarIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(myCarIntent)
        finish()
    }

}
