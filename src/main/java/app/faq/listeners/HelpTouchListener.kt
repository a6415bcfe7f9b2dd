/*
 * Handles a touch on the request-callback screen by closing the given dialog if it is showing,
 * then sending the user to help content. If the screen was not opened from the help section, it
 * finishes the screen and starts the FAQ screen with the customer id, device type, the profile's
 * vehicle list and the selected VIN. Otherwise it shows a help dialog fragment built from the
 * current vehicle's details. The touch is reported as not consumed.
 */
package app.faq.listeners

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.util.SessionUtils
import androidx.appcompat.app.AlertDialog
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class HelpTouchListener(
    private val activity: RequestCallBackActivity,
    private val dialog: AlertDialog?
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // The dialog is optional, and cancel runs only while it is on screen.
        if (dialog != null && dialog.isShowing) {
            dialog.cancel()
        }
        val profile = SessionUtils.getSingletonCustomer()
        // The profile's vehicles are copied into a new ArrayList because
        // putParcelableArrayListExtra takes that type.
        val vehicleList = ArrayList(profile.vehicleDetails)
        if (!activity.fromHelpSection) {
            // The FAQ screen replaces this one, so back does not return here.
            activity.finish()
            val faqActivity = Intent(activity, FaqActivity::class.java)
            faqActivity.putExtra("primaryCustomerId", activity.primaryCustomerId)
            faqActivity.putExtra("deviceType", activity.vehicleDetails.deviceType)
            faqActivity.putParcelableArrayListExtra("vehicleList", vehicleList)
            faqActivity.putExtra("selected_vin", activity.vehicleDetails.vinNumber)
            // If a FAQ screen is already in the task, the screens above it are cleared and that
            // screen is reused instead of stacking a second one.
            faqActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(faqActivity)
        } else {
            val helpDialogFragment = HelpDialogFragment()
            val bundle = Bundle()
            bundle.putString("vinNumber", activity.vehicleDetails.vinNumber)
            bundle.putInt("vehiclePosition", activity.vehiclePosition)
            bundle.putString(
                "primaryCustomerId",
                activity.vehicleDetails.primaryCustomerId
            )
            bundle.putString("productOwnId", activity.vehicleDetails.productOwnId)
            bundle.putString("deviceType", activity.vehicleDetails.deviceType)
            bundle.putBoolean("isInsideVT", false)
            helpDialogFragment.arguments = bundle
            helpDialogFragment.show(activity.supportFragmentManager.beginTransaction(), "HelpDialogFragment")
        }
        // No action is checked, so this body runs for every MotionEvent delivered to the listener,
        // and false leaves the event for other handlers.
        return false
    }
}
