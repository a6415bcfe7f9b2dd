/*
 * Fills an open WarningLampsDialogFragment from a WarningLampsInstructionResponse: title and
 * instruction text, the first call-center provider's number, and the visibility of the callback
 * and RSA views by their flags. It writes straight into the fragment's fields and views, so it
 * works only while that fragment has a view.
 */
package app.dashboard.dtcu

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsInstructionResponse
import timber.log.Timber

class WarningLampsObserver<T>(val dialogFragment: WarningLampsDialogFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // T is unchecked; any other value fails this cast with ClassCastException.
        val warningLampsInstructionResponse = t as WarningLampsInstructionResponse
        // view!! throws if the fragment's view is gone.
        val textViewViolationsTitle = dialogFragment.view!!.findViewById<TextView>(ViewIds.textViewWarningLampsAlertTitle)
        textViewViolationsTitle.text = dialogFragment.title
        dialogFragment.textViewInstructionsText.text = warningLampsInstructionResponse.warnngLamp.description
        // Only the first provider is used; a null or empty provider list is skipped.
        if (!warningLampsInstructionResponse.callCenter.providers.isNullOrEmpty()) {
            val number = warningLampsInstructionResponse.callCenter.providers?.get(0)?.contactNumber
            // A null number leaves the previous contactNumber unchanged.
            if (number != null) {
                dialogFragment.contactNumber = warningLampsInstructionResponse.callCenter.providers?.get(0)?.contactNumber.toString()
            }
        }
        Timber.d("RequestCallback Flag --> %s", warningLampsInstructionResponse.warnngLamp.isRequestCallBackFlag)
        Timber.d("RSA Flag --> %s", warningLampsInstructionResponse.warnngLamp.isRsaFlag)
        // Only a flag of exactly 1 shows the view; any other value, such as 0 or 2, hides it.
        if (warningLampsInstructionResponse.warnngLamp.isRequestCallBackFlag == 1) {
            dialogFragment.textViewRequestCallBackWl.visibility = View.VISIBLE
        } else {
            dialogFragment.textViewRequestCallBackWl.visibility = View.GONE
        }
        if (warningLampsInstructionResponse.warnngLamp.isRsaFlag == 1) {
            dialogFragment.textViewRsaWl.visibility = View.VISIBLE
        } else {
            dialogFragment.textViewRsaWl.visibility = View.GONE
        }

    }

}
