/*
 * Converts BasketRestrictionsResponse to and from a JSON object with Moshi, sending both amounts
 * through one BigDecimal adapter taken from the supplied Moshi instance. Reading matches each key
 * against a prebuilt name table and skips keys it does not know. For each known key it keeps the
 * last value seen, and it builds the object only after the closing brace, once both amounts are
 * known.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BasketRestrictionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BasketRestrictionsResponse>() {
    /**
     * Indices in this table are the branch numbers in fromJson, so adding or reordering names
     * means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requiredAmount", "expectedFundReward")

    /**
     * Looked up once at construction and shared by both fields, so the Moshi instance must be able
     * to supply a BigDecimal adapter at that point.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "requiredAmount")

    override fun toJson(writer: JsonWriter, value: BasketRestrictionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requiredAmount")
        bigDecimalAdapter.toJson(writer, value.requiredAmount)
        writer.name("expectedFundReward")
        bigDecimalAdapter.toJson(writer, value.expectedFundReward)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BasketRestrictionsResponse {
        var requiredAmount: BigDecimal? = null
        var expectedFundReward: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with JSON null fails at once here, while an absent key is only caught
            // after the loop; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> requiredAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requiredAmount",
                        "requiredAmount",
                        reader
                    )
                1 -> expectedFundReward = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "expectedFundReward",
                        "expectedFundReward",
                        reader
                    )
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader in step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reached only after endObject, so a missing amount is reported once the whole object has
        // been consumed.
        return BasketRestrictionsResponse(
            requiredAmount = requiredAmount ?: throw Util.missingProperty(
                "requiredAmount",
                "requiredAmount",
                reader
            ),
            expectedFundReward = expectedFundReward ?: throw Util.missingProperty(
                "expectedFundReward",
                "expectedFundReward",
                reader
            )
        )
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("BasketRestrictionsResponse").append(')')
        }
}
