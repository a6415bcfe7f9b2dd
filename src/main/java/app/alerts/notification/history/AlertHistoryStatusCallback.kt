/*
 * Appends a further page of alert history to the fragment's list and refreshes totalPages from the
 * response, which bounds later paging. Progress is dismissed first. The update path runs only when
 * the body carries a status code. Otherwise only an unsuccessful response is passed to the session
 * error handler. Any exception while appending, and any network failure, clears the whole list and
 * shows the empty state.
 */
package app.alerts.notification.history

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.AlertHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Response

class AlertHistoryStatusCallback(private val fragment: AlertsFragment) : retrofit2.Callback<BaseResponse<AlertHistoryResponse>> {
    override fun onResponse(
        call: retrofit2.Call<BaseResponse<AlertHistoryResponse>>,
        response: Response<BaseResponse<AlertHistoryResponse>>
    ) {
        // The cast throws when the fragment is detached. Catching it here lets the response still
        // be processed.
        try {
            (fragment.activity as BaseActivity).dismissProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Retrofit gives a null body for unsuccessful responses, so such responses normally reach
        // the else branch below.
        val statusCode = response.body()?.status?.code

        if (statusCode != null) {
            try {
                try {
                    if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (!response.isSuccessful()) {
                    SessionUtils.handleErrorResponse(
                        fragment.activity as BaseActivity,
                        fragment.appSharePref,
                        response
                    )
                    return
                }
                val dataHolder: BaseResponse<AlertHistoryResponse>? = response.body()

                if (null != dataHolder && null != dataHolder.data) {
                    // totalPages is refreshed on every page, so the scroll listener's upper bound
                    // follows the latest count from the server.
                    fragment.totalPages = dataHolder.data.pageCount
                    val lstAlertt = dataHolder.data.alerts
                    // An empty or null page leaves the list and hasMorePages unchanged.
                    // DongleHistoryCallback, by contrast, stops paging on an empty page.
                    if (null != lstAlertt && lstAlertt.size > 0) {
                        fragment.alertList.addAll(lstAlertt)
                        fragment.alertsAdapter!!.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                fragment.alertList.clear()
                fragment.alertsAdapter!!.notifyDataSetChanged()
                fragment.updateEmptyState(false)
                if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
            }

        } else {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(fragment.activity as BaseActivity, fragment.appSharePref, response)
            }
        }
    }

    override fun onFailure(call: retrofit2.Call<BaseResponse<AlertHistoryResponse>>, t: Throwable) {
        fragment.alertList!!.clear()
        fragment.alertsAdapter!!.notifyDataSetChanged()
        fragment.updateEmptyState(false)
        if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
    }
}
