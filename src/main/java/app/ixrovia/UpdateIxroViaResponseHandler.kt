/*
 * Adapts Retrofit's callback for the update request to the app's ApiCallback2 listener. It unwraps
 * the BaseResponse envelope and forwards data only when the HTTP call succeeded and the body
 * status is true with code 200. Otherwise it toasts the status message, or passes HTTP errors to
 * SessionUtils.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdateIxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateIxroViaResponseHandler : Callback<BaseResponse<UpdateIxroViaResponsePojo>> {
    private val apiCallback: ApiCallback2<UpdateIxroViaResponsePojo>
    private val presenter: IxroViaPresenter

    constructor(presenter: IxroViaPresenter, callback: ApiCallback2<UpdateIxroViaResponsePojo>) {
        this.presenter = presenter
        apiCallback = callback
    }

    override fun onResponse(
        call: Call<BaseResponse<UpdateIxroViaResponsePojo>>,
        response: Response<BaseResponse<UpdateIxroViaResponsePojo>>
    ) {
        try {
            if (response.isSuccessful) {
                // A null body or status makes the !! throw, and the catch turns that into the
                // generic error toast.
                if (response.body()?.status?.status!!) {
                    if (response.body()?.status?.code != null && response.body()?.status?.code == 200) {
                        // For example, HTTP 200 with status true and code 201 skips this and
                        // toasts the message instead.
                        apiCallback.onApiSuccess(
                            response.body()!!.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                    } else {
                        presenter.showToast(response.body()?.status?.message)
                    }
                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            }
        } catch (e: Exception) {
            // This also catches exceptions from the listener's onApiSuccess, since that call runs
            // inside the try.
            presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
        }

        // Placed after the try/catch so the dialog from readyToCall closes on every onResponse
        // path.
        presenter.dismissProgress()
    }

    override fun onFailure(call: Call<BaseResponse<UpdateIxroViaResponsePojo>>, t: Throwable) {
        // Transport failures land here, and the throwable's message, which may be null, is
        // toasted.
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }
}
