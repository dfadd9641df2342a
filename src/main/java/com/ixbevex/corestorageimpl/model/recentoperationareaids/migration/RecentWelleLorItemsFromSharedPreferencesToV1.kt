/*
 * Moves recent ids once from a JSON string in shared preferences into the protobuf store by
 * delegating DataMigration to SharedPreferencesMigration. The migrate lambda ignores the current
 * store value and builds a new message from the parsed ids. SharedPreferencesMigration decides
 * when the migration runs and removes the migrated key afterwards.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.ixbevex.corestorageimpl.StorageRecentWelleLorIdsOuterClass.StorageRecentWelleLorIds
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import javax.inject.Inject

class RecentWelleLorItemsFromSharedPreferencesToV1 @Inject constructor(
    context: Context,
    crashTracker: CrashTracker,
) : DataMigration<StorageRecentWelleLorIds> by SharedPreferencesMigration(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPrefs: SharedPreferencesView, _: StorageRecentWelleLorIds ->
        val areaItemsString = sharedPrefs.getString(PREFERENCES_KEY, null)
        val welleLorIds: List<String> = if (areaItemsString.isNullOrEmpty()) {
            // A missing or empty string skips parsing and yields no ids.
            emptyList()
        } else try {
            parseWelleLorIds(areaItemsString)
        } catch (e: Exception) {
            // A parse failure is reported and then replaced by an empty list. The migration still
            // produces a value instead of throwing.
            crashTracker.recordException(
                MigrationException(
                    message = "Recent operation area migration error",
                    cause = e,
                )
            )
            emptyList()
        }
        StorageRecentWelleLorIds.newBuilder()
            .addAllWelleLorIds(welleLorIds)
            .build()
    }
)
