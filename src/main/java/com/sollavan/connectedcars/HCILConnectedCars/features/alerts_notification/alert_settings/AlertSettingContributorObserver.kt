/*
 * Observer whose onChanged casts each emitted value to AlertSettingContributor, so a value of any
 * other type throws ClassCastException; one shared instance is exposed as a static field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings

import androidx.lifecycle.Observer

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor

class AlertSettingContributorObserver : Observer<Any> {
    override fun onChanged(value: Any) {
       val list = (value as AlertSettingContributor)
    }

    companion object {
        @JvmField
        val instance = AlertSettingContributorObserver()
    }

}
