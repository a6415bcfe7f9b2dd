/*
 * Performs one of three actions on an AlertSettingActivity owner, chosen by the which code: 0
 * shows the critical alert message as a long toast, 1 clicks the vehicle spinner, and 2 finishes
 * the activity, while any other code throws NullPointerException. owner is cast only when a click
 * arrives, so an owner of another type fails then with ClassCastException.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings

import android.view.View
import android.widget.Spinner
import android.widget.Toast

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.R

class AlertSettingClickListener(private val which: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> Toast.makeText(
                (owner as AlertSettingActivity).applicationContext, (owner as AlertSettingActivity).resources.getString(R.string.critical_alert_message),
                Toast.LENGTH_LONG
            ).show()
            1 -> (owner as AlertSettingActivity).findViewById<Spinner>(ViewIds.spinner_vehicle).performClick()
            2 -> (owner as AlertSettingActivity).finish()
            else -> throw NullPointerException()

        }
    }

}
