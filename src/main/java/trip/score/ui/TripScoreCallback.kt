/*
 * Turns the Retrofit reply to a trip score request into one of three outcomes: the data goes to
 * the given ApiCallback2, the presenter shows a toast message, or an unsuccessful HTTP reply goes
 * to SessionUtils. The checks run in order: HTTP success, then the body's status flag, then a
 * status code of 200, then non-null data.
 */
package trip.score.ui

import app.api.callback.ApiCallback2

import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripScoreData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripScoreCallback(
    private val presenter: TripScorePresenter,
    private val callback: ApiCallback2<TripScoreData>
) : Callback<BaseResponse<TripScoreData>> {
    override fun onFailure(
        call: Call<BaseResponse<TripScoreData>>,
        t: Throwable
    ) {
        presenter.showToast(t.message)
    }

    override fun onResponse(
        call: Call<BaseResponse<TripScoreData>>,
        response: Response<BaseResponse<TripScoreData>>
    ) {
        try {
            if (response.isSuccessful) {
                // A missing body or status makes the !! throw, and the catch below turns that into
                // the generic error toast.
                if (response.body()?.status?.status!!) {

                    if (response.body()?.status?.code != null && response.body()?.status?.code == 200) {

                        if (response.body()!!.data != null) {

                            callback.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                        } else {
                            // A 200 reply with null data shows the no-data text and does not call
                            // the callback.
                            presenter.showToast((presenter.activity).resources.getString(R.string.no_data_available_text))
                        }
                    } else {
                        presenter.showToast(response.body()!!.status!!.message)
                    }
                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPrefs, response)
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown inside callback.onApiSuccess, because that call
            // runs within the try.
            presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
        }
    }
}
