/*
 * Opens a confirmation dialog when a trip's delete icon is tapped and, on confirmation, sends the
 * delete request for the trip at the bound position. The dialog gets its texts and listeners, is
 * shown, and is then widened to full screen width using layout params copied from its window
 * before showing. The confirm listener decrypts the stored refresh token and customer id and
 * enqueues the API call with TripDeleteCallback, which updates the list when the reply arrives.
 */
package app.trip.history.adapter

import android.view.View
import android.view.WindowManager
import app.util.GenericDialog
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity

internal class TripDeleteClickListener(private val adapter:TripHistoryAdapter, private val position:Int): View.OnClickListener{
    override fun onClick(view: View) {
        val lp = WindowManager.LayoutParams()
        val dialog = GenericDialog(adapter.activity)
        // lp starts as a copy of the window's current attributes, so applying it after show
        // changes only width and height.
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.dismiss()
        dialog.cancelText = "Cancel"
        dialog.cancelListener = DismissClickListener(dialog)
        dialog.title = "Delete trip history?"
        dialog.message = "You won’t be able to see this\nTrip log anymore"
        dialog.dismiss()
        dialog.doneText = "Delete"
        dialog.doneListener = View.OnClickListener {
            dialog.dismiss()

            //setting up retrofit
            val historyActivity = adapter.activity as TripHistoryActivity
            val apiService = historyActivity.apiService
            historyActivity.applicationContext
            // Both values are kept encrypted in storage and are decrypted only here, just before
            // the call.
            val refreshToken = SecureStorage.decrypt(historyActivity.activity, historyActivity.sharedPreferences.getString("Refreshtoken", ""))
            val storedToken = SecureStorage.decrypt(historyActivity.activity, SessionUtils.getCustomerId(historyActivity.sharedPreferences))
            // The trip id is read from the activity's list when the user confirms, and the same
            // position goes to the callback for removal.
            apiService.deleteTripHistory(
                refreshToken,
                storedToken,
                historyActivity.primaryCustomerId,
                historyActivity.tripHistoryList[position].tripHistoryId.toString()
            ).enqueue(TripDeleteCallback(historyActivity, position))
        }
        dialog.show()
        dialog.window!!.attributes = lp
    }

    /**
     * Closes the dialog it was given; used as the cancel button's action.
     */
    class DismissClickListener(private val dialog:GenericDialog):View.OnClickListener{
        override fun onClick(view:View){
            dialog.dismiss()
        }
    }

}
