/*
 * Handles a one-time Firestore document read. On success it logs the document's fields and hands
 * them to the callback as a LiveDashboardCallback, and on a failed task it hands over null.
 */
package app.bundles

import app.dashboard.dtcu.LiveDashboardCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

class MoveTaskListener<TResult>(val callback: FirestoreListeners.MoveCallback) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        when {
            task.isSuccessful -> {
                try {
                    // If the result or its data is null, the !! below throws and the catch reports
                    // null, so the receiver also sees null for a missing document.
                    val result = task.result
                    timber.log.Timber.d("Live success vehicle move fire store data --> %s", result?.data.toString())
                    (callback as LiveDashboardCallback).onLiveDataReceived(result?.data!!)
                } catch (e: Exception) {
                    (callback as LiveDashboardCallback).onLiveDataReceived(null)
                }
            }
            else -> {
                (callback as LiveDashboardCallback).onLiveDataReceived(null)
            }
        }
    }

}
