/*
 * Converts ReferralConditions to and from a JSON object, handing each of its two nested objects to
 * the adapter Moshi resolves for that type. Reading never fails for a missing or null key: such
 * fields simply stay null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralConditions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewardInfo", "basketRestriction")

    private val rewardInfoAdapter: JsonAdapter<RewardInfoResponse> =
        moshi.adapter(RewardInfoResponse::class.java, emptySet(), "rewardInfo")

    private val basketRestrictionAdapter: JsonAdapter<BasketRestrictionsResponse> =
        moshi.adapter(BasketRestrictionsResponse::class.java, emptySet(), "basketRestriction")

    override fun toJson(writer: JsonWriter, value: ReferralConditions?) {
        // Writing a null root throws; wrap the adapter with nullSafe when the top-level value can
        // be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewardInfo")
        rewardInfoAdapter.toJson(writer, value.rewardInfo)
        writer.name("basketRestriction")
        basketRestrictionAdapter.toJson(writer, value.basketRestriction)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferralConditions {
        var rewardInfo: RewardInfoResponse? = null
        var basketRestriction: BasketRestrictionsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, since both properties are nullable; a JSON null just stores
                // null.
                0 -> rewardInfo = rewardInfoAdapter.fromJson(reader)
                1 -> basketRestriction = basketRestrictionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ReferralConditions(
            rewardInfo = rewardInfo,
            basketRestriction = basketRestriction
        )
    }

    /**
     * Capacity 40 is the exact length: 21 characters of prefix, 18 of the class name and one
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ReferralConditions")
                .append(')')
        }
}
