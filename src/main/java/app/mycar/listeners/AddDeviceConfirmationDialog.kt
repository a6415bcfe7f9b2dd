/*
 * Shows a success dialog for an added device, reusing the car-added layout with its text replaced
 * by the device confirmation string. The dialog and its button and text views are stored in
 * AddDeviceActivity's fields. Pressing Okay starts AddDeviceButtonClickListener, which leads
 * through AddDeviceCustomerObserver to AddDeviceFinishObserver closing the activity.
 */
package app.mycar.listeners

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class AddDeviceConfirmationDialog (
    private val activity: AddDeviceActivity
) : Observer<Any?> {

    /**
     * Shows the device added confirmation dialog
     */
    override fun onChanged(response:Any?) {
        run {

                // A value that is null or not a BaseResponse throws at this cast, so no dialog is
                // shown.
                response as BaseResponse<*>
                activity.dialog = Dialog(activity, R.style.Dialog)
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.dialog.setContentView(R.layout.dialog_car_added_confirmation)
                activity.dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                activity.buttonOkay = activity.dialog.findViewById<TextView>(R.id.buttonOkay)
                val imageTick = activity.dialog.findViewById<ImageView>(R.id.imageTick)
                activity.textConfirmation = activity.dialog.findViewById<TextView>(R.id.textConfirmation)

                // The layout's confirmation text is overwritten so the shared layout reads as a
                // device message.
                activity.textConfirmation.setText(activity.getResources().getString(R.string.device_confirmation))
                activity.buttonOkay.setOnClickListener(AddDeviceButtonClickListener(activity))

                // set the cancel option of dialog to true
                activity.dialog.setCanceledOnTouchOutside(true)
                activity.dialog.show()
        }
    }
}
