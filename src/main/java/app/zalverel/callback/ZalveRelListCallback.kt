/*
 * Handles the trip diary list response and passes only the body's data payload to the listener,
 * not the whole body. The listener is called on both outcomes of the body status check: with the
 * data when the code is 200, and with null otherwise, after which the server message is shown as a
 * toast. HTTP errors go to the session error handler, and progress is dismissed after the try
 * block.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZalveRelListCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<ZalveRelListResponsePojo>> {

    override fun onFailure(
        call: Call<BaseResponse<ZalveRelListResponsePojo>>,
        t: Throwable
    ) {

        view.dismissProgress()
        t.printStackTrace()
         view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<ZalveRelListResponsePojo>>,
        response: Response<BaseResponse<ZalveRelListResponsePojo>>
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
                        response.body()?.data,
                        response.headers(),
                        response.body()?.status!!
                    )

                } else {

                    // Passing null lets the listener react to a non-200 status before the toast;
                    // if the body or its status is null, status!! throws first, so neither the
                    // listener nor this toast runs and the catch shows the generic error.
                    apiListener.onApiSuccess(
                        null,
                        response.headers(),
                        response.body()?.status!!
                    )

                    view.showToast(
                        response.body()!!.status!!.message
                    )

                }

            }


        } catch (e: Exception) {
            e.printStackTrace()

            view.showToast(
                view.activity.resources.getString(R.string.erro_message)
            )

        }
        view.dismissProgress()
    }


}
