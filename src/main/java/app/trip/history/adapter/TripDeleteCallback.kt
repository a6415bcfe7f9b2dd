/*
 * Handles the server reply to a trip delete request started by TripDeleteClickListener, keeping
 * the activity's list and its adapter in step with the server. A successful response removes the
 * row at the position captured when the request was sent and notifies the adapter. An unsuccessful
 * one goes to the session error handler and leaves the list as it is. Any exception raised on the
 * way becomes a generic error toast.
 */
package app.trip.history.adapter

import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripDeleteCallback(private val activity: TripHistoryActivity, private val position: Int) : Callback<BaseResponse<TripHistoryResponsePojo>> {

    override fun onResponse(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        response: Response<BaseResponse<TripHistoryResponsePojo>>
    ) {
        try {

            if (!response.isSuccessful()) {
                SessionUtils.handleErrorResponse(activity.activity, activity.sharedPreferences, response)

            } else {
                // The size check covers only an empty list; a position past the end still throws
                // in removeAt and ends in the toast below.
                if (activity.tripHistoryList.size > 0) {
                    activity.tripHistoryList.removeAt(position)
                    activity.tripHistoryAdapter!!.notifyItemRemoved(position)
                    // Rows from the removed position to the end are rebound because their index
                    // shifted down by one, and each row's listeners capture their bind-time
                    // position.
                    activity.tripHistoryAdapter!!.notifyItemRangeChanged(position, activity.tripHistoryList.size)
                }
            }
        } catch (e: Exception) {
            activity.showToast(
                activity.activity.resources.getString(
                    R.string.erro_message
                )
            )
        }
    }

    override fun onFailure(
        call: Call<BaseResponse<TripHistoryResponsePojo>>,
        t: Throwable
    ) {
    }
}
