/*
 * Emits a Unit signal on a channel, exposed as a flow, when a push reminder is due and
 * notifications are not blocked. Load and clear calls go straight to the push settings storage.
 * The reminder interval comes from a sync call, and the last reminder time comes from storage.
 */
package app.di.providers2

import android.app.NotificationManager.IMPORTANCE_NONE
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import tags.NotificationChannels
import tags.NotificationSettingsSource
import schedule.Synchronizer
import storage.PushNotificationSettingsStorage
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

internal class NotificationSettingsMonitor(
    private val notificationManager: NotificationChannels,
    private val revampMobileSettingsInteractor: Synchronizer,
    private val pushNotificationSettingsStorage: PushNotificationSettingsStorage,
) : NotificationSettingsSource {

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each signal to only one collector.
     */
    private val channel: Channel<Unit> = Channel(Channel.BUFFERED)

    override val flow: Flow<Unit> = channel.receiveAsFlow()

    override suspend fun clearPushSettings() {
        pushNotificationSettingsStorage.clearSettings()
    }

    override suspend fun loadPushSettings() {
        pushNotificationSettingsStorage.loadSettings()
    }

    override suspend fun sendReminderIfNeeded() {
        // Due is checked first, so the blocked check only runs once a reminder is due.
        if (!isReminderDue()) return
        if (isNotificationBlocked()) return

        channel.send(Unit)
    }

    // True when any channel is switched off or notifications are disabled
    override fun isNotificationBlocked(): Boolean {
        val areChannelsBlocked = notificationManager.getChannels()
            .any { channel -> channel.importance == IMPORTANCE_NONE }

        if (areChannelsBlocked) return true

        return !notificationManager.areNotificationsEnabled()
    }

    private suspend fun isReminderDue(): Boolean {
        val nowMillis = ZonedDateTime.now().toInstant().toEpochMilli()
        val lastReminderMillis = pushNotificationSettingsStorage.lastReminderTime()

        // Cancellation is rethrown; any other failure falls back to the default delay
        val hoursBetweenReminders = try {
            Result.success(revampMobileSettingsInteractor.sync().pushNotificationDelay)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull() ?: 24L

        val millisBetweenReminders = TimeUnit.HOURS.toMillis(hoursBetweenReminders)
        // With the default 24-hour delay, 86,400,000 ms must pass. If the last reminder was at 0,
        // only times after 86,400,000 ms count as due; equality is not enough.
        val reminderNeeded = nowMillis > lastReminderMillis + millisBetweenReminders

        return reminderNeeded
    }
}
