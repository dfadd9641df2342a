/*
 * Converts ReferralUserSettings to and from a five-property JSON object using three adapters from
 * the Moshi instance: BigDecimal for the two rewards and the basket cost, String for the banner
 * URL, and primitive int for the order count. fromJson gathers values by the index selectName
 * returns, accepts any order and skips unknown names. It builds the settings only after the object
 * has closed. bannerUrl is the one optional property: it may be null or absent, while every other
 * property must be present and non-null. toJson runs through writeSettings, which writes the five
 * names in declaration order.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ReferralUserSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralUserSettings>() {

    /**
     * This order fixes the branches in fromJson: 0 to 2 are the BigDecimal values, 3 is bannerUrl
     * and 4 is the order count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ownerFundReward",
                                                                    "refFundReward",
                                                                    "minBasketCost",
                                                                    "bannerUrl",
                                                                    "ownerMinimumCompletedOrderCount")

    /**
     * Shared by ownerFundReward, refFundReward and minBasketCost, even though it is looked up
     * under the first name only.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
                                                                           emptySet(),
                                                                           "ownerFundReward")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                   emptySet(),
                                                                   "bannerUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                                                             emptySet(),
                                                             "ownerMinimumCompletedOrderCount")

    override fun toJson(writer: JsonWriter, value: ReferralUserSettings?) {
        writeSettings(writer, value)
    }

    override fun fromJson(reader: JsonReader): ReferralUserSettings? {
        var ownerFundReward: BigDecimal? = null
        var refFundReward: BigDecimal? = null
        var minBasketCost: BigDecimal? = null
        var bannerUrl: String? = null
        var ownerMinimumCompletedOrderCount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ownerFundReward = bigDecimalAdapter.fromJson(reader)
                    if (ownerFundReward == null) throw Util.unexpectedNull("ownerFundReward", "ownerFundReward", reader)
                }
                1 -> {
                    refFundReward = bigDecimalAdapter.fromJson(reader)
                    if (refFundReward == null) throw Util.unexpectedNull("refFundReward", "refFundReward", reader)
                }
                2 -> {
                    minBasketCost = bigDecimalAdapter.fromJson(reader)
                    if (minBasketCost == null) throw Util.unexpectedNull("minBasketCost", "minBasketCost", reader)
                }
                // Unlike the other branches this one has no null check, so a JSON null or a
                // missing bannerUrl both leave it null in the result.
                3 -> bannerUrl = stringAdapter.fromJson(reader)
                4 -> {
                    ownerMinimumCompletedOrderCount = intAdapter.fromJson(reader)
                    if (ownerMinimumCompletedOrderCount == null) throw Util.unexpectedNull("ownerMinimumCompletedOrderCount", "ownerMinimumCompletedOrderCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reading
        // {"ownerFundReward":1,"refFundReward":2,"minBasketCost":10,"ownerMinimumCompletedOrderCount":3}
        // succeeds with bannerUrl null, but leaving out minBasketCost throws a missing-property
        // error that names it.
        return ReferralUserSettings(ownerFundReward = ownerFundReward ?: throw Util.missingProperty("ownerFundReward", "ownerFundReward", reader),
                                          refFundReward = refFundReward ?: throw Util.missingProperty("refFundReward", "refFundReward", reader),
                                          minBasketCost = minBasketCost ?: throw Util.missingProperty("minBasketCost", "minBasketCost", reader),
                                          bannerUrl = bannerUrl,
                                          ownerMinimumCompletedOrderCount = ownerMinimumCompletedOrderCount ?: throw Util.missingProperty("ownerMinimumCompletedOrderCount", "ownerMinimumCompletedOrderCount", reader))
    }

    /**
     * 42 matches the result length exactly: 21 for the prefix, 20 for ReferralUserSettings and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ReferralUserSettings")
        append(')')
    }

    private fun writeSettings(writer: JsonWriter, settings: ReferralUserSettings?) {
        // Only a null settings object is refused here; a null bannerUrl inside it is still passed
        // to the String adapter below.
        if (settings == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names go out in the same order as options, but nothing depends on that order, since
        // fromJson accepts any order.
        writer.beginObject()
        writer.name("ownerFundReward")
        bigDecimalAdapter.toJson(writer, settings.ownerFundReward)

        writer.name("refFundReward")
        bigDecimalAdapter.toJson(writer, settings.refFundReward)

        writer.name("minBasketCost")
        bigDecimalAdapter.toJson(writer, settings.minBasketCost)

        writer.name("bannerUrl")
        stringAdapter.toJson(writer, settings.bannerUrl)

        writer.name("ownerMinimumCompletedOrderCount")
        intAdapter.toJson(writer, settings.ownerMinimumCompletedOrderCount)

        writer.endObject()
    }
}
