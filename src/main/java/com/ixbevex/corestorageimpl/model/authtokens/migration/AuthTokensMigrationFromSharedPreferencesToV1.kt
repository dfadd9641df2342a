/*
 * Moves the saved session tokens from a SharedPreferences file into a DataStore holding
 * OptionalStorageAuthTokens, by handing the DataMigration work to SharedPreferencesMigration. The
 * migrate lambda reads the stored JSON string and parses it with parseAuthTokensFromPreferences.
 * Any failure is reported to the crash tracker and stored as an explicit null, so the migration
 * itself does not fail.
 */
package com.ixbevex.corestorageimpl.model.authtokens.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageAuthTokensOuterClass.OptionalStorageAuthTokens
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.google.protobuf.NullValue
import javax.inject.Inject

class AuthTokensMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context,
    crashTracker: CrashTracker
) : DataMigration<OptionalStorageAuthTokens> by SharedPreferencesMigration<OptionalStorageAuthTokens>(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPrefs, _ ->

        val oldTokens: PreferencesAuthTokens? = try {
            // If the key holds no string, the !! throws and the catch below handles it the same
            // way as malformed JSON or a bad token payload.
            parseAuthTokensFromPreferences(sharedPrefs.getString(PREFERENCES_KEY)!!)
        } catch (exception: Exception) {
            crashTracker.recordException(
                MigrationException("Migrate auth token error", exception)
            )
            null
        }

        OptionalStorageAuthTokens.newBuilder().apply {
            // When the tokens are missing or unparseable, the message gets the NULL_VALUE marker
            // instead of being left with no value set.
            if (oldTokens != null) setData(oldTokens.toStorageEntity())
            else setNull(NullValue.NULL_VALUE)
        }.build()
    }
)
