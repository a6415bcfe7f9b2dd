/*
 * Shows search results on the search activity. Each answered result becomes a question-to-answer
 * entry in searchResults, which backs a new expandable list adapter with logging listeners. The
 * results map is cleared on every response, so old results never mix with new ones. When the
 * response is empty or no result has an answer, the list is hidden and a no-results toast is shown
 * instead.
 */
package app.faq.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.faq.adapter.FaqQuestionAdapter
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSearchResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqSearchActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import timber.log.Timber
import java.util.ArrayList

class FaqSearchResultsObserver(private val activity: FaqSearchActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val baseResponseRefreshContent: BaseResponse<FaqSearchResponse?>? = value as BaseResponse<FaqSearchResponse?>?
        if (baseResponseRefreshContent != null && baseResponseRefreshContent.data != null
            && baseResponseRefreshContent.data?.results != null && baseResponseRefreshContent.data?.results?.isNotEmpty() == true
        ) {
            Timber.d("Successfully fetched results for FAQ search")
            activity.searchResults.clear()
            baseResponseRefreshContent.data?.results?.forEach {
                // One answer per question, so each group expands to a single child row.
                val answersList: ArrayList<String?> = ArrayList()
                if (it.answer?.isNotEmpty() == true) {
                    answersList.add(it.answer)
                    // Duplicate question texts collapse to one entry holding the last answer.
                    activity.searchResults[it.question] = answersList
                    Timber.d("FAQ Search Result Size : %s", activity.searchResults.size)
                } else {
                    // A result without an answer is skipped; the others are still shown.
                    Timber.d("Skipping FAQ search result without an answer")
                }
            }
            if (activity.searchResults.isNotEmpty()) {
                // The keys are copied into a list so the adapter and the listeners index groups by
                // the same positions.
                val expandableListQuestionAndAnswersList = ArrayList(
                    activity.searchResults.keys
                )
                Timber.d("expandableListCategory : %s", expandableListQuestionAndAnswersList.size)
                // The list is made visible again here because an earlier empty result may have
                // hidden it.
                activity.expandableListViewFaqSearch.visibility = View.VISIBLE
                val expandableListViewAdapter: FaqQuestionAdapter =
                    FaqQuestionAdapter(activity, expandableListQuestionAndAnswersList, activity.searchResults)
                activity.searchAdapter = expandableListViewAdapter
                activity.expandableListViewFaqSearch.setAdapter(expandableListViewAdapter)
                activity.expandableListViewFaqSearch.setOnGroupExpandListener(SearchGroupExpandLogger(expandableListQuestionAndAnswersList))
                activity.expandableListViewFaqSearch.setOnGroupCollapseListener(SearchGroupCollapseLogger(expandableListQuestionAndAnswersList))
                activity.expandableListViewFaqSearch.setOnChildClickListener(SearchChildClickLogger(activity, expandableListQuestionAndAnswersList))
            } else {
                // INVISIBLE hides any previous results while keeping the list's layout space.
                activity.expandableListViewFaqSearch.visibility = View.INVISIBLE
                activity.showToast(activity.getString(R.string.no_results_found))
            }
        } else {
            // Clearing here too leaves searchResults empty after a failed or empty search.
            activity.searchResults.clear()
            activity.expandableListViewFaqSearch.visibility = View.INVISIBLE
            activity.showToast(activity.getString(R.string.no_results_found))
            Timber.d(activity.getString(R.string.no_results_found))
        }
    }
}
