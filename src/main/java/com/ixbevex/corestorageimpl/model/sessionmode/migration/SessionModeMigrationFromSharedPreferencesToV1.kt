/*
 * Moves the session mode out of the old settings.pref shared preferences into the protobuf record
 * by delegating to the androidx SharedPreferencesMigration.
 */
package com.ixbevex.corestorageimpl.model.sessionmode.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageAppSessionMode
import com.ixbevex.corestorageimpl.StorageSessionModeOuterClass.StorageSessionMode
import javax.inject.Inject

private const val PREFERENCES_NAME = "settings.pref"

private const val PREFERENCES_KEY = "session_mode"

/**
 * The library runs the lambda only while session_mode exists and removes that key afterward. The
 * lambda ignores the current record and matches case-sensitively, so "GUEST" gives GUEST, while
 * "guest" or a missing key gives UNAUTHORIZED.
 */
class SessionModeMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context
) : DataMigration<StorageAppSessionMode> by SharedPreferencesMigration(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPreferencesView, _ ->
        StorageAppSessionMode
            .newBuilder()
            .setSessionMode(
                when (sharedPreferencesView.getString(PREFERENCES_KEY, null)) {
                    "AUTHORIZED" -> StorageSessionMode.AUTHORIZED
                    "GUEST" -> StorageSessionMode.GUEST
                    else -> StorageSessionMode.UNAUTHORIZED
                }
            )
            .build()
    }
)
