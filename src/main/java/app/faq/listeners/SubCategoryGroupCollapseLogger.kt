/*
 * Logs the question text of a collapsed subcategory group, found by its position in groupNames.
 */
package app.faq.listeners

import android.widget.ExpandableListView
import timber.log.Timber
import java.util.ArrayList

class SubCategoryGroupCollapseLogger(private val groupNames: ArrayList<String>) : ExpandableListView.OnGroupCollapseListener {
    override fun onGroupCollapse(groupPosition: Int) {
        Timber.d(groupNames[groupPosition])
    }
}
