/*
 * Closes the insurance expiry screen once an update response is observed. It records the pending
 * date as changed, logs an analytics screen view, shows a record-updated toast and returns the
 * date to the caller. The response's content is never inspected, so any emitted value, including
 * null, triggers the same steps.
 */
package app.insurance

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class InsuranceUpdateObserver(
    val activity: InsuranceExpiryActivity
) : Observer<BaseResponse<*>?> {

    override fun onChanged(baseResponse: BaseResponse<*>?) {
        activity.changedDate = activity.pendingInsuranceValue

        // deviceType is taken from the login singleton only while it is still empty, so a value
        // that is already set is kept.
        if (activity.deviceType.isEmpty()) {
            activity.deviceType =
            SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(
            activity,
            "Insurance Update" + " - " +
            activity.getString(R.string.insurance_updated_success_text),
            activity.deviceType,
            InsuranceExpiryActivity::class.java!!.getSimpleName()
        )

        activity.showToast(activity.resources.getString(R.string.record_updated))

        val i = Intent()
        // The caller gets RESULT_OK and reads the new date from the "changed_date" extra.
        i.putExtra("changed_date", activity.changedDate)
        activity.setResult(Activity.RESULT_OK, i)
        activity.finish()
    }
}
