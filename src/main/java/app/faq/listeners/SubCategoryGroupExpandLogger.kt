/*
 * Logs the question text of an expanded subcategory group, found by its position in groupNames.
 */
package app.faq.listeners

import android.widget.ExpandableListView
import timber.log.Timber
import java.util.ArrayList

class SubCategoryGroupExpandLogger(private val groupNames: ArrayList<String>): ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        Timber.d(groupNames[groupPosition])
    }
}
