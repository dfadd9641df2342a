/*
 * Reads and writes ReferralConditionsResponse as a JSON object, handing each of its two fields to
 * a Moshi adapter obtained once at construction. Reading matches names against a fixed option
 * table and ignores unknown names. Writing emits both names in a fixed order.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralConditionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralConditionsResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is rewardInfo and 1 is
   * basketRestriction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewardInfo", "basketRestriction")

  private val rewardInfoAdapter: JsonAdapter<RewardInfoResponse?> =
      moshi.adapter(RewardInfoResponse::class.java, emptySet(), "rewardInfo")

  private val basketRestrictionAdapter: JsonAdapter<BasketRestrictionsResponse?> =
      moshi.adapter(BasketRestrictionsResponse::class.java, emptySet(), "basketRestriction")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReferralConditionsResponse").append(')')
  }

  /**
   * A missing key leaves its field null. A repeated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ReferralConditionsResponse {
    var rewardInfo: RewardInfoResponse? = null
    var basketRestriction: BasketRestrictionsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardInfo = rewardInfoAdapter.fromJson(reader)
        1 -> basketRestriction = basketRestrictionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReferralConditionsResponse(
        rewardInfo = rewardInfo,
        basketRestriction = basketRestriction
    )
  }

  override fun toJson(writer: JsonWriter, value: ReferralConditionsResponse?) {
    if (value == null) {
      // Only a null top-level value is rejected here; null fields are still passed to their
      // adapters below.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardInfo")
    rewardInfoAdapter.toJson(writer, value.rewardInfo)
    writer.name("basketRestriction")
    basketRestrictionAdapter.toJson(writer, value.basketRestriction)
    writer.endObject()
  }
}
