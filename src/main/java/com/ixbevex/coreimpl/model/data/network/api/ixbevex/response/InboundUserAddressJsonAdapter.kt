/*
 * Maps InboundUserAddress to and from JSON, passing the nested address and type values to adapters
 * obtained from the Moshi instance. fromJson scans the object key by key, then checks that address
 * and type were seen before it builds the result. Name is the only field allowed to be null or
 * absent. toJson writes name, address and type in that order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.state2.AddressLabel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboundUserAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InboundUserAddress>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "address", "type")

    /**
     * Typed as nullable String, so name can be read as null without the unexpectedNull check that
     * the other fields use.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Decoding of the nested address object is left entirely to the adapter Moshi supplies for
     * DeliveryAddress.
     */
    private val addressAdapter: JsonAdapter<DeliveryAddress> =
        moshi.adapter(DeliveryAddress::class.java, emptySet(), "address")

    private val typeAdapter: JsonAdapter<AddressLabel> =
        moshi.adapter(AddressLabel::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(" + "InboundUserAddress" + ")"

    override fun fromJson(reader: JsonReader): InboundUserAddress {
        var name: String? = null
        var address: DeliveryAddress? = null
        var type: AddressLabel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null name and a missing name both
                // leave name null.
                0 -> name = stringAdapter.fromJson(reader)
                1 ->
                    address =
                        addressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)

                2 ->
                    type =
                        typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with address and type but no name yields name = null, while omitting
        // type throws missingProperty.
        return InboundUserAddress(
            name = name,
            address = address ?: throw Util.missingProperty("address", "address", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InboundUserAddress?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
