/*
 * Wraps two authenticated service-history requests and turns each Retrofit response into a
 * callback on the caller's listener. Each public method first injects its own dependencies. It
 * then sends the decrypted refresh token and customer id from shared preferences with the request
 * and enqueues it, so the method returns before any result. Non-2xx HTTP replies go to
 * SessionUtils, accepted body status codes go to onApiSuccess, and other codes go to onApiFail,
 * usually with a toast of the server message. Any exception inside a response handler, including a
 * null body or status hit by a non-null assertion, becomes a failure carrying a locally built 400
 * status.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history

import android.content.SharedPreferences
import app.core.ActivityPresenter
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.NewSearchServiceDealerResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Each view-model call builds a fresh instance around the calling activity, which the callbacks
 * use for toasts and the progress indicator.
 */
class ServiceHistoryRepository(activity: BaseActivity) :
    ActivityPresenter(activity) {
    /**
     * Filled by the inject call at the top of each method; reading it before that throws because
     * it is lateinit.
     */
    @Inject
    lateinit var appSharePref : SharedPreferences

    /**
     * Injected the same way, so neither request method may enqueue before its inject call has run.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi



    /**
     * Sends the request through the searchServiceDealers endpoint and reports the outcome to
     * apiInterfaceListener only after the response arrives.
     */
    fun getLastServiceHistory(
        primaryCustomerId: String,
        serviceHistoryRequestObject: ServiceHistoryRequestObject,
        apiInterfaceListener: ApiCallback2<*>
    ) {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        // The token and customer id are decrypted again on every call, so a session updated in
        // shared preferences is used by the next request.
        apiService.searchServiceDealers(SecureStorage.decrypt(activity,SessionUtils.getRefreshToken(appSharePref)),SecureStorage.decrypt(activity,
                                                                                                                                          SessionUtils.getCustomerId(appSharePref)),
                                        primaryCustomerId,
                                        serviceHistoryRequestObject)
            .enqueue(object : Callback<BaseResponse<NewSearchServiceDealerResponsePojo>> {
                override fun onResponse(call: Call<BaseResponse<NewSearchServiceDealerResponsePojo>>, response: Response<BaseResponse<NewSearchServiceDealerResponsePojo>>) {
                    try {
                        // On this path only SessionUtils.handleErrorResponse runs; the listener is
                        // not called.
                        if (!response.isSuccessful) {
                            SessionUtils.handleErrorResponse(activity,appSharePref,response)
                        } else {
                            // 60044 goes on to the caller like a success
                            if (response.body()?.status?.code == HttpURLConnection.HTTP_OK ||
                                response.body()?.status?.code == 60044
                            ) {
                                // Both accepted codes also need an orderNumber: a 200 or 60044
                                // body whose data lacks one is reported through onApiFail with the
                                // server status and its message.
                                if (response.body()?.data?.orderNumber != null) {

                                    apiInterfaceListener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                                } else {
                                    apiInterfaceListener.onApiFail(response.body()?.status!!)
                                    showToast(response.body()?.status!!.message)
                                }
                            } else {

                                apiInterfaceListener.onApiFail(response.body()?.status!!)
                                showToast(response.body()?.status!!.message)
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when, for example, body() is null and a non-null assertion
                        // throws; the progress indicator is dismissed and the listener gets a
                        // fresh Status with code 400.
                        val status = Status()
                        status.code = HttpURLConnection.HTTP_BAD_REQUEST
                        activity.dismissProgress()

                        apiInterfaceListener.onApiFail(status)

                    }
                }

                // A transport error only dismisses the progress indicator.
                override fun onFailure(call: Call<BaseResponse<NewSearchServiceDealerResponsePojo>>, t: Throwable) {

                    activity.dismissProgress()
                }
            })
    }


    /**
     * Fetches the service history; isFromTransactionHistory only decides whether a confirmation
     * toast is shown on success.
     */
    fun getServiceHistory(
        primaryCustomerId: String,
        serviceHistoryRequestObject: ServiceHistoryRequestObject,
        isFromTransactionHistory: Boolean,
        apiInterfaceListener: ApiCallback2<*>
    ) {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        apiService.getServiceHistory(SecureStorage.decrypt(activity,SessionUtils.getRefreshToken(appSharePref)),SecureStorage.decrypt(activity,
                                                                                                                                          SessionUtils.getCustomerId(appSharePref)),
                                     primaryCustomerId,
                                     serviceHistoryRequestObject)
            .enqueue(object : Callback<BaseResponse<ServiceHistoryResponsePojo>> {
                override fun onResponse(call: Call<BaseResponse<ServiceHistoryResponsePojo>>, response: Response<BaseResponse<ServiceHistoryResponsePojo>>) {
                    try {
                        // As in the last-service handler, non-2xx replies go to SessionUtils and
                        // the listener is not called.
                        if (!response.isSuccessful) {
                            SessionUtils.handleErrorResponse(activity,appSharePref,response)
                        } else if (response.isSuccessful) {
                            // Only a body status of exactly 200 counts as success here, so a 60044
                            // status goes to onApiFail with a toast of its message.
                            if (response.body()?.status?.code == HttpURLConnection.HTTP_OK) {

                                // The confirmation toast comes before onApiSuccess and only for a
                                // 200 result.
                                if(isFromTransactionHistory) {
                                    showToast(activity.getString(R.string.email_sent_success_toast_message))
                                }
                                apiInterfaceListener.onApiSuccess(response.body()!!.data, response.headers(), response.body()?.status!!)
                            }
                            else {
                                apiInterfaceListener.onApiFail(response.body()?.status!!)
                                showToast(response.body()!!.status!!.message)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception in the handler, such as a null body, reaches the listener
                        // as a Status with code 400.
                        val status = Status()
                        status.code = HttpURLConnection.HTTP_BAD_REQUEST

                        apiInterfaceListener.onApiFail(status)

                    }
                }

                // Network or conversion failures also reach the listener as a fresh Status with
                // code 400.
                override fun onFailure(call: Call<BaseResponse<ServiceHistoryResponsePojo>>, t: Throwable) {
                    val status = Status()
                    status.code = HttpURLConnection.HTTP_BAD_REQUEST

                    apiInterfaceListener.onApiFail(status)
                }
            })
    }



}
