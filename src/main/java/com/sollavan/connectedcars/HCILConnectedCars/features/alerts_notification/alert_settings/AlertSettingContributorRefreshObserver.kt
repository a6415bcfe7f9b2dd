/*
 * Refresh-side observer that casts every emitted value to AlertSettingContributor, throwing
 * ClassCastException for other types; a single shared instance is exposed as a static field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings

import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

class AlertSettingContributorRefreshObserver : Observer<Any> {
    override fun onChanged(value: Any) {
       val list = (value as AlertSettingContributor)
    }

    companion object {
        @JvmField
        val instance = AlertSettingContributorRefreshObserver()
    }

}
