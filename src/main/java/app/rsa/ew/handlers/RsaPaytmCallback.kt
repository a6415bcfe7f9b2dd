package app.rsa.ew.handlers

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import app.models.AddressDetails
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

// Paytm transaction callback: onTransactionResponse receives the result bundle; the network,
// back-press and cancel hooks show error toasts
class RsaPaytmCallback(
        private val activity: RsaBuyActivity
) : PaytmPaymentTransactionCallback {



    /**
     * Maps the Paytm result: ORDERID to orderId, STATUS to status, CHECKSUMHASH to checksumHash,
     * TXNID to txnId. A null bundle throws.
     */
    override fun onTransactionResponse(bundle: Bundle?) {
        timber.log.Timber.i("PayTm Response : Success")

        activity.payTmResponseData = AddressDetails()
        activity.payTmResponseData.apply {
            orderId = bundle!!.getString("ORDERID", "")
            status = bundle.getString("STATUS", "")
            checksumHash = bundle.getString("CHECKSUMHASH", "")
            txnId = bundle.getString("TXNID", "")
        }

        // Must follow the field copy so the status check sees this payment.
        activity.observeTransactionStatus()
    }

    override fun onErrorProceed(s: String?) {

    }

    /**
     * networkNotAvailable shows the network error, the back-press and cancel hooks show cancelled,
     * and the two error hooks are ignored.
     */
    override fun networkNotAvailable() {
        activity.showToast(activity.getString(R.string.paytm_network_error_message))
    }

    override fun clientAuthenticationFailed(s: String?) {

    }

    override fun onBackPressedCancelTransaction() {
        activity.showToast(activity.getString(R.string.paytm_transaction_cancelled_message))
    }

    override fun onTransactionCancel(s: String?, bundle: Bundle?) {
        activity.showToast(activity.getString(R.string.paytm_transaction_cancelled_message))
    }

}
