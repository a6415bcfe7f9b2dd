/*
 * Reacts to the result of an email OTP request on the email-entry screen. When the response
 * carries an AddDeviceEmailOtpResponse with a generated OTP, it opens EnterOtpActivity with the
 * vehicle context held by the activity, the OTP, its key and the typed address. If the data or the
 * OTP is null, nothing happens and the user stays on this screen.
 */
package app.mycar.listeners

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Observer
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterEmailAddressActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterOtpActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class EmailOtpObserver<T>(private val activity: EnterEmailAddressActivity) : Observer<T> {
    override fun onChanged(o: T) {
        // The cast assumes the LiveData emits a BaseResponse; any other type throws
        // ClassCastException here.
        val baseResponse = o as BaseResponse<*>
        if (baseResponse.data != null) {
            val emailOtpResponse = baseResponse.data as AddDeviceEmailOtpResponse
            if (emailOtpResponse.generatedOtp != null) {
                val intent = Intent(activity, EnterOtpActivity::class.java)
                intent.putExtra("vinNumber", activity.vinNumber)
                intent.putExtra("vehicleType", activity.vehicleType)
                intent.putExtra("primaryCustomerId", activity.primaryCustomerId)
                intent.putExtra("validityDate", activity.validityDate)
                intent.putExtra("emailOtp", emailOtpResponse.generatedOtp)
                intent.putExtra("key", emailOtpResponse.key)

                // The address is read from the field and trimmed when the response arrives, so it
                // is whatever the box holds at that moment.
                intent.putExtra("emailAddress",
                    activity.findViewById<EditText>(
                        ViewIds.editTextEmailAddress
                    ).text.toString().trim())
                intent.putExtra("vehicle_selected_position", activity.vehicleSelectedPosition)

                activity.startActivity(intent)
            }
        }
    }
}
