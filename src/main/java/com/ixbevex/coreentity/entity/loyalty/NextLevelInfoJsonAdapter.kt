/*
 * Converts NextLevelInfo to and from a JSON object with a nested "loyaltyLevelInfo" object and a
 * "marketingDescription" string. The nested value is parsed by whatever adapter the Moshi instance
 * resolves for LoyaltyLevelInfo at construction. fromJson gathers both values while scanning the
 * keys in any order, then requires both of them after the object closes. toJson emits them in a
 * fixed order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NextLevelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextLevelInfo>() {
    /**
     * The index order here (0 for loyaltyLevelInfo, 1 for marketingDescription) is what the when
     * branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevelInfo",
        "marketingDescription")

    private val loyaltyLevelInfoAdapter: JsonAdapter<LoyaltyLevelInfo> = moshi.adapter(LoyaltyLevelInfo::class.java,
        emptySet()
    , "loyaltyLevelInfo")

    private val marketingDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet()
    , "marketingDescription")

    /**
     * 35 is the exact result length: 21 for the prefix, 13 for "NextLevelInfo" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NextLevelInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): NextLevelInfo {
        var loyaltyLevelInfo: LoyaltyLevelInfo? = null
        var marketingDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole inner object. A null value is rejected
                    // here, and a repeated key replaces the earlier value.
                    loyaltyLevelInfo = loyaltyLevelInfoAdapter.fromJson(reader) ?:
                    throw unexpectedNull("loyaltyLevelInfo", "loyaltyLevelInfo", reader)
                }
                1 -> {
                    marketingDescription = marketingDescriptionAdapter.fromJson(reader) ?:
                    throw unexpectedNull("marketingDescription", "marketingDescription", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, even a nested object or array,
                    // must be consumed before the loop continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that were never seen are reported by missingProperty, after endObject
        // has already run.
        return NextLevelInfo(
            loyaltyLevelInfo = loyaltyLevelInfo ?:
                throw missingProperty("loyaltyLevelInfo", "loyaltyLevelInfo", reader),
            marketingDescription = marketingDescription ?:
                throw missingProperty("marketingDescription", "marketingDescription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NextLevelInfo?) {
        // Null input throws rather than being written; use the nullSafe wrapper for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyLevelInfo")
        loyaltyLevelInfoAdapter.toJson(writer, value_.loyaltyLevelInfo)
        writer.name("marketingDescription")
        marketingDescriptionAdapter.toJson(writer, value_.marketingDescription)
        writer.endObject()
    }
}
