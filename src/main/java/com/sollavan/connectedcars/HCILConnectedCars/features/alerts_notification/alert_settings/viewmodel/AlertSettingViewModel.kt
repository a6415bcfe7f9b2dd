/*
 * Sends vehicle alert settings between the screens and an AlertSettingRepository: it loads all
 * settings and the vehicle location, and it builds and submits requests for speed, fuel,
 * safe-time, geofence, engine and valet alerts. Each public method injects dependencies through
 * the activity's application component, creates a repository, and starts an asynchronous call. It
 * returns a MutableLiveData that the callback later fills. All speed, fuel, safe-time, geofence
 * and engine operations report into the one shared operateControl, so an observer of that LiveData
 * sees the latest result of any of them. Status 200 publishes the response body, 402 resets the
 * session and opens login without publishing, and any other status publishes null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel

import android.app.Application
import android.content.SharedPreferences

import app.alerts.notification.valet.ValetAlertRequest
import app.alerts.notification.valet.SelectionCallback as ValetAlertResponse
import app.base.core.common.network.ApiCallback
import app.util.SessionUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.NewRequestSpeedAlertPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertRunTimer
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Assetspec
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Assetspec_
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Configuration_
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Duration_
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.EngineAlerts
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.FuelAlerts
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.SafetimeAlerts
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Schedule_
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.SpeedAlert
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.SpeedSetup
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Threshold
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.TimeSetting_
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status

import javax.inject.Inject

import okhttp3.Headers

/**
 * The view model has no injecting constructor, so every public method calls component.inject(this)
 * before anything reads sharedPreferences.
 */
class AlertSettingViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * This field is lateinit and filled only by component.inject(this); reading it before the
     * first inject throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences : SharedPreferences

    /**
     * This LiveData is the result of getAllSetting: the loaded settings, or null when the load
     * fails.
     */
    private val vehicleControl = MutableLiveData<AlertSettingContributor>()
    /**
     * The speed, fuel, safe-time, geofence, create/update/delete geofence and engine methods all
     * write here and all return this same instance.
     */
    private val operateControl = MutableLiveData<AlertSettingContributor>()
    /**
     * This LiveData is the result of getVehicleLocation: the location, or null on failure.
     */
    private val vehicleLocation = MutableLiveData<VehicleLocation>()
    /**
     * This LiveData is the result of updateValetAlertSetting: the valet response, or null on
     * failure.
     */
    private val valetAlertData = MutableLiveData<ValetAlertResponse>()
    private val towAwayAlertData = MutableLiveData<BaseResponse<*>>()

    /**
     * Fetches every alert setting for the vehicle and returns vehicleControl at once, before the
     * call completes; the callback fills it later. Repeated calls reuse the same LiveData
     * instance.
     */
    fun getAllSetting(
        primaryCustomerId: String,
        vinNumber: String,
        productOwnId: String,
        deviceType: String,
        activity: BaseActivity
    ) : MutableLiveData<AlertSettingContributor> {
        // Casting applicationContext assumes the application object is the app's own Application
        // subclass; any other type throws ClassCastException.
        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)
        // Each call builds a new repository bound to this activity, so nothing carries over
        // between calls.
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.getAllSetting(primaryCustomerId, vinNumber, productOwnId, deviceType,
            object : ApiCallback<AlertSettingContributor> {
                // A transport failure publishes null, so observers must treat null as "no data".
                override fun onApiFail(message: Status)
                {
                    vehicleControl.value = null
                }
                override fun onApiSuccess(
                    obj: AlertSettingContributor?,
                    headers: Headers,
                    status: Status
                )
                {
                    // With a 200 status and a null body, the non-null cast below throws; the catch
                    // turns that into a null value instead of a crash.
                    try {
                        when (status.code) {
                            200 -> {
                                // The value is assigned directly rather than posted, which
                                // LiveData allows only on the main thread.
                                vehicleControl.value = obj as AlertSettingContributor
                            }
                            402 -> {
                                // For 402 nothing is published, so an observer keeps its previous
                                // value while the session is cleared and the login screen opens.
                                SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                            }
                            else -> {
                                vehicleControl.value = null
                            }
                        }
                    }catch (ex: Exception)
                    {
                        ex.printStackTrace()
                        vehicleControl.value = null
                    }
                }
            })
        // The LiveData returned here is the field itself, so the caller can observe it before the
        // response arrives.
        return vehicleControl
    }

    /**
     * Loads the vehicle location with the same callback pattern as getAllSetting, writing into
     * vehicleLocation.
     */
    fun getVehicleLocation(
        primaryCustomerId: String,
        vinNumber: String,
        activity: BaseActivity
    ) : MutableLiveData<VehicleLocation> {
        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.getVehicleLocation(primaryCustomerId, vinNumber,
            object : ApiCallback<VehicleLocation> {
                override fun onApiFail(message: Status)
                {
                    vehicleLocation.value = null
                }
                override fun onApiSuccess(
                    obj: VehicleLocation?,
                    headers: Headers,
                    status: Status
                )
                {
                    try {
                        when (status.code) {
                            200 -> {
                                // As in getAllSetting, a null body with a 200 status falls into
                                // the catch and publishes null.
                                vehicleLocation.value = obj as VehicleLocation
                            }
                            402 -> {
                                SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                            }
                            else -> {
                                vehicleLocation.value = null
                            }
                        }
                    }catch (ex: Exception)
                    {
                        ex.printStackTrace()
                        vehicleLocation.value = null
                    }
                }
            })
        // Returns the shared vehicleLocation instance, so earlier observers also receive this
        // call's result.
        return vehicleLocation
    }



    /**
     * Builds a speed-alert request and sends it. When operation_type is "update", the first
     * existing alert is edited; for any other value, a new alert is built with fixed defaults.
     * speed_progress_value becomes the threshold through toIntOrNull, so text that is not a number
     * gives a null threshold rather than an exception.
     */
    fun operateSpeedAlertSetting(
        primaryCustomerId: String,
        deviceType: String,
        vinNumber: String,
        productOwnId: String,
        active_status: String,
        speed_progress_value: String,
        operation_type: String,
        speed_alert_object: AlertSettingContributor?,
        activity: BaseActivity
    ): MutableLiveData<AlertSettingContributor> {

        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)

        // Only this method and operateGeofenceAlertSetting set operationType; the fuel and
        // safe-time requests leave it unset.
        val requestSpeed  = RequestSpeedAlertPojo()
        requestSpeed.operationType = operation_type
        requestSpeed.deviceType = deviceType
        // This is the response-package VehicleControl that RequestSpeedAlertPojo carries; only
        // speedAlerts is filled here.
        var mc = VehicleControl()

        timber.log.Timber.d("Speed Alert Status operateSpeedAlertSetting " + operation_type)
        // The comparison is exact and case-sensitive; "Update" or any other string takes the
        // create path.
        if(operation_type == "update")
        {
            var speedAlertsList : ArrayList<SpeedAlert> = arrayListOf()
            // The update path requires a non-null speed_alert_object with at least one speed
            // alert; otherwise it throws NullPointerException or IndexOutOfBoundsException, and no
            // catch applies. Only the element at index 0 goes into the request, so any further
            // speed alerts are not sent.
            speedAlertsList.add(speed_alert_object!!.vehicleControl.speedAlerts[0])
            mc.speedAlerts = speedAlertsList

            requestSpeed.vehicleControl = mc

            // This edits the SpeedAlert object that was taken from speed_alert_object, not a fresh
            // one.
            requestSpeed.vehicleControl.speedAlerts.get(0).configuration.activationSetup = active_status
            // For example, "80" gives a threshold of 80, while "" or "80.5" gives null.
            requestSpeed.vehicleControl.speedAlerts.get(0).configuration.speedSetup.threshold.value = speed_progress_value.toIntOrNull()

        }
        else
        {
            // If building the tree throws, the stack trace is printed and the request is sent
            // anyway, without whatever was not yet assigned.
            try {

                // These objects form one nested tree: speedAlert holds configuration, which holds
                // speedSetup, which holds threshold and alertRunTimer. The schedule holds
                // timeSetting, which holds duration and activeDays.
                val speedAlert = SpeedAlert()
                val configuration = Configuration_()
                val speedSetup = SpeedSetup()
                val threshold = Threshold()
                val alertRunTimer = AlertRunTimer()
                val schedule = Schedule_()
                val timeSetting = TimeSetting_()
                val duration = Duration_()
                val activeDays = mutableListOf<String>()

                configuration.activationSetup = active_status
                // The nickname is a fixed string, the same for every speed alert created here.
                configuration.nickName = "speedalertRequest"
                configuration.speedSetup = speedSetup
                // The reportAtIgnitionOff flag is always true for a new alert, whatever the caller
                // passes.
                speedSetup.reportAtIgnitionOff = true

                speedSetup.threshold = threshold
                speedSetup.alertRunTimer = alertRunTimer
                threshold.unit = "kph"
                // The threshold unit is fixed at "kph", so speed_progress_value is read as
                // kilometres per hour.
                threshold.value = speed_progress_value.toIntOrNull()

                // The run timer is fixed at 60 with the unit "sec".
                alertRunTimer.value = 60
                alertRunTimer.unit = "sec"

                speedAlert.configuration = configuration

                // The new alert is the only entry in the list, so index 0 below refers to it.
                val speedAlertList = arrayListOf<SpeedAlert>()
                speedAlertList.add(speedAlert)
                mc.speedAlerts = speedAlertList
                // The schedule type is "time", and it always uses the fixed window and days set
                // below.
                schedule.type = "time"

                // The start and end times are four-digit strings with no separator.
                duration.startTime = "0800"
                duration.endTime = "2000"

                // All seven days are added as lower-case three-letter abbreviations, so a new
                // alert is active every day.
                activeDays.add("mon")
                activeDays.add("tue")
                activeDays.add("wed")
                activeDays.add("thu")
                activeDays.add("fri")
                activeDays.add("sat")
                activeDays.add("sun")
                timeSetting.duration = duration
                timeSetting.activeDays = activeDays

                schedule.timeSetting = timeSetting
                // The schedule is attached through mc.speedAlerts[0], which is the speedAlert
                // created above.
                mc.speedAlerts[0].configuration.schedule = schedule
                requestSpeed.vehicleControl = mc
            }catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        // Customer type is read from preferences at send time, which depends on the inject call
        // earlier in this method.
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateSpeedAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestSpeed, object : ApiCallback<AlertSettingContributor> {
                // A failure is only logged, so operateControl keeps its last value.
                override fun onApiFail(message: Status) {
                    timber.log.Timber.i("Message on Api Fail : %s" ,message.message)
                }

                override fun onApiSuccess(obj: AlertSettingContributor?, headers: Headers, status: Status) {
                    // This callback has no try/catch, so a null body with status 200 makes the
                    // cast throw.
                    var responseCode = status.code
                    when (responseCode) {
                        // The value replaces whatever another operate method last published.
                        200 -> {   operateControl.value = obj as AlertSettingContributor
                        }
                        // As elsewhere, a 402 resets the session without publishing a value.
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            operateControl.value = null
                        }
                    }
                }
            })

        return operateControl
    }


    /**
     * Builds a fuel-alert request around fuel_alert_object. The "update" path may change the first
     * asset spec's number. The create path sets the status to "active" and replaces the asset
     * specs with a single new fuel-tank spec.
     */
    fun operateFuelAlertSetting(
        primaryCustomerId: String,
        deviceType: String,
        vinNumber: String,
        productOwnId: String,
        update_value: String,
        active_status: String,
        operation_type: String,
        fuel_alert_object: FuelAlerts,
        activity: BaseActivity
    ) : MutableLiveData<AlertSettingContributor>{

        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)

        // The request variable is named requestSpeed, but it carries only fuelAlerts here.
        val requestSpeed  = RequestSpeedAlertPojo()
        requestSpeed.deviceType = deviceType

        // Both branches wrap fuel_alert_object in a new VehicleControl and clear its id before
        // sending.
        if(operation_type == "update")
        {
            var mc = VehicleControl()
            mc.fuelAlerts = fuel_alert_object
            requestSpeed.vehicleControl = mc
            // The id is cleared before sending; the request identifies the alert through the other
            // fields that stay set.
            requestSpeed.vehicleControl.fuelAlerts.setId(null)
            requestSpeed.vehicleControl.fuelAlerts.setFuelActiveStatus(active_status)
            // An empty update_value leaves the existing number unchanged; only the active status
            // is changed.
            if(update_value.isNotEmpty())
            {
                // A null asset spec list skips the update. An empty, non-null list throws
                // IndexOutOfBoundsException at get(0), and text that is not a number throws
                // NumberFormatException from toInt.
                if(requestSpeed.vehicleControl.fuelAlerts.assetspec != null)
                {

                    requestSpeed.vehicleControl.fuelAlerts.assetspec.get(0).setNumvalue(update_value.toInt())

                }
            }
        }
        else
        {
            // On the create path, active_status is ignored and the status is always "active".
            var mc = VehicleControl()
            mc.fuelAlerts = fuel_alert_object
            requestSpeed.vehicleControl = mc
            requestSpeed.vehicleControl.fuelAlerts.setId(null)
            requestSpeed.vehicleControl.fuelAlerts.setFuelActiveStatus("active")
            // The refresh-data flag is set only on create, not on update.
            requestSpeed.vehicleControl.fuelAlerts.setIotcvrefreshdata(true)
            val assetSpec = Assetspec()
            var assetSpecList: MutableList<Assetspec> = mutableListOf()
            assetSpecList.add(assetSpec)

            mc.fuelAlerts.assetspec = assetSpecList
            // Any asset specs that came with fuel_alert_object are discarded and replaced by this
            // one spec.
            requestSpeed.vehicleControl.fuelAlerts.assetspec.get(0).setAssetattrid("FUELTANK")
            // Here update_value must be a valid integer; "" or "abc" throws NumberFormatException,
            // which is not caught. For example, "25" gives numvalue 25.
            requestSpeed.vehicleControl.fuelAlerts.assetspec.get(0).setNumvalue(update_value.toInt())
            requestSpeed.vehicleControl.fuelAlerts.assetspec.get(0).setLinearassetspecid(0)
        }


        // The request is sent through operateFuelAlert, and the result goes to the shared
        // operateControl.
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateFuelAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestSpeed, object : ApiCallback<AlertSettingContributor> {
                // A failure leaves operateControl unchanged, so no observer hears about it.
                override fun onApiFail(message: Status) {
                }

                override fun onApiSuccess(obj: AlertSettingContributor?, headers: Headers, status: Status) {

                    var responseCode = status.code
                    when (responseCode) {
                        200 -> {   operateControl.value = obj as AlertSettingContributor
                        }
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            operateControl.value = null
                        }
                    }
                }
            })

        return operateControl
    }

    /**
     * Builds a safe-time request. The "update" path rewrites the values of existing asset specs,
     * matched by their attribute id. The create path replaces the specs with start-time, end-time
     * and days entries.
     */
    fun operateSafeTimeAlertSetting(
        primaryCustomerId: String,
        deviceType: String,
        vinNumber: String,
        productOwnId: String,
        activie_status: String,
        operation_type: String,
        start_time: String,
        end_time: String,
        week_days: String,
        safe_time_alert_object: SafetimeAlerts,
        activity: BaseActivity
    ) : MutableLiveData<AlertSettingContributor>{

        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)

        // Both branches share this wrapper, so the status, the cleared id and the refresh flag are
        // set identically on each path.
        val requestSpeed  = RequestSpeedAlertPojo()
        requestSpeed.deviceType = deviceType
        var mc = VehicleControl()
        mc.safetimeAlerts = safe_time_alert_object
        requestSpeed.vehicleControl = mc

        // Any operation_type other than "update" creates a new spec list.
        if(operation_type == "update")
        {
                requestSpeed.vehicleControl.safetimeAlerts.setSafeTimeActiveStatus(activie_status)
                requestSpeed.vehicleControl.safetimeAlerts.setId(null)
                requestSpeed.vehicleControl.safetimeAlerts.setIotcvrefreshdata(true)
                // A null asset spec list leaves only the status, id and refresh flag changed.
                if(requestSpeed.vehicleControl.safetimeAlerts.assetspec != null){
                    for(asset in requestSpeed.vehicleControl.safetimeAlerts.assetspec)
                    {
                        // Specs are matched by exact id. For example, a spec with the id
                        // "SAFE_START_TIME" receives start_time. Any spec with another id keeps
                        // its value, and a duplicate id gets the same value each time.
                        if (asset.assetattrid == "SAFE_END_TIME")
                        {
                            asset.setAlnvalue(end_time)
                        }
                        else if (asset.assetattrid == "SAFE_START_TIME")
                        {
                            asset.setAlnvalue(start_time)
                        }
                        else if (asset.assetattrid == "DAY_SAFE")
                        {
                            asset.setAlnvalue(week_days)
                        }
                    }
                }
        }
        else
        {
            // The create path uses activie_status here, unlike the fuel create path, which forces
            // "active".
            requestSpeed.vehicleControl.safetimeAlerts.setSafeTimeActiveStatus(activie_status)
            requestSpeed.vehicleControl.safetimeAlerts.setId(null)
            requestSpeed.vehicleControl.safetimeAlerts.setIotcvrefreshdata(true)
            // The three specs are placed in order, so index 0 is the start time, index 1 the end
            // time and index 2 the days.
            val assetStartTime = Assetspec_()
            val assetEndTime = Assetspec_()
            val assetDays = Assetspec_()
            var assetSpecList: MutableList<Assetspec_> = mutableListOf()
            assetSpecList.add(assetStartTime)
            assetSpecList.add(assetEndTime)
            assetSpecList.add(assetDays)

            mc.safetimeAlerts.assetspec = assetSpecList
            // Start and end each get linearassetspecid 0, the same value as the days entry.
            requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(0).setAssetattrid("SAFE_START_TIME")
            requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(0).setAlnvalue(start_time)
            requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(0).setLinearassetspecid(0)
            // Exceptions in this block are printed and logged, and building continues.
            try {
                requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(1).setAssetattrid("SAFE_END_TIME")
                requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(1).setAlnvalue(end_time)
                requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(1).setLinearassetspecid(0)
                requestSpeed.vehicleControl.safetimeAlerts.assetspec.get(2).setAlnvalue("")

            }catch (ex:Exception){ ex.printStackTrace()
                timber.log.Timber.d("EXception%s",ex.message)}
            // The days entry always lists all seven days in capitalised form; week_days is not
            // used on this path.
            assetDays.setAssetattrid("DAY_SAFE")
            assetDays.setAlnvalue("Mon,Tue,Wed,Thu,Fri,Sat,Sun")
            assetDays.setLinearassetspecid(0)
            requestSpeed.vehicleControl.safetimeAlerts.assetspec.add(assetDays)

            }

        // This sends through operateSafeTimeAlert, and the result goes to the shared
        // operateControl.
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateSafeTimeAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestSpeed, object : ApiCallback<AlertSettingContributor> {
                override fun onApiFail(message: Status) {
                }

                override fun onApiSuccess(obj: AlertSettingContributor?, headers: Headers, status: Status) {
                    var responseCode = status.code
                    when (responseCode) {
                        200 -> {operateControl.value = obj as AlertSettingContributor
                        }
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            operateControl.value = null
                        }
                    }
                }
            })

        return operateControl
    }

    /**
     * Sets activationSetup on every geofence in geofenceList to active_status and sends them all
     * in one request. An empty list sends a request with no geofences.
     */
    fun operateGeofenceAlertSetting(
        primaryCustomerId: String,
        deviceType: String,
        vinNumber: String,
        productOwnId: String,
        active_status: String,
        operation_type: String,
        geofenceList: ArrayList<GeoFence>,
        activity: BaseActivity
    ) : MutableLiveData<AlertSettingContributor>{

        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)

        val requestSpeed  = RequestSpeedAlertPojo()
        // operationType is passed through unchanged, so the repository endpoint sees the caller's
        // value as given.
        requestSpeed.operationType = operation_type
        requestSpeed.deviceType = deviceType
        var mc = VehicleControl()
        mc.geoFences = geofenceList
        requestSpeed.vehicleControl = mc

       // The forEach updates configuration on each GeoFence in place; every element must have a
       // non-null configuration.
       requestSpeed.vehicleControl.geoFences.forEach{ geofence_ ->
           geofence_.configuration.activationSetup = active_status
       }

        // This uses the same repository call as createUpdateDeleteGefenceAlertSetting, which
        // differs only in who builds the request.
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateGeofenceAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestSpeed, object : ApiCallback<AlertSettingContributor> {
                override fun onApiFail(message: Status) {
                }

                override fun onApiSuccess(obj: AlertSettingContributor?, headers: Headers, status: Status) {
                    var responseCode = status.code
                    when (responseCode) {
                        200 -> {operateControl.value = obj as AlertSettingContributor
                        }
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            operateControl.value = null
                        }
                    }
                }
            })

        return operateControl
    }

    /**
     * Sends a geofence request that the caller has built, overwriting only operationType and
     * deviceType on it. Unlike the other operate methods, it dismisses the activity's progress
     * indicator on failure.
     */
    fun createUpdateDeleteGefenceAlertSetting(
        primaryCustomerId: String,
        vinNumber: String,
        productOwnId: String,
        operation_type: String,
        activity: BaseActivity,
        requestObject: RequestSpeedAlertPojo,
        deviceType: String
    ) : MutableLiveData<AlertSettingContributor> {
        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)
        // These two assignments change the caller's requestObject, so the caller sees the new
        // values after the call.
        requestObject.operationType = operation_type
        requestObject.deviceType = deviceType
        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateGeofenceAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestObject,
            object : ApiCallback<AlertSettingContributor> {
                // A failure publishes nothing, so the progress indicator is dismissed here;
                // otherwise it would stay on screen.
                override fun onApiFail(message: Status)
                {
                    activity.dismissProgress()
                }
                override fun onApiSuccess(
                    obj: AlertSettingContributor?,
                    headers: Headers,
                    status: Status,
                )
                {
                    val responseCode = status.code
                    when (responseCode)
                    {
                        200 ->
                        {
                            operateControl.value = obj as AlertSettingContributor
                        }

                        402 ->
                        {
                            SessionUtils.resetSessionAndGoToLogin(
                                activity,
                                sharedPreferences
                            )
                        }

                        else ->
                        {
                            operateControl.value = null
                        }
                    }
                }
            })
        return operateControl
    }

    /**
     * Turns one engine alert type on or off by sending only alertType and active_status, rather
     * than a full settings object.
     */
    fun updateEngineAlert(
        primaryCustomerId: String,
        vinNumber: String,
        productOwnId: String,
        alertType: String,
        active_status: String,
        activity: BaseActivity,
        deviceType: String
    ): MutableLiveData<AlertSettingContributor> {

        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)

        // This uses NewRequestSpeedAlertPojo instead of RequestSpeedAlertPojo, because the engine
        // request carries a different VehicleControl type.
        val requestSpeed  = NewRequestSpeedAlertPojo()
        requestSpeed.deviceType = deviceType

        // This VehicleControl comes from the request package and is separate from the
        // response-package VehicleControl imported at the top.
        val mc = com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.VehicleControl()
        val engineAlertPojo = EngineAlerts()
        engineAlertPojo.activeStatus = active_status
        engineAlertPojo.alertType = alertType
        mc.engineAlerts = engineAlertPojo
        requestSpeed.vehicleControl = mc

        val alertSettingRepository = AlertSettingRepository(activity)
        alertSettingRepository.operateEngineAlert(primaryCustomerId, vinNumber,
            productOwnId, SessionUtils.getCustomerType(sharedPreferences), requestSpeed, object : ApiCallback<AlertSettingContributor> {
                // Unlike the speed, fuel, safe-time and geofence methods, a failure here publishes
                // null, so observers are notified.
                override fun onApiFail(message: Status) {
                    operateControl.value = null
                }

                override fun onApiSuccess(obj: AlertSettingContributor?, headers: Headers, status: Status) {
                    var responseCode = status.code
                    when (responseCode) {
                        200 -> {   operateControl.value = obj as AlertSettingContributor
                        }
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            operateControl.value = null
                        }
                    }
                }
            })

        return operateControl
    }

    /**
     * Sends a prebuilt valet request and publishes the result into valetAlertData, which is kept
     * apart from operateControl.
     */
    fun updateValetAlertSetting(
        primaryCustomerId: String,
        vinNumber: String,
        activity: BaseActivity,
        customerType: String,
        valetAlertRequest: ValetAlertRequest
    ): MutableLiveData<ValetAlertResponse> {
        // Injection must run before the next call, which reads the customer type from
        // sharedPreferences.
        val component = (activity.applicationContext as HCILApplicatioin).appComponents
        component.inject(this)
        val alertSettingRepository = AlertSettingRepository(activity)
        // The customer type sent to the repository is the one read from preferences, not the
        // customerType argument.
        alertSettingRepository.updateValetAlertSetting(primaryCustomerId, vinNumber,
            SessionUtils.getCustomerType(sharedPreferences),
            valetAlertRequest,
            object : ApiCallback<ValetAlertResponse> {
                // A transport failure publishes null.
                override fun onApiFail(message: Status)
                {
                    valetAlertData.value = null
                }
                override fun onApiSuccess(
                    obj: ValetAlertResponse?,
                    headers: Headers,
                    status: Status
                )
                {
                    // This uses the same 200, 402 and other-status split as the rest of the class;
                    // there is no try/catch, so a null body with 200 throws at the cast.
                    var responseCode = status.code
                    when (responseCode) {
                        200 -> { valetAlertData.value = obj as ValetAlertResponse
                        }
                        402 -> {
                            SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                        }
                        else -> {
                            valetAlertData.value = null
                        }
                    }
                }
            })
        // This returns the shared valetAlertData instance; an earlier observer also receives this
        // result.
        return valetAlertData
    }

}
