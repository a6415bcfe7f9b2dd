/*
 * Handles the trip history response for a given trip date, forwarding a body whose status code is
 * 200 to the listener and otherwise showing a toast or handing HTTP errors to the session error
 * handler. The toast text depends on tripDate: a non-empty date gets a fixed no-trips-for-date
 * message, and an empty one gets the server's message. Progress is dismissed once after the try
 * block, whichever branch ran.
 */
package app.zalverel.callback

import app.api.callback.ApiCallback2
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripHistoryCallback(
    private val view: ZalveRelPresenter,
    private val apiListener: ApiCallback2<*>,
    private val tripDate: String
) : Callback<BaseResponse<TripHistoryResponsePojo>> {

    override fun onFailure(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        t: Throwable
    ) {
        view.dismissProgress()

        view.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        response: Response<BaseResponse<TripHistoryResponsePojo>>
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

                    // With a date given, a non-200 status is reported as no trips for that date
                    // rather than with the server's text.
                    if (tripDate.isNotEmpty()) {
                        view.showToast(
                            view.activity.resources.getString(
                                R.string.no_trip_found_for_date_text
                            )
                        )
                    } else {

                        // A null body or status throws here, and the catch below then shows the
                        // generic error message instead.
                        view.showToast(
                            response.body()!!.status!!.message
                        )
                    }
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
