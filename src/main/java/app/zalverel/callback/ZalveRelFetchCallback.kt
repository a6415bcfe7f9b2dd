/*
 * Handles the Retrofit reply for a ZalveRelResponse request made through ZalveRelPresenter. Only
 * replies whose body status code is 200 reach the listener; HTTP errors go to
 * SessionUtils.handleErrorResponse, and other codes and exceptions become toasts.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZalveRelFetchCallback(val presenter: ZalveRelPresenter,
                             private val apiListener: ApiCallback2<BaseResponse<ZalveRelResponse>>
                             ) : Callback<BaseResponse<ZalveRelResponse>> {
    /**
     * A transport failure never reaches apiListener; it is reported only by the toast and the
     * stack trace.
     */
    override fun onFailure(call: Call<BaseResponse<ZalveRelResponse>>, t: Throwable) {
        presenter.dismissProgress()
        t.printStackTrace()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<ZalveRelResponse>>,
                            response: Response<BaseResponse<ZalveRelResponse>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            } else if (response.isSuccessful) {
                // A null body or status fails this check, so the !! below cannot throw here.
                if (response.body()?.status?.code == 200) {
                    val responseObject = response.body()
                    apiListener.onApiSuccess(responseObject,response.headers(),response.body()?.status!!)

                }else{
                    presenter.showToast(response.body()?.status?.message)
                }

            }
        } catch (e: Exception) {
            // Any exception in the block ends here with the generic error string, including one
            // thrown inside apiListener.onApiSuccess.
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))

        }

        // This runs after every branch and after the catch, so the progress indicator closes even
        // when handling fails.
        presenter.dismissProgress()
    }

}
