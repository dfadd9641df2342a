/*
 * Converts ReferralFundReward to and from a single-key JSON object, using the BigDecimal adapter
 * supplied by the Moshi instance. The amount is required: fromJson throws if the key holds null or
 * never appears, and it ignores any other keys.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ReferralFundRewardJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralFundReward>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refFundReward")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "refFundReward")

    override fun toJson(writer: JsonWriter, value: ReferralFundReward?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refFundReward")
        bigDecimalAdapter.toJson(writer, value.refFundReward)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferralFundReward {
        var refFundReward: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null throws at once; if refFundReward is repeated, the last value wins.
                0 -> refFundReward = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "refFundReward",
                        "refFundReward",
                        reader
                    )
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reached only after endObject, so a missing key is reported once the whole object has
        // been consumed.
        return ReferralFundReward(
            refFundReward = refFundReward ?: throw Util.missingProperty(
                "refFundReward",
                "refFundReward", reader
            )
        )
    }

    /**
     * Capacity 40 covers the 21-character prefix, the 18-character class name and the closing
     * parenthesis exactly.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ReferralFundReward")
                .append(')')
        }
}
