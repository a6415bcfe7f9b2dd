/*
 * Handles the Retrofit reply to the dealer search. It dismisses progress and passes the data to
 * the ApiCallback2 on success. It shows a toast when the status rejects the reply or the call
 * fails, and hands non-2xx replies to SessionUtils.handleErrorResponse.
 */
package app.booking.servicecentre

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.SearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SessionUtils

class DealerSearchCallback(
    private val context: SearchServiceCenterContext,
    private val callback: ApiCallback2<*>
) : Callback<BaseResponse<SearchServiceDealerResponsePojo>> {
    /**
     * A transport failure only clears progress and shows the generic error; the ApiCallback2 is
     * not told.
     */
    override fun onFailure(call: Call<BaseResponse<SearchServiceDealerResponsePojo>>, t: Throwable) {
        context.activity.dismissProgress()
        context.showToast(context.activity.getApplicationContext().getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<SearchServiceDealerResponsePojo>>,
        response: Response<BaseResponse<SearchServiceDealerResponsePojo>>
    ) {
        // Runs before the try, so progress is cleared whatever the body holds, but an exception
        // from this call is not caught here.
        context.activity.dismissProgress()
        try {
            if (response.isSuccessful) {
                // A missing body or status throws at the !! and lands in the catch, which shows
                // the generic error. When the status flag is false, only its message is shown and
                // no callback is called.
                if (response.body()?.status?.status!!) {
                    // Success needs the code to be exactly 200. Any other code, for example 401,
                    // goes to onApiFail and its message is shown.
                    if (response.body()?.status?.code != null && response.body()?.status?.code == 200) {
                            callback.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                    } else {
                        callback.onApiFail(response.body()?.status!!)
                        context.showToast(response.body()?.status?.message)
                    }

                } else {
                    context.showToast(response.body()?.status?.message)
                }
            } else {
                SessionUtils.handleErrorResponse(
                    context.activity,
                    context.sharedPrefs,
                    response
                )
            }
        } catch (e: java.lang.Exception) {
            context.showToast(context.activity.getApplicationContext().getString(R.string.erro_message))
        }
    }
}
