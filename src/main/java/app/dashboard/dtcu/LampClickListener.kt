/*
 * Builds the argument bundle for WarningLampsDialogFragment and shows the dialog. The bundle holds
 * the adapter's customer, device and vehicle fields plus the clicked row's title and lamp key, and
 * the dialog is shown through the fragment manager of the adapter's activity.
 */
package app.dashboard.dtcu

import android.os.Bundle
import android.view.View

/**
 * Opens the warning lamp instruction dialog for the clicked lamp.
 */
class LampClickListener(val adapter: WarningLampAdapter, val title: String, val position: Int): View.OnClickListener{
    override fun onClick(view: View) {
        val dialog = WarningLampsDialogFragment()
        val dialogBundle = Bundle()
        dialogBundle.putString("primaryCustomerId", adapter.primaryCustomerId)
        dialogBundle.putString("title", title)
        dialogBundle.putInt("vehiclePosition", adapter.vehiclePosition)
        dialogBundle.putString("deviceType", adapter.deviceType)
        dialogBundle.putString("vinNumber", adapter.vinNumber)
        // The key is read from the adapter's list when the user taps, so position must still index
        // that list at that moment.
        val lampKey = adapter.arrayList[position]
        dialogBundle.putString("warningLampKey", lampKey.key.toString())
        dialog.arguments = dialogBundle
        val ft = adapter.activity?.supportFragmentManager?.beginTransaction()
        dialog.show(ft!!, "wlInstructionDialog")
    }

}
