/*
 * Persists the time the push-notification dialog was last shown as epoch milliseconds in a
 * Preferences DataStore; updateDisplayTime writes the current time and getDisplayTime reads it
 * back.
 */
package app.provider7

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longKey
import app.notifications.PushNotificationSettingsStorage
import kotlinx.coroutines.flow.firstOrNull
import java.time.ZonedDateTime

class PushDialogStore(
    private val dataStore: DataStore<Preferences>
) : PushNotificationSettingsStorage {

    companion object {
        private val DISPLAY_TIME_KEY = longKey("push_notification_dialog_display_time_millis")
    }

    override suspend fun getDisplayTime(): Long {
        // A data flow that ends without emitting, or a missing key, both yield 0, so callers see 0
        // as never shown.
        return (dataStore.data.firstOrNull())?.get(DISPLAY_TIME_KEY) ?: 0
    }

    override suspend fun updateDisplayTime() {
        dataStore.edit { settings ->
            val timeInMilliseconds = getCurrentTimeInMilliseconds()
            settings[DISPLAY_TIME_KEY] = timeInMilliseconds
        }
    }

    override suspend fun clearDisplayTime() {
        // This removes every key in the DataStore, not only DISPLAY_TIME_KEY.
        dataStore.edit { settings ->
            settings.clear()
        }
    }

    private fun getCurrentTimeInMilliseconds(): Long {
        // Epoch milliseconds do not depend on time zone, so the zone of now() has no effect on the
        // result.
        return ZonedDateTime.now().toInstant().toEpochMilli()
    }
}
