/*
 * A global layout listener that ignores every callback and is shared through one companion
 * instance.
 */
package app.alerts.notification

import android.view.ViewTreeObserver

class NoOpGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        val instance = NoOpGlobalLayoutListener()
    }

    override fun onGlobalLayout() {
        // NO-OP listener
    }
}
