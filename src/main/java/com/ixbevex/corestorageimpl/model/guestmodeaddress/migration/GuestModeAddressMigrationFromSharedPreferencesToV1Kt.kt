/*
 * Parses the legacy guest-mode address JSON into plain Preferences objects, then converts those
 * objects into the protobuf storage messages. Parsing and conversion are separate steps, so the
 * migration can catch parse errors before any builder is touched.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress.migration

import com.ixbevex.coreentity.utils.extensions.getStringNullable
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass
import com.ixbevex.corestorageimpl.StorageGuestModeAddressOuterClass.StorageAddressType
import com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation
import com.ixbevex.corestorageimpl.utils.setValue
import org.json.JSONObject

/**
 * Name of the SharedPreferences file the migration reads; the key below is the only entry it
 * migrates.
 */
internal const val PREFERENCES_NAME = "user_addresses_prefs"

internal const val PREFERENCES_KEY = "guest_mode_address"

internal fun parseGuestModeAddressPreferences(addressString: String): PreferencesGuestModeAddress {
    val addressObj = JSONObject(addressString)

    // A missing addressPlace makes the !! throw, and a missing location makes getJSONObject throw;
    // either exception reaches the migration's catch.
    val addressPlaceObj = addressObj.optJSONObject("addressPlace")!!
    val location = addressPlaceObj.getJSONObject("location")

    val placeName = addressPlaceObj.getStringNullable("name")
    val placeAddress = addressPlaceObj.getStringNullable("address")
    val placeApartment = addressPlaceObj.getStringNullable("apartment")
    val placeUserNote = addressPlaceObj.getStringNullable("userNote")
    val placeId = addressPlaceObj.getStringNullable("placeId")
    // getDouble throws when a coordinate is missing or not numeric, so both lat and lon are
    // required.
    val lat = location.getDouble("lat")
    val lon = location.getDouble("lon")

    val addressPlace = PreferencesAddressPlace(
        name = placeName, address = placeAddress,
        apartment = placeApartment, userNote = placeUserNote,
        placeId = placeId, locationLat = lat, locationLon = lon
    )

    val name = addressObj.getString("name")
    val typeString = addressObj.getString("type")
    // valueOf is case-sensitive and throws for unknown names, so "HOME" maps to HOME while "home"
    // fails the whole parse.
    val type = PreferencesType.valueOf(typeString)
    val welleLorId = addressObj.getString("welleLorId")
    val welleLorName = addressObj.getString("welleLorName")

    return PreferencesGuestModeAddress(
        name = name, type = type,
        welleLorId = welleLorId, welleLorName = welleLorName,
        addressPlace = addressPlace
    )
}

internal fun PreferencesGuestModeAddress.toStorageEntity() =
    StorageGuestModeAddressOuterClass.StorageGuestModeAddress.newBuilder()
        .setName(name)
        .setType(type.toStorageEntity())
        .setWelleLorId(welleLorId)
        .setWelleLorName(welleLorName)
        .setAddressPlace(addressPlace.toStorageEntity())
        .build()

/**
 * The when has no else branch, so adding a PreferencesType constant fails compilation until a
 * mapping is added here.
 */
private fun PreferencesType.toStorageEntity() = when (this) {
    PreferencesType.HOME -> StorageAddressType.HOME
    PreferencesType.WORK -> StorageAddressType.WORK
    PreferencesType.OTHER -> StorageAddressType.OTHER
}

private fun PreferencesAddressPlace.toStorageEntity() =
    StorageGuestModeAddressOuterClass.StorageAddressPlace.newBuilder()
        .setLocation(
            StorageLocation.newBuilder()
                .setLat(locationLat)
                .setLon(locationLon)
                .build()
        )
        .apply {
            // The five optional strings go through setValue, while latitude and longitude are
            // always written.
            setValue(this@toStorageEntity.name, this::setName)
            setValue(this@toStorageEntity.address, this::setAddress)
            setValue(this@toStorageEntity.apartment, this::setApartment)
            setValue(this@toStorageEntity.userNote, this::setUserNote)
            setValue(this@toStorageEntity.placeId, this::setPlaceId)
        }
        .build()
