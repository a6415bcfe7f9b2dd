/*
 * Stores a newly generated email OTP and its key on the OTP screen whenever the response has data,
 * without touching the UI. Null data keeps the values the activity already holds.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterOtpActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class GeneratedOtpObserver(val activity: EnterOtpActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        val baseResponse = result as BaseResponse<*>
        if (baseResponse.data != null) {
            val emailOtpResponse = baseResponse.data as AddDeviceEmailOtpResponse
            activity.emailOtp = emailOtpResponse.generatedOtp
            activity.key = emailOtpResponse.key
        }
    }
}
