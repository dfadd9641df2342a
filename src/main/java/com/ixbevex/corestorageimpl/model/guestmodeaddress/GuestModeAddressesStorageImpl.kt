/*
 * Exposes the stored guest-mode address as a stream and writes it by replacing the whole stored
 * Optional: setting stores a present value and clearing stores an empty one.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.ixbevex.corestorage.model.guestmodeaddresses.GuestModeAddressesStorage
import com.ixbevex.corestorageimpl.base.Storage

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
class GuestModeAddressesStorageImpl @Inject constructor(
    private val storage: Storage<Optional<GuestModeAddress>>
) : GuestModeAddressesStorage {

    override fun getGuestModeAddress(): Observable<Optional<GuestModeAddress>> =
        storage.data

    override fun setGuestModeAddress(address: GuestModeAddress): Completable =
        updateDataInternal(Optional.of(address))

    override fun clear(): Completable =
        updateDataInternal(Optional.empty())

    /**
     * The update lambda ignores the current value and returns the given data, and ignoreElement
     * drops the result, so callers see only completion or an error.
     */
    override fun updateDataInternal(data: Optional<GuestModeAddress>): Completable =
        storage.updateData { data }.ignoreElement()

}
