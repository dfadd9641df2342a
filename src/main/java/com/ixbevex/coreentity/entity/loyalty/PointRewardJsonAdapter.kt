/*
 * Converts PointReward to and from a JSON object with the keys "points" and "perSpentAmount". Both
 * values go through a single BigDecimal adapter, resolved once from the Moshi instance. fromJson
 * accepts the keys in any order and requires both of them, while toJson writes "points" first.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class PointRewardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointReward>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points", "perSpentAmount")

    /**
     * One adapter covers both fields because they share the type BigDecimal with no qualifiers.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet()
    , "points")

    /**
     * 33 is the exact result length: 21 for the prefix, 11 for "PointReward" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PointReward").append(')')
    }

    override fun fromJson(reader: JsonReader): PointReward {
        var points: BigDecimal? = null
        var perSpentAmount: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws at once, and a duplicate key overwrites the earlier
                    // value.
                    points = bigDecimalAdapter.fromJson(reader) ?:
                    throw unexpectedNull("points", "points", reader)
                }
                1 -> {
                    perSpentAmount = bigDecimalAdapter.fromJson(reader) ?:
                    throw unexpectedNull("perSpentAmount", "perSpentAmount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"points": 10} fails here because perSpentAmount is missing.
        return PointReward(
            points = points ?: throw missingProperty("points", "points", reader),
            perSpentAmount = perSpentAmount ?: throw missingProperty("perSpentAmount",
                "perSpentAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointReward?) {
        // Null input throws; use the nullSafe wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        bigDecimalAdapter.toJson(writer, value_.points)
        writer.name("perSpentAmount")
        bigDecimalAdapter.toJson(writer, value_.perSpentAmount)
        writer.endObject()
    }
}
