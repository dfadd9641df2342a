/*
 * Moves the user's image and video auto-save choices from the legacy settings.pref
 * SharedPreferences file into the StorageAutoSaveSettings DataStore proto. The class only
 * delegates to SharedPreferencesMigration, which reads the two listed keys, hands them to the
 * migrate lambda, and removes those keys from the preferences once migration completes.
 */
package com.ixbevex.corestorageimpl.model.autosave.migration

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration

import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSetting
import com.ixbevex.corestorageimpl.StorageAutoSaveSettingsOuterClass.StorageAutoSaveSettings

import javax.inject.Inject

private const val PREFERENCES_NAME = "settings.pref"
private const val KEY_AUTO_SAVE_IMAGE_USER_SETTING = "KEY_AUTO_SAVE_IMAGE_USER_SETTING"

private const val KEY_AUTO_SAVE_VIDEO_USER_SETTING = "KEY_AUTO_SAVE_VIDEO_USER_SETTING"

/**
 * The migrate lambda ignores the current DataStore value, so both fields are rebuilt from
 * preferences alone; a key that is absent reads as null.
 */
class AutoSaveSettingsMigrationFromSharedPreferencesToV1 @Inject constructor(context: Context) :
    DataMigration<StorageAutoSaveSettings> by SharedPreferencesMigration(
        context,
        PREFERENCES_NAME,
        setOf(
            KEY_AUTO_SAVE_IMAGE_USER_SETTING,
            KEY_AUTO_SAVE_VIDEO_USER_SETTING,
        ),
        migrate = { sharedPrefs, _ ->
            val imageAutoSaveSetting: String? = sharedPrefs.getString(KEY_AUTO_SAVE_IMAGE_USER_SETTING)
            val videoAutoSaveSetting: String? = sharedPrefs.getString(KEY_AUTO_SAVE_VIDEO_USER_SETTING)
            StorageAutoSaveSettings.newBuilder()
                .setImageSetting(parseMediaAutoSaveSetting(imageAutoSaveSetting))
                .setVideoSetting(parseMediaAutoSaveSetting(videoAutoSaveSetting))
                .build()
        }
    )

/**
 * Matching is exact and case-sensitive: null, an empty string or other text such as "save" all
 * fall back to NEVER.
 */
private fun parseMediaAutoSaveSetting(settingString: String?): StorageAutoSaveSetting =
    when (settingString) {
        "SAVE" -> StorageAutoSaveSetting.SAVE
        "SAVE_ONLY_WIFI" -> StorageAutoSaveSetting.SAVE_ONLY_WIFI
        else -> StorageAutoSaveSetting.NEVER
    }
