/*
 * Click handler that dismisses the dialog, logs an "RSA Buy" screen view with the vehicle type,
 * and then leaves the screen, going to My Car when opened from there and finishing otherwise.
 */
package app.rsa.ew.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

class TrackAndCloseClickListener(
    val activity: RsaBuyActivity,
    val dialog: AlertDialog
) :
    View.OnClickListener {

    @Override
    override fun onClick(v: View?) {
        dialog.dismiss()
        // An empty vehicle type is filled from the login singleton's device type before logging,
        // and it stays set on the activity.
        if (activity.vehicleType.isEmpty())
            activity.vehicleType =
                SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        AnalyticsTracker.logScreenView(
            activity, "RSA Buy",
            activity.vehicleType,
            RsaBuyActivity::class.java.simpleName
        )
        // Navigation only happens when the dialog reports it is no longer showing after the
        // dismiss.
        if (!dialog.isShowing) {
            if (activity.fromMyCar) {
                activity.navigateToMyCar()
            } else {
                activity.finish()
            }
        }
    }
}
