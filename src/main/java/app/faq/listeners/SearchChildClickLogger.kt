/*
 * Logs the answer under a tapped search result and returns false, so the click is not consumed.
 * The !! throws if the group's question is missing from searchResults, so groupNames must match
 * the map's keys.
 */
package app.faq.listeners

import android.view.View
import android.widget.ExpandableListView
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSearchActivity
import timber.log.Timber
import java.util.ArrayList

class SearchChildClickLogger(private val activity: FaqSearchActivity, private val groupNames: ArrayList<String>): ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long,
    ): Boolean {
        //handle your child click in this method
        Timber.d(activity.searchResults[groupNames[groupPosition]]!![childPosition])
        return false
    }
}
