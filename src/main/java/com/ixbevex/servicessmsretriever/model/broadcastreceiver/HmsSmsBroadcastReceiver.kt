/*
 * Turns the HMS SMS-retrieved broadcast into an event on SmsEvents. A status code of 0 posts the
 * message text as SmsRetrieved, and 15 posts a SmsReceiveTimeoutException. Any other code, a
 * missing status or another action is dropped without a post.
 */
package com.ixbevex.servicessmsretriever.model.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import com.ixbevex.servicessmsretriever.entity.exception.SmsReceiveTimeoutException
import com.huawei.hms.support.api.client.Status
import smsbus.SmsEvents
import smsmodel.SmsRetrieved

class HmsSmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Intents without extras are ignored before the action is even compared.
        val bundle = intent?.extras ?: return
        if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
            val status: Status? = BundleCompat.getParcelable(
                bundle, "com.huawei.hms.auth.api.phone.EXTRA_STATUS", Status::class.java
            )

            when (status?.statusCode) {
                // success
                0 -> {
                    // The !! throws if a success status arrives without the message extra.
                    val msgContent =
                        bundle.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                    SmsEvents.postEvent(SmsRetrieved(msgContent))

                }

                // timeout
                15 -> {
                    SmsEvents.postError(SmsReceiveTimeoutException())
                }
            }
        }

    }
}
