/*
 * Reads and writes OrderVideoParams as a JSON object through Moshi, using three adapters fetched
 * from the Moshi instance at construction. fromJson gathers values into local variables in any key
 * order and constructs the result after endObject, so only canShowMap is required; the other two
 * may be absent or null. toJson writes the keys in a fixed order and puts orderVideo under
 * mediaUrl.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderVideoParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderVideoParams>() {
    /**
     * Indices 0 to 2 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaUrl",
        "intervalToRequestShowMap", "canShowMap")

    private val nullableOrderVideoAdapter: JsonAdapter<OrderVideo?> =
        moshi.adapter<OrderVideo?>(OrderVideo::class.java, emptySet(), "orderVideo")

    /**
     * javaObjectType asks for the boxed Long so that a JSON null can be held, whereas
     * Long::class.java would be the primitive type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "intervalToRequestShowMap")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "canShowMap")

    /**
     * Capacity 38 is the exact length: 21 prefix characters, 16 for OrderVideoParams and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderVideoParams").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderVideoParams {
        // This local is named after the JSON key, and its value becomes the orderVideo property.
        var mediaUrl: OrderVideo? = null
        var intervalToRequestShowMap: Long? = null
        var canShowMap: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mediaUrl = nullableOrderVideoAdapter.fromJson(reader)
                1 -> intervalToRequestShowMap = nullableLongAdapter.fromJson(reader)
                2 -> canShowMap = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("canShowMap", "canShowMap", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderVideoParams(mediaUrl, intervalToRequestShowMap, canShowMap ?:
        throw  missingProperty("canShowMap", "canShowMap", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderVideoParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mediaUrl")
        nullableOrderVideoAdapter.toJson(writer, value.orderVideo)
        writer.name("intervalToRequestShowMap")
        nullableLongAdapter.toJson(writer, value.intervalToRequestShowMap)
        writer.name("canShowMap")
        booleanAdapter.toJson(writer, value.canShowMap)
        writer.endObject()
    }
}
