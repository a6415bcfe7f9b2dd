/*
 * Applies the reply to the reminder history request to a ReminderFragment. A successful reply with
 * rows stores the page count, replaces the fragment's reminder list, refreshes its adapter and
 * reports data through updateEmptyState(true). An empty list, a missing body, an exception or a
 * failed call clears or keeps the list and reports updateEmptyState(false). On most paths the host
 * activity is cast to BaseActivity so its progress indicator can be dismissed, while
 * non-successful HTTP replies go to SessionUtils.handleErrorResponse.
 */
package app.alerts.reminder

import android.widget.Toast
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.AlertHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertHistoryCallback(private val fragment: ReminderFragment): Callback<BaseResponse<AlertHistoryResponse>> {


    override fun onResponse(call: Call<BaseResponse<AlertHistoryResponse>>, response: Response<BaseResponse<AlertHistoryResponse>>) {
        try {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    // activity is null once the fragment is detached, so the progress dismissal is
                    // skipped in that case.
                    if (fragment.activity != null) {
                        (fragment.activity as BaseActivity).dismissProgress()
                    }
                    val reminderList =  (response.body()!!).data.reminderHistory
                    // A missing list leaves the screen as it is
                    if (reminderList != null) {
                        if (reminderList.isNotEmpty()) {
                            fragment.pageCount = (response.body()!!).data.pageCount
                            // Clearing first makes each reply replace the shown rows instead of
                            // appending to them.
                            fragment.reminders.clear()
                            fragment.reminders.addAll(reminderList)
                            fragment.adapter!!.notifyDataSetChanged()
                            // true is passed only here, when rows are present; every other path
                            // passes false.
                            fragment.updateEmptyState(true)
                        }else {
                            fragment.reminders.clear()
                            fragment.adapter!!.notifyDataSetChanged()
                            fragment.updateEmptyState(false)
                            if(fragment.activity!=null){
                                (fragment.activity as BaseActivity).dismissProgress()
                            }
                        }
                    }
                } else {
                    // A successful status with no body is treated as an error: a toast, then the
                    // empty state.
                    Toast.makeText(fragment.activity, fragment.getString(R.string.erro_message), Toast.LENGTH_SHORT).show()
                    fragment.updateEmptyState(false)
                    if(fragment.activity!=null){
                        (fragment.activity as BaseActivity).dismissProgress()
                    }
                }
            } else {
                // Non-2xx replies are left to the shared session handler; this path does not touch
                // the list or the empty state.
                SessionUtils.handleErrorResponse(fragment.activity as BaseActivity,fragment.appSharePref, response);
            }
        } catch (e: Exception) {
            // Any exception in the steps above, such as a null adapter, ends with the progress
            // dismissed and the empty state shown.
            e.printStackTrace()
            if(fragment.activity!=null){
                (fragment.activity as BaseActivity).dismissProgress()
            }
            fragment.updateEmptyState(false)
        }
    }

    /**
     * Called when the request ends without an HTTP reply; the list is left as it was.
     */
    override fun onFailure(call: Call<BaseResponse<AlertHistoryResponse>>, t: Throwable) {
        if(fragment.activity!=null){
            (fragment.activity as BaseActivity).dismissProgress()
        }
        fragment.updateEmptyState(false)
    }
}
