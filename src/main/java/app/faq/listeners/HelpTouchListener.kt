package app.faq.listeners

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.util.Utils
import c0.b.k.d
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment

class HelpTouchListener(
    private val activity: RequestCallBackActivity,
    private val dialog: d?
) : View.OnTouchListener {

    /**
     * This always returns false, so the touch is not consumed and the view still handles it as
     * usual.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (dialog != null && dialog.isShowing) {
            dialog.cancel()
        }
        // The activity is finished before the next screen opens, so neither the FAQ screen nor the
        // help dialog returns here on back.
        activity.finish()
        val profile = Utils.getSingletonCustomer()
        // vehicleDetails is copied into an ArrayList because putParcelableArrayListExtra only
        // accepts an ArrayList.
        val vehicleList = ArrayList(profile.vehicleDetails)
        if (!activity.showHelpDialog) {
            val faqActivity = Intent(activity, FaqActivity::class.java)
            faqActivity.putExtra("primaryCustomerId", activity.primaryCustomerId)
            faqActivity.putExtra("deviceType", activity.requestData.deviceType)
            faqActivity.putParcelableArrayListExtra("vehicleList", vehicleList)
            faqActivity.putExtra("selected_vin", activity.requestData.vinNumber)
            // With CLEAR_TOP, an existing FaqActivity in the task is reused and every activity
            // above it is removed.
            faqActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(faqActivity)
        } else {
            val helpDialogFragment = HelpDialogFragment()
            val bundle = Bundle()
            bundle.putString("vinNumber", activity.requestData.vinNumber)
            bundle.putInt("vehiclePosition", activity.vehiclePosition)
            bundle.putString(
                "primaryCustomerId",
                activity.requestData.primaryCustomerId
            )
            bundle.putString("productOwnId", activity.requestData.productOwnId)
            bundle.putString("deviceType", activity.requestData.deviceType)
            // This screen always passes false for isInsideVT.
            bundle.putBoolean("isInsideVT", false)
            helpDialogFragment.arguments = bundle
            helpDialogFragment.show(activity.supportFragmentManager.beginTransaction(), "HelpDialogFragment")
        }
        return false
    }
}
