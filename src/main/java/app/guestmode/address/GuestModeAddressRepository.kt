/*
 * Persists the guest-mode address as an Optional in a mapped store and exposes that store's data
 * as the stream. withAddress and clear both route through save, which replaces the whole stored
 * value.
 */
package app.guestmode.address

import address.AddressStore
import app.datastore.MappedStore
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import io.reactivex.rxjava3.core.Completable
import java.util.Optional

/**
 * Repository that persists the GuestMode address selection.
 */
class GuestModeAddressRepository(
    private val storage: MappedStore<Optional<GuestModeAddress>>
) : AddressStore {

    override val stream = storage.data

    override fun withAddress(address: GuestModeAddress): Completable =
        save(Optional.of(address))

    override fun clear(): Completable =
        save(Optional.empty())

    /**
     * The update lambda ignores the current value, so every save is a full overwrite.
     * ignoreElement drops the updated value and completes once the write finishes.
     */
    fun save(data: Optional<GuestModeAddress>): Completable =
        storage.update { _ -> data }.ignoreElement()
}
