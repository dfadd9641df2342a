/*
 * Converts OrderTimer to and from JSON for Moshi. The property expirationTimeSec is stored under
 * the JSON key expirationTime, so errors name both. expirationTime and extensibility are required,
 * and the read fails when either is null or absent. extensionStep may be null or missing and then
 * stays null. toJson writes the three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class OrderTimerJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderTimer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expirationTime",
            "extensionStep",
            "extensibility")
    private val expirationTimeAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "expirationTimeSec")
    /**
     * The boxed Long type (javaObjectType) gives an adapter that can return null, which matches
     * the optional extensionStep. expirationTime uses the primitive class instead.
     */
    private val extensionStepAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "extensionStep")
    private val extensibilityAdapter: JsonAdapter<OrderTimerExtensibility> =
            moshi.adapter<OrderTimerExtensibility>(OrderTimerExtensibility::class.java, emptySet(),
                    "extensibility")

    /**
     * 32 = 21 for the prefix + 10 for OrderTimer + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderTimer").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderTimer {
        var expirationTime: Long? = null
        var extensionStep: Long? = null
        var extensibility: OrderTimerExtensibility? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expirationTime = expirationTimeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("expirationTimeSec", "expirationTime", reader)
                // An absent key and a JSON null both leave extensionStep null; no default value is
                // filled in.
                1 -> extensionStep = extensionStepAdapter.fromJson(reader)
                2 -> extensibility = extensibilityAdapter.fromJson(reader) ?:
                        throw unexpectedNull("extensibility", "extensibility", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // expirationTime is checked before extensibility, so when both are missing the exception
        // names expirationTimeSec.
        return OrderTimer(
                expirationTimeSec = expirationTime ?:
                        throw missingProperty("expirationTimeSec", "expirationTime", reader),
                extensionStep = extensionStep,
                extensibility = extensibility ?:
                        throw missingProperty("extensibility", "extensibility", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderTimer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expirationTime")
        expirationTimeAdapter.toJson(writer, value.expirationTimeSec)
        writer.name("extensionStep")
        // A null extensionStep goes through the delegate as null. Whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        extensionStepAdapter.toJson(writer, value.extensionStep)
        writer.name("extensibility")
        extensibilityAdapter.toJson(writer, value.extensibility)
        writer.endObject()
    }
}
