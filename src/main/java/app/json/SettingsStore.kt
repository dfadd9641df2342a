/*
 * Migrates fourteen keys from the settings.pref SharedPreferences file into DataStore preferences,
 * copying each value under its existing name. Every overridden member delegates to the wrapped
 * SharedPreferencesMigration.
 */
package app.json

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

class SettingsStore(context: Context) : DataMigration<Preferences> {

    /**
     * Only these keys are copied, so any setting not listed here is left out of DataStore. Adding
     * a key to this set is needed before its stored value can be carried over.
     */
    private val store = SharedPreferencesMigration(
            context,
            "settings.pref",
            setOf(
                    "chat_enabled",
                    "chat_version",
                    "chat_support_id",
                    "locale",
                    "is_user_changed_locale",
                    "is_default_location_area",
                    "default_video_url",
                    "custom_video_urls",
                    "push_token",
                    "count_success_rated_order",
                    "last_rated_dates",
                    "user_id",
                    "allow_upload_contact",
                    "was_started_with_animation"
            )
    )

    override suspend fun a(currentData: Preferences) = store.a(currentData)

    override suspend fun cleanUp() = store.cleanUp()

    override suspend fun c(currentData: Preferences) = store.c(currentData)
}
