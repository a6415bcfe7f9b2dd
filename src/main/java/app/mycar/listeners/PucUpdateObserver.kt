/*
 * Applies the result of a PUC date update on the car screen. It toasts the server's status message
 * and shows the new date, filling in a vehicle type if missing. It logs an analytics screen view,
 * then finds the current vehicle in the AppConfig profile and stores the new end date there.
 * positionRef is held by the caller, so the index found here is visible to it. A null response
 * only shows the generic error toast.
 */
package app.mycar.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.ViewIds
import app.network.di.AppConfig
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import app.car.model.VehicleInfo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import kotlin.jvm.internal.Ref

class PucUpdateObserver<T>(
    private val activity: MyCarActivity,
    private val positionRef: Ref.IntRef
) : Observer<T> {

    override fun onChanged(t: T) {
        val response = t as BaseResponse<*>?
        if (response != null) {
            activity.shortToast(response.status.message)
            val txt =
                activity.findViewById<TextView>(ViewIds.textPucDate)
            // The label is set from placeholderText before the padding below runs, so it receives
            // the unpadded form.
            txt.text = SessionUtils.formatDateDisplay(activity.placeholderText)
            if (activity.vehicleType.isEmpty()) {
                activity.vehicleType = AppConfig.getInstance().deviceTypeForFirebase
            }
            // Logging is skipped when vehicleList is empty.
            if (activity.vehicleList.isNotEmpty()) {
                AnalyticsTracker.logScreenView(
                    activity,
                    "PUC Update",
                    activity.selectedVehicle.model,
                    activity.javaClass.simpleName
                )
            }
            // This is a linear search by VIN where the first match wins. If nothing matches,
            // positionRef keeps the index it already held.
            for (i in AppConfig.getInstance().profile.vehicleDetails.indices) {
                if (activity.vinNumber == (AppConfig.getInstance().profile.vehicleDetails[i] as VehicleInfo).vinNumber) {
                    positionRef.element = i
                    break
                }
            }
            // An empty placeholder skips both the padding and the store, so the profile keeps its
            // previous end date.
            if (activity.placeholderText != "") {
                // For example, "X-5-Y" splits into three parts, the middle "5" becomes "05", and
                // the result is "X-05-Y". A two-digit middle part is kept as is. At least three
                // hyphen-separated parts are expected.
                val date = activity.placeholderText.split("-", ignoreCase = true)
                // Pad the middle date part to two digits
                if (date[1].length < 2) {
                    activity.placeholderText =
                        date[0] + "-" + "0" + date[1] + "-" + date[2]
                }
                (AppConfig.getInstance().profile.vehicleDetails[positionRef.element] as VehicleInfo).myCarDetails.pucDetails.pucEndDate =
                    activity.placeholderText
            }
        } else {
            activity.shortToast(activity.getString(R.string.erro_message))
        }
    }
}
