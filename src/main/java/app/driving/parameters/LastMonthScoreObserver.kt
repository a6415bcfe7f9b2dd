/*
 * Fills the last-month score card from the observed data. It makes the three score views
 * clickable, writes each score as a whole number and builds the trip-count label. It then replaces
 * the suggestion pager's adapter with a new one built from the message array. A null value calls
 * resetScoreViews instead.
 */
package app.driving.parameters

import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData
import app.dalreren.tabs.SuggestionPagerAdapter

class LastMonthScoreObserver(val fragment: ScoreCardFragment) :
    Observer<LastMonthDalreRenData> {

    override fun onChanged(resources: LastMonthDalreRenData?) {
        if (resources != null && resources.toString().isNotEmpty()) {
            fragment.mEconomyScore.isClickable = true
            fragment.mLastMonthTrips.isClickable = true
            fragment.mSafetyScore.isClickable = true
            try {
                // The safe call turns a missing score into null, and null.toString() is "null", so
                // that text shows "null" rather than being skipped.
                fragment.mEconomyScoreText.text = resources!!.economyScore?.toInt().toString()
                fragment.mLastMonthTripsText.text = resources.avarageScore?.toInt().toString()
                fragment.mSafetyScoreText.text = resources.saftyScore?.toInt().toString()

            } catch (ex: Exception) {
                // A score that is not a number leaves the remaining score texts unchanged.
            }
            // The label is the resource string, a line break, then for example "(12 trips)".
            fragment.mLastMonthTripsNumberText.text = StringBuilder(fragment.activity?.resources?.getString(R.string.scoreboard_lastmonth_trips_text).toString()).append(
                "\n"
            ).append(
                "(" + resources!!.tripCount + " trips)"
            ).toString()
            val adapter =
                SuggestionPagerAdapter(resources.message, fragment.mSuggestionText)
            // A new adapter is set on each emission, so the pager's pages are rebuilt from the
            // latest message array.
            fragment.mSuggestionText.adapter = adapter
            timber.log.Timber.i("Driving Score data is updateLastMonthDalreRenView if not available ")
        } else {
            timber.log.Timber.i("Driving Score data is updateLastMonthDalreRenView else available ")
            fragment.resetScoreViews()
        }
    }
}
