package app.rsa.ew.handlers

import android.os.Bundle
import app.models.AddressDetails
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

// Paytm transaction callback: f receives the result bundle, a, d and e show error toasts
class RsaPaytmCallback(
        private val activity: RsaBuyActivity
) : b.k.a.f {



    /**
     * Maps the Paytm result: ORDERID to street, STATUS to city, CHECKSUMHASH to postalCode, TXNID
     * to locality. A null bundle throws.
     */
    override fun f(bundle: Bundle?) {
        l0.a.a.b("PayTm Response : Success")

        activity.payTmResponseData = AddressDetails()
        activity.payTmResponseData.apply {
            street = bundle!!.getString("ORDERID", "")
            city = bundle.getString("STATUS", "")
            // Assigning city to itself changes nothing.
            city = city
            postalCode = bundle.getString("CHECKSUMHASH", "")
            locality = bundle.getString("TXNID", "")
        }

        // Must follow the field copy so the status check sees this payment.
        activity.observeTransactionStatus()
    }

    override fun c(s: String?) {

    }

    /**
     * d shows the network error, a and e show cancelled, and b and c are ignored.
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
