/*
 * Supplies the protobuf storage format for the guest-mode address: it parses stored bytes and,
 * when nothing is stored, returns a default that holds the explicit null case.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress

import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress
import com.ixbevex.corestorageimpl.base.StorageSerializer
import com.google.protobuf.NullValue

import java.io.InputStream

import javax.inject.Inject

class GuestModeAddressStorageSerializer @Inject constructor() :
    StorageSerializer<OptionalStorageGuestModeAddress> {

    /**
     * Because this default holds the null case, the mapper reads an empty store as
     * Optional.empty().
     */
    override val defaultValue: OptionalStorageGuestModeAddress =
        OptionalStorageGuestModeAddress.newBuilder().setNull(NullValue.NULL_VALUE).build()

    override fun read(input: InputStream): OptionalStorageGuestModeAddress =
        OptionalStorageGuestModeAddress.parseFrom(input)
}
