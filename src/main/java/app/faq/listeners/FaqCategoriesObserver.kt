/*
 * Takes a categories response and fills the activity's category-to-subcategory map. It then
 * rebuilds the category list, feeds it to the category spinner, and restores or resets the
 * category and subcategory labels before asking the activity to fill the subcategory spinner.
 * Nothing changes when the response, its data or its category list is null or empty.
 */
package app.faq.listeners

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqCategoriesResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSubCategory
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FAQSearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import app.core.ViewIds
import timber.log.Timber
import java.util.ArrayList

class FaqCategoriesObserver(private val activity: RequestCallBackActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The unchecked cast assumes the observed value is a categories response; any other
        // non-null type throws ClassCastException here.
        val baseResponseRefreshContent: BaseResponse<FaqCategoriesResponseData?>? = value as BaseResponse<FaqCategoriesResponseData?>?
        if (baseResponseRefreshContent != null && baseResponseRefreshContent.data != null
            && baseResponseRefreshContent.data?.categories != null && baseResponseRefreshContent.data?.categories?.isNotEmpty() == true
        ) {
            Timber.d("Successfully fetched categories for FAQ")
            baseResponseRefreshContent.data?.categories?.forEach {
                // Each category gets a fresh list, so a category with no subcategories still maps
                // to an empty list.
                val subCategoryList: ArrayList<FaqSubCategory> = ArrayList()
                if (it.subCategories != null && it.subCategories?.isNotEmpty() == true) {
                    it.subCategories?.forEach { item ->
                        subCategoryList.add(item)
                    }
                } else Timber.d("No Sub Categories Found")
                // The map is not cleared first, so categories from earlier responses stay in it,
                // and a repeated name overwrites the earlier list.
                activity.faqDataHashMap[it.categoryName] = subCategoryList
                Timber.d("subCategoryList : %s",subCategoryList.size)
            }
            activity.categoryNames.clear()
            // The category order follows the map's key iteration order.
            activity.categoryNames.addAll(activity.faqDataHashMap.keys)
            Timber.d("Size : %s",activity.categoryNames.size)
            activity.findViewById<FAQSearchableSpinner>(ViewIds.spinnerCategory).setData(activity.categoryNames)
            // With a remembered selection, the label is set only if that name is among the fetched
            // categories; otherwise it keeps its current text.
            if (activity.selectedCategory.isNotEmpty()) {
                for (i in 0 until activity.categoryNames.size) {
                    if (activity.categoryNames[i] == activity.selectedCategory) activity.textViewCategory.text = activity.categoryNames[i]
                }
            } else {
                activity.textViewCategory.text = activity.getString(R.string.select_category_spinner_text)
                activity.textViewSubCategory.text = activity.getString(R.string.select_sub_category_spinner_text)
            }
            activity.populateSubCategorySpinner()
        } else Timber.d("No Categories Found")
    }
}
