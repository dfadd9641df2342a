/*
 * Persists the location permission as an AccessPolicy message through a PreferenceStore over
 * settings.pref. update, save and load forward unchanged to that store. The producer builds the
 * policy from the stored key_location_granted boolean.
 */
package app.context

import android.content.Context
import app.banner.AccessMode
import app.banner.AccessPolicy
import com.google.protobuf.NullValue
import u2.RecentAreasDataStore
import x2.PreferenceStore

class LocationPermissionStore(context: Context) : RecentAreasDataStore<AccessPolicy> {

    /**
     * clearKeys names the same key that the producer reads below.
     */
    private val store = PreferenceStore(
        context = context,
        filename = "settings.pref",
        clearKeys = setOf("key_location_granted"),
        projectPreferenceProducer = { preferences, currentSettings ->
            // A missing flag is stored as a null value instead of an access mode.
            val locationGranted = if (preferences.contains("key_location_granted")) {
                // The false default is never used here, because contains was checked just before.
                preferences.getBoolean("key_location_granted", false)
            } else {
                null
            }

            AccessPolicy.newBuilder().apply {
                if (locationGranted != null) {
                    // A stored true maps to ALLOWED_PRECISE. A stored false maps to DENIED.
                    val accessMode = if (locationGranted) {
                        AccessMode.ALLOWED_PRECISE
                    } else {
                        AccessMode.DENIED

                    }
                    mode = accessMode
                } else {
                    nullValue = NullValue.NULL_VALUE
                }
            }.build()
        }
    )

    override suspend fun update(settings: AccessPolicy) = store.update(settings)

    override suspend fun save(settings: AccessPolicy) = store.save(settings)

    override suspend fun load() = store.load()
}
