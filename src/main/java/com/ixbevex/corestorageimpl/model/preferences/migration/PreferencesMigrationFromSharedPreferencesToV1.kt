/*
 * Moves a fixed list of settings from the legacy settings.pref SharedPreferences into DataStore
 * Preferences. Every DataMigration method is delegated to the library's
 * SharedPreferencesMigration, which keeps each key's name and type and then deletes the migrated
 * keys from the old file.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import javax.inject.Inject

/**
 * Only the keys in this set are copied; any other key stays in settings.pref.
 */
class PreferencesMigrationFromSharedPreferencesToV1 @Inject constructor(context: Context)
    : DataMigration<Preferences> by SharedPreferencesMigration(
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
