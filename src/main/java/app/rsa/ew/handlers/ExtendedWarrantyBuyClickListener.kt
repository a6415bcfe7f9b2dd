package app.rsa.ew.handlers

import android.view.View
import app.session.login.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

/**
 * Closes the dialog, logs a "Warranty Buy" screen view, then leaves the screen like the dismiss
 * listener.
 */
class ExtendedWarrantyBuyClickListener(private val activity: ExtendedWarrantyBuyActivity, private val dialog: c0.b.k.d) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        // The Firebase device type is cached on the activity the first time, so later clicks reuse
        // it.
        if (activity.deviceType.isEmpty()) {
            activity.deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(activity, "Warranty Buy", activity.deviceType, ExtendedWarrantyBuyActivity::class.java.simpleName)
        if (!dialog.isShowing) {
            if (activity.fromMyCar) {
                activity.navigateToMyCar(activity)
            } else {
                activity.finish()
            }
        }
    }
}
