package app.alerts.notification.history

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.DongleHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import j0.d0_2

/**
 * Appends dongle pages; there is no page count here, so an empty page is the only end signal.
 */
class DongleHistoryCallback(private val fragment: AlertsFragment) : j0.f<BaseResponse<DongleHistoryResponse>> {
    override fun onResponse(
        call: j0.d<BaseResponse<DongleHistoryResponse>>,
        response: d0_2<BaseResponse<DongleHistoryResponse>>
    ) {
        try {
            // Dismissed before the status check so every outcome clears the progress.
            if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
            if (!response.c()) {
                SessionUtils.handleErrorResponse(
                    fragment.activity as BaseActivity,
                    fragment.sharedPreferences,
                    response
                )
            } else if (null != response.b && null != response.b!!.data) {

                val alertHistoryResponse = response.b!!.data
                val lstAlert = alertHistoryResponse.alerts
                // Empty or null alerts stop further paging via hasMorePages = false.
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

    override fun onFailure(call: j0.d<BaseResponse<DongleHistoryResponse>>, t: Throwable) {
        fragment.alertList!!.clear()
        fragment.alertsAdapter!!.notifyDataSetChanged()
        fragment.updateEmptyState(false)
        if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
    }
}
