/*
 * Logs the name of a collapsed group, looked up by its position in the given list of group names.
 */
package app.faq.listeners

import android.widget.ExpandableListView
import timber.log.Timber
import java.util.ArrayList

class FaqGroupCollapseLogger(private val groups: ArrayList<String>): ExpandableListView.OnGroupCollapseListener {
    override fun onGroupCollapse(groupPosition: Int) {
        Timber.d(groups[groupPosition])
    }
}
