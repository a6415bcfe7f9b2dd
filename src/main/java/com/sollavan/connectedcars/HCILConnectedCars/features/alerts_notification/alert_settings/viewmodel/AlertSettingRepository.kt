/*
 * Sends vehicle alert-setting requests (speed, valet, geofence, safe time, fuel, engine), plus a
 * settings fetch and a last-location lookup, through ConnectedCarsApi, and reports each outcome to
 * an ApiCallback. Every public method follows the same order. It calls appComponents.inject(this),
 * stops with a toast when offline, reads the refresh token and customer id from shared preferences
 * and decrypts them with SecureStorage, then enqueues the Retrofit call. In each response handler,
 * a non-2xx HTTP code goes to SessionUtils.handleErrorResponse, and a body status.code of 200 goes
 * to onApiSuccess; otherwise onApiFail is called, with a toast of the server message. Progress,
 * toast and listener handling on failure paths differ from method to method.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel

import android.content.Context
import android.content.SharedPreferences
import app.core.ActivityPresenter
import api.ConnectedCarsApi
import app.base.core.common.network.ApiCallback
import app.alerts.notification.valet.SelectionCallback
import app.alerts.notification.valet.ValetAlertRequest
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.NewRequestSpeedAlertPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo.RequestSpeedAlertPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation.VehicleLocation
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import org.json.JSONException
import java.io.IOException

/**
 * The activity, isOffline and showToast members used below are not declared in this class. Through
 * activity the methods reach the application for injection, string resources, the progress
 * indicator and the context passed to SecureStorage.decrypt.
 */
class AlertSettingRepository(baseActivity: BaseActivity) : ActivityPresenter(baseActivity) {
    /**
     * Each method calls appComponents.inject(this) before reading this field. Because it is
     * lateinit, reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: ConnectedCarsApi

    lateinit var appContext: Context
    /**
     * SessionUtils reads the stored refresh token and customer id from these preferences, and
     * handleErrorResponse also receives them.
     */
    lateinit var appSharePref: SharedPreferences

    /**
     * Fetches the alert settings for one vehicle. Unlike the update calls, vin_number comes before
     * productOwnId and deviceType is last, so the order must match
     * ConnectedCarsApi.getAlertSettings. This method itself shows the loading progress once the
     * offline check passes.
     */
    fun getAllSetting(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        deviceType: String,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        // When offline, the method returns before any progress is shown or any request is made,
        // and apiInterfaceListener is never called; the toast is the only feedback.
        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        activity.showProgress(activity.getString(R.string.loading))
        // result not used; the activity itself is passed on
        activity.applicationContext
        // The value read from preferences is passed through SecureStorage.decrypt, and the
        // decrypted text replaces it before the request is built.
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(
            activity,
            refreshToken
        )

        // The customer id goes through the same read-then-decrypt step. Both values are read on
        // every call, so a changed session is used without recreating the repository.
        var customerId = SessionUtils.getCustomerId(appSharePref)
        customerId =
            SecureStorage.decrypt(activity, customerId)

        // enqueue returns at once and the results arrive later in the callback. The method returns
        // nothing, so the caller learns the outcome only through apiInterfaceListener or a toast.
        apiService.getAlertSettings(
            refreshToken,
            customerId,
            primaryCustomerId,
            vin_number,
            productOwnId,
            deviceType
        )
            .enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
                // Called for network or conversion failures. Progress is cleared and the generic
                // error toast is shown, but the listener is not told.
                override fun onFailure(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    showToast(activity.getString(R.string.erro_message))
                }

                override fun onResponse(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    response: Response<BaseResponse<AlertSettingContributor?>?>
                ) {
                    try {
                        // Retrofit counts HTTP 200–299 as successful. Any other code, such as 401
                        // or 500, is handed to SessionUtils.handleErrorResponse and the listener
                        // is not called.
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                        } else {
                            if (response.isSuccessful()) {
                                // An HTTP 2xx can still carry a failure in its body. For example,
                                // HTTP 200 with status.code 400 goes to onApiFail with
                                // status.message toasted, and only status.code 200 reaches
                                // onApiSuccess.
                                if (response.body()!!
                                        .status.code != 200
                                ) {
                                    apiInterfaceListener.onApiFail(
                                        response.body()!!
                                            .status
                                    )
                                    showToast(response.body()!!.status.message)
                                } else {
                                    val responseData =
                                        response.body()!!.data

                                    // The headers are forwarded unchanged, together with the data
                                    // and the body status.
                                    val headers = response.headers()
                                    apiInterfaceListener.onApiSuccess(
                                        responseData,
                                        headers,
                                        response.body()!!.status
                                    )
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        activity.dismissProgress()
                        showToast(activity.getString(R.string.erro_message))
                        e.printStackTrace()
                    } catch (e: IOException) {
                        activity.dismissProgress()
                        showToast(activity.getString(R.string.erro_message))
                        e.printStackTrace()
                    } catch (e: Exception) {
                        // This handler catches the NullPointerException thrown by body()!! when a
                        // 2xx response has no body. It does the same cleanup as the two narrower
                        // handlers: clear progress, log and show the error toast.
                        activity.dismissProgress()
                        e.printStackTrace()
                        showToast(activity.getString(R.string.erro_message))
                    }
                    // This sits after the try/catch, so it runs on every response path, including
                    // after a catch. It is the unqualified dismissProgress, not
                    // activity.dismissProgress.
                    dismissProgress()
                }
            })
    }

