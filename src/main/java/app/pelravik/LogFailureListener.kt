/*
 * Shared failure listener that only prints the exception's stack trace.
 */
package app.pelravik

import com.google.android.gms.tasks.OnFailureListener

object LogFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
