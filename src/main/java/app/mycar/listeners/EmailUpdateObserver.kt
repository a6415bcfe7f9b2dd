/*
 * Handles the end of the email update after OTP entry by treating every emitted value, null
 * included, as success. It shows the success toast and writes the activity's emailAddress into the
 * AppConfig profile. It then logs the address and goes back to AddDeviceActivity with the vehicle
 * context.
 */
package app.mycar.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.network.di.AppConfig
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterOtpActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class EmailUpdateObserver<T>(private val activity: EnterOtpActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val updateResponse = o as BaseResponse<*>?
        activity.showToast(activity.getString(R.string.update_email_success_text))
        // Other code reading the shared AppConfig profile sees the new address at once.
        AppConfig.getInstance().profile.customerDetails.email = activity.emailAddress
        timber.log.Timber.i(
            "EnterOtpActivity -> Email address : %s",
            AppConfig.getInstance().profile.customerDetails.email
        )
        val intent = Intent(activity, AddDeviceActivity::class.java)
        intent.putExtra("vinNumber", activity.vinNumber)
        intent.putExtra("vehicleType", activity.vehicleType)
        intent.putExtra("primaryCustomerId", activity.primaryCustomerId)
        intent.putExtra("validityDate", activity.validityDate)
        intent.putExtra("vehicle_selected_position", activity.vehiclePosition)
        // CLEAR_TOP reuses an AddDeviceActivity already in the task and finishes the activities
        // stacked above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
