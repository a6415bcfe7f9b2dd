/*
 * Shared click listener whose click handler does nothing at all.
 */
package app.trip.history.adapter

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
