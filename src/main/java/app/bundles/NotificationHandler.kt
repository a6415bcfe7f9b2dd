/*
 * Turns an incoming push payload, given as a Bundle, into a posted system notification.
 * handleNotification reads the payload's extras and routes on its "type" extra. Most types build
 * an Intent for one app screen and keep it in notifyIntent, which is then wrapped in a
 * PendingIntent as the tap action. Others post straight away with no tap action. showNotification
 * posts two notifications in one group, a child and a group summary, and getSoundUri supplies the
 * custom sound for the security alert case.
 */
package app.bundles

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.car.model.VehicleInfo
import app.network.di.AppConfig
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzDetailsActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity

/**
 * Open, so subclasses can override handleNotification. The class holds no state besides
 * notifyIntent, which each routed call overwrites.
 */
open class NotificationHandler {
    /**
     * Set by every handleNotification branch that does not return early, and read once when that
     * call builds its PendingIntent. Reading it before any branch has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notifyIntent: Intent

    /**
     * Builds and posts two notifications with the same title, body, channel, sound and tap action.
     * The first is a group child and the second is that group's summary. A null pendingIntent
     * gives both notifications no tap action.
     */
    fun showNotification(
        title: String, body: String, context: Context, pendingIntent: PendingIntent?, sound: String
    ) {
        timber.log.Timber.i("Creating Notification...")
        timber.log.Timber.i("Inside create notification : Sound file name --> %s", sound)

        // Only the exact sound name "securitysound.m4a" selects the safety alert channel. Any
        // other value, including "", uses the default channel. getSoundUri makes the same check,
        // so the channel and the sound always match.
        val channelId = if (sound == "securitysound.m4a") {
            context.getString(R.string.safety_alert_notification_channel_id)
        } else {
            context.getString(R.string.default_notification_channel_id)
        }
        timber.log.Timber.i("Channel id : %s", channelId)

        /* get Notification Manager */
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        timber.log.Timber.i("Creating notification for Nougat version & above...")
        val notifyAttributes: AudioAttributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        // Child notification. It is built against the channel chosen above, so its importance and
        // sound on newer Android versions follow that channel's settings.
        val notificationBuilderGrp: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
        notificationBuilderGrp.setSmallIcon(R.drawable.notification_icon)
        // The icon bitmap is decoded from the resources of the application context held by Mapbox,
        // not from the context parameter. The same decode is repeated for the summary.
        notificationBuilderGrp.setLargeIcon(
            BitmapFactory.decodeResource(
                com.mapbox.mapboxsdk.Mapbox.getApplicationContext().resources, R.mipmap.ic_launcher
            )
        )
        notificationBuilderGrp.priority = NotificationManager.IMPORTANCE_HIGH
        notificationBuilderGrp.priority = NotificationCompat.PRIORITY_HIGH
        // Each assignment replaces the one before, so the builder ends up with PRIORITY_MAX. The
        // same sequence is repeated for the summary.
        notificationBuilderGrp.priority = NotificationCompat.PRIORITY_MAX

        notificationBuilderGrp.setContentTitle(title)
        notificationBuilderGrp.setContentText(body)
        // The child and the summary share this group key, which lets the system bundle them and
        // any earlier children under one summary.
        notificationBuilderGrp.setGroup("com.sollavan.connectedcars.HCILConnectedCars")
        notificationBuilderGrp.setSound(getSoundUri(context, sound))
        // When pendingIntent is null, as in the early-return branches of handleNotification,
        // tapping the notification opens nothing.
        notificationBuilderGrp.setContentIntent(pendingIntent)

        // BigTextStyle lets the expanded notification show the whole body instead of one truncated
        // line.
        val bigStyleGroupSummary: NotificationCompat.BigTextStyle =
            NotificationCompat.BigTextStyle()
        bigStyleGroupSummary.bigText(body)
        notificationBuilderGrp.setStyle(bigStyleGroupSummary)
        // Auto-cancel removes the notification once it is tapped.
        notificationBuilderGrp.setAutoCancel(true)

        val notification = notificationBuilderGrp.build()
        // Group summary. It copies the child's title, body, icons, sound and tap action so it
        // reads the same as the child when shown collapsed.
        val notificationSummaryBuilder1: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
        notificationSummaryBuilder1.setContentTitle(title)
        notificationSummaryBuilder1.priority = NotificationManager.IMPORTANCE_HIGH
        notificationSummaryBuilder1.priority = NotificationCompat.PRIORITY_HIGH
        notificationSummaryBuilder1.priority = NotificationCompat.PRIORITY_MAX
        notificationSummaryBuilder1.setContentText(body)

        notificationSummaryBuilder1.setSmallIcon(R.drawable.notification_icon)
        notificationSummaryBuilder1.setLargeIcon(
            BitmapFactory.decodeResource(
                com.mapbox.mapboxsdk.Mapbox.getApplicationContext().resources, R.mipmap.ic_launcher
            )
        )

        notificationSummaryBuilder1.setGroup("com.sollavan.connectedcars.HCILConnectedCars")
        // Marks this notification as the summary of the group set above.
        notificationSummaryBuilder1.setGroupSummary(true)
        notificationSummaryBuilder1.setSound(getSoundUri(context, sound))
        notificationSummaryBuilder1.setContentIntent(pendingIntent)
        val bigStyleGroupSummary1: NotificationCompat.BigTextStyle =
            NotificationCompat.BigTextStyle()
        bigStyleGroupSummary1.bigText(body)
        notificationSummaryBuilder1.setStyle(bigStyleGroupSummary1)
        notificationSummaryBuilder1.setAutoCancel(true)
        val notification2 = notificationSummaryBuilder1.build()

        notificationManager?.apply {
            // The child's id comes from the current time truncated to Int, so pushes that arrive
            // at different milliseconds get different ids and stack. For example, pushes 1500 ms
            // apart get ids that differ by 1500.
            notify(System.currentTimeMillis().toInt(), notification)
            // The summary always uses id 0, so each call replaces the previous summary rather than
            // adding a second one.
            notify(0, notification2)
        }
    }


