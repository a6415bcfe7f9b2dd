package app.rsa.ew.handlers

import android.os.Bundle
import app.models.AddressDetails
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

// Paytm transaction callback: f receives the result bundle, a, d and e show error toasts
class ExtendedWarrantyPaytmCallback(
        private val activity: ExtendedWarrantyBuyActivity
) : b.k.a.f {

    /**
     * Copies the Paytm result bundle into AddressDetails fields: ORDERID to street, STATUS to
     * city, CHECKSUMHASH to postalCode, TXNID to locality. A null bundle throws here.
     */
    override fun f(bundle: Bundle?) {
        l0.a.a.b("PayTm Response : Success")

        activity.payTmResponseData = AddressDetails()
        activity.payTmResponseData.apply {
            street = bundle!!.getString("ORDERID", "")
            city = bundle.getString("STATUS", "")
            postalCode = bundle.getString("CHECKSUMHASH", "")
            locality = bundle.getString("TXNID", "")
        }

        // Runs after payTmResponseData is filled, so the status check reads this transaction's
        // values.
        activity.observeTransactionStatus()
    }

    override fun c(s: String?) {

    }

    /**
     * d and a show toasts, e shows the cancelled message too, and b and c do nothing.
     */
    override fun d() {
        activity.showToast(activity.getString(R.string.paytm_network_error_message))
    }

    override fun b(s: String?) {

    }

    override fun a() {
        activity.showToast(activity.getString(R.string.paytm_transaction_cancelled_message))
    }

    override fun e(s: String?, bundle: Bundle?) {
        activity.showToast(activity.getString(R.string.paytm_transaction_cancelled_message))
    }

}
