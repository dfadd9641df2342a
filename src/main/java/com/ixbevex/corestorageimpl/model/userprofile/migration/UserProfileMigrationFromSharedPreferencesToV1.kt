/*
 * Moves the user profile, kept as a JSON string under one shared-preferences key, into the
 * DataStore's optional profile proto. All DataMigration methods are delegated to a
 * SharedPreferencesMigration limited to that key. Its migrate lambda parses the string with
 * parseUserProfile and converts it with toStorageEntity. A missing, empty or unparsable string
 * yields the proto's null variant instead.
 */
package com.ixbevex.corestorageimpl.model.userprofile.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.google.protobuf.NullValue
import javax.inject.Inject

class UserProfileMigrationFromSharedPreferencesToV1
    @Inject
    constructor(
        context: Context,
        crashTracker: CrashTracker,
    ) : DataMigration<StorageUserProfileOuterClass.OptionalStorageUserProfile> by SharedPreferencesMigration(
            context,
            PREFERENCES_NAME,
            setOf(PREFERENCES_KEY),
            migrate = { sharedPreferencesView, _ ->
                val profileString =
                    sharedPreferencesView.getString(PREFERENCES_KEY)
                val profile =
                    if (!profileString.isNullOrEmpty()) {
                        // A parse failure, such as a missing required JSON key, is reported and
                        // then treated as no profile, so the migration itself still completes.
                        try {
                            parseUserProfile(profileString)
                        } catch (e: Exception) {
                            crashTracker.recordException(
                                MigrationException("User profile migration error", e),
                            )
                            null
                        }
                    } else {
                        null
                    }
                StorageUserProfileOuterClass.OptionalStorageUserProfile
                    .newBuilder()
                    .apply {
                        // The result comes only from the preferences; the current DataStore value,
                        // the lambda's second argument, is ignored.
                        if (profile != null) {
                            setData(profile.toStorageEntity())
                        } else {
                            setNull(NullValue.NULL_VALUE)
                        }
                    }.build()
            },
        )
