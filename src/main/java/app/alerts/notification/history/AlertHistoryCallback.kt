/*
 * Replaces the fragment's alert list with one fetched page of alert history and records the
 * server's page count in totalPages. It then refreshes the adapter and empty state and dismisses
 * progress. An unsuccessful HTTP response goes to SessionUtils.handleErrorResponse. A missing body
 * or any exception shows an error toast and marks the list empty. A network failure clears the
 * list.
 */
package app.alerts.notification.history

import android.widget.Toast
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.AlertHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Response

class AlertHistoryCallback(private val fragment: AlertsFragment) : retrofit2.Callback<BaseResponse<AlertHistoryResponse>> {
    override fun onResponse(
        call: retrofit2.Call<BaseResponse<AlertHistoryResponse>>,
        response: Response<BaseResponse<AlertHistoryResponse>>
    ) {
        try {
            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(
                    fragment.activity as BaseActivity,
                    fragment.appSharePref,
                    response
                )
            } else if (null != response.body()) {
                if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
                val alerts = response.body()!!.data.alerts
                if (alerts!=null) {

                    if (alerts.size > 0) {
                        // The server's pageCount is stored as totalPages, later the upper
                        // page bound for non-dongle paging.
                        fragment.totalPages = response.body()!!.data.pageCount
                        // Clearing before adding makes this callback a replace, while
                        // AlertHistoryStatusCallback and DongleHistoryCallback append to the
                        // existing list.
                        fragment.alertList.clear()
                        fragment.alertList.addAll(alerts)
                        fragment.alertsAdapter!!.notifyDataSetChanged()
                        // alerts.size > 0 always holds inside this branch, so the empty state is
                        // told that data is present.
                        fragment.updateEmptyState(alerts.size > 0)
                    } else {
                        fragment.alertList.clear()
                        fragment.alertsAdapter!!.notifyDataSetChanged()
                        // An empty page still clears the list, so any earlier results vanish and
                        // the empty state shows.
                        fragment.updateEmptyState(false)
                        if (null != fragment.activity)
                            (fragment.activity as BaseActivity).dismissProgress()
                    }
                }
            } else {
                // The toast and progress calls need an attached activity. updateEmptyState runs
                // either way.
                if (null != fragment.activity) {
                    Toast.makeText(fragment.activity, fragment.resources.getString(R.string.erro_message), Toast.LENGTH_SHORT).show()
                    (fragment.activity as BaseActivity).dismissProgress()
                }
                fragment.updateEmptyState(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (null != fragment.activity) {
                Toast.makeText(fragment.activity, fragment.resources.getString(R.string.erro_message), Toast.LENGTH_SHORT).show()
                (fragment.activity as BaseActivity).dismissProgress()
            }
            fragment.updateEmptyState(false)
        }
    }

    /**
     * Network failure clears the list; progress is dismissed only while an activity is attached.
     */
    override fun onFailure(call: retrofit2.Call<BaseResponse<AlertHistoryResponse>>, t: Throwable) {
        fragment.alertList!!.clear()
        fragment.alertsAdapter!!.notifyDataSetChanged()
        fragment.updateEmptyState(false)
        if (null != fragment.activity) (fragment.activity as BaseActivity).dismissProgress()
    }
}
