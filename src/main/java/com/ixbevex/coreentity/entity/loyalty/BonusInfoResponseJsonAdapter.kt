/*
 * Converts BonusInfoResponse to and from JSON with no required keys. fromJson fills two nullable
 * locals and builds the object even from {}, and toJson writes both keys in a fixed order. The
 * adapter has no null or missing-field checks of its own.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.ixbevex.coreentity.entity.referral.ReferralConditions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BonusInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BonusInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyReward",
      "referralConditions")

  private val loyaltyRewardAdapter: JsonAdapter<LoyaltyRewardInfo> =
      moshi.adapter(LoyaltyRewardInfo::class.java, emptySet(), "loyaltyReward")

  private val referralConditionsAdapter: JsonAdapter<ReferralConditions> =
      moshi.adapter(ReferralConditions::class.java, emptySet(), "referralConditions")

  override fun fromJson(reader: JsonReader): BonusInfoResponse {
    var loyaltyReward: LoyaltyRewardInfo? = null
    var referralConditions: ReferralConditions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is stored as is, the same as an absent key; a repeated key keeps its
          // last value.
          loyaltyReward = loyaltyRewardAdapter.fromJson(reader)
        }

        1 -> {
          referralConditions = referralConditionsAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no missing-property check, so an empty object yields both fields null.
    return BonusInfoResponse(
        loyaltyReward = loyaltyReward,
        referralConditions = referralConditions
    )
  }

  /**
   * Both names are written whatever the values are, and null values are passed straight to the
   * delegates.
   */
  override fun toJson(writer: JsonWriter, value_: BonusInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyReward")
    loyaltyRewardAdapter.toJson(writer, value_.loyaltyReward)
    writer.name("referralConditions")
    referralConditionsAdapter.toJson(writer, value_.referralConditions)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("BonusInfoResponse").append(')')
  }
}
