/*
 * Turns a Retrofit response for the value-added services list into either a call to the supplied
 * ApiCallback2 or a toast. Both the failure and the response paths dismiss the presenter's
 * progress dialog.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesListVasResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtherServicesCallback(
    private val presenter: ServicePresenter,
    private val listener: ApiCallback2<OtherServicesListVasResponse>
) :
    Callback<BaseResponse<OtherServicesListVasResponse>> {
    override fun onFailure(
        call: Call<BaseResponse<OtherServicesListVasResponse>>,
        t: Throwable
    ) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<OtherServicesListVasResponse>>,
        response: Response<BaseResponse<OtherServicesListVasResponse>>
    ) {
        try {
            when {

                // HTTP errors go to SessionUtils.handleErrorResponse. The second branch is its
                // exact complement, so one of them always runs.
                !response.isSuccessful ->
                    SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
                response.isSuccessful -> {

                    // A null body gives a null code and falls to the else branch, where body()!!
                    // throws. The catch turns that, and any exception from the listener, into the
                    // generic error toast.
                    when (response.body()?.status?.code) {
                        200 -> listener.onApiSuccess(
                            response.body()!!.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                        else -> {
                            // Non-200 application codes show the server's message prefixed with
                            // "VAS : ".
                            presenter.showToast("VAS : ${response.body()!!.status.message}")
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        // Runs after the try/catch, so the dialog closes on every response path.
        presenter.dismissProgress()
    }
}
