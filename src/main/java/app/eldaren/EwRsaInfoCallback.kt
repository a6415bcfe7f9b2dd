/*
 * Handles the reply to an EW/RSA address-info request made through RsaPresenter and hands it to an
 * ApiCallback2 listener. HTTP errors go to SessionUtils.handleErrorResponse. A successful HTTP
 * reply is then split on the body's status code. The presenter's progress dialog is dismissed on
 * every path, including a failed call.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.EwRsaInfoAddressResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EwRsaInfoCallback(val presenter: RsaPresenter, val listener: ApiCallback2<*>):
    Callback<BaseResponse<EwRsaInfoAddressResponse>> {
    override fun onFailure(call: Call<BaseResponse<EwRsaInfoAddressResponse>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<EwRsaInfoAddressResponse>>,
        response: Response<BaseResponse<EwRsaInfoAddressResponse>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else {
                if (response.isSuccessful) {
                    // A null body also counts as not 200 here. Its status!! then throws, which the
                    // catch below only prints, so the listener is not called and no toast is
                    // shown.
                    if (response.body()?.status?.code != 200) {
                        // Unlike the other callbacks, a non-200 status still reaches the listener,
                        // with null data, before the server message is shown as a toast.
                        listener.onApiSuccess(
                            null,
                            response.headers(),
                            response.body()?.status!!
                        )
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        // Passes the whole BaseResponse, not just its data field.
                        listener.onApiSuccess(
                            response.body(),
                            response.headers(),
                            response.body()?.status!!
                        )
                    }
                }
            }


        } catch (e: Exception) {e.printStackTrace() }
        // This sits outside the try so the dialog shown by readyToCall is closed even after an
        // exception.
        presenter.dismissProgress()
    }

}
