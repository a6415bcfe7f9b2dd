/*
 * Turns the Retrofit result of a request returning a BaseResponse of any payload into UI feedback:
 * the listener hears only of a 2xx reply whose body status code is 200, other outcomes end in a
 * toast or in the session error handler, and the progress indicator is dismissed on each path.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenericResponseCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>
) : Callback<BaseResponse<*>> {

    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {

        view.dismissProgress()
        t.printStackTrace()
        view.showToast(t.message)

    }

    override fun onResponse(
        call: Call<BaseResponse<*>>,
        response: Response<BaseResponse<*>>
    ) {


        try {
            if (response.isSuccessful) {


                // A 2xx reply whose body status code is, for example, 401, or whose body is null,
                // falls to the toast below; a null message is passed through as it is.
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


            } else if (!response.isSuccessful) {


                SessionUtils.handleErrorResponse(
                    view.activity,
                    view.sharedPreferences,
                    response
                )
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
