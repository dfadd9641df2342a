/*
 * Converts NearestPointExpirationInfo to and from a JSON object with the keys
 * "pointExpirationAmount" and "pointExpirationDate". Each value is handed to an adapter that the
 * Moshi instance resolves once, at construction. fromJson reads the keys in any order into
 * nullable locals and builds the object only after the closing brace, so both keys must be present
 * and non-null. toJson writes both keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class NearestPointExpirationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearestPointExpirationInfo>() {
    /**
     * selectName returns the index of a matched name in this list, so the order must match the
     * when branches in fromJson: 0 is the amount and 1 is the date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pointExpirationAmount",
        "pointExpirationDate")

    private val pointExpirationAmountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet()
    , "pointExpirationAmount")

    private val pointExpirationDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet()
    , "pointExpirationDate")

    /**
     * The capacity of 48 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 26 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NearestPointExpirationInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): NearestPointExpirationInfo {
        var pointExpirationAmount: BigDecimal? = null
        var pointExpirationDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins. An
                    // explicit JSON null fails immediately with the exception built by
                    // unexpectedNull.
                    pointExpirationAmount = pointExpirationAmountAdapter.fromJson(reader) ?:
                    throw unexpectedNull("pointExpirationAmount", "pointExpirationAmount", reader)
                }
                1 -> {
                    pointExpirationDate = pointExpirationDateAdapter.fromJson(reader) ?:
                    throw unexpectedNull("pointExpirationDate", "pointExpirationDate", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes only the key, so the value must be skipped as well, or the
                    // reader would still be sitting on it at the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null, and missingProperty reports it here;
        // for example {"pointExpirationAmount": 5} fails on pointExpirationDate.
        return NearestPointExpirationInfo(
            pointExpirationAmount = pointExpirationAmount ?:
                throw missingProperty("pointExpirationAmount", "pointExpirationAmount", reader),
            pointExpirationDate = pointExpirationDate ?:
                throw missingProperty("pointExpirationDate", "pointExpirationDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NearestPointExpirationInfo?) {
        // Null is rejected rather than written as JSON null, so callers that need null output must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointExpirationAmount")
        pointExpirationAmountAdapter.toJson(writer, value_.pointExpirationAmount)
        writer.name("pointExpirationDate")
        pointExpirationDateAdapter.toJson(writer, value_.pointExpirationDate)
        writer.endObject()
    }
}
