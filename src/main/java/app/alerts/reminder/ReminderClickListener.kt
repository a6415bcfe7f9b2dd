/*
 * Handles taps on a reminder row's button. It logs a screen view, then acts on the reminder's
 * reminderName. ServiceReminderDate opens the service booking screen with the reminder's VIN and
 * customer id. PUC, EW and insurance reminders open MyCarActivity with the profile's vehicle list
 * and the matching vehicle's details. Both launches cast the adapter's activity to
 * AlertNotificationActivity, and other names only log the event.
 */
package app.alerts.reminder

import android.content.Intent
import android.view.View
import app.car.model.VehicleInfo
import app.network.di.AppConfig
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity

class ReminderClickListener(
    private val adapter: ReminderAdapter,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // Inside apply, activity and deviceType resolve to the adapter's properties and this is
        // the adapter, so the logged class name is ReminderAdapter.
        adapter.apply {
            AnalyticsTracker.logScreenView(
                activity,
                "Reminder Action",
                deviceType,
                this::class.java.simpleName
            )
            // position is the one captured at bind time; it indexes the adapter's list as it is
            // when the tap happens.
            when(adapter.totalReminderList[position].reminderName){
                "ServiceReminderDate" -> {
                    val context = adapter.activity!!.applicationContext
                    val intent = Intent(context, BookingServiceActivity::class.java)
                    intent.putExtra("vinNumber", adapter.totalReminderList[position].vinNumber)
                    intent.putExtra("primaryCustomerId", adapter.totalReminderList[position].customerId)
                    intent.putExtra("bookingFlag", "")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    (adapter.activity as AlertNotificationActivity).startActivity(intent)
                }
                "PUCReminder","EWReminder","InsuranceReminder" -> {
                    val context = adapter.activity!!.applicationContext
                    val intent = Intent(context, MyCarActivity::class.java)
                    val statusCode = SessionUtils.statusCodeOne
                    val profile = AppConfig.instance.profile
                    // Every vehicle in the profile is passed, alongside the single matched car's
                    // fields set below.
                    val vehicleDetailsList = profile.vehicleDetails as ArrayList<VehicleInfo>
                    try {
                        // With no vehicles in the profile, nothing is launched.
                        if (vehicleDetailsList.isNotEmpty()) {
                            intent.putParcelableArrayListExtra("vehicleList", vehicleDetailsList);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("email_id", AppConfig.instance.profile.customerDetails.email)
                            // The reminder's car is found by its VIN; an unknown VIN throws and
                            // the tap is ignored.
                            val vehicleIndex = vehicleDetailsList.indexOfFirst { it.vinNumber == adapter.totalReminderList[position].vinNumber }
                            // indexOfFirst gives -1 when no VIN matches, so this line throws
                            // before startActivity and the extras added above go unused.
                            intent.putExtra("vinNumber", vehicleDetailsList[vehicleIndex].vinNumber)
                            intent.putExtra("primaryCustomerId", vehicleDetailsList[vehicleIndex].primaryCustomerId)
                            intent.putExtra("vehicleRegistrationNo", vehicleDetailsList[vehicleIndex].vehRegNumber)
                            (adapter.activity as AlertNotificationActivity).startActivity(intent)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
        }


    }
}