    fun getSoundUri(context: Context, soundFileName: String): Uri? {
        var soundUri: Uri? = null
        if (soundFileName == "securitysound.m4a") {
            timber.log.Timber.i("Notification Sound file path is returned")
            soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.securitysound)
        } else {
            timber.log.Timber.i("Notification Sound file path is Null")
        }
        return soundUri
    }

    /**
     * Routes on the "type" extra. Most branches only store an Intent. The post at the end then
     * uses it as the tap action. Some branches instead post directly without a tap action.
     */
    open fun handleNotification(context: Context, bundle: Bundle, deviceType: String, screenType: String) {
        timber.log.Timber.i("Inside Notification Handler %s", bundle)
        timber.log.Timber.i("Inside Notification Handler")
        // Missing keys leave these values null. They are used only by the OffersReminder detail
        // branch.
        val image: String? = bundle.getString("image")
        val url: String? = bundle.getString("url")
        val subject: String? = bundle.getString("subject")
        val description: String? = bundle.getString("description")
        val created_date: String? = bundle.getString("createdDate")
        val recipientType: String? = bundle.getString("recipientType")
        timber.log.Timber.i("BUZZ started")

        // "actionid" is parsed as an Int here and also read below as the vehicle id string. For
        // example, "42" gives buzzId 42, while "MA1XYZ" or a missing key gives null.
        val buzzId: Int? = bundle.getString("actionid")?.let {
            try {
                it.toInt()
            } catch (e: Exception) {
                null
            }
        }
        timber.log.Timber.i("buzzId : %s", buzzId)
        // getInt returns 0 when "viewStatus" is absent.
        val viewStatus: Int = bundle.getInt("viewStatus")
        val title: String = bundle.getString("title") ?: ""
        val body: String = bundle.getString("body") ?: ""
        // The same "actionid" value, kept as a string. It becomes "" when absent and is passed on
        // as the VIN or vehicle number.
        val vehicleId: String = bundle.getString("actionid") ?: ""
        val primaryCustmerId: String = bundle.getString("customerId") ?: ""
        // Missing "sound" becomes "". That selects the default channel and no custom sound.
        val sound: String = bundle.getString("sound", "")
        timber.log.Timber.i("Notification Handler - Type received : ${bundle.getString("type")}")
        var type = bundle.getString("type")
        // A null or empty type is treated as "Others", which posts with no tap action.
        if (type.isNullOrEmpty()) {
            type = "Others"
        }
        when (type) {
            "TripHistory" -> {
                val intent = Intent(context, TripHistoryActivity::class.java)
                notifyIntent = intent
                notifyIntent.putExtra("Bundle_Notification", bundle)
                notifyIntent.putExtra("selected_vin", vehicleId)

            }
            "Others" -> {
                // Posts without a tap action and returns, so the shared post at the end is
                // skipped.
                showNotification(title, body, context, null, sound)
                return
            }
            "SpeedAlertSettings" -> {
                val intent = Intent(context, AlertSettingActivity::class.java)
                notifyIntent = intent
                notifyIntent.putExtra("login_data", AppConfig.instance.profile)

            }
            "HistoryAlert" -> {
                val intent = Intent(context, AlertNotificationActivity::class.java)
                notifyIntent = intent
                notifyIntent.putExtra("login_data", AppConfig.instance.profile)
                notifyIntent.putExtra("Bundle_Notification", bundle)
                notifyIntent.putExtra("selected_vin", vehicleId)

            }
            "TrackingAlert" -> {
                // A non-null Intent from SessionUtils becomes the tap target. When it is null, the
                // notification is still posted, but with no tap action.
                if (SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "TrackingAlert", bundle) != null) {
                    timber.log.Timber.i("Notification TrackingAlert")
                    notifyIntent = SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "TrackingAlert", bundle)
                } else {

                    timber.log.Timber.i("Notification TrackingAlert Else condition")

                    showNotification(title, body, context, null, sound)
                    return
                }
            }
            "ValetAlert" -> {
                if (SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "ValetAlert", bundle) != null) {
                    timber.log.Timber.i("Valet Alert Notification Received")
                    notifyIntent = SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "ValetAlert", bundle)
                } else {
                    timber.log.Timber.i("Valet Alert Notification Received : Else Condition")
                    showNotification(title, body, context, null, sound)
                    return

                }
            }
            "HelpAlert" -> {
                if (SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "HelpAlert", bundle) != null) {

                    notifyIntent = SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "HelpAlert", bundle)
                } else {
                    showNotification(title, body, context, null, sound)
                    return

                }
            }
            "iworkshopReminder" -> {
                // Passes the title as the "tag" extra along with the vehicle and customer ids.
                val myIntent = Intent(context, WebViewActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putExtra("vinNumber", vehicleId)
                notifyIntent.putExtra("primaryCustomerId", primaryCustmerId)
                notifyIntent.putExtra("header", "IWorkShop")
                notifyIntent.putExtra("tag",title)
            }
            "OffersReminder" -> {
                val data = AppConfig.instance.profile
                timber.log.Timber.i("Notification OffersAlert received & customer id is %s", data.customerDetails.customerId)
                // When "actionid" is absent or not an integer, the tap opens the offer list for
                // the profile's customer. Otherwise it opens the detail screen for that numeric
                // id, carrying the other buzz extras, some of which may be null.
                if (buzzId == null) {
                    timber.log.Timber.i("Notification OffersAlert received & customer id is %s", data.customerDetails.customerId)
                    val myIntent = Intent(context, OfferListActivity::class.java)
                    notifyIntent = myIntent
                    notifyIntent.putExtra("customerId", data.customerDetails.customerId)
                } else {
                    val myIntent = Intent(context, BuzzDetailsActivity::class.java)
                    notifyIntent = myIntent
                    notifyIntent.putExtra("buzz_subject", subject)
                    notifyIntent.putExtra("buzz_description", description)
                    notifyIntent.putExtra("buzz_date", created_date)
                    notifyIntent.putExtra("buzz_image_url", image)
                    notifyIntent.putExtra("buzz_url", url)
                    notifyIntent.putExtra("primaryCustomerId", data.customerDetails.customerId)
                    notifyIntent.putExtra("buzzId", buzzId)
                    timber.log.Timber.i("Buzz Id 3: %s", buzzId)
                    notifyIntent.putExtra("buzzViewStatus", viewStatus)
                    notifyIntent.putExtra("buzzRecipientType", recipientType)
                }
            }
            "MyCarReminder" -> {
                val users = AppConfig.instance.profile
                // The cast requires the profile's vehicleDetails to be an ArrayList; any other
                // list type throws ClassCastException here. The list is sent whole as a parcelable
                // extra.
                val vehicle_list = users.vehicleDetails as ArrayList<VehicleInfo>
                val myIntent = Intent(context, MyCarActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putParcelableArrayListExtra("vehicleList", vehicle_list)
                notifyIntent.putExtra("email_id", users.customerDetails.email)
                notifyIntent.putExtra("vinNumber", vehicleId)
                notifyIntent.putExtra("primaryCustomerId", primaryCustmerId)

                // Registration number of the vehicle with this VIN, "nothing" when unknown
                var vehicleRegistrationNo = "nothing"
                val customer = AppConfig.instance.profile
                if (customer != null) {
                    val vehicleDetails = customer.vehicleDetails
                    timber.log.Timber.i("getSVTStatusForVin : vehicle_details %s", vehicleDetails)
                    if (vehicleDetails != null && vehicleDetails.size > 0) {
                        // Uses the first vehicle whose vinNumber equals vehicleId. For example, if
                        // vehicleId is "V2" and the list is V1, V2, the loop stops at V2 and takes
                        // its registration number. If V2's number is null or no VIN matches,
                        // "nothing" is kept.
                        for (i in 0 until vehicleDetails.size) {
                            if (vehicleDetails[i].vinNumber.equals(vehicleId)) {
                                timber.log.Timber.i("getSVTStatusForVin : vehicle_details.get(i).getSvtStatus() %s", vehicleDetails[i].svtStatus)
                                if (vehicleDetails[i].vehRegNumber != null) {
                                    vehicleRegistrationNo = vehicleDetails[i].vehRegNumber
                                }
                                break
                            }
                        }
                    }
                }
                notifyIntent.putExtra("vehicleRegistrationNo", vehicleRegistrationNo)
            }
            "GeofenceReminder" -> {
                val myIntent = Intent(context, AlertSettingActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putExtra("login_data", AppConfig.instance.profile)
            }
            "HistoryReminder" -> {
                val myIntent = Intent(context, AlertNotificationActivity::class.java)
                notifyIntent = myIntent
                // Opens the alert screen at tab index 1. HistoryAlert opens the same activity
                // without this extra.
                notifyIntent.putExtra("tab_no", 1)
                notifyIntent.putExtra("selected_vin", vehicleId)
            }
            "GeneralReminder" -> {
                showNotification(title, body, context, null, sound)
                return
            }
            "ServiceReminder" -> {
                val myIntent = Intent(context, BookingServiceActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putExtra("vinNumber", vehicleId)
                notifyIntent.putExtra("primaryCustomerId", primaryCustmerId)
            }
            "NearbyAlert" -> {
                notifyIntent = Intent(context, NearByActivity::class.java)
            }
            "GeofenceSettings" -> {
                val myIntent = Intent(context, AlertSettingActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putExtra("login_data", AppConfig.instance.profile)
            }
            "PlannedTripReminder" -> {
                notifyIntent = Intent(context, PlanTripActivity::class.java)
            }
            "EmergencyAlert" -> {
                val myIntent = Intent(context, UserProfileActivity::class.java)
                notifyIntent = myIntent
                notifyIntent.putExtra("vehicleType", deviceType)
                // deviceType from the caller is forwarded as "vehicleType", and the profile's
                // customer id is sent with tab index 2.
                notifyIntent.putExtra("customerId", AppConfig.instance.profile.customerDetails.customerId)
                notifyIntent.putExtra("tab_no", 2)
            }
            "ROAlert" -> {
                if (SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "ROAlert", bundle) != null) {

                    notifyIntent = SessionUtils.getDivertDtcuDashboardIntent(context, AppConfig.instance.profile, "", "ROAlert", bundle)
                } else {
                    showNotification(title, body, context, null, sound)
                    return
                }
            }
            else -> {
                showNotification(title, body, context, null, sound)
                return
            }
        }
        // Runs for every type whose branch above stored an Intent. Request code 0 with FLAG_UPDATE_CURRENT
        // means a newer push whose Intent matches an existing pending one overwrites that one's
        // extras, so an older notification opens with the latest payload.
        showNotification(
            title, body, context,
            PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT),
            sound
        )
    }
}
