/*
 * Returns true for every touch, so its view consumes each event.
 */
package app.dalmedex

import android.view.MotionEvent
import android.view.View

object TouchConsumer : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

}
