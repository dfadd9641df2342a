/*
 * Migrates two auto-save preferences from the settings.pref SharedPreferences file into
 * CacheSettings. Each DataMigration step is handed to a wrapped SharedPreferencesMigration.
 * DataStore calls shouldMigrate, then migrate, then cleanUp. The wrapped migration decides from
 * the listed keys whether to run and removes them on cleanUp.
 */
package app.sync

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import app.banner.CacheSettings

class SettingsDataStore(
    context: Context
):DataMigration<CacheSettings> {

    private val storage = SharedPreferencesMigration(
        context = context,
        sharedPreferencesName = "settings.pref",
        keysToMigrate = setOf("KEY_AUTO_SAVE_IMAGE_USER_SETTING", "KEY_AUTO_SAVE_VIDEO_USER_SETTING"),
        migrate = { preferences, _: CacheSettings ->
            val imageSaveSettingPolicyValue = preferences.getString("KEY_AUTO_SAVE_IMAGE_USER_SETTING")
            val videoSaveSettingPolicyValue = preferences.getString("KEY_AUTO_SAVE_VIDEO_USER_SETTING")
            // Settings are built anew from the stored preference values
            CacheSettings.newBuilder()
                .setImageSetting(SyncPolicyParser.parse(imageSaveSettingPolicyValue))
                .setVideoSetting(SyncPolicyParser.parse(videoSaveSettingPolicyValue))
                .build()
        }
    )

    override suspend fun shouldMigrate(currentData: CacheSettings): Boolean {
        return storage.shouldMigrate(currentData)
    }

    override suspend fun migrate(currentData: CacheSettings): CacheSettings {
        return storage.migrate(currentData)
    }

    override suspend fun cleanUp() {
        storage.cleanUp()
    }
}
