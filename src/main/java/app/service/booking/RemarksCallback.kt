/*
 * Receives the Retrofit reply to the remarks request from ServiceActivityHelper.remarks and routes
 * it one of three ways. Usable data goes to the ApiCallback2 listener, a server message becomes a
 * toast, and a non-2xx reply goes to SessionUtils.handleErrorResponse. The helper shows progress
 * before enqueueing, and both methods here dismiss it.
 */
package app.service.booking

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter supplies the activity, preferences, toasts and progress control. The listener
 * hears only replies that pass both status checks.
 */
class RemarksCallback(private val presenter: ServiceActivityHelper, private val listener: ApiCallback2<GetRemarksData>) : Callback<BaseResponse<GetRemarksData>> {


    override fun onFailure(call: Call<BaseResponse<GetRemarksData>>, t: Throwable) {
        presenter.dismissProgress()
        presenter.showToast(t.message)
    }

    override fun onResponse(call: Call<BaseResponse<GetRemarksData>>, response: Response<BaseResponse<GetRemarksData>>) {
        try {
            if (response.isSuccessful) {
                // A missing status fails here and ends in the generic error toast below
                if (response.body()?.status?.status!!) {

                    // For example, status true with code 200 reaches the listener. Status true
                    // with code 204 shows the server message, and so does status false.
                    if(response.body()?.status?.code == 200) {
                        listener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        presenter.showToast(response.body()?.status?.message)
                    }

                } else {
                    presenter.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(presenter.activity, presenter.sharedPreferences, response)
            }
        } catch (e: Exception) {
            // Any exception above ends here, including one thrown inside the listener.
            presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
        }
        presenter.dismissProgress()
    }
}