    /**
     * Sends req_obj as the speed alert setting. This method shows no progress itself; its failure
     * and exception paths call activity.dismissProgress, while the paths that reach the listener
     * make no dismiss call.
     */
    fun operateSpeedAlert(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        customerType: String,
        req_obj: RequestSpeedAlertPojo,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        // A debug log only; Timber drops it unless a tree is planted.
        timber.log.Timber.d("Speed alert status repo==")
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        // Unlike getAllSetting, the update calls pass productOwnId before vin_number, with
        // customerType and the request body last.
        apiService.updateSpeedAlertSetting(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            productOwnId,
            vin_number,
            customerType,
            req_obj
        )
            .enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
                // On transport failure, progress is cleared and the stack trace is printed. No
                // toast is shown and the listener is not called.
                override fun onFailure(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    response: Response<BaseResponse<AlertSettingContributor?>?>
                ) {
                    try {
                        // This return ends only the callback. Nothing follows the try block, so it
                        // behaves the same as falling through.
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                            return
                        } else {
                            if (response.isSuccessful()) {
                                // Same split as getAllSetting: body status.code 200 reaches
                                // onApiSuccess, and any other code reaches onApiFail with the
                                // message toasted.
                                if (response.body()!!
                                        .status.code != 200
                                ) {
                                    apiInterfaceListener.onApiFail(
                                        response.body()!!
                                            .status
                                    )
                                    showToast(response.body()!!.status.message)
                                } else {
                                    val responseData =
                                        response.body()!!.data

                                    val headers = response.headers()
                                    apiInterfaceListener.onApiSuccess(
                                        responseData,
                                        headers,
                                        response.body()!!.status
                                    )
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Every exception path here clears progress and logs, but shows no toast
                        // and does not notify the listener, even for a NullPointerException from
                        // body()!!.
                        e.printStackTrace()
                        activity.dismissProgress()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        activity.dismissProgress()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.dismissProgress()
                    }
                }
            })
    }

