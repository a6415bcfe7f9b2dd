package app.help.listeners

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData

class ProvidersObserver(private val fragment: HelpDialogFragment) :
    Observer<CallCenterResponseData> {
    /**
     * Does nothing when providers is null or empty, since there is no helpline number to read.
     */
    override fun onChanged(callCenterResponseData: CallCenterResponseData) {
        // The first provider is the helpline
        if (callCenterResponseData.providers.isNullOrEmpty()) return
        fragment.helplineNumber = callCenterResponseData.providers[0].contactNumber.toString()
        // The second provider, when present, is the RSA number
        if (callCenterResponseData.providers.size > 1) {
            fragment.rsaNumber = callCenterResponseData.providers[1].contactNumber.toString()
        }
    }
}
