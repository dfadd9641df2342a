/*
 * Converts an optional guest-mode address to and from its stored proto wrapper, whose value oneof
 * holds either address data or a null marker. toProto and fromProto only decide between those two
 * cases. The private extension functions convert the nested address, its place and its favorite
 * type in each direction. Optional place fields are carried as wrapper values and are present only
 * when set, so a null domain field is stored as unset and read back as null.
 */
package app.guestmode.address

import app.availability.LocationSelection
import app.banner.AccountModule
import com.ixbevex.coreui.ui.ErrorHandler
import app.banner.GuestModeAddressValue
import app.banner.TextFormatter
import app.datastore.CartProtoConverter
import app.datastore.mapper.toLocation
import app.datastore.mapper.toProtoLocation
import app.datastore.mapper.toStringValue
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.GuestModeAddress
import com.google.protobuf.NullValue
import java.util.Optional

/**
 * Maps between proto representations for GuestMode addresses and domain models.
 */
class GuestModeAddressMapper : CartProtoConverter<Optional<GuestModeAddress>, GuestModeAddressValue> {

    override fun toProto(value: Optional<GuestModeAddress>): GuestModeAddressValue {
        val builder = GuestModeAddressValue.newBuilder()
        // An absent address is written as the explicit null marker, so the stored value case is
        // NULL_VALUE rather than left unset.
        return if (value.isPresent) {
            builder.setData(value.get().toProtoAddress()).build()
        } else {
            builder.setNullValue(NullValue.NULL_VALUE).build()
        }
    }

    override fun fromProto(value: GuestModeAddressValue): Optional<GuestModeAddress> {
        // Any case other than DATA maps to empty, including NULL_VALUE and VALUE_NOT_SET such as a
        // freshly parsed empty message.
        return if (value.valueCase == GuestModeAddressValue.ValueCase.DATA) {
            Optional.of(value.data.toDomainAddress())
        } else {
            Optional.empty()
        }
    }

    private fun ErrorHandler.toDomainAddress(): GuestModeAddress =
        GuestModeAddress(
            name = name,
            type = type.toDomainAddressType(),
            welleLorId = welleLorId,
            welleLorName = welleLorName,
            addressPlace = addressPlace.toDomainAddressPlace()
        )

    /**
     * Each has-check keeps an unset wrapper as null instead of the wrapper's default value. The
     * location is converted unconditionally.
     */
    private fun TextFormatter.toDomainAddressPlace(): AddressPlace =
        AddressPlace(
            name = if (hasName()) name.value else null,
            address = if (hasAddress()) address.value else null,
            apartment = if (hasApartment()) apartment.value else null,
            userNote = if (hasUserNote()) userNote.value else null,
            placeId = if (hasPlaceId()) placeId.value else null,
            location = location.toLocation()
        )

    private fun AccountModule.toDomainAddressType(): LocationSelection.SavedLocation.FavoriteType =
        when (this) {
            AccountModule.HOME -> LocationSelection.SavedLocation.FavoriteType.HOME
            AccountModule.WORK -> LocationSelection.SavedLocation.FavoriteType.WORK
            AccountModule.OTHER -> LocationSelection.SavedLocation.FavoriteType.OTHER
            // error() throws IllegalStateException, so fromProto fails when the stored enum number
            // is unknown to this build.
            AccountModule.UNRECOGNIZED -> error("Unexpected state")
        }

    /**
     * Unlike the place fields, these fields are copied straight into the builder with no presence
     * check.
     */
    private fun GuestModeAddress.toProtoAddress(): ErrorHandler =
        ErrorHandler.newBuilder()
            .setName(name)
            .setType(type.toProtoAddressType())
            .setWelleLorId(welleLorId)
            .setWelleLorName(welleLorName)
            .setAddressPlace(addressPlace.toProtoAddressPlace())
            .build()

    private fun AddressPlace.toProtoAddressPlace(): TextFormatter =
        TextFormatter.newBuilder()
            .setLocation(location.toProtoLocation())
            .apply {
                name?.let { setName(it.toStringValue()) }
                address?.let { setAddress(it.toStringValue()) }
                apartment?.let { setApartment(it.toStringValue()) }
                userNote?.let { setUserNote(it.toStringValue()) }
                placeId?.let { setPlaceId(it.toStringValue()) }
            }.build()

    /**
     * The when is exhaustive and has no else branch, so a new FavoriteType constant will not
     * compile until it is mapped here.
     */
    private fun LocationSelection.SavedLocation.FavoriteType.toProtoAddressType(): AccountModule =
        when (this) {
            LocationSelection.SavedLocation.FavoriteType.HOME -> AccountModule.HOME
            LocationSelection.SavedLocation.FavoriteType.WORK -> AccountModule.WORK
            LocationSelection.SavedLocation.FavoriteType.OTHER -> AccountModule.OTHER
        }
}
