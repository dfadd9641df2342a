/*
 * Reads and writes AppliedSubscriptionInfo as a JSON object with two string keys, using one String
 * adapter obtained from Moshi for both. fromJson collects the values across the whole object and
 * skips unknown keys. It builds the result only after endObject, so both keys must be present and
 * non-null. toJson rejects a null value instead of writing JSON null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AppliedSubscriptionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliedSubscriptionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
            "subscriptionName")

    /**
     * Shared by both properties, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "subscriptionId")

    override fun fromJson(reader: JsonReader): AppliedSubscriptionInfo? {
        var subscriptionId: String? = null
        var subscriptionName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws a JsonDataException naming that key; a
                // repeated key just overwrites the earlier value.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                1 -> subscriptionName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subscriptionName", "subscriptionName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"subscriptionId":"s1"} the id is set but the name is still null, so construction
        // throws a missing-property error for subscriptionName.
        return AppliedSubscriptionInfo(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                subscriptionName = subscriptionName ?: throw Util.missingProperty("subscriptionName", "subscriptionName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppliedSubscriptionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("subscriptionName")
        stringAdapter.toJson(writer, value_.subscriptionName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppliedSubscriptionInfo"})"
}
