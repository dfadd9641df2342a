/*
 * Adapts NotificationManagerCompat to the NotificationChannels interface, passing deletes and the
 * enabled check through unchanged.
 */
package app.di.providers2

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber
import tags.NotificationChannels

internal class AndroidNotificationChannels(
    private val manager: NotificationManagerCompat
) : NotificationChannels {

    override fun deleteChannel(channelId: String) {
        manager.deleteNotificationChannel(channelId)
    }

    /**
     * A NullPointerException from the manager is logged and treated as no channels, so callers get
     * an empty list instead of a crash.
     */
    override fun getChannels(): List<NotificationChannel> = try {
        manager.getNotificationChannels()
    } catch (e: NullPointerException) {
        Timber.a.e(e)
        emptyList()
    }

    override fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()
}
