/*
 * Moves four flags from the legacy permanent_settings.pref SharedPreferences into DataStore
 * Preferences through the library SharedPreferencesMigration, which copies them under the same
 * names and then deletes them from the old file.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject

class PreferencesMigrationFromSharedPreferencesToV3 @Inject constructor(context: Context)
    : DataMigration<Preferences> by SharedPreferencesMigration(
        context,
        "permanent_settings.pref",
        setOf(
                "is_no_cash_alert_for_catalog_shown",
                "is_no_cash_alert_for_checkout_shown",
                "is_notifications_enabled",
                "notification_version"
        )
)
