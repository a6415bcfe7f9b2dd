/*
 * Turns a Retrofit response for the service-type list into either a call to the supplied
 * ApiCallback2 or a toast. It dismisses the presenter's progress dialog on failure and after every
 * response.
 */
package app.service.calculator

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceTypeResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceTypeCallback(
    private val presenter: ServicePresenter,
    private val listener: ApiCallback2<ServiceTypeResponsePojo>
) :
    Callback<BaseResponse<ServiceTypeResponsePojo>> {
    override fun onFailure(
        call: Call<BaseResponse<ServiceTypeResponsePojo>>,
        t: Throwable
    ) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<ServiceTypeResponsePojo>>,
        response: Response<BaseResponse<ServiceTypeResponsePojo>>
    ) {
        try {
            when {

                // HTTP-level errors are passed, with the activity and preferences, to
                // SessionUtils.handleErrorResponse. The next branch is the exact complement.
                !response.isSuccessful -> SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
                response.isSuccessful -> {

                    // Only code 200 reaches the listener, with the body's data, the response
                    // headers and the status. A missing body makes body()!! throw in the else
                    // branch, and the catch turns that into the generic error toast.
                    when (response.body()?.status?.code) {
                        200 -> listener.onApiSuccess(
                            response.body()!!.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                        else -> {
                            // Other codes show the server's status message unchanged.
                            presenter.showToast(response.body()!!.status.message)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        // Placed after the try/catch, so the dialog closes whether the listener ran, a toast was
        // shown or an exception was caught.
        presenter.dismissProgress()
    }
}
