/*
 * Routes the response for a trip diary request to the listener only when HTTP succeeds and the
 * body's status code equals 200; otherwise it shows the body's status message, or hands non-2xx
 * replies to the session error handler together with the activity and shared preferences.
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

class ZalveRelResponseCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<ZalveRelResponse>> {

    override fun onFailure(call: Call<BaseResponse<ZalveRelResponse>>, t: Throwable) {

        // A network or conversion failure means no body exists, so the throwable's message is all
        // that can be shown.
        view.dismissProgress()
        t.printStackTrace()
        view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<ZalveRelResponse>>,
        response: Response<BaseResponse<ZalveRelResponse>>
    ) {


        try {
            if (!response.isSuccessful) {


                SessionUtils.handleErrorResponse(
                    view.activity,
                    view.sharedPreferences,
                    response
                )

            } else if (response.isSuccessful) {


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
            // Any exception in the branches above, including one thrown by the listener, ends here
            // with the generic error string.
            view.showToast(
                view.activity.resources.getString(R.string.erro_message)
            )

        }

        view.dismissProgress()


    }


}
