/*
 * Handles the car details reply from UpdatePucPresenter.getMyCarDetails. Like the dongle
 * subscription callback, it maps transport failures and server code 80046 to onApiFail with a
 * built Status of code 400. On code 200, however, it passes only the body's data, a
 * MyCarResponsePojo, rather than the whole BaseResponse. Other codes and caught exceptions show
 * the generic error toast.
 */
package app.eldaren

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class MyCarCallback(
    private val presenter: UpdatePucPresenter,
    private val listener: ApiCallback2<*>
) : Callback<BaseResponse<MyCarResponsePojo>> {
    /**
     * The listener is told of the failure before the dialog is dismissed and the toast is shown.
     */
    override fun onFailure(call: Call<BaseResponse<MyCarResponsePojo>>, t: Throwable) {
        val status = Status()
        status.code = 400
        listener.onApiFail(status)
        presenter.dismissProgress()
        presenter.showToast(presenter.activity.applicationContext.getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<MyCarResponsePojo>>,
        response: Response<BaseResponse<MyCarResponsePojo>>
    ) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(
                    presenter.activity,
                    presenter.sharedPreferences,
                    response
                )
            } else if (response.isSuccessful) {
                if (response.body()?.status?.code == 200) {
                    listener.onApiSuccess(
                        response.body()!!.data,
                        response.headers(),
                        response.body()?.status!!
                    )
                } else if (response.body()?.status?.code == 80046) {
                    // Code 80046 is reported as a failure with code 400, the same value onFailure
                    // uses, so the listener cannot tell the two apart by code.
                    val status = Status()
                    status.code = 400
                    listener.onApiFail(status)
                } else {
                    presenter.showToast(
                        presenter.activity.applicationContext.getString(
                            R.string.erro_message
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Uses the activity's resources rather than the application context, but reads the
            // same error string.
            presenter.showToast(presenter.activity.resources.getString(R.string.erro_message))
        }
        presenter.dismissProgress()
    }
}
