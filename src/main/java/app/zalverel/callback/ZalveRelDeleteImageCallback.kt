/*
 * Processes the reply to a trip diary image deletion, logging the server's status message and then
 * handing the whole body to the listener when the body status code is 200. HTTP error replies go
 * to the session error handler, a non-200 body status is shown as a toast, and any exception
 * thrown while handling becomes the generic error toast.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZalveRelDeleteImageCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<ZalveRelDeleteImageResponse>> {

    override fun onFailure(
        call: Call<BaseResponse<ZalveRelDeleteImageResponse>>,
        t: Throwable
    ) {

        view.dismissProgress()
        t.printStackTrace()
        view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<ZalveRelDeleteImageResponse>>,
        response: Response<BaseResponse<ZalveRelDeleteImageResponse>>
    ) {

        try {
            // Retrofit's isSuccessful covers HTTP codes 200 to 299; anything else, such as 401 or
            // 500, takes this branch.
            if (!response.isSuccessful) {


                SessionUtils.handleErrorResponse(
                    view.activity,
                    view.sharedPreferences,
                    response
                )


            } else if (response.isSuccessful) {


                if (response.body()?.status?.code == 200) {
                    // The log line runs before the listener, so the message is recorded even if
                    // the listener then throws.
                    timber.log.Timber.i(
                        "Trip diary Image deletion response : %s ", response.body()?.status?.message
                    )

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
            view.dismissProgress()

            view.showToast(
                view.activity.resources.getString(R.string.erro_message)
            )


        }

        view.dismissProgress()


    }
}
