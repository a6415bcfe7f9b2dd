/*
 * Shows the car-added success dialog when the observed value changes, and attaches
 * AddCarButtonClickListener to its Okay button. The dialog and the button view are stored in
 * AddCarActivity's fields so that the activity and the click listener can reach them. A press on
 * Okay starts the chain that runs through AddCarCustomerObserver and ends in
 * AddCarNavigationObserver.
 */
package app.mycar.listeners

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddCarResponsePojo

class AddCarConfirmationDialog (
    private val activity: AddCarActivity
) : Observer<Any> {

    /**
     * Shows the car added confirmation dialog
     */
    override fun onChanged(response:Any) {
        run {

                // The cast only checks the type, and a value of any other type throws
                // ClassCastException before a dialog is built.
                response as AddCarResponsePojo
                // create a custom dialog to display the success message to user
                activity.dialog = Dialog(activity, R.style.Dialog)
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                activity.dialog.setContentView(R.layout.dialog_car_added_confirmation)
                // Sizes the window to the full screen width and to the height of its content.
                activity.dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // titleView holds the view found by the buttonOkay id, which gets the click
                // listener next.
                activity.titleView = activity.dialog.findViewById<TextView>(R.id.buttonOkay)
                val imageTick = activity.dialog.findViewById<ImageView>(R.id.imageTick)

                activity.titleView.setOnClickListener(AddCarButtonClickListener(activity))

                // set the cancel option of dialog to true
                activity.dialog.setCanceledOnTouchOutside(true)
                // show() comes last so the layout, listener and cancel rule are all set before the
                // dialog appears; a touch outside closes it without running the Okay listener.
                activity.dialog.show()
        }
    }
}
