/*
 * Converts LoyaltyRewardInfoWithDescription to and from a four-key JSON object, passing each value
 * to an adapter obtained from Moshi at construction. fromJson scans the keys into nullable locals
 * and skips unknown ones. It then requires level, points and pointsPerSarValue, while the badge
 * description may be null or absent. toJson writes the same four keys in the same order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal
import loyalty.LoyaltyLevel

class LoyaltyRewardInfoWithDescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyRewardInfoWithDescription>() {
  /**
   * Indices 0 to 3 follow this order and match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevel", "points",
      "pointsPerSarValue", "pointsBadgeDescription")

  private val levelAdapter: JsonAdapter<LoyaltyLevel> = moshi.adapter(LoyaltyLevel::class.java,
      emptySet(), "level")

  /**
   * The JSON key is "points" but the property is pointReward, so both names appear in error
   * messages.
   */
  private val pointRewardAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pointReward")

  private val pointsPerSarValueAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "pointsPerSarValue")

  /**
   * Typed as nullable so that fromJson can store a JSON null without throwing, unlike the other
   * three fields.
   */
  private val pointsBadgeDescriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pointsBadgeDescription")

  /**
   * 54 = the 21-character prefix + the 32-character class name + 1.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LoyaltyRewardInfoWithDescription").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyRewardInfoWithDescription {
    var level: LoyaltyLevel? = null
    var pointReward: String? = null
    var pointsPerSarValue: BigDecimal? = null
    var pointsBadgeDescription: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> level = levelAdapter.fromJson(reader) ?: throw unexpectedNull("level",
            "loyaltyLevel", reader)
        1 -> pointReward = pointRewardAdapter.fromJson(reader) ?: throw unexpectedNull("pointReward",
            "points", reader)
        2 -> pointsPerSarValue = pointsPerSarValueAdapter.fromJson(reader) ?:
            throw unexpectedNull("pointsPerSarValue", "pointsPerSarValue", reader)
        // There is no null check here, so a JSON null and a missing key both leave
        // pointsBadgeDescription null.
        3 -> pointsBadgeDescription = pointsBadgeDescriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Of the four fields, only the first three throw missingProperty when their key never
    // appeared.
    return LoyaltyRewardInfoWithDescription(
        level = level ?: throw missingProperty("level", "loyaltyLevel", reader),
        pointReward = pointReward ?: throw missingProperty("pointReward", "points", reader),
        pointsPerSarValue = pointsPerSarValue ?: throw
            missingProperty("pointsPerSarValue", "pointsPerSarValue", reader),
        pointsBadgeDescription = pointsBadgeDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyRewardInfoWithDescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyLevel")
    levelAdapter.toJson(writer, value_.level)
    writer.name("points")
    pointRewardAdapter.toJson(writer, value_.pointReward)
    writer.name("pointsPerSarValue")
    pointsPerSarValueAdapter.toJson(writer, value_.pointsPerSarValue)
    // The key is emitted even when the description is null. Whether that null survives in the
    // output depends on the writer's serializeNulls setting.
    writer.name("pointsBadgeDescription")
    pointsBadgeDescriptionAdapter.toJson(writer, value_.pointsBadgeDescription)
    writer.endObject()
  }
}
