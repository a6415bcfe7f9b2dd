/*
 * Fetches live tracking data for a vehicle and publishes it through a LiveData, and passes the
 * newest entry's warning lamps to a DTCUVehicleContract. getLiveVehicleTracking starts the
 * repository request and returns the LiveData at once; the callback fills it later. On status 200,
 * the last trackingData entry's warningLamps is turned into JSON with Gson and parsed into a
 * JSONObject. passWarningMapsData then walks that object's keys, builds the lamp list and five raw
 * statuses, and calls setAlertAdapter. This happens before the LiveData value is set, so the
 * contract gets the lamps first.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import com.google.gson.Gson
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * dtcuVehicleContractA must be non-null whenever a response with tracking data arrives.
 * passWarningMapsData dereferences it with !! and would throw.
 */
class VehicleLiveTrackingViewModel(application: Application, val dtcuVehicleContractA: DTCUVehicleContract?) : AndroidViewModel(application) {


    /**
     * Updated with setValue, so the repository callback has to run on the main thread.
     */
    private val userResponseLiveTracking = MutableLiveData<VehicleTrackingResponseModel>()

    /**
     * Copied from dtcuVehicleContractA on every request. passWarningMapsData uses
     * dtcuVehicleContractA directly, not this field.
     */
    private var dtcuVehicleContract: DTCUVehicleContract? = null
    /**
     * Each value in jsonObj must be an object with "status" and "message"; a missing one throws
     * JSONException, which nothing here catches. An empty object runs no loop iterations, so
     * setAlertAdapter receives an empty list and five empty strings.
     */
    private fun passWarningMapsData(jsonObj: JSONObject) {
        val iter = jsonObj.keys()

        var meterEngineFailure = ""
        var AcStatusFront = ""

        var parkingBrake= ""
        var cruiseControl= ""
        var seatBelt= ""

        var warningLamps= java.util.ArrayList<VehicleTrackingResponseModel.WarningLamps>()

        while (iter.hasNext()) {
            val key = iter.next() as String

            val status: String = jsonObj.getJSONObject(key).get("status").toString()
            // Strip the quotes around "ON" so the adapter can compare the plain value
            val p = Pattern.compile("\"ON\"")
            val m = p.matcher(status)
            // For example, a status of "ON" in quotes becomes ON, while OFF is unchanged. Quotes
            // around any other value stay in place.
            val status_on = m.replaceAll("ON")
            val message: String = jsonObj.getJSONObject(key).get("message").toString()

            // Raw statuses handed to the contract alongside the lamp list
            if (key == "MeterIndicator_Engine_Failure") {
                // These five raw values keep any quotes, unlike status_on. They also match keys
                // case-sensitively, while the lamp checks below ignore case. So a lower-case
                // "meterindicator_engine_failure" adds a lamp but leaves meterEngineFailure empty.
                meterEngineFailure = jsonObj.getJSONObject(key).get("status").toString()
            }

            if (key == "Aircon_ACStatus_Front") {
                AcStatusFront = jsonObj.getJSONObject(key).get("status").toString()
            }

            // This key contains a space and parentheses and must match exactly.
            if (key == "Brake_ParkingBrake (IG1PullUp)") {
                parkingBrake= jsonObj.getJSONObject(key).get("status").toString()
            }
            if (key == "MeterIndicator_CruiseControl") {
                cruiseControl= jsonObj.getJSONObject(key).get("status").toString()
            }
            if (key == "SeatBeltReminder_DR") {
                seatBelt= jsonObj.getJSONObject(key).get("status").toString()
            }


            // Only the keys tested below become lamps; all other keys are dropped. All the names
            // differ, so each key adds at most one lamp, whatever its status. To show a new lamp,
            // add a branch here and a matching case in
            // VehicleTrackingAlertAdapter.setWarningLampsImages.
            if (key.equals("MeterIndicator_VSA_Act", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_Brake_Red", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_Brake_Amber", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_ABS", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))


            }
            if (key.equals("MeterIndicator_SRS", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_SmartEntry", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }

            if (key.equals("MeterIndicator_HeadlightControl_Failure", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_AutoStop_Amber", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }


            if (key.equals("MeterIndicator_Engine_Failure", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_Oil_Pressure", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_EPS", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }

            if (key.equals("MeterIndicator_LowFuel_GAS", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_TEMP_Cold_Hot", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }

            if (key.equals("MeterIndicator_PowerSystem_Failure", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }

            if (key.equals("MeterIndicator_TPMS_DWS", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }

            if (key.equals("MeterIndicator_BATT", ignoreCase = true)) {

                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))



            }
            if (key.equals("MeterIndicator_CruiseControl", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_DoorOpen", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_ECO", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_SportMode", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))

            }
            if (key.equals("MeterIndicator_FrontFog", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_Headlight_High", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_Headlight_Small", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }
            if (key.equals("MeterIndicator_TEMP_Hot", ignoreCase = true)) {
                warningLamps.add(VehicleTrackingResponseModel.WarningLamps(status_on, message, key))
            }


        }

        // The argument order matters to the contract. Any of the five keys absent from the JSON is
        // passed as "".
        dtcuVehicleContractA!!.setAlertAdapter(
            warningLamps,meterEngineFailure,AcStatusFront ,parkingBrake,cruiseControl,seatBelt
        )

    }
    /**
     * Returns the same LiveData on every call. Each call starts a new request with its own
     * repository.
     */
    fun getLiveVehicleTracking(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String,
        fromDate: String,
    ): LiveData<VehicleTrackingResponseModel> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // A new repository is created for every call.
        val vehicleTrackingRepository = VehicleTrackingRepository(activity)
        dtcuVehicleContract = dtcuVehicleContractA

        vehicleTrackingRepository.getLiveVehicleTracking(primaryCustomerId,vinNumber,fromDate,object: ApiCallback2<VehicleTrackingResponseModel> {
            override fun onApiSuccess(obj: Any?, headers: Headers, status: Status) {
                // A null code sets the value to null for observers. A non-null code other than 200
                // sets nothing, so observers keep the previous value.
                if (status.code != null) {
                    if (status.code == 200){
                        val mResponse = obj as VehicleTrackingResponseModel

                        // A null or empty trackingData skips the lamp update, but the response is
                        // still published below.
                        if (mResponse.trackingData != null && mResponse.trackingData.isNotEmpty()){
                            // Warning lamps of the latest tracking entry
                            val credentialsString =
                                Gson().toJson(mResponse.trackingData[mResponse.trackingData.size-1].warningLamps)
                            // A null warningLamps serialises to "null" and is read as an empty
                            // object. The emptiness test below runs only after parsing, and
                            // both branches make the same call.
                            val jsonObj =
                                if (credentialsString == "null") JSONObject() else JSONObject(credentialsString)
                            if (credentialsString != null && credentialsString != "") {
                                passWarningMapsData(jsonObj)


                            } else {
                                passWarningMapsData(jsonObj)
                            }


                        }
                        // Set after setAlertAdapter has run, so observers see the response once
                        // the lamp list is already passed on.
                        userResponseLiveTracking.value = mResponse
                    }

                } else {
                    userResponseLiveTracking.value = null
                }


            }

            // Failures leave the LiveData unchanged and notify no one.
            override fun onApiFail(message: Status) {
            }
        })
        // Returned before the request completes; the value arrives through the callback above.
        return userResponseLiveTracking
    }


}
