/*
 * Moshi adapter for ServiceItemRequest, mapping the single serviceId key both ways. fromJson scans
 * the object with selectName against options, decodes the matched value through the String adapter
 * and discards other members. The request is built only once the object is closed. toJson writes
 * the one key from a non-null value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ServiceItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceItemRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceId"
    )

    override fun fromJson(reader: JsonReader): ServiceItemRequest {
        var serviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null fails here; an absent key is caught after the
                // loop instead.
                0 -> serviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "serviceId",
                    "serviceId",
                    reader
                )

                -1 -> {
                    // An unrecognized name is dropped with its value, whatever its type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceId":"a","x":1} skips x and yields ServiceItemRequest("a").
        return ServiceItemRequest(
            serviceId = serviceId ?: throw missingProperty("serviceId", "serviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServiceItemRequest").append(')')
    }
}
