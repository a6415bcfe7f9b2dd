/*
 * Reacts to a device-type spinner selection on the alert settings screen by reading the type back
 * from the activity, not from the position. DTCU and Dongle each get their own set of visible
 * controls and then a settings refresh, while any other type only shows a toast.
 */
package app.alerts.geofence.ui

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity

class ConnectionTypeSelectionListener(private val activity: AlertSettingActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        // The match ignores case, so "dongle" or "Dtcu" also pass.
        if (activity.getSelectedDeviceType()
                .equals("Dongle", true) || activity.getSelectedDeviceType()
                .equals("DTCU", true)
        ) {

            // This comparison is case-sensitive, so "dtcu" passes the outer check but gets the
            // Dongle layout below.
            if (activity.getSelectedDeviceType() == "DTCU") {
                activity.findViewById<TextView>(ViewIds.textDisclaimer).visibility = View.GONE
                activity.findViewById<LinearLayout>(ViewIds.layoutValetAlert).visibility =
                    View.VISIBLE
                activity.findViewById<SwitchCompat>(ViewIds.switch_geofence_alert).visibility =
                    View.GONE

                activity.setupValetAlert()
            } else {
                activity.findViewById<TextView>(ViewIds.textDisclaimer).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(ViewIds.layoutValetAlert).visibility =
                    View.GONE
                activity.findViewById<SwitchCompat>(ViewIds.switch_geofence_alert).visibility =
                    View.VISIBLE
            }
            // Runs for both device types, after their visibility changes.
            activity.refreshAlertSettings()

        } else {
            val str = activity.resources.getString(R.string.please_select_connected_cars)
            Toast.makeText(
                activity.applicationContext,
                str,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Clearing the selection changes nothing on screen.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>) {

    }

}
