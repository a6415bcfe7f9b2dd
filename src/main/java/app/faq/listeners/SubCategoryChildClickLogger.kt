/*
 * Logs the answer under a tapped question in the subcategory list and returns false, leaving the
 * click unconsumed. The !! throws if the question at groupPosition is not a key of subCategoryMap.
 */
package app.faq.listeners

import android.view.View
import android.widget.ExpandableListView
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSubCategoryActivity
import timber.log.Timber
import java.util.ArrayList

class SubCategoryChildClickLogger(private val activity: FaqSubCategoryActivity, private val groupNames: ArrayList<String>): ExpandableListView.OnChildClickListener {
    override fun onChildClick(
        parent: ExpandableListView,
        v: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long,
    ): Boolean {
        //handle your child click in this method
        Timber.d(activity.subCategoryMap[groupNames[groupPosition]]!![childPosition])
        return false
    }
}
