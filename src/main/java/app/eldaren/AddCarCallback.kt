/*
 * Handles the result of the add-car request for an UpdatePucPresenter. A response that is
 * HTTP-successful, has status.status true and has status.code 200 passes only the body's data,
 * with the headers and status, to apiCallback. Any other outcome shows a toast, except HTTP
 * errors, which go to SessionUtils.handleErrorResponse. The presenter's progress indicator is
 * dismissed on every path, after the outcome is reported.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the add-car request. Passes the response data to [apiCallback] on
 * status 200 and shows the status message otherwise.
 */
class AddCarCallback(
    val viewModel: UpdatePucPresenter,
    val apiCallback: ApiCallback2<*>
) : Callback<BaseResponse<AddCarResponsePojo>> {

    override fun onFailure(call: Call<BaseResponse<AddCarResponsePojo>>, t: Throwable) {
        viewModel.dismissProgress()
        viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(call: Call<BaseResponse<AddCarResponsePojo>>, response: Response<BaseResponse<AddCarResponsePojo>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(viewModel.activity, viewModel.sharedPreferences, response)
            } else {
                // A null body or status makes !! throw, and the catch below turns that into the
                // generic error toast instead of a crash.
                if (response.body()?.status?.status!!) {
                    val code = response.body()?.status?.code
                    if (code != null && code == 200) {
                        apiCallback.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        viewModel.showToast(response.body()?.status?.message)
                    }
                } else {
                    viewModel.showToast(response.body()?.status?.message)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.showToast(viewModel.activity.applicationContext.getString(R.string.erro_message))
        }

        // This runs after the try/catch, so progress is dismissed whether the response succeeded,
        // failed or threw.
        viewModel.dismissProgress()
    }
}
