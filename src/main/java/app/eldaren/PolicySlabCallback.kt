/*
 * Handles the reply to RsaPresenter.getPolicySlabList. A failed HTTP reply goes to
 * SessionUtils.handleErrorResponse, and a body status other than 200 becomes a toast of the server
 * message. Only a 200 status passes the body's data to the listener. Any exception shows the
 * generic error string, and the dialog is dismissed afterward in every case.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.PolicySlabResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PolicySlabCallback(val presenter: RsaPresenter, val listener: ApiCallback2<*>):
    Callback<BaseResponse<PolicySlabResponsePojo>> {
    override fun onFailure(call: Call<BaseResponse<PolicySlabResponsePojo>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<PolicySlabResponsePojo>>,
        response: Response<BaseResponse<PolicySlabResponsePojo>>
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
                    // A null body is also not 200, so the !! on the next line throws and the catch
                    // shows the generic error string instead.
                    if (response.body()?.status?.code != 200) {
                        presenter.showToast(response.body()!!.status.message)
                    } else {
                        // Only the data field is passed, unlike EwRsaInfoCallback, which hands
                        // over the whole body.
                        listener.onApiSuccess(
                            response.body()!!.data,
                            response.headers(),
                            response.body()?.status!!
                        )
                    }
                }
            }
        } catch (e: Exception) { presenter.showToast(presenter.activity.resources.getString(R.string.erro_message)) }
        // This runs after the try/catch so a thrown exception cannot leave the loading dialog
        // open.
        presenter.dismissProgress()
    }
}
