/*
 * Migrates four keys from the permanent_settings.pref SharedPreferences file into DataStore
 * preferences, copying their values without transformation. Every overridden member delegates to
 * the wrapped SharedPreferencesMigration.
 */
package app.json

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

class PermanentSettingsStore(context: Context) : DataMigration<Preferences> {

    /**
     * Only the listed keys are read from the file; any other entries in it are not brought into
     * DataStore.
     */
    private val store = SharedPreferencesMigration(
            context,
            "permanent_settings.pref",
            setOf(
                    "is_no_cash_alert_for_catalog_shown",
                    "is_no_cash_alert_for_checkout_shown",
                    "is_notifications_enabled",
                    "notification_version"
            )
    )

    override suspend fun a(currentData: Preferences) = store.a(currentData)

    override suspend fun cleanUp() = store.cleanUp()

    override suspend fun c(currentData: Preferences) = store.c(currentData)
}
