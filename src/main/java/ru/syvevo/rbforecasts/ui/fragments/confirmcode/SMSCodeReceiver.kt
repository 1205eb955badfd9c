/*
 * Listens for system SMS-received broadcasts, takes a numeric code from messages from one fixed
 * sender, and rebroadcasts it inside the app through LocalBroadcastManager, in the "message"
 * extra. register and unregister attach it to a Context using the SMS intent filter. Each call to
 * unregister must follow a matching register, or Android throws IllegalArgumentException.
 */
package ru.syvevo.rbforecasts.ui.fragments.confirmcode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Telephony
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SMSCodeReceiver: BroadcastReceiver() {
    private val intentFilter = IntentFilter("android.provider.Telephony.SMS_RECEIVED")

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            // There is one SmsMessage per PDU, so a multi-part message that matches can send
            // several broadcasts.
            for (sms in Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                val senderNum: String? = sms?.originatingAddress
                val message = sms?.messageBody
                // Only an exact sender match goes through; every other SMS is ignored.
                if (senderNum == "RB_Info") {
                    // Keep only the digits that follow the first ':' in the message
                    val textAfterColon = message?.substringAfter(":")
                    // Example: "Code: 12-34" gives " 12-34", which becomes "1234". With no ':',
                    // substringAfter returns the whole body. With no digits, an empty string is
                    // broadcast.
                    val code = textAfterColon?.replace("\\D+".toRegex(), "")
                    val intentToSend = Intent("ru.syvevo.rbforecasts.ui.fragments.confirmcode")
                    intentToSend.putExtra("message", code)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentToSend)
                }
            }
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
