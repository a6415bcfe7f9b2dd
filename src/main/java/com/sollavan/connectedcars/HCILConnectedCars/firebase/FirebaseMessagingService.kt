/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. On Android O and
 * above, onMessageReceived creates two notification channels: a default one and a safety-alert one
 * with its own sound. It then converts the message's data map into a Bundle and hands it to
 * NotificationTask, and it stores the map in messageData. onNewToken passes the token to the
 * marketing cloud SDK once that SDK is ready. It then injects the API client and preferences and,
 * if a customer ID is stored, registers the token with the backend. PushUpdateCallback only logs
 * the result of that registration.
 */
package com.sollavan.connectedcars.HCILConnectedCars.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import api.ConnectedCarsApi
import app.bundles.BundleConverter
import app.bundles.NotificationTask
import app.util.SecureStorage
import app.util.SessionUtils

import com.google.firebase.messaging.RemoteMessage
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.salesforce.marketingcloud.MarketingCloudSdk

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Handles push messages and push token updates from Firebase Cloud Messaging.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * This is assigned on each received message and stays null before the first one.
     */
    var notificationManager: NotificationManager? = null
    /**
     * It is lateinit, so reading it before the first onMessageReceived throws.
     */
    lateinit var messageData: Map<String, String>

    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharedPref: SharedPreferences

    /**
     * Method used to handle and show notifications from the app
     * @param remoteMessage Message object received from Firebase Cloud Messaging
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        Timber.i("Firebase Notification Message received from : " + remoteMessage.from)
        Timber.d("Firebase Notification Message details : $remoteMessage")
        //region Creating notification channels for OREO and above devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Timber.i("Normal notification channel is created for Oreo & above devices from Firebase Messaging class")
            // The channels are recreated on every message. Android treats a repeat call with an
            // existing ID as an update, and it keeps settings such as importance and sound from
            // the first creation.
            val CHANNEL_NAME = getString(R.string.default_notification_channel_name)
            val CHANNEL_ID = getString(R.string.default_notification_channel_id)
            val CHANNEL_DESC = getString(R.string.default_notification_channel_description)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            // IMPORTANCE_DEFAULT lets the notification make a sound without appearing as a
            // heads-up banner.
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = CHANNEL_DESC
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            if (notificationManager != null) {
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            Timber.i("Safety alert channel is created for Oreo and above")
            val CHANNEL_NAME_SA = getString(R.string.safety_notification_channel_name)
            val CHANNEL_ID_SA = getString(R.string.safety_alert_notification_channel_id)
            val CHANNEL_DESC_SA = getString(R.string.safety_notification_channel_description)
            val audioAttributes_SA = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val notificationChannel_SA = NotificationChannel(CHANNEL_ID_SA, CHANNEL_NAME_SA, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel_SA.description = CHANNEL_DESC_SA
            notificationChannel_SA.enableLights(true)
            notificationChannel_SA.lightColor = Color.RED
            notificationChannel_SA.enableVibration(true)
            notificationChannel_SA.setSound(Uri.parse("android.resource://" + packageName + "/" + R.raw.sa_sound), audioAttributes_SA)
            if (notificationManager != null) {
                notificationManager?.createNotificationChannel(notificationChannel_SA)
            }
        }
        //endregion
        Timber.i("Firebase Notification message data : %s", remoteMessage.data)
        Timber.i("Firebase Notification body information when data is not empty : %s", remoteMessage.notification?.body)
        // The data is a Map<String, String>, so every value in the JSONObject built from it is a
        // string.
        val jsonString = remoteMessage.data
        try {
            // Only JSONException is caught, and any other exception thrown here propagates.
            val bundle = BundleConverter.toBundle(JSONObject(jsonString))
            val notificationTask = NotificationTask(application, false, bundle)
            notificationTask.execute()
            Timber.i("Sending notification...")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The map is stored after the task has started, and each new message overwrites it.
        this.messageData = remoteMessage.data

        //Log Notification Content
        val pm = remoteMessage.notification
        // Data-only messages have no notification part, so pm is null and nothing is logged here.
        pm?.let {
            Timber.i("Received notification body : " + it.body)
        }
    }

    /**
     * Handler method called when a new FCM token is generated.
     * @param token FCM generated token in string format
     * */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The local class captures the token so that the SDK applies this exact token once it
        // reports ready, which may happen later.
        class PushTokenReadyListener(private val token: String) : MarketingCloudSdk.WhenReadyListener {
            override fun ready(marketingCloudSdk: MarketingCloudSdk) {
                marketingCloudSdk.getPushMessageManager().setPushToken(token);
            }
        }

        Timber.i("On new token received at Firebase messaging service")
        MarketingCloudSdk.requestSdk(PushTokenReadyListener(token));

        (applicationContext as HCILApplicatioin).appComponents.inject(this@FirebaseMessagingService)

        // The injection above must happen before appSharedPref is read here. Registration is
        // skipped when no customer ID is stored or it is empty. The decrypted customer ID is sent
        // in two arguments, alongside the new token and the platform string "android".
        if(SessionUtils.getCustomerId(appSharedPref) != null && SessionUtils.getCustomerId(appSharedPref).isNotEmpty()){
            val apiCall = apiService.registerPushNotificationToken(
                SecureStorage.decrypt(applicationContext, SessionUtils.getRefreshToken(appSharedPref)),
                SecureStorage.decrypt(applicationContext, SessionUtils.getCustomerId(appSharedPref)),
                SecureStorage.decrypt(applicationContext, SessionUtils.getCustomerId(appSharedPref)),
                token,// FCM generated token
                "android"
            )

            // The call is enqueued without waiting, and its outcome is only logged.
            apiCall.enqueue(PushUpdateCallback())
        }
    }

    /**
     * Neither method retries or changes any state; each one writes only a log line.
     */
    class PushUpdateCallback : Callback<BaseResponse<*>> {
        override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
            Timber.i("Failed to update new push notification successfully.")
        }

        override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
            Timber.i("Updated New Push notification successfully.")
        }
    }
}
