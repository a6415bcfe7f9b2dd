/*
 * A Retrofit callback typed to BaseResponse<IxroViaGraphResponse>, reporting through an
 * IxroViaPresenter. On status 200 it unwraps the body and gives only the IxroViaGraphResponse
 * data, with headers and status, to the ApiCallback2 listener. HTTP errors go to
 * SessionUtils.handleErrorResponse, and non-200 statuses and failures become toasts. Progress is
 * dismissed afterwards on every path.
 */
package app.ixrovia

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IxroViaGraphCallback(
    val activity: IxroViaPresenter,
    val responseListener: ApiCallback2<*>
) : Callback<BaseResponse<IxroViaGraphResponse>> {
    override fun onFailure(call: Call<BaseResponse<IxroViaGraphResponse>>, t: Throwable) {
        activity.dismissProgress()
        // Failures are logged at info level through Timber before the toast is shown.
        timber.log.Timber.i("Message => %s", t.message)
        activity.showToast(t.message)
    }

    /**
     * This method is called when the API responds
     * @param call call object
     * @param response response in pojo object
     */
    override fun onResponse(call: Call<BaseResponse<IxroViaGraphResponse>>, response: Response<BaseResponse<IxroViaGraphResponse>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(activity.activity, activity.sharedPreferences, response)
            } else {
                if (response.isSuccessful) {

                    if (response.body()?.status?.code == 200) {
                        // Only the data field is forwarded, so the listener receives the graph
                        // payload rather than the wrapper.
                        responseListener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        // A body status other than 200 shows the server-supplied message.
                        activity.showToast(response.body()!!.status.message)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // The stack trace is printed before the generic error toast, which hides the
            // exception's own text from the user.
            e.printStackTrace()
            activity.showToast(activity.activity.resources.getString(R.string.erro_message))
        }
        activity.dismissProgress()
    }
}
