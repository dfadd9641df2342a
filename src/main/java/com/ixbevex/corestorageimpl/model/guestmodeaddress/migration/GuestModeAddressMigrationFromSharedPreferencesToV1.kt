/*
 * Moves the guest-mode address from a JSON string in SharedPreferences into the DataStore
 * protobuf. Every DataMigration call is delegated to a SharedPreferencesMigration limited to one
 * key. Its migrate block parses the string with parseGuestModeAddressPreferences, converts it with
 * toStorageEntity, and writes either the address or an explicit null marker.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.google.protobuf.NullValue
import javax.inject.Inject

class GuestModeAddressMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context,
    crashTracker: CrashTracker
) : DataMigration<OptionalStorageGuestModeAddress> by
SharedPreferencesMigration(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { preferences, currentData: OptionalStorageGuestModeAddress ->
        val addressString = preferences.getString(PREFERENCES_KEY)

        val address: PreferencesGuestModeAddress? =
            if (addressString.isNullOrEmpty()) null
            else {
                // Any parse failure is reported to the crash tracker and turned into null, so a
                // corrupt preference does not fail the DataStore read; the result then holds the
                // null marker.
                try {
                    parseGuestModeAddressPreferences(addressString)
                } catch (e: Exception) {
                    crashTracker.recordException(
                        MigrationException("Migration guest mode address error", e)
                    )
                    null
                }
            }

        OptionalStorageGuestModeAddress.newBuilder()
            .apply {
                // The result is built from the preference alone and does not use currentData; an
                // empty or absent string also leads to the null branch.
                if (address != null) setData(address.toStorageEntity())
                else setNull(NullValue.NULL_VALUE)
            }
            .build()
    }
)
