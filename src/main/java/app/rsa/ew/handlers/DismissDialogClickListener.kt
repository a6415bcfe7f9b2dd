/*
 * Closes the dialog, then leaves the screen: it goes to My Car when the activity was opened from
 * there, or otherwise finishes the activity.
 */
package app.rsa.ew.handlers

import android.view.View
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity

class DismissDialogClickListener(private val activity: ExtendedWarrantyBuyActivity, private val dialog: androidx.appcompat.app.AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (!dialog.isShowing) {
            if (activity.fromMyCar) {
                ExtendedWarrantyBuyActivity.navigateToMyCar(activity)
            } else {
                activity.finish()
            }
        }
    }
}
