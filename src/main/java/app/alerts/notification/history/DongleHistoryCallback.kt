/*
 * Appends a page of dongle alert history to the fragment's list. Unlike the non-dongle callbacks,
 * it reads no page count and stops paging by setting hasMorePages to false on an empty or null
 * page. Progress is dismissed before anything else. An unsuccessful HTTP response goes to the
 * session error handler. Exceptions and network failures clear the whole list and show the empty
 * state.
 */
package app.alerts.notification.history

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.DongleHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Response

class DongleHistoryCallback(private val fragment: AlertsFragment) : retrofit2.Callback<BaseResponse<DongleHistoryResponse>> {
    override fun onResponse(
        call: retrofit2.Call<BaseResponse<DongleHistoryResponse>>,
        response: Response<BaseResponse<DongleHistoryResponse>>
    ) {
        try {
            if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(
                    fragment.activity as BaseActivity,
                    fragment.appSharePref,
                    response
                )
            } else if (null != response.body() && null != response.body()!!.data) {

                val alertHistoryResponse = response.body()!!.data
                val lstAlert = alertHistoryResponse.alerts
                if (null != lstAlert && lstAlert.size > 0) {
                    fragment.alertList.addAll(lstAlert)
                    fragment.alertsAdapter!!.notifyDataSetChanged()
                } else fragment.hasMorePages = false
            }
        } catch (e: Exception) {
            fragment.alertList.clear()
            fragment.alertsAdapter!!.notifyDataSetChanged()
            fragment.updateEmptyState(false)
            if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
        }

    }

    /**
     * A failed request for a later page also clears earlier pages. Progress is dismissed only
     * while an activity is attached.
     */
    override fun onFailure(call: retrofit2.Call<BaseResponse<DongleHistoryResponse>>, t: Throwable) {
        fragment.alertList!!.clear()
        fragment.alertsAdapter!!.notifyDataSetChanged()
        fragment.updateEmptyState(false)
        if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
    }
}
