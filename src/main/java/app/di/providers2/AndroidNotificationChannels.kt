package app.di.providers2

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import kE.a_2
import notification.NotificationChannels

internal class AndroidNotificationChannels(
    private val manager: NotificationManagerCompat
) : NotificationChannels {

    override fun deleteChannel(channelId: String) {
        manager.f(channelId)
    }

    /**
     * A NullPointerException while listing channels is reported and read as no channels, so
     * callers see no channel as switched off.
     */
    override fun getChannels(): List<NotificationChannel> = try {
        manager.k()
    } catch (e: NullPointerException) {
        a_2.a.e(e)
        emptyList()
    }

    override fun areNotificationsEnabled(): Boolean = manager.a()
}
