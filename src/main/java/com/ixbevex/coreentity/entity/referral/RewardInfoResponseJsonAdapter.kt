/*
 * Maps RewardInfoResponse to and from a JSON object whose one required property, fundReward, goes
 * through a BigDecimal adapter from the Moshi instance. fromJson skips every other name and fails
 * if fundReward is null or absent. toJson writes only fundReward and refuses a null response.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RewardInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fundReward")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
                                                                           emptySet(),
                                                                           "fundReward")

    override fun toJson(writer: JsonWriter, value: RewardInfoResponse?) {
        writeResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): RewardInfoResponse? {
        var fundReward: BigDecimal? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Only 0 and -1 can come back because options holds one name, so an empty object {}
            // ends in the missing-property error below.
            when (reader.selectName(options)) {
                0 -> {
                    fundReward = bigDecimalAdapter.fromJson(reader)
                    // If fundReward appears twice, the last value wins, and a null in either one
                    // throws at once.
                    if (fundReward == null) throw Util.unexpectedNull("fundReward", "fundReward", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return RewardInfoResponse(fundReward = fundReward ?: throw Util.missingProperty("fundReward", "fundReward", reader))
    }

    /**
     * 40 is exact: 21 characters of prefix, 18 for RewardInfoResponse and one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RewardInfoResponse")
        append(')')
    }

    private fun writeResponse(writer: JsonWriter, response: RewardInfoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fundReward")
        bigDecimalAdapter.toJson(writer, response.fundReward)

        writer.endObject()
    }
}
