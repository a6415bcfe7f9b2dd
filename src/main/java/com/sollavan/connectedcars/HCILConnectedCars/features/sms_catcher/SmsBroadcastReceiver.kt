package com.sollavan.connectedcars.HCILConnectedCars.features.sms_catcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import b.a.a.a.a.s.otp.OtpSmsListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Must be assigned an OtpSmsListener before any SMS broadcast arrives. Reading it unset
         * throws, and the casts below fail for any other SmsListener.
         */
        lateinit var smsBroadcastReceiverListener: SmsListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        println("message 1")
        // Triggered when the SMS retriever delivers a message
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            println("message 2")
            val intentExtras = intent.extras
            // Casting to a non-null Status throws if the broadcast carries no status extra.
            val smsRetrieverStatus = intentExtras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Status codes other than SUCCESS and TIMEOUT are ignored.
            when (smsRetrieverStatus.statusCode) {
                // A message arrived; ask the user for consent to read it
                CommonStatusCodes.SUCCESS -> {

                    println("message 3")
                    // Get consent intent
                    val consentIntent =
                        intentExtras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    val listener = smsBroadcastReceiverListener as OtpSmsListener
                    // Start activity to show consent dialog to user
                    if (consentIntent!!.resolveActivity(listener.activity.packageManager) != null) {

                        listener.activity.activityResultLauncher.launch(
                            consentIntent,
                            null
                        )
                    }
                }

                // Timed out waiting for the message
                CommonStatusCodes.TIMEOUT -> {
                    println("message 4")
                    // The listener takes no action on timeout
                    smsBroadcastReceiverListener as OtpSmsListener
                }
            }
        }
    }

    interface SmsListener

}
