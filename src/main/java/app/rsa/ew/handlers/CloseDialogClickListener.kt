/*
 * Click handler for a dialog's close button: it dismisses the dialog, then either goes back to My
 * Car or finishes the activity, depending on where the screen was opened from.
 */
package app.rsa.ew.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

class CloseDialogClickListener(
    val activity: RsaBuyActivity,
    val dialog: AlertDialog
) :
    View.OnClickListener {

    @Override
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (!dialog.isShowing) {
            if (activity.fromMyCar) {
                activity.navigateToMyCar()
            } else {
                activity.finish()
            }
        }
    }
}
