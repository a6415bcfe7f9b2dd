/*
 * Turns live updates of a Firestore dashboard document into dashboard view updates. For an
 * existing document it reaches the presenter through DtcuCallbackAdapter and turns the field map
 * into a Gson tree. It picks the switched-on lamps under data.warningLamps from a fixed key list,
 * then maps the same tree onto LiveDashboardFireStoreResponse. When events.eventStatus is
 * "success", it pushes door, light, GPS, lamp and dashboard values to the view and posts data to
 * dashboardResult. Any exception during this work is swallowed, and an absent document makes
 * manager dismiss its view.
 */
package app.bundles

import app.dashboard.dtcu.DashboardView
import app.dashboard.dtcu.DashboardViewModel
import app.dashboard.dtcu.DtcuCallbackAdapter
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashboardFireStoreResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus

/**
 * dashboardCallback must be a DtcuCallbackAdapter, because onEvent casts it to reach presenter.
 * manager is used only when the document is absent.
 */
class WarningLampsListener<T> constructor(val dashboardCallback: FirestoreListeners.DashboardCallback, val manager: DashboardView) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value
        when {
            error != null -> {
                timber.log.Timber.i("ERROR${error.message}")
            }
            snapshot != null && snapshot.exists() -> {
                timber.log.Timber.d("Fire store manager data base --> %s", snapshot.data!!.toString())
                // callback holds the document's field map, not a callback object, and it is the
                // single source for both the lamp scan and the typed response.
                val callback = snapshot.data!!
                (dashboardCallback as DtcuCallbackAdapter).presenter.apply {
                    try {
                        // This runs first on every update, before any parsing, so it still takes
                        // effect when later parsing throws.
                        view!!.setConnected(false)
                        val json = Gson()
                        // The whole Firestore map becomes one JsonElement tree, which must keep
                        // everything under a top-level "data" object.
                        val mapData = json.toJsonTree(callback)
                        timber.log.Timber.d("Dashboard event DTCU view model status --> %s", mapData)
                        // getAsJsonObject returns null for a missing key and throws for a
                        // non-object value. Either way the next call fails, and the catch ends the
                        // whole update.
                        var jsonObject: JsonObject = mapData.asJsonObject.getAsJsonObject("data")
                        val jsonWarningLampsObject = jsonObject.getAsJsonObject("warningLamps");
                        // The keys are copied into a list so the loop can index them, and the
                        // order follows the JSON object's key order.
                        var set: MutableSet<String> = jsonWarningLampsObject.keySet();
                        var list = ArrayList<String>()
                        list.addAll(set)
                        var mList = ArrayList<WarningLampsStatus>()
                        var i = 0
                        // Collects the known warning lamps that are switched on
                        while (i < list.size) {
                            var key2 = list[i]
                            // toString() gives the JSON text with its quotes. A value of "ON"
                            // becomes \"ON\", which the replace strips to ON. A lowercase "on" or
                            // an "OFF" keeps its quotes and fails the check below. A missing
                            // status makes get() return null and toString() throw.
                            var status = jsonWarningLampsObject.getAsJsonObject(key2).get("status").toString().replace("\"ON\"", "ON")
                            // message keeps its surrounding JSON quote characters when passed to
                            // WarningLampsStatus, and a missing message throws the same way as
                            // status.
                            var message = jsonWarningLampsObject.getAsJsonObject(key2).get("message").toString()
                            // Keys are compared against the fixed list ignoring case, and each
                            // match adds one entry. A lamp that is on but not listed is dropped.
                            if (status.equals("ON", ignoreCase = true)) {
                                if (key2.equals("MeterIndicator_VSA_Act", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_Brake_Red", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_Brake_Amber", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_ABS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_SRS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_SmartEntry", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_HeadlightControl_Failure", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator__AutoStop_Amber", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_Engine_Failure", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_Oil_Pressure", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_EPS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_LowFuel_GAS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_TEMP_Cold_Hot", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_PowerSystem_Failure", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_TPMS_DWS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_BATT", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_ACC_Amber", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_LKAS_Amber", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                                if (key2.equals("MeterIndicator_CMBS", ignoreCase = true))
                                    mList.add(WarningLampsStatus(status, message, key2))
                            }
                            i++
                        }
                        timber.log.Timber.d("Dashboard Event DTCU ViewModel jsonWarningLampsObject --> %s", jsonWarningLampsObject);
                        // The same tree is mapped again onto the typed response, so mList and
                        // response describe one snapshot.
                        val responseObject = json.fromJson(mapData, LiveDashboardFireStoreResponse::class.java)
                        val response = LiveDashboardFireStoreResponse::class.java.cast(responseObject)
                        // Only data and events are null-checked; most later chains use !!, so a
                        // missing branch throws and skips every
                        // remaining view update.
                        if (response.data != null && response.data!!.events != null) {
                            timber.log.Timber.d("Dashboard Events Status --> %s", response.data!!.events!!.eventStatus)
                            timber.log.Timber.d("Dashboard Headlights Status --> %s", response.data!!.lightStatus?.headlights?.lightState)
                            // All view updates below require eventStatus to equal "success"
                            // exactly, with case counting. Any other status leaves the view with
                            // only the setConnected call made above.
                            if (response.data!!.events!!.eventStatus == "success") {
                                timber.log.Timber.d("Firestore Time executes --> %s", response.data!!.timestamp)
                                timber.log.Timber.d("Dashboard status --> %s", response.data!!.remoteEngineStart!!.vehicleStartEvent!!.resStatus)
                                // Any trunk state other than Closed, ignoring case, turns the tyre
                                // warning on. "Open" gives true and "CLOSED" gives false.
                                if (response.data!!.doorStatus!!.trunk!!.openState != null)
                                    view!!.setTyreWarning(!response.data!!.doorStatus!!.trunk!!.openState!!.equals("Closed", ignoreCase = true));
                                view!!.showFirestoreResult(response.data!!.remoteEngineStart!!.vehicleStartEvent!!.resStatus, response.data!!.iginationStatus!!.tsuIG)
                                view!!.showDongleData(response.data)
                                view!!.showVinMessage(response.data!!.timestamp)
                                view!!.showFireStoreData(response)
                                view!!.showRequestId(response.data!!.events!!.eventsType)
                                // The remote light result is shown only when both headlights and
                                // brightLights carry a lightState.
                                if (response.data!!.lightStatus != null && response.data!!.lightStatus!!.headlights != null && response.data!!.lightStatus!!.headlights!!.lightState != null && response.data!!.lightStatus!!.brightLights != null && response.data!!.lightStatus!!.brightLights!!.lightState != null)
                                    view!!.showRemoteResult(response.data!!.lightStatus!!.headlights!!.lightState, response.data!!.lightStatus!!.brightLights!!.lightState)
                                val doorStatus = response.data!!.doorStatus!!
                                // Both door flags come from the one doorStatus object. A null
                                // doorStatus would already have thrown at the trunk check above.
                                view!!.setLightWarning(DashboardViewModel.isAnyDoorOpenOrUnlocked(doorStatus))
                                view!!.setSeatbeltWarning(DashboardViewModel.areAllDoorsLocked(doorStatus))
                                if (response.data!!.gpsData != null) {
                                    view!!.showGpsData(response.data!!.gpsData)
                                    // The location is shown only when both coordinates are
                                    // present. They are converted to Double before showLocation.
                                    if (response.data!!.gpsData!!.coordinate != null && (response.data!!.gpsData!!.coordinate!!.latitude != null && response.data!!.gpsData!!.coordinate!!.longitude != null)) {
                                        val latitude: Double = response.data!!.gpsData!!.coordinate!!.latitude!!.toDouble()
                                        val longitude: Double = response.data!!.gpsData!!.coordinate!!.longitude!!.toDouble()
                                        view!!.showLocation(latitude, longitude)
                                    }
                                }
                                if (response.data != null) {
                                    view!!.showDashboardData(response.data)
                                    // showWarningLamps gets the list built above only when the
                                    // typed response has warningLamps. If no listed lamp is on,
                                    // the list it gets is empty.
                                    if (response.data!!.warningLamps != null) {
                                        timber.log.Timber.d("---getWarningLamps data---")
                                        view!!.showWarningLamps(mList)
                                    }
                                }
                                // Posting last means observers get data only after every view call
                                // above has completed without throwing.
                                dashboardResult.postValue(response.data)
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            else -> {
                // This branch is reached when the document does not exist, or when both value and
                // error are null.
                timber.log.Timber.i("ERROR")
                manager.showDismissed()
            }
        }
    }
}
