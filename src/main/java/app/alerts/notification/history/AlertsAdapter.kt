/*
 * Binds each Alert in a fixed list into an item_alerts row showing registration number, message,
 * start time, an optional location and a feature icon. onCreateViewHolder inflates the row, and
 * AlertViewHolder looks up its five views once. onBindViewHolder then fills those views by
 * position from the same list that getItemCount measures. The icon is hidden when deviceType
 * equals "Dongle" exactly, and otherwise is chosen from the alert's notificationFeature.
 */
package app.alerts.notification.history

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.Alert

class AlertsAdapter(
    private val activity: FragmentActivity?,
    private val totalAlertList: List<Alert>,
    val deviceType: String
) : RecyclerView.Adapter<AlertsAdapter.AlertViewHolder>() {

    override fun getItemCount(): Int {
        return totalAlertList.size
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.regNumberText.text = totalAlertList[position].vehRegNumber
        holder.messageText.text = totalAlertList[position].messageContent
        holder.timeText.text = totalAlertList[position].eventstartTime
        // The comparison is exact and case-sensitive, so any other value, including a different
        // casing, goes to the icon branch.
        if(deviceType== "Dongle"){
            holder.typeIcon.visibility= View.GONE
        }else {
            holder.typeIcon.visibility= View.VISIBLE
            // A non-null activity is required here, because !! throws otherwise. Several feature
            // strings share one drawable: for example, "Ignition-on" and "EngineIdleAlert" both
            // map to the engine icon. Unlisted features, including known names with different
            // casing, fall to ic_others.
            holder.typeIcon.setImageDrawable(activity!!.applicationContext.getDrawable(when (totalAlertList[position].notificationFeature) {
                "breakdown", "warning-lamp" -> R.drawable.ic_breakdown_alert
                "acn" -> R.drawable.ic_emergency_alert
                "speed-alert" -> R.drawable.ic_overspeeding_alert
                "EngineIdleAlert", "EngineIdleStartAlert", "Ignition-on", "Ignition-off" -> R.drawable.ic_engine_alert
                "LowFuelAlert" -> R.drawable.ic_new_ic_low_fuel
                "geo-fencing" -> R.drawable.ic_geofence_alert
                "security-alert" -> R.drawable.ic_security_alert
                "SafeTimeAlert"->R.drawable.ic_safe_time_alert
                else -> R.drawable.ic_others
            }))
        }
        // The location counts as absent both when it is null and when it is the literal text
        // "null". INVISIBLE keeps the view's space in the row, unlike GONE. Both branches set
        // visibility so that a reused holder never keeps the previous row's state.
        if(totalAlertList[position].locationName!=null && totalAlertList[position].locationName!="null") {
            holder.locationText.visibility= View.VISIBLE
            holder.locationText.text=totalAlertList[position].locationName
        }else {
            holder.locationText.visibility= View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view = AppUtils.inflateCheckedView(parent,"parent", R.layout.item_alerts, parent, false)
        return AlertViewHolder(view)
    }

    /**
     * Caches the row's views so that each bind does not repeat findViewById.
     */
    class AlertViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {
        var regNumberText: TextView = itemview.findViewById(ViewIds.txt_vehregnumber)
        var messageText: TextView = itemview.findViewById(ViewIds.txt_alert_msg)
        var timeText: TextView = itemview.findViewById(ViewIds.txt_time)
        var typeIcon: ImageView = itemview.findViewById(ViewIds.img_alert_type)
        var locationText: TextView = itemview.findViewById(ViewIds.txt_location_name)
    }
}
