/*
 * Converts MerchantCartInfo to and from a JSON object with the keys timestamp, totalPrice,
 * loyaltyReward and referralConditions. fromJson matches each name against fieldOptions and hands
 * the value to that field's delegate adapter. It builds the object only after the closing brace,
 * so required fields are checked once everything has been read. toJson writes all four names in a
 * fixed order through the same delegates, which are fetched from Moshi once, at construction.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import java.math.BigDecimal
import java.time.Instant

class MerchantCartInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantCartInfo>() {

    /**
     * The position of each name is the index that selectName returns, so branches 0 to 3 in
     * fromJson depend on this order.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("timestamp", "totalPrice","loyaltyReward", "referralConditions")

    /**
     * Despite its name, this adapter handles Instant, and the JSON form of a timestamp is decided
     * by whatever adapter Moshi supplies for Instant.
     */
    private val StringAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "timestamp")
    private val totalPriceStringAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")
    private val loyaltyRewardAdapter: JsonAdapter<LoyaltyRewardInfo?> =
        moshi.adapter(LoyaltyRewardInfo::class.java, emptySet(), "loyaltyReward")
    private val referralConditionsAdapter: JsonAdapter<ReferralConditions?> =
        moshi.adapter(ReferralConditions::class.java, emptySet(), "referralConditions")
    override fun fromJson(reader: JsonReader): MerchantCartInfo {
        reader.beginObject()
        // Locals start as null so that a field never seen can be detected after the loop; if a
        // name repeats, the later value overwrites the earlier one.
        var timestamp: Instant? = null
        var totalPrice: BigDecimal? = null
        var loyaltyReward: LoyaltyRewardInfo? = null
        var referralConditions: ReferralConditions? = null
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    timestamp = StringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once, while an
                    // absent field fails after the loop as a missing property.
                    if (timestamp == null) throw Util.unexpectedNull(
                        "timestamp",
                        "timestamp",
                        reader
                    )
                }

                1 -> {
                    totalPrice = totalPriceStringAdapter.fromJson(reader)
                    if (totalPrice == null) throw Util.unexpectedNull(
                        "totalPrice",
                        "totalPrice",
                        reader
                    )
                }

                // Optional fields get no null check, so whatever the delegate returns, including
                // null, is kept.
                2 -> {
                    loyaltyReward = loyaltyRewardAdapter.fromJson(reader)
                }
                3 -> {
                    referralConditions = referralConditionsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantCartInfo(
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp",
                "timestamp",
                reader
            ),
            totalPrice = totalPrice ?: throw Util.missingProperty(
                "totalPrice",
                "totalPrice",
                reader
            ),
            loyaltyReward = loyaltyReward,
            referralConditions = referralConditions,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantCartInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        StringAdapter.toJson(writer, value_.timestamp)
        writer.name("totalPrice")
        totalPriceStringAdapter.toJson(writer, value_.totalPrice)
        writer.name("loyaltyReward")
        loyaltyRewardAdapter.toJson(writer, value_.loyaltyReward)
        writer.name("referralConditions")
        referralConditionsAdapter.toJson(writer, value_.referralConditions)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 16 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("MerchantCartInfo")
        append(')')
    }
}
