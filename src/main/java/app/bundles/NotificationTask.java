/*
 * Handles an incoming notification payload on a background thread. It stops unless the app has a
 * launch activity. For geofence or speed-alert settings messages it sends an in-process broadcast
 * carrying the action id. It then hands the payload to NotificationHandler. Every exception is
 * caught and printed, so a bad payload ends the task without showing anything.
 */
package app.bundles;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;

import java.net.URLDecoder;

public class NotificationTask extends AsyncTask<Void, Void, Void> {

    public Context context;
    /**
     * Payload Bundle read with getString for the keys type, actionid, body, title, ticker and
     * sub_text.
     */
    public Bundle data;

    public NotificationTask(Context applicationContext, Boolean data, Bundle bundle) {
        context = applicationContext;
        this.data = bundle;
    }


    @Override
    public Void doInBackground(Void... voids) {

        try {
            String packageName = context.getPackageName();
            // getLaunchIntentForPackage returns null when the app has no launcher activity; then
            // nothing is broadcast or shown.
            Intent resultIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            String mClass = resultIntent != null ? resultIntent.getComponent().getClassName() : null;
            if (mClass == null) return null;

            timber.log.Timber.d("SendNotification Data Alert action id : %s", data.getString("actionid"));
            timber.log.Timber.d("SendNotification Data Alert body : %s", data.getString("body"));
            timber.log.Timber.d("SendNotification Data Alert type : %s", data.getString("type"));

            // Both type and actionid must be present; the type must match one of the two names
            // exactly, so other types skip the broadcast and continue to the notification.
            if (data.getString("type") != null && data.getString("actionid") != null) {
                if (data.getString("type").equals("GeofenceSettings")) {
                    broadcastMessage(data.getString("actionid"), "GeofenceSettings");
                }

                if (data.getString("type").equals("SpeedAlertSettings")) {
                    broadcastMessage(data.getString("actionid"), "SpeedAlertSettings");
                }

            }

            String strMessage = data.getString("body");
            if (strMessage == null) strMessage = "";
            // URLDecoder turns '+' into a space and %XX escapes into characters; a malformed
            // escape such as "%G1" throws IllegalArgumentException, which the catch below
            // swallows.
            strMessage = URLDecoder.decode(strMessage, "UTF-8");


            Resources res = context.getResources();
            String packageName1 = context.getPackageName();

            String mTitle = data.getString("title");
            // Without a title in the payload, the app's label from the package manager is used
            // instead.
            if (mTitle == null) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                PackageManager packageManager = context.getPackageManager();
                mTitle = packageManager.getApplicationLabel(applicationInfo).toString();
            }
            mTitle = URLDecoder.decode(mTitle, "UTF-8");


            String mTicker = data.getString("ticker") == null ? null : URLDecoder.decode(data.getString("ticker"), "UTF-8");

            String mSubText = data.getString("sub_text") == null ? null : URLDecoder.decode(data.getString("sub_text"), "UTF-8");


            String channelName = "";
            // The original Bundle is passed on, not the decoded strings, so NotificationHandler
            // reads the raw values itself.
            new NotificationHandler().handleNotification(context, data, channelName, "foregroung");


        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * The intent action and its "message" extra are both the message type, and "vinNumber" carries
     * the value passed in. A type matching neither name, compared ignoring case, leaves the intent
     * null and sends nothing. LocalBroadcastManager delivers only to receivers registered inside
     * this app's process.
     */
    public final void broadcastMessage(String messageValue, String messageType) {

        timber.log.Timber.d("Broadcasting message...");
        Intent intent = null;
        if (messageType.equalsIgnoreCase("GeofenceSettings")) {
            intent = new Intent("GeofenceSettings");
            intent.putExtra("message", "GeofenceSettings");
        }

        if (messageType.equalsIgnoreCase("SpeedAlertSettings")) {
            intent = new Intent("SpeedAlertSettings");
            intent.putExtra("message", "SpeedAlertSettings");
        }
        if (intent != null) {
            intent.putExtra("vinNumber", messageValue);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
