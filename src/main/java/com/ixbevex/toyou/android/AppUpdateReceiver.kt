/*
 * Clears every notification the app has posted when the app package is replaced by an update; any
 * other broadcast action is ignored.
 */
package com.ixbevex.toyou.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

class AppUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }

        NotificationManagerCompat
            .from(context)
            .cancelAll()
    }
}
