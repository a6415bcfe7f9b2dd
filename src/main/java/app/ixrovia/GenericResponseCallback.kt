/*
 * A Retrofit callback for a BaseResponse with any payload, reporting through an IxroViaPresenter.
 * A transport failure or a non-200 body status becomes a toast, and an HTTP error goes to
 * SessionUtils.handleErrorResponse. A 200 status hands the whole body, the headers and the status
 * to the ApiCallback2 listener. Progress is dismissed on every path.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenericResponseCallback(
    val activity: IxroViaPresenter,
    val responseListener: ApiCallback2<*>
) : Callback<BaseResponse<*>> {
    /**
     * Called when no HTTP response arrives. The throwable's message goes straight to showToast.
     */
    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
        activity.dismissProgress()
        activity.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<*>>,
        response: Response<BaseResponse<*>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    activity.activity,
                    activity.sharedPreferences,
                    response
                )
            } else {
                if (response.isSuccessful) {

                    // Success needs both a 2xx HTTP code and status.code 200 inside the body. A
                    // missing body or status also lands in the else branch.
                    if (response.body()?.status?.code == 200) {
                        // The full BaseResponse is passed on, not just its data field.
                        responseListener.onApiSuccess(
                            response.body(),
                            response.headers(),
                            response.body()?.status!!
                        )
                    } else {
                        activity.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            activity.showToast(activity.activity.resources.getString(R.string.erro_message))

        }
        // This sits after the try/catch, so progress is dismissed even when the listener throws.
        activity.dismissProgress()
    }
}
