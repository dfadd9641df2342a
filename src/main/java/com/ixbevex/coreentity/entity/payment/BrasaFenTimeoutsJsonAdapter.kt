/*
 * Maps BrasaFenTimeouts to and from a JSON object with two long-valued keys for Moshi. fromJson
 * reads the keys in any order into nullable locals and skips unknown keys. It builds the object
 * only after the closing brace, so a missing key fails at the end rather than mid-read. toJson
 * writes both keys in a fixed order through the same long adapter.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BrasaFenTimeoutsJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaFenTimeouts>() {
    /**
     * The index of each name in this list is what selectName returns, so the when branches 0 and 1
     * must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentContextValiditySeconds",
        "retryTimeoutSeconds"
    )

    /**
     * One primitive long adapter with no qualifiers serves both properties.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "paymentContextValiditySeconds")

    override fun fromJson(reader: JsonReader): BrasaFenTimeouts {
        reader.beginObject()
        var paymentContextValiditySeconds: Long? = null
        var retryTimeoutSeconds: Long? = null

        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
            // example, {"retryTimeoutSeconds":30,"paymentContextValiditySeconds":600,"x":1} fills
            // 30, then 600, skips "x", and builds BrasaFenTimeouts(600, 30).
            when (reader.selectName(options)) {
                0 -> {
                    paymentContextValiditySeconds = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "paymentContextValiditySeconds",
                            "paymentContextValiditySeconds",
                            reader
                        )
                }

                1 -> {
                    retryTimeoutSeconds = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "retryTimeoutSeconds",
                            "retryTimeoutSeconds",
                            reader
                        )
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, so they must follow the constructor order; a key that never
        // appeared throws missingProperty here.
        return BrasaFenTimeouts(
            paymentContextValiditySeconds
                ?: throw missingProperty(
                    "paymentContextValiditySeconds",
                    "paymentContextValiditySeconds",
                    reader
                ),
            retryTimeoutSeconds
                ?: throw missingProperty(
                    "retryTimeoutSeconds",
                    "retryTimeoutSeconds",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: BrasaFenTimeouts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentContextValiditySeconds")
        longAdapter.toJson(writer, value.paymentContextValiditySeconds)
        writer.name("retryTimeoutSeconds")
        longAdapter.toJson(writer, value.retryTimeoutSeconds)
        writer.endObject()
    }

    override fun toString() =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("BrasaFenTimeouts").append(')')
            .toString()
}
