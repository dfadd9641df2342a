/*
 * Sets up a DataStore migration that reads one boolean key from the named SharedPreferences file
 * and turns it into an optional location access status. A stored true becomes ALLOWED_PRECISE, a
 * stored false becomes DENIED, and a missing key becomes the null marker.
 * SharedPreferencesMigration does the reading, and it removes the listed key once the migration
 * completes.
 */
package com.ixbevex.corestorageimpl.model.locationstatus.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus
import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus.ALLOWED_PRECISE
import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus.DENIED
import com.google.protobuf.NullValue
import javax.inject.Inject

private const val PREFERENCES_NAME = "settings.pref"
private const val PREFERENCES_KEY = "key_location_granted"

class LocationAccessStatusMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context
) : DataMigration<OptionalStorageLocationAccessStatus>
by SharedPreferencesMigration(context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPrefs: SharedPreferencesView, _ ->
        val isLocationGranted = when {
            // The contains check is needed because getBoolean with a default of false could not
            // tell a missing key from a stored false.
            sharedPrefs.contains(PREFERENCES_KEY) -> {
                sharedPrefs.getBoolean(PREFERENCES_KEY, false)
            }
            else -> null
        }
        OptionalStorageLocationAccessStatus.newBuilder().apply {
            isLocationGranted?.let {
                data = if(it) ALLOWED_PRECISE else DENIED
            } ?: run { setNull(NullValue.NULL_VALUE) }
        }.build()
    }
)
