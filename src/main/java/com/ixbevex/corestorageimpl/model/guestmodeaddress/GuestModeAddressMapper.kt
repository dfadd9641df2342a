/*
 * Converts between the stored protobuf wrapper for the guest-mode address and the app's
 * Optional<GuestModeAddress>, in both directions. The wrapper holds either a data case or an
 * explicit null case. Reading turns data into a present Optional and every other case into empty,
 * and writing does the reverse. Private extensions map the nested address type enum and the
 * address place. The address place's optional text fields are wrapper messages, so they are
 * checked for presence before they are read.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress

import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.OptionalStorageGuestModeAddress
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressPlace
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageGuestModeAddress
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.ixbevex.corestorageimpl.utils.setValue
import com.ixbevex.corestorageimpl.utils.toAppEntity
import com.ixbevex.corestorageimpl.utils.toStorageEntity
import com.google.protobuf.NullValue

import java.util.Optional

import javax.inject.Inject

class GuestModeAddressMapper @Inject constructor() : StorageMapper<OptionalStorageGuestModeAddress, Optional<GuestModeAddress>> {

    override fun toAppEntity(value: OptionalStorageGuestModeAddress): Optional<GuestModeAddress> =
        when (value.valueCase) {
            // Only the DATA case yields an address: the NULL case and an unset case (such as a
            // default instance) both come back as Optional.empty().
            OptionalStorageGuestModeAddress.ValueCase.DATA -> Optional.of(value.data.toAppEntity())
            else -> Optional.empty()
        }

    override fun toStorageEntity(value: Optional<GuestModeAddress>): OptionalStorageGuestModeAddress =
        OptionalStorageGuestModeAddress.newBuilder()
            .apply {
                if (value.isPresent) {
                    setData(value.get().toStorageEntity())
                } else {
                    // Writing the explicit null case lets an empty value round-trip: toAppEntity
                    // sees no DATA case and returns empty, which matches the serializer's default
                    // value.
                    setNull(NullValue.NULL_VALUE)
                }
            }
            .build()

    private fun StorageGuestModeAddress.toAppEntity(): GuestModeAddress =
        GuestModeAddress(
            name = name,
            type = type.toAppEntity(),
            welleLorId = welleLorId,
            welleLorName = welleLorName,
            addressPlace = addressPlace.toAppEntity()
        )

    private fun StorageAddressType.toAppEntity(): LocationSelection.SavedLocation.FavoriteType =
        when (this) {
            StorageAddressType.HOME -> LocationSelection.SavedLocation.FavoriteType.HOME
            StorageAddressType.WORK -> LocationSelection.SavedLocation.FavoriteType.WORK
            StorageAddressType.OTHER -> LocationSelection.SavedLocation.FavoriteType.OTHER
            // Protobuf reports a stored number with no matching enum constant as UNRECOGNIZED, and
            // reading such a record throws instead of picking a type, so the whole toAppEntity
            // call fails.
            StorageAddressType.UNRECOGNIZED ->
                throw IllegalStateException("Unexpected state")
        }

    /**
     * The has-checks tell an unset wrapper from one holding an empty string, so a field that was
     * never written comes back as null rather than "". The location field is read without such a
     * check.
     */
    private fun StorageAddressPlace.toAppEntity(): AddressPlace =
        AddressPlace(
            name = if (hasName()) name.value else null,
            address = if (hasAddress()) address.value else null,
            apartment = if (hasApartment()) apartment.value else null,
            userNote = if (hasUserNote()) userNote.value else null,
            placeId = if (hasPlaceId()) placeId.value else null,
            location = location.toAppEntity()
        )

    private fun GuestModeAddress.toStorageEntity(): StorageGuestModeAddress =
        StorageGuestModeAddress.newBuilder()
            .setName(name)
            .setType(type.toStorageEntity())
            .setWelleLorId(welleLorId)
            .setWelleLorName(welleLorName)
            .setAddressPlace(addressPlace.toStorageEntity())
            .build()

    /**
     * The when has no else branch, so adding a FavoriteType constant forces a matching
     * StorageAddressType here, and the reverse mapping above needs the new case too.
     */
    private fun LocationSelection.SavedLocation.FavoriteType.toStorageEntity(): StorageAddressType =
        when (this) {
            LocationSelection.SavedLocation.FavoriteType.HOME -> StorageAddressType.HOME
            LocationSelection.SavedLocation.FavoriteType.WORK -> StorageAddressType.WORK
            LocationSelection.SavedLocation.FavoriteType.OTHER -> StorageAddressType.OTHER
        }

    private fun AddressPlace.toStorageEntity(): StorageAddressPlace =
        StorageAddressPlace.newBuilder()
            .setLocation(location.toStorageEntity())
            .apply {
                // The this@toStorageEntity label is needed because inside apply a plain name would
                // resolve to the builder's own getter, not to the AddressPlace being converted.
                setValue(this@toStorageEntity.name, this::setName)
                setValue(this@toStorageEntity.address, this::setAddress)
                setValue(this@toStorageEntity.apartment, this::setApartment)
                setValue(this@toStorageEntity.userNote, this::setUserNote)
                setValue(this@toStorageEntity.placeId, this::setPlaceId)
            }
            .build()
}
