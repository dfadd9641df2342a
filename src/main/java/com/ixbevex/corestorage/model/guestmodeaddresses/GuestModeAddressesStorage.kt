/*
 * Keeps at most one GuestModeAddress, which is observed as an Optional, and clear removes it.
 */
package com.ixbevex.corestorage.model.guestmodeaddresses

import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface GuestModeAddressesStorage {
    /**
     * Because it takes an Optional, one call can either set the address or empty it.
     */
    fun updateDataInternal(value: Optional<GuestModeAddress>): Completable
    fun getGuestModeAddress(): Observable<Optional<GuestModeAddress>>
    fun setGuestModeAddress(address: GuestModeAddress): Completable
    fun clear(): Completable
}
