/*
 * Lists a vehicle's geofences in a RecyclerView on the alert settings screen and opens the editor
 * for one of them. The constructor tallies exclusion and inclusion geofences once, and those
 * totals go with every edit request. Each row is bound by device type: DTCU rows show the mode
 * icon and either an enable switch or an in-progress label, while other rows offer only edit and
 * delete. Icon taps go to GeofenceAlertClickListener and switch changes go to
 * GeofenceSwitchListener, and each is given this adapter and the row position.
 */
package app.alerts.geofence.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.util.LocationDisclosureDialog
import app.util.SessionUtils
import com.google.gson.Gson
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity
import unnamed.GeofenceAlertClickListener

/**
 * contributor and seekBarProgress are plain constructor parameters and are not kept as properties;
 * filterMode decides how many rows getItemCount reports.
 */
class GeoFenceAdapter(val geoFences : ArrayList<GeoFence>, val filterMode: String, @JvmField val activity: AlertSettingActivity,
contributor: AlertSettingContributor?, val customerId: String, val vinNumber: String,
                      val productOwnId: String, @JvmField val deviceType: String, val deviceId: String,
                      val viewModel: AlertSettingViewModel, seekBarProgress : String) : RecyclerView.Adapter<GeoFenceAdapter
.GeoFenceViewHolder>() {

    // Both counters are filled once in init from the list as passed; later changes to geoFences
    // don't update them.
    var exclusionCount = 0
    var inclusionCount = 0

    init {

        if (geoFences.size > 0) {
            // For example, modes exclusion, inclusion, exclusion give exclusionCount 2 and
            // inclusionCount 1.
            for (geofence in geoFences) {
                val geoFenceSetup = geofence.configuration.geoFenceSetup
                val type = geoFenceSetup.type

                // Every mode other than "exclusion" counts as an inclusion
                when (type.mode) {
                    "exclusion" -> {
                        exclusionCount += 1
                    }
                    else -> {
                        inclusionCount += 1
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // ALL and any unknown mode show the whole list.
        return when (filterMode) {
            "ALL" -> {
                geoFences.size
            }

            // The initial view shows at most two geofences
            "INITIAL" -> {
                // With five geofences INITIAL shows two; with one it shows one.
                if (geoFences.size >= 2) {
                    2
                } else if (geoFences.size == 1) {
                    1
                } else if (geoFences.size == 0) {
                    0
                } else {
                    geoFences.size
                }

            }

            else -> {
                geoFences.size
            }
        }

    }

    override fun onBindViewHolder(holder: GeoFenceViewHolder, position: Int) {

        holder.nicknameText.text = geoFences[position].configuration.nickName

        val geoFenceSetup = geoFences[position].configuration.geoFenceSetup
        val type = geoFenceSetup.type

        // The mode icon is set for every row, even when it is hidden below for non-DTCU devices.
        if (type.mode == "exclusion") {
            holder.modeIcon.setImageResource(R.drawable.ic_exclusion)
        } else {
            holder.modeIcon.setImageResource(R.drawable.ic_inclusion)
        }

        if (deviceType == "DTCU") {


            holder.modeIcon.visibility = View.VISIBLE

            // While a command is in progress, the switch and the edit icon's container are hidden
            // and only the label shows, so the row can't be toggled or edited.
            if (geoFences[position].currentCommandStatus == "inProgress") {
                holder.enableSwitch.visibility = View.GONE
                (holder.editIcon.parent as View).visibility = View.GONE
                holder.inProgressText.visibility = View.VISIBLE
            } else {
                // A null activationSetup unchecks the switch; a value other than "active" or
                // "inactive" leaves its previous checked state.
                if (geoFences[position].configuration.activationSetup != null) {
                    if (geoFences[position].configuration.activationSetup == "active") {
                        holder.enableSwitch.isChecked = true
                    } else if (geoFences[position].configuration.activationSetup == "inactive") {
                        holder.enableSwitch.isChecked = false
                    }
                } else {
                    holder.enableSwitch.isChecked = false
                }

                // The edit icon's parent is toggled, not the icon, so anything else in that
                // container hides and shows with it.
                holder.enableSwitch.visibility = View.VISIBLE
                (holder.editIcon.parent as View).visibility = View.VISIBLE
                holder.inProgressText.visibility = View.GONE
            }
        } else {
            // Non-DTCU rows have no switch or progress state; only editing and deleting are
            // offered.
            holder.modeIcon.visibility = View.GONE
            holder.enableSwitch.visibility = View.GONE
            holder.inProgressText.visibility = View.GONE

            holder.deleteIcon.visibility = View.VISIBLE
            (holder.editIcon.parent as View).visibility = View.VISIBLE
        }

        // The edit icon gets code 0 and the delete icon code 1, each with this row's position and
        // the adapter.
        holder.editIcon.setOnClickListener(GeofenceAlertClickListener(0, position, this))
        holder.deleteIcon.setOnClickListener(GeofenceAlertClickListener(1, position, this))
        // A new switch listener is set on each bind, replacing the one from the row the holder
        // showed before.
        holder.enableSwitch.setOnCheckedChangeListener(GeofenceSwitchListener(this, position, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoFenceViewHolder {
        // Rows are inflated without attaching to the parent, because RecyclerView adds them
        // itself.
        val inflator = LayoutInflater.from(parent.context).inflate(R.layout.item_alert_setting_geofence,
                parent, false)
        return GeoFenceViewHolder(inflator)
    }

    companion object {
        @JvmStatic
        fun openGeofenceEditor(adapter: GeoFenceAdapter, position: Int) {
            // A null count skips the dialog and opens the editor, the same as any non-zero count.
            val disclosureCount = SessionUtils.getLocationDisclosureCount()

            // A count of 0 shows the location disclosure dialog instead of opening the editor directly
            if (disclosureCount != null && disclosureCount == 0) {
                val locationDisclosure = LocationDisclosureDialog()
                val disclosureBundle = Bundle()
                // The dialog gets "from" and the intent's keys, VIN and device type under its own names.
                disclosureBundle.putString("from", "NewAlertGeoFence")
                disclosureBundle.putInt("selected_position", position)
                disclosureBundle.putString("operation_type", "update")
                disclosureBundle.putInt("totalExclusion", adapter.exclusionCount)
                disclosureBundle.putInt("totalInclusion", adapter.inclusionCount)
                disclosureBundle.putString("vinNumber", adapter.vinNumber)
                disclosureBundle.putString("primaryCustomerId", adapter.customerId)
                disclosureBundle.putString("selected_productOwnId", adapter.productOwnId)
                disclosureBundle.putString("vehicleType", adapter.deviceType)
                disclosureBundle.putString("deviceID", adapter.deviceId)
                // The geofence goes twice: as a Parcelable and as Gson JSON under geo_json.
                disclosureBundle.putParcelable(
                    "vehicle_object",
                    adapter.geoFences[position]
                )
                disclosureBundle.putString(
                    "geo_json",
                    Gson().toJson(adapter.geoFences[position])
                )
                locationDisclosure.arguments = disclosureBundle
                // The dialog is shown through a new fragment transaction on the activity's
                // fragment manager, under the locationDisclosureDialog tag.
                locationDisclosure.show(
                    adapter.activity.supportFragmentManager.beginTransaction(),
                    "locationDisclosureDialog"
                )
            } else {
                val intent = Intent(adapter.activity, NewAlertGeofenceActivity::class.java)
                // Assigning flags replaces the whole set, leaving NEW_TASK as the only flag.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("selected_position", position)
                intent.putExtra("operation_type", "update")
                intent.putExtra("totalExclusion", adapter.exclusionCount)
                intent.putExtra("totalInclusion", adapter.inclusionCount)
                intent.putExtra("selected_vinNumber", adapter.vinNumber)
                intent.putExtra("primaryCustomerId", adapter.customerId)
                intent.putExtra("selected_productOwnId", adapter.productOwnId)
                intent.putExtra("deviceType", adapter.deviceType)
                intent.putExtra("deviceID", adapter.deviceId)
                // As in the dialog path, the geofence is sent both parcelled and as JSON.
                intent.putExtra("vehicle_object", adapter.geoFences[position])
                intent.putExtra(
                    "geo_json",
                    Gson().toJson(adapter.geoFences[position])
                )

                adapter.activity.startActivity(intent)
            }
        }
    }

    // Looks up each row view once when the holder is made, so binding only sets their state.
    class GeoFenceViewHolder(val itemview: View) : RecyclerView.ViewHolder(itemview) {
        val nicknameText: TextView = itemview.findViewById(ViewIds.txt_nickname)
        val modeIcon: ImageView = itemview.findViewById(ViewIds.img_geofence_mode)
        val editIcon: ImageView = itemview.findViewById(ViewIds.img_edit_geofence)
        val deleteIcon: ImageView = itemview.findViewById(ViewIds.img_delete)
        val enableSwitch: SwitchCompat = itemview.findViewById(ViewIds.switch_geofence_created)
        val inProgressText: TextView = itemview.findViewById(ViewIds.textInProgress)
    }
}
