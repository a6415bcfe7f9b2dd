package app.pelravik

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.GuestHelpDialogFragment
import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData

/**
 * Unchecked cast: the observed value must be a CallCenterResponseData.
 */
class CallCenterObserver<T>(private val fragment: GuestHelpDialogFragment) : Observer<T> {


    override fun onChanged(t: T) {
        val callCenterResponseData = t as CallCenterResponseData
        // Nothing is read when providers is null or empty. With one provider,
        // secondaryContactNumber keeps its earlier value.
        if (callCenterResponseData.providers.isNullOrEmpty()) return
        fragment.helplineNumber = callCenterResponseData.providers[0].contactNumber.toString()
        if (callCenterResponseData.providers.size > 1) {
            fragment.rsaNumber = callCenterResponseData.providers[1].contactNumber.toString()
        }
    }



}
