// Stand-in for Google Play services auth-api-phone's SmsRetrieverClient: startSmsUserConsent
// listens for the next incoming text (Telephony SMS_RECEIVED, from the given sender if one is
// named) that holds a 4-10 digit code, then broadcasts SmsRetriever.SMS_RETRIEVED_ACTION to this
// app under SmsRetriever.SEND_PERMISSION, as Play services does, with a SUCCESS Status and a
// consent Intent (action CONSENT_ACTION, the text in EXTRA_SMS_MESSAGE); after five minutes
// without one it broadcasts a TIMEOUT Status instead.
// No consent screen exists here: a test registers an activity for CONSENT_ACTION if it needs one.
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.regex.Pattern;

public class SmsRetrieverClient {
    public static final String CONSENT_ACTION = "com.google.android.gms.auth.api.phone.USER_CONSENT";
    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;
    /**
     * Needs 4-10 digits standing alone; Play services also accepts a 4-10 character alphanumeric
     * code with at least one digit, and it skips senders in the user's contacts, which nothing
     * here checks.
     */
    private static final Pattern CODE = Pattern.compile("(^|\\D)\\d{4,10}(\\D|$)");

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        Handler handler = new Handler(Looper.getMainLooper());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            private final Runnable timeout = () -> finish(new Status(CommonStatusCodes.TIMEOUT), null);

            {
                handler.postDelayed(timeout, TIMEOUT_MILLIS);
            }

            @Override
            public void onReceive(Context c, Intent intent) {
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (messages == null || messages.length == 0) {
                    return;
                }
                StringBuilder body = new StringBuilder();
                for (SmsMessage message : messages) {
                    body.append(message.getMessageBody());
                }
                String sender = messages[0].getOriginatingAddress();
                if ((senderPhoneNumber == null || senderPhoneNumber.equals(sender)) && CODE.matcher(body).find()) {
                    finish(new Status(CommonStatusCodes.SUCCESS),
                            new Intent(CONSENT_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body.toString()));
                }
            }

            private void finish(Status status, Intent consentIntent) {
                handler.removeCallbacks(timeout);
                context.unregisterReceiver(this);
                Intent result = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.getPackageName())
                        .putExtra(SmsRetriever.EXTRA_STATUS, status);
                if (consentIntent != null) {
                    result.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consentIntent);
                }
                context.sendBroadcast(result, SmsRetriever.SEND_PERMISSION);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                Context.RECEIVER_EXPORTED);
        return Tasks.forResult(null);
    }
}
