package app.rsa.ew.handlers

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import app.models.AddressDetails
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

// Paytm transaction callback: onTransactionResponse receives the result bundle; the network,
// back-press and cancel hooks show error toasts
class ExtendedWarrantyPaytmCallback(
        private val activity: ExtendedWarrantyBuyActivity
) : PaytmPaymentTransactionCallback {

    /**
     * Copies the Paytm result bundle into AddressDetails fields: ORDERID to orderId, STATUS to
     * status, CHECKSUMHASH to checksumHash, TXNID to txnId. A null bundle throws here.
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

        // Runs after payTmResponseData is filled, so the status check reads this transaction's
        // values.
        activity.checkTransactionStatus()
    }

    override fun onErrorProceed(s: String?) {

    }

    /**
     * networkNotAvailable and the back-press hook show toasts, onTransactionCancel shows the
     * cancelled message too, and the two error hooks do nothing.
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
