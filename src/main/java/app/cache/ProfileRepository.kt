/*
 * Reads and writes an optional location status held in a MappedStore. Reading blocks until the
 * store's data stream emits. Saving wraps the status, with null becoming an empty Optional.
 */
package app.cache

import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.user.UserProfile
import app.store.MappedStore
import java.util.Optional

class ProfileRepository(
    private val storage: MappedStore
) : UserProfile {

    override fun currentProfile(): Optional<LocationStatus> {
        // Blocks the calling thread until the first emission arrives.
        return storage.data.blockingFirst() as Optional<LocationStatus>
    }

    override fun saveProfile(status: LocationStatus?) =
        storage.map { toOptional(status, it) }.ignoreElement()

    /**
     * The current stored value is ignored, so every save replaces it outright.
     */
    private fun toOptional(status: LocationStatus?, it: Optional<LocationStatus>): Optional<LocationStatus> {
        return Optional.ofNullable(status)
    }
}
