/*
 * Handles the reply to a checksum request for an RSA purchase. A 200 reply that carries a
 * transaction token first reports a TXN_START service event, then starts a Paytm transaction for
 * the order. A 402 reply resets the session and goes back to login. Any other reply, and any
 * network failure, shows the generic error toast. The order id and label are used for logging, and
 * the order id is also used to build the transaction.
 */
package app.rsa.ew.handlers

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.CheckSumResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import app.util.SessionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChecksumCallback(
    val activity: RsaBuyActivity, val orderId: String,
    val label: String
) :
    Callback<BaseResponse<CheckSumResponsePojo>> {

    @Override
    override fun onFailure(call: Call<BaseResponse<CheckSumResponsePojo>>, t: Throwable) {
            t.printStackTrace()
            activity.showToast(activity.getString(R.string.new_error_message))
        }

    @Override
    override fun onResponse(
        call: Call<BaseResponse<CheckSumResponsePojo>>,
        response: Response<BaseResponse<CheckSumResponsePojo>>
    ) {
            // The format has no separators, so status code, order id and label run together in the
            // log line.
            timber.log.Timber.i(
                "RSA - getCheckSumAndInitiatePayment() and Status Code - %s%s%s",
                response.code(),
                orderId,
                label
            )

            // The safe-call chain sends a null body, data or token to the error toast, which is
            // what lets the later !! on the token hold.
            if (response.code() == 200 && response.body()?.data?.txnToken?.let { true } == true) {
                timber.log.Timber.i("RSA - getCheckSumAndInitiatePayment() - Initiating PayTm Transaction...")

                // Reports the transaction start before the payment page is opened
                activity.rsaProviderViewModel.postServiceInfoForRsa(
                    activity.primaryCustomerId,
                    activity,
                    activity.buildServiceInfoRequest("TXN_START", orderId)
                )
                    .observe(activity, RsaServiceInfoObserver)

                timber.log.Timber.i(
                    "RSA - getCheckSumAndInitiatePayment() - Initiating PayTm Transaction...%s%s",
                    orderId,
                    activity.payableAmount
                )

                // The callback URL carries this order id, so the gateway's reply is matched to
                // this order; merchant id and amount come from the activity.
                val order = com.paytm.pgsdk.PaytmOrder(
                    orderId,
                    activity.merchantId,
                    response.body()?.data?.txnToken!!,
                    activity.payableAmount,
                    "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$orderId"
                )
                // RsaPaytmCallback gets the activity, so the payment outcome is handled on the
                // same screen that started it.
                val transaction = com.paytm.pgsdk.TransactionManager(order, RsaPaytmCallback(activity))

                transaction.setShowPaymentUrl("https://securegw.paytm.in/theia/api/v1/showPaymentPage")

                // The activity's paytmRequestCode is passed along with the activity to start the
                // payment.
                transaction.startTransaction(activity, activity.paytmRequestCode)
            } else if (response.code() == 402) {
                SessionUtils.resetSessionAndGoToLogin(activity,activity.sharedPreferences)
            } else {
                activity.showToast(
                    activity.getString(
                        R.string.new_error_message
                    )
                )
            }
    }
}
