/*
 * One step of a notification migration: it holds its version pair and changes channels through the
 * given manager.
 */
package com.ixbevex.coreui.notifications.system.migration

import androidx.core.app.NotificationManagerCompat

abstract class Migration(val fromVersion: Int, val toVersion: Int) {

    abstract fun migrate(notificationManager: NotificationManagerCompat)


}
