/*
 * Opens the subcategory screen when a subcategory row under a category group is tapped. It passes
 * the category, the chosen subcategory and the activity's current customer, device and vehicle
 * values as intent extras. groupNames must list the categories in the same order as the list's
 * groups.
 */
package app.faq.listeners

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSubCategoryActivity
import timber.log.Timber
import java.util.ArrayList

class FaqCategoryChildClickListener(private val activity: FaqActivity, private val groupNames: ArrayList<String>): ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        //handle your child click in this method
        Timber.d("groupPosition : %s", groupPosition)
        Timber.d(groupNames[groupPosition])
        // pendingText is set first because the category extra below is read back from it.
        activity.pendingText = groupNames[groupPosition]
        // The !! throws if the group's category has no entry in subCategoriesByCategory;
        // childPosition indexes that category's list.
        Timber.d("Sub Category Name FAQ %s", activity.subCategoriesByCategory[groupNames[groupPosition]]!![childPosition].subCategoryName)

        val subCategoryName: String = activity.subCategoriesByCategory[groupNames[groupPosition]]!![childPosition].subCategoryName
        val subCategoryId: String = activity.subCategoriesByCategory[groupNames[groupPosition]]!![childPosition].subCategoryId
        val categoryName: String? = activity.pendingText
        val intent: Intent = Intent(activity, FaqSubCategoryActivity::class.java)
        intent.putExtra("primaryCustomerId", activity.primaryCustomerId)
        intent.putExtra("categoryName", categoryName)
        intent.putExtra("subCategoryName", subCategoryName)
        intent.putExtra("subCategoryId", subCategoryId)
        intent.putExtra("deviceType", activity.deviceType)
        intent.putExtra("deviceId", activity.deviceId)
        // The vehicle extra is added only when vehicles are loaded, using the index stored by the
        // vehicle spinner listener.
        if (activity.vehicleDetailsList.size > 0) {
            intent.putExtra("vehicleDetails", activity.vehicleDetailsList[activity.selectedVehicleIndex])
        }

        activity.startActivity(intent)

        // Returning false reports the click as not handled to the list view.
        return false
    }
}
