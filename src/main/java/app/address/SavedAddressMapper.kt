/*
 * Converts a guest-mode address between a JSON string, SavedAddress and the ProtoSavedAddress
 * protobuf. The two public functions delegate to private ones. Parsing reads the top-level fields,
 * then the nested addressPlace and location objects. Proto conversion builds the location GeoPoint
 * first, then sets only the optional text fields that are not null.
 */
package app.address

import app.banner.GeoPoint
import app.banner.ProtoAddressPlace
import app.banner.ProtoPlaceType
import app.banner.ProtoSavedAddress
import app.datastore.mapper.toStringValue
import app.util3.optString
import org.json.JSONObject

internal object SavedAddressMapper {

    fun parseGuestAddress(json: String): SavedAddress = parseSavedAddress(json)

    fun toProtoAddress(address: SavedAddress): ProtoSavedAddress = toSavedAddressProto(address)

    private fun parseSavedAddress(json: String): SavedAddress {
        val jsonObj = JSONObject(json)
        // A missing addressPlace throws NullPointerException from the !!. A missing location, lat,
        // lon or top-level string throws JSONException, and an unknown type name makes valueOf
        // throw. The migration caller catches any of these.
        val addressPlaceObj = jsonObj.optJSONObject("addressPlace")!!
        val locationObj = addressPlaceObj.getJSONObject("location")
        // JSON keys land in differently named fields: name goes to postalCode, address to label,
        // apartment to address and userNote to postalCode2. Latitude is kept as text in city, so a
        // lat of 24.7 becomes "24.7".
        val addressPlace = SavedPlace(
            postalCode = optString(addressPlaceObj, "name"),
            label = optString(addressPlaceObj, "address"),
            address = optString(addressPlaceObj, "apartment"),
            postalCode2 = optString(addressPlaceObj, "userNote"),
            placeId = optString(addressPlaceObj, "placeId"),
            city = locationObj.getDouble("lat").toString(),
            longitude = locationObj.getDouble("lon"),
        )

        return SavedAddress(
            name = jsonObj.getString("name"),
            type = PlaceType.valueOf(jsonObj.getString("type")),
            welleLorId = jsonObj.getString("welleLorId"),
            welleLorName = jsonObj.getString("welleLorName"),
            addressPlace = addressPlace,
        )
    }

    private fun toAddressPlaceProto(addressPlace: SavedPlace): ProtoAddressPlace {
        return ProtoAddressPlace.newBuilder()
            .setLocation(
                GeoPoint.newBuilder()
                    .setLat(addressPlace.city.toDouble())
                    .setLon(addressPlace.longitude)
                    .build()
            ).apply {
                // Null fields are skipped, which leaves those proto fields unset. Non-null strings
                // are wrapped with toStringValue.
                val postalCode = addressPlace.postalCode
                if (postalCode != null) setPostalCode(postalCode.toStringValue())

                val label = addressPlace.label
                if (label != null) setLabel(label.toStringValue())

                val address = addressPlace.address
                if (address != null) setAddress(address.toStringValue())

                val postalCode2 = addressPlace.postalCode2
                if (postalCode2 != null) setPostalCode2(postalCode2.toStringValue())

                val placeId = addressPlace.placeId
                if (placeId != null) setPlaceId(placeId.toStringValue())
            }.build()
    }

    private fun toProtoAddressType(type: PlaceType): ProtoPlaceType {
        // This when expression must be exhaustive, so any new PlaceType value needs a matching
        // branch before the code compiles.
        return when (type) {
            PlaceType.HOME -> ProtoPlaceType.HOME
            PlaceType.WORK -> ProtoPlaceType.WORK
            PlaceType.OTHER -> ProtoPlaceType.OTHER
        }
    }

    private fun toSavedAddressProto(address: SavedAddress): ProtoSavedAddress {
        return ProtoSavedAddress.newBuilder()
            .setName(address.name)
            .setType(toProtoAddressType(address.type))
            .setWelleLorId(address.welleLorId)
            .setWelleLorName(address.welleLorName)
            .setAddressPlace(toAddressPlaceProto(address.addressPlace))
            .build()
    }
}
