/*
 * Handles the click on the extended warranty dialog. It closes the dialog, logs a "Warranty Buy"
 * screen view and then leaves the screen just as DismissDialogClickListener does.
 */
package app.rsa.ew.handlers

import android.view.View
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

class ExtendedWarrantyBuyClickListener(private val activity: ExtendedWarrantyBuyActivity, private val dialog: androidx.appcompat.app.AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        // A vehicle type is filled in from the login singleton only when none is set. This runs
        // before logging so the analytics event carries a type, and the filled value stays on the
        // activity.
        if (activity.vehicleType.isEmpty()) {
            activity.vehicleType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(activity, "Warranty Buy", activity.vehicleType, ExtendedWarrantyBuyActivity::class.java.simpleName)
        if (!dialog.isShowing) {
            if (activity.fromMyCar) {
                ExtendedWarrantyBuyActivity.navigateToMyCar(activity)
            } else {
                activity.finish()
            }
        }
    }
}
