/*
 * Exposes a persisted ProtoAddressPreferences value through RecentAreasDataStore. Loads, saves and
 * replaces all go to a single PreferenceStore. That store is set up with a migration that reads a
 * guest-mode address JSON string from the old preferences and parses it with SavedAddressMapper.
 * The migration stores the result as the proto's saved address, or marks the value as null when
 * the string is missing, empty or unparseable.
 */
package app.address

import android.content.Context
import app.banner.ProtoAddressPreferences
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.google.protobuf.NullValue
import u2.RecentAreasDataStore
import x2.PreferenceStore

internal class AddressPreferencesStore(
    context: Context,
    crashTracker: Logger,
) : RecentAreasDataStore<ProtoAddressPreferences> {
    private val dataStore = PreferenceStore(
        context = context,
        name = KEY_PREFF_RECENT_AREAS,
        deleteKeys = setOf(KEY_DELETE_GUEST_ADDRESS),
        migration = { prefs, _ ->
            val guestModeAddressString = prefs[KEY_DELETE_GUEST_ADDRESS]
            val guestMode = if (guestModeAddressString.isNullOrEmpty()) {
                null
            } else {
                try {
                    SavedAddressMapper.parseGuestAddress(guestModeAddressString)
                } catch (e: Exception) {
                    // A parse failure is reported as a MigrationException, and migration then goes
                    // on with no guest address instead of throwing.
                    crashTracker.error(MigrationException("Migration guest mode address error", e))
                    null
                }
            }

            val oldValueBuilder = ProtoAddressPreferences.newBuilder()
            if (guestMode != null) {
                oldValueBuilder.setSavedAddress(SavedAddressMapper.toProtoAddress(guestMode))
            } else {
                // With no usable guest address, the proto holds the null-value case instead of a
                // saved address.
                oldValueBuilder.setNullValue(NullValue.NULL_VALUE)
            }
            oldValueBuilder.build()
        },
    )

    /**
     * Load, save and replace all delegate to the one PreferenceStore configured above.
     */
    override suspend fun loadAddress(): ProtoAddressPreferences = dataStore.load()
    override suspend fun saveAddress(address: ProtoAddressPreferences) = dataStore.save(address)
    override suspend fun replaceAddress(address: ProtoAddressPreferences) =
        dataStore.replace(address)

    companion object {
        private const val KEY_PREFF_RECENT_AREAS = "user_addresses_prefs"
        private const val KEY_DELETE_GUEST_ADDRESS = "guest_mode_address"
    }
}
