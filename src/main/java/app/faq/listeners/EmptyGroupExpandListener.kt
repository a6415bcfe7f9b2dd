/*
 * Group-expand listener that ignores every expand event and does nothing.
 */
package app.faq.listeners

import android.widget.ExpandableListView

object EmptyGroupExpandListener: ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        //NOP
    }
}
