/*
 * Converts ServiceItem to and from a JSON object with Moshi, using one string adapter for id and
 * name and a ServiceGroup adapter for the group. fromJson accepts keys in any order, skips unknown
 * ones and requires all three fields. toJson writes them back in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.ixbevex.coreentity.entity.order.ServiceGroup

/**
 * Automatically created for data class ServiceItem by Moshi.
 */
class ServiceItemJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceItem>() {
    /**
     * Index order here drives the when branches in fromJson: id is 0, name 1, serviceGroup 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "serviceGroup")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val serviceGroupAdapter: JsonAdapter<ServiceGroup> =
        moshi.adapter(ServiceGroup::class.java, emptySet(), "serviceGroup")

    override fun fromJson(reader: JsonReader): ServiceItem {
        var id: String? = null
        var name: String? = null
        var serviceGroup: ServiceGroup? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlike ProductOptionValue, every field is required, so a JSON null on any known key
            // throws at once.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                2 -> serviceGroup = serviceGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceGroup", "serviceGroup", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that never appeared stay null and trigger a missing-property error; for an object
        // such as {"id":"a","name":"b"} the error names serviceGroup.
        return ServiceItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            serviceGroup = serviceGroup
                ?: throw Util.missingProperty("serviceGroup", "serviceGroup", reader)
        )
    }

    /**
     * Rejects a null top-level value rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ServiceItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("serviceGroup")
        serviceGroupAdapter.toJson(writer, value.serviceGroup)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly 21 prefix characters, 11 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ServiceItem").append(')')
        }
}
