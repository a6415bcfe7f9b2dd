/*
 * Handles the reply to RsaPresenter.postServiceInfoForRsa. Only HTTP errors are acted on, through
 * SessionUtils.handleErrorResponse. A successful body is not read and no listener is told, and the
 * loading dialog is closed in every case.
 */
package app.eldaren

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceInfoAltCallback(val presenter: RsaPresenter):Callback<ServiceInfoResponse> {
    override fun onFailure(call: Call<ServiceInfoResponse>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<ServiceInfoResponse>, response: Response<ServiceInfoResponse>) {
        try {
            // A 2xx reply needs no handling here, so there is only an error branch.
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
