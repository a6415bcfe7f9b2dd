/*
 * Rebuilds the alert screen's pager each time a spinner item is picked. It builds a new pager
 * adapter from the activity's history and reminder fragments and binds it to the view pager and
 * tab layout. It then refreshes the filter views, forces the first alert and reminder checkboxes
 * on, and refreshes the setting views.
 */
package app.alerts.notification

import android.view.View
import android.widget.AdapterView
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity
import kotlinx.android.synthetic.main.activity_alert_notification.*

class AlertTabSpinnerListener(private val activity: AlertNotificationActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The !! throws if either fragment has not been created yet, so both must exist before the
        // spinner can fire.
        val adapter = AlertNotificationActivity.AlertPagerAdapter(
            activity.supportFragmentManager,
            activity.alertHistoryFragment!!,
            activity.alertReminderFragment!!
        )

        activity.alert_notification_view_pager.adapter = adapter
        activity.tabLayout_alert_notification.setupWithViewPager(activity.alert_notification_view_pager)
        activity.updateFilterVisibility()

        // performClick runs only when the box is unchecked, because clicking an already checked
        // box would toggle it off.
        if (activity.alertCheckboxList!![0].isChecked.not()) {
            activity.alertCheckboxList!![0].performClick()
        }
        if (activity.reminderCheckboxList!![0].isChecked.not()) {
            activity.reminderCheckboxList!![0].performClick()
        }
        activity.updateSettingVisibility()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
