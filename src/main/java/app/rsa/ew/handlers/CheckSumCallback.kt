/*
 * Handles the reply to the checksum request for an extended warranty purchase and, on success,
 * starts the Paytm payment. When the reply is HTTP 200 with a non-null txnToken, it records a
 * TXN_START service event, builds a PaytmOrder from the activity's merchant ID and amount, and
 * hands control to the Paytm SDK. ExtendedWarrantyPaytmCallback then receives the payment result.
 * A 402 reply sends the user back to login, and any other outcome shows the generic error toast.
 */
package app.rsa.ew.handlers

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckSumCallback(
        private val activity: ExtendedWarrantyBuyActivity,
        private val orderId: String,
        private val requestId: String
) : Callback<BaseResponse<CheckSumResponsePojo>> {

    /**
     * Called on transport failure or when the call could not be made or parsed, so there is no
     * status code to check here.
     */
    override fun onFailure(call: Call<BaseResponse<CheckSumResponsePojo>>, t: Throwable) {
        t.printStackTrace()
        activity.showToast(activity.getString(R.string.new_error_message))
    }

    override fun onResponse(call: Call<BaseResponse<CheckSumResponsePojo>>, response: Response<BaseResponse<CheckSumResponsePojo>>) {
        timber.log.Timber.i("RSA - getCheckSumAndInitiatePayment() and Status Code - %s%s%s", response.code(), orderId, requestId)
        if (response.code() == 200) {
            // The transaction token doubles as the order checksum. A missing body, data or token
            // leaves it null and falls through to the status-code branch below.
            val chkSum : String? = response.body()?.data?.txnToken
            if (chkSum != null) {
                timber.log.Timber.i("RSA - getCheckSumAndInitiatePayment() - Initiating PayTm Transaction...")

                // The result is observed only through ExtendedWarrantyServiceInfoObserver, which
                // ignores it, so the payment does not wait for this call.
                activity.rsaProviderViewModel.getServiceInfo(
                        activity.primaryCustomerId,
                        activity,
                        activity.getServiceRequestBody("TXN_START", orderId)
                ).observe(activity, ExtendedWarrantyServiceInfoObserver)

                timber.log.Timber.i("RSA - getCheckSumAndInitiatePayment() - Initiating PayTm Transaction...%s%s", orderId, activity.amount)

                // For example, order ID "A1" gives "...paytmCallback?ORDER_ID=A1".
                val callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId
                val paytmOrder = com.paytm.pgsdk.PaytmOrder(orderId,
                        activity.merchantId,
                        chkSum,
                        activity.amount,
                        callbackUrl)

                // Paytm transaction with the payment page URL, started from the activity
                val transactionManager = com.paytm.pgsdk.TransactionManager(paytmOrder, ExtendedWarrantyPaytmCallback(activity))
                transactionManager.setShowPaymentUrl("https://securegw.paytm.in/theia/api/v1/showPaymentPage")
                transactionManager.startTransaction(activity, activity.paytmRequestCode)
                // Returning here skips the error handling below. Any 200 reply without a token
                // still reaches that handling and gets the toast, since 200 is not 402.
                return
            }
        }
        if (response.code() == 402) {
            SessionUtils.resetSessionAndGoToLogin(activity, activity.sharedPreferences)
        } else {
            activity.showToast(activity.getString(R.string.new_error_message))
        }
    }
}
