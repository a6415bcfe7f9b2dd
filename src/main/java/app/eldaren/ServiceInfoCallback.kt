/*
 * Handles the reply to RsaPresenter.getServiceInfo. It only passes HTTP errors to
 * SessionUtils.handleErrorResponse, ignores a successful body and closes the loading dialog after
 * either outcome.
 */
package app.eldaren

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceInfoCallback(val presenter: RsaPresenter): Callback<ServiceInfoResponse> {
    override fun onFailure(call: Call<ServiceInfoResponse>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<ServiceInfoResponse>, response: Response<ServiceInfoResponse>) {
        try {
            // Any exception thrown while handling the error shows the generic message and does not
            // escape the callback.
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }
        } catch (e: Exception) { presenter.showToast(presenter.activity.resources.getString(R.string.erro_message)) }
        presenter.dismissProgress()
    }
}
