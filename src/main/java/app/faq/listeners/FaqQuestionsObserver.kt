/*
 * Turns a questions response into a question-to-answer map on the subcategory activity. It then
 * builds an expandable list adapter over the questions and attaches logging listeners for expand,
 * collapse and child clicks. The map is cleared before it is filled, so each response replaces the
 * previous questions. A null or empty response only logs a message.
 */
package app.faq.listeners

import androidx.lifecycle.Observer
import app.faq.adapter.FaqQuestionAdapter
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqQuestionsResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSubCategoryActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import timber.log.Timber
import java.util.ArrayList

class FaqQuestionsObserver(private val activity: FaqSubCategoryActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val baseResponseRefreshContent: BaseResponse<FaqQuestionsResponseData?>? = value as BaseResponse<FaqQuestionsResponseData?>?
        if (baseResponseRefreshContent != null && baseResponseRefreshContent.data != null
            && baseResponseRefreshContent.data?.questions != null && baseResponseRefreshContent.data?.questions?.isNotEmpty() == true) {
            Timber.d("Successfully fetched questions for FAQ")
            activity.subCategoryMap.clear()
            baseResponseRefreshContent.data?.questions?.forEach {
                // Each question gets a one-element child list holding its answer, so every group
                // expands to exactly one child.
                val answersList: ArrayList<String?> = ArrayList()
                // Questions without an answer are skipped, as in the search observer.
                if(it.answer?.isNotEmpty() == true){
                    answersList.add(it.answer)
                    // A repeated question text overwrites the earlier answer, so that question
                    // appears only once.
                    activity.subCategoryMap[it.question] = answersList
                    Timber.d("FAQ Sub category questions Size : %s",activity.subCategoryMap.size)
                }
            }
            // If no question had an answer, no adapter or listeners are set.
            if(activity.subCategoryMap.isNotEmpty()) {
                // Group order is the map's key order, and this same list is shared with the
                // adapter and the listeners so their positions agree.
                val expandableListQuestionAndAnswersList = ArrayList(activity.subCategoryMap.keys)
                Timber.d("expandableListQuestionAndAnswersList : %s",expandableListQuestionAndAnswersList.size)
                val expandableListViewAdapter: FaqQuestionAdapter = FaqQuestionAdapter(activity,
                    expandableListQuestionAndAnswersList, activity.subCategoryMap)
                // The adapter is stored on the activity field named faqApiService.
                activity.faqApiService = expandableListViewAdapter
                activity.expandableListViewFaqSubCategory.setAdapter(expandableListViewAdapter)
                activity.expandableListViewFaqSubCategory.setOnGroupExpandListener(SubCategoryGroupExpandLogger(expandableListQuestionAndAnswersList))
                activity.expandableListViewFaqSubCategory.setOnGroupCollapseListener(SubCategoryGroupCollapseLogger(expandableListQuestionAndAnswersList))
                activity.expandableListViewFaqSubCategory.setOnChildClickListener(SubCategoryChildClickLogger(activity, expandableListQuestionAndAnswersList))
            }
        }else{
            Timber.d(activity.getString(R.string.no_results_found))
        }
    }
}
