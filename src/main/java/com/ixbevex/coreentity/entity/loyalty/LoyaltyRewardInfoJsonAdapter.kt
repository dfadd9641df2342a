/*
 * Reads and writes LoyaltyRewardInfo as a JSON object with the keys "loyaltyLevel" and
 * "pointReward". Each value goes to an adapter obtained from Moshi in the constructor. fromJson
 * fills nullable locals while it scans the keys, skips unknown keys, and constructs the object
 * only when both fields were seen.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import loyalty.LoyaltyLevel

class LoyaltyRewardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyRewardInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevel", "pointReward")

  private val levelAdapter: JsonAdapter<LoyaltyLevel> = moshi.adapter(LoyaltyLevel::class.java,
      emptySet(), "level")

  private val pointRewardAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pointReward")

  /**
   * 39 = the 21-character prefix + the 17-character class name + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LoyaltyRewardInfo").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyRewardInfo {
    var level: LoyaltyLevel? = null
    var pointReward: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> level = levelAdapter.fromJson(reader) ?: throw unexpectedNull("level",
            "loyaltyLevel", reader)
        // A JSON null is rejected here, so a null pointReward cannot reach the non-null Int
        // property.
        1 -> pointReward = pointRewardAdapter.fromJson(reader) ?: throw unexpectedNull("pointReward",
            "pointReward", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, which names both the property and the JSON key, for
    // example level and loyaltyLevel.
    return LoyaltyRewardInfo(
        level = level ?: throw missingProperty("level", "loyaltyLevel", reader),
        pointReward = pointReward ?: throw missingProperty("pointReward", "pointReward", reader)
    )
  }

  /**
   * Writes both keys on every call, in the same order as the options.
   */
  override fun toJson(writer: JsonWriter, value_: LoyaltyRewardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyLevel")
    levelAdapter.toJson(writer, value_.level)
    writer.name("pointReward")
    pointRewardAdapter.toJson(writer, value_.pointReward)
    writer.endObject()
  }
}
