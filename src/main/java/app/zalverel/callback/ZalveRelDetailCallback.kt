/*
 * Delivers the trip diary detail response to the listener when the reply is a 2xx HTTP response
 * whose body status code is 200. Non-2xx replies are passed with the activity and shared
 * preferences to the session error handler, a different body status is shown through its message,
 * and exceptions from any of these steps are caught and shown as the generic error string.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZalveRelDetailCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<ZalveRelGetDetailResponse>> {

    override fun onFailure(
        call: Call<BaseResponse<ZalveRelGetDetailResponse>>,
        t: Throwable
    ) {

        view.dismissProgress()
        t.printStackTrace()
        view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<ZalveRelGetDetailResponse>>,
        response: Response<BaseResponse<ZalveRelGetDetailResponse>>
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

                    // The status!! here cannot fail, because the condition above already read a
                    // non-null status with code 200.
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
            view.showToast(
                view.activity.resources.getString(R.string.erro_message)
            )

        }

        // Reached after each branch, including the catch, since the catch does not rethrow.
        view.dismissProgress()


    }


}
