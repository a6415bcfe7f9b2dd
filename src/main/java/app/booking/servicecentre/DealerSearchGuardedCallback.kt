/*
 * Handles the Retrofit reply to the dealer search the same way as DealerSearchCallback. The
 * difference is that progress is cleared inside the try, so an exception there also becomes the
 * generic error toast.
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

class DealerSearchGuardedCallback (
    private val context: SearchServiceCenterContext,
    private val callback: ApiCallback2<*>
) : Callback<BaseResponse<SearchServiceDealerResponsePojo> > {
    /**
     * A failure clears progress and shows the generic error without notifying the ApiCallback2.
     */
    override fun onFailure(
        call: Call<BaseResponse<SearchServiceDealerResponsePojo>>,
        t: Throwable
    ) {
        context.activity.dismissProgress()
        context.showToast(context.activity.getApplicationContext().getString(R.string.erro_message))
    }

    override fun onResponse(
        call: Call<BaseResponse<SearchServiceDealerResponsePojo>>,
        response: Response<BaseResponse<SearchServiceDealerResponsePojo>>
    ) {
        try {
            context.activity.dismissProgress()

            if (response.isSuccessful) {
                // A null body or status throws at the !! and is caught below; a false status flag
                // only shows its message.
                if (response.body()?.status?.status!!) {
                    // Only code 200 counts as success. For example, code 500 in a body whose flag
                    // is true calls onApiFail and shows the message.
                    if (response.body()?.status?.code != null && response.body()?.status?.code == 200) {
                        callback.onApiSuccess(response.body()!!.data, response.headers(),response.body()?.status!!)
                    } else {
                        callback.onApiFail(response.body()?.status!!)
                        context.showToast(response.body()?.status?.message)
                    }
                } else {
                    context.showToast(response.body()?.status?.message)
                }
            } else {
                // Non-2xx HTTP replies go here with the presenter's sharedPrefs. That field is
                // lateinit, so it must already be assigned.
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