    /**
     * Sends the valet alert request and hands a SelectionCallback payload to the listener. Its
     * argument order differs from the other update calls: primaryCustomerId first, then the
     * decrypted customer id, then the refresh token. That order must follow
     * ConnectedCarsApi.updateValetAlertSetting. No progress is shown before the request.
     */
    fun updateValetAlertSetting(
        primaryCustomerId: String,
        vinNumber: String,
        customerType: String,
        valetAlertRequest: ValetAlertRequest,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        apiService.updateValetAlertSetting(
            primaryCustomerId,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            refreshToken,
            vinNumber,
            customerType,
            valetAlertRequest
        )
            .enqueue(object : Callback<BaseResponse<SelectionCallback?>?> {
                // On transport failure, progress is cleared and the generic error toast is shown;
                // the listener is not notified.
                override fun onFailure(
                    call: Call<BaseResponse<SelectionCallback?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    showToast(activity.getString(R.string.erro_message))
                }

                override fun onResponse(
                    call: Call<BaseResponse<SelectionCallback?>?>,
                    response: Response<BaseResponse<SelectionCallback?>?>
                ) {
                    try {
                        // Progress is cleared before any branch, so every response path ends with
                        // it dismissed.
                        activity.dismissProgress()
                        // There are four outcomes. A non-2xx code goes to handleErrorResponse.
                        // After a 2xx, a false status.status only toasts the message, true with
                        // code 200 calls onApiSuccess, and true with any other code calls
                        // onApiFail and toasts.
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                        } else if (response.body()!!
                                .status.status
                        ) {
                            if (response.body()!!
                                    .status.code != 200
                            ) {
                                apiInterfaceListener.onApiFail(
                                    response.body()!!
                                        .status
                                )
                                activity.showToast(response.body()!!.status.message)
                            } else {
                                val responseData =
                                    response.body()!!.data
                                val headers = response.headers()
                                apiInterfaceListener.onApiSuccess(
                                    responseData,
                                    headers,
                                    response.body()!!.status
                                )
                            }
                        } else {
                            // On this branch the listener receives no call at all, so a caller
                            // waiting for onApiFail or onApiSuccess hears nothing when
                            // status.status is false.
                            activity.showToast(response.body()!!.status.message)
                        }
                    } catch (e: Exception) {
                        // Catches any exception, including a NullPointerException from body()!!
                        // when a 2xx response has no body. It shows the generic error toast, and
                        // the listener is not called.
                        activity.dismissProgress()
                        showToast(activity.applicationContext.getString(R.string.erro_message))
                    }
                }
            })
    }

    /**
     * Sends req_obj, of the same RequestSpeedAlertPojo type used by the speed, safe time and fuel
     * calls, as the geofence alert setting. Unlike updateValetAlertSetting, a false status.status
     * here notifies the listener through onApiFail.
     */
    fun operateGeofenceAlert(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        customerType: String,
        req_obj: RequestSpeedAlertPojo,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        apiService.updateGeofenceAlertSetting(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            productOwnId,
            vin_number,
            customerType,
            req_obj
        )
            .enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
                // On transport failure, progress is cleared and the generic error toast is shown;
                // the listener is not called.
                override fun onFailure(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    showToast(activity.getString(R.string.erro_message))
                }

                override fun onResponse(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    response: Response<BaseResponse<AlertSettingContributor?>?>
                ) {
                    try {
                        // Cleared at the start of every response; the success branch below clears
                        // it again.
                        activity.dismissProgress()
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                        } else if (response.body()!!
                                .status.status
                        ) {
                            if (response.body()!!
                                    .status.code != 200
                            ) {
                                apiInterfaceListener.onApiFail(
                                    response.body()!!
                                        .status
                                )
                                showToast(response.body()!!.status.message)
                            } else {
                                activity.dismissProgress()
                                val responseData =
                                    response.body()!!.data

                                val headers = response.headers()
                                apiInterfaceListener.onApiSuccess(
                                    responseData,
                                    headers,
                                    response.body()!!.status
                                )
                            }
                        } else {
                            // When status.status is false, both the listener and the user are
                            // told, through onApiFail and a toast of status.message.
                            apiInterfaceListener.onApiFail(
                                response.body()!!
                                    .status
                            )
                            showToast(response.body()!!.status.message)
                        }
                    } catch (e: JSONException) {
                        // These handlers toast and log, but do not clear progress again or call
                        // the listener; progress was already cleared at the top of the try.
                        showToast(activity.getString(R.string.erro_message))
                        e.printStackTrace()
                    } catch (e: IOException) {
                        showToast(activity.getString(R.string.erro_message))
                        e.printStackTrace()
                    } catch (e: Exception) {
                        showToast(activity.getString(R.string.erro_message))
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Sends req_obj as the safe time alert setting. The activity's progress indicator is shown
     * before the request and cleared on failure and at the start of every response.
     */
    fun operateSafeTimeAlert(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        customerType: String,
        req_obj: RequestSpeedAlertPojo,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        activity.showProgress("")
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        apiService.updateSafeTimeAlertSetting(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            productOwnId,
            vin_number,
            customerType,
            req_obj
        )
            .enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
                // On transport failure, progress is cleared and the trace is printed. No toast
                // appears and the listener is not called.
                override fun onFailure(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    response: Response<BaseResponse<AlertSettingContributor?>?>
                ) {
                    try {
                        // Cleared before the status checks, so a non-2xx reply that goes to
                        // handleErrorResponse also ends the progress.
                        activity.dismissProgress()
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                            return
                        } else {
                            if (response.isSuccessful()) {
                                // Body status.code 200 reaches onApiSuccess, and any other code
                                // reaches onApiFail with the server message toasted. There is no
                                // status.status check on this path.
                                if (response.body()!!
                                        .status.code != 200
                                ) {
                                    apiInterfaceListener.onApiFail(
                                        response.body()!!
                                            .status
                                    )
                                    showToast(response.body()!!.status.message)
                                } else {
                                    val responseData =
                                        response.body()!!.data

                                    val headers = response.headers()
                                    apiInterfaceListener.onApiSuccess(
                                        responseData,
                                        headers,
                                        response.body()!!.status
                                    )
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Exception paths clear progress a second time and log, with no toast and
                        // no listener call.
                        e.printStackTrace()
                        activity.dismissProgress()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        activity.dismissProgress()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.dismissProgress()
                    }
                }
            })
    }

    /**
     * Sends req_obj as the fuel alert setting. This method neither shows nor clears a progress
     * indicator on any path.
     */
    fun operateFuelAlert(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        customerType: String,
        req_obj: RequestSpeedAlertPojo,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)


        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        apiService.updateFuelAlertSetting(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            productOwnId,
            vin_number,
            customerType,
            req_obj
        ).enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
            override fun onFailure(
                call: Call<BaseResponse<AlertSettingContributor?>?>,
                t: Throwable
            ) {

                // A transport failure only toasts the generic error; the listener is not notified.
                showToast(activity.getString(R.string.erro_message))
            }

            override fun onResponse(
                call: Call<BaseResponse<AlertSettingContributor?>?>,
                response: Response<BaseResponse<AlertSettingContributor?>?>
            ) {
                try {
                    if (!response.isSuccessful()) {
                        SessionUtils.handleErrorResponse(activity, appSharePref, response)
                        return
                    } else {
                        if (response.isSuccessful()) {
                            // A 2xx body with status.code other than 200, for example 500, goes to
                            // onApiFail and toasts status.message; code 200 goes to onApiSuccess.
                            if (response.body()!!
                                    .status.code != 200
                            ) {
                                apiInterfaceListener.onApiFail(
                                    response.body()!!
                                        .status
                                )
                                showToast(response.body()!!.status.message)
                            } else {
                                val responseData =
                                    response.body()!!.data

                                val headers = response.headers()
                                apiInterfaceListener.onApiSuccess(
                                    responseData,
                                    headers,
                                    response.body()!!.status
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches every exception, including a NullPointerException from body()!!, and
                    // only toasts. Nothing is logged and the listener is not called.
                    showToast(activity.getString(R.string.erro_message))
                }
            }
        })
    }

    /**
     * Sends req_obj as the engine alert setting, using a NewRequestSpeedAlertPojo rather than the
     * RequestSpeedAlertPojo taken by the other update calls. The loading progress is shown after
     * the offline check.
     */
    fun operateEngineAlert(
        primaryCustomerId: String,
        vin_number: String,
        productOwnId: String,
        customerType: String,
        req_obj: NewRequestSpeedAlertPojo,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)


        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }

        // Shown only after the offline check passes, so the offline return leaves no indicator
        // behind.
        activity.showProgress(activity.getString(R.string.loading))
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)


        apiService.updateEngineAlertSetting(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            productOwnId,
            vin_number,
            customerType,
            req_obj
        )
            .enqueue(object : Callback<BaseResponse<AlertSettingContributor?>?> {
                // On transport failure, progress is cleared and the generic error toast is shown;
                // the listener is not called.
                override fun onFailure(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    t: Throwable
                ) {
                    activity.dismissProgress()
                    showToast(activity.getString(R.string.erro_message))
                }

                override fun onResponse(
                    call: Call<BaseResponse<AlertSettingContributor?>?>,
                    response: Response<BaseResponse<AlertSettingContributor?>?>
                ) {
                    try {
                        // Cleared before any branch, so the catch handlers below only log and
                        // toast.
                        activity.dismissProgress()
                        if (!response.isSuccessful()) {
                            SessionUtils.handleErrorResponse(activity, appSharePref, response)
                        } else {
                            if (response.isSuccessful()) {
                                // Only status.code 200 in a 2xx body reaches onApiSuccess; any
                                // other code reaches onApiFail with the message toasted.
                                if (response.body()!!
                                        .status.code != 200
                                ) {
                                    apiInterfaceListener.onApiFail(
                                        response.body()!!
                                            .status
                                    )
                                    showToast(response.body()!!.status.message)
                                } else {
                                    val responseData =
                                        response.body()!!.data

                                    val headers = response.headers()
                                    apiInterfaceListener.onApiSuccess(
                                        responseData,
                                        headers,
                                        response.body()!!.status
                                    )
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showToast(activity.getString(R.string.erro_message))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showToast(activity.getString(R.string.erro_message))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(activity.getString(R.string.erro_message))
                    }
                }
            })
    }


    /**
     * Requests the last known location for primaryCustomerId and vin_number, and passes a
     * VehicleLocation payload to the listener. It shows no progress itself, but clears the
     * activity's indicator on failure and on every response.
     */
    fun getVehicleLocation(
        primaryCustomerId: String,
        vin_number: String,
        apiInterfaceListener: ApiCallback<Any?>
    ) {
        (activity.application as HCILApplicatioin).appComponents.inject(this)

        if (isOffline) {
            showToast(activity.resources.getString(R.string.no_network_toast_message))
            return
        }
        // result not used; the activity itself is passed on
        activity.applicationContext
        var refreshToken = SessionUtils.getRefreshToken(appSharePref)
        refreshToken = SecureStorage.decrypt(activity, refreshToken)
        // Only the two session values and the two ids are sent; there is no product id, customer
        // type or request body.
        apiService.getLastVehicleLocationData(
            refreshToken,
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            primaryCustomerId,
            vin_number
        ).enqueue(object : Callback<BaseResponse<VehicleLocation?>?> {
            override fun onFailure(
                call: Call<BaseResponse<VehicleLocation?>?>,
                t: Throwable
            ) {
                activity.dismissProgress()
                showToast(activity.getString(R.string.erro_message))
            }

            override fun onResponse(
                call: Call<BaseResponse<VehicleLocation?>?>,
                response: Response<BaseResponse<VehicleLocation?>?>
            ) {
                try {
                    // Cleared before any branch, so every response path, including one that ends
                    // in a caught exception, leaves progress dismissed.
                    activity.dismissProgress()
                    // Same check as updateValetAlertSetting. A false status.status only toasts the
                    // message, true with code 200 reaches onApiSuccess, and true with another code
                    // reaches onApiFail and toasts.
                    if (!response.isSuccessful()) {
                        SessionUtils.handleErrorResponse(activity, appSharePref, response)
                    } else if (response.body()!!
                            .status.status
                    ) {
                        if (response.body()!!
                                .status.code != 200
                        ) {
                            apiInterfaceListener.onApiFail(
                                response.body()!!
                                    .status
                            )
                            val message = response.body()!!.status.message
                            showToast(message)
                        } else {
                            val responseData =
                                response.body()!!.data

                            val headers = response.headers()
                            apiInterfaceListener.onApiSuccess(
                                responseData,
                                headers,
                                response.body()!!.status
                            )
                        }
                    } else {
                        // When status.status is false, the listener receives no call; only the
                        // server message is shown.
                        showToast(response.body()!!.status.message)
                    }
                } catch (e: Exception) {
                    // Any exception, including a NullPointerException from body()!!, ends with a
                    // second dismiss and the generic error toast, read through applicationContext.
                    // The listener is not called.
                    activity.dismissProgress()
                    showToast(activity.applicationContext.getString(R.string.erro_message))
                }
            }
        })
    }

}
