/*
 * Converts AddressPlace to and from JSON, where five strings may be absent and location is
 * required. fromJson records in a bitmask which of the optional keys appeared. When all five were
 * present, it calls the ordinary constructor. Otherwise it calls the Kotlin default-arguments
 * constructor through reflection and passes the mask, so absent fields take their declared
 * defaults. The reflected constructor is cached after first use. toJson writes the six fields in a
 * fixed order.
 */
package com.ixbevex.coreentity.entity.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AddressPlace].
 */
class AddressPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<AddressPlace>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name", "address", "apartment", "userNote", "placeId", "location",
        )

    /**
     * This is a nullable String adapter, so a JSON null is accepted for these fields, and because
     * the key was present it still clears that field's mask bit.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    /**
     * Set once the lookup succeeds; concurrent first calls may each do the reflective lookup, and
     * each gets an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<AddressPlace>? = null

    override fun fromJson(reader: JsonReader): AddressPlace {
        reader.beginObject()

        var name: String? = null
        var address: String? = null
        var apartment: String? = null
        var userNote: String? = null
        var placeId: String? = null
        var location: Location? = null

        // One bit per defaulted parameter; a cleared bit means the value was read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Clears bit 0; the other optional fields clear bits 1 to 4 in declaration
                    // order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    apartment = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    userNote = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    placeId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                // location has no mask bit because it has no default. A null value fails here, and
                // an absent key fails before either constructor runs.
                5 -> {
                    location = locationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                }
            }
        }
        reader.endObject()

        // With all five bits cleared, the mask equals 0xffffffe0. For example, a payload with only
        // name and location leaves the mask at 0xfffffffe, so the reflective path is taken.
        if (mask == 0xffffffe0.toInt()) {
            return AddressPlace(
                name = name,
                address = address,
                apartment = apartment,
                userNote = userNote,
                placeId = placeId,
                location = location ?: throw Util.missingProperty("location", "location", reader),
            )
        }

        // Some values were absent: let the synthetic constructor apply the defaults.
        val ctor = constructorCache
            ?: AddressPlace::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Location::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }

        // Each set bit in the mask tells the synthetic constructor to use the default for that
        // parameter. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return ctor.newInstance(
            name,
            address,
            apartment,
            userNote,
            placeId,
            location ?: throw Util.missingProperty("location", "location", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressPlace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("address"); stringAdapter.toJson(writer, value.address)
        writer.name("apartment"); stringAdapter.toJson(writer, value.apartment)
        writer.name("userNote"); stringAdapter.toJson(writer, value.userNote)
        writer.name("placeId"); stringAdapter.toJson(writer, value.placeId)
        writer.name("location"); locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("AddressPlace").append(')')
        }
}
