/*
 * Forwards the shared-trip response body, headers and status to the listener when the body status
 * code is 200, and otherwise informs the user through a toast or the session error handler. Each
 * outcome, including a caught exception, is followed by a single dismissProgress call.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZalveRelShareCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<ZalveRelShareTripData>> {

    override fun onFailure(call: Call<BaseResponse<ZalveRelShareTripData>>, t: Throwable) {

        view.dismissProgress()
        t.printStackTrace()
        view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<ZalveRelShareTripData>>,
        response: Response<BaseResponse<ZalveRelShareTripData>>
    ) {


        try {
            if (!response.isSuccessful) {


                SessionUtils.handleErrorResponse(
                    view.activity,
                    view.sharedPreferences,
                    response
                )

            } else if (response.isSuccessful) {


                // For example, HTTP 200 with a body status code of 403 skips the listener and
                // shows that body's message as a toast.
                if (response.body()?.status?.code == 200) {

                    apiListener.onApiSuccess(
                        response.body(),
                        response.headers(),
                        response.body()?.status!!
                    )

                } else {

                    view.showToast(
                        response.body()?.status?.message
                    )
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            // The exception itself is only printed; the user sees the fixed error string rather
            // than its message.
            view.showToast(
                view.activity.resources.getString(R.string.erro_message)
            )

        }

        view.dismissProgress()


    }


}
