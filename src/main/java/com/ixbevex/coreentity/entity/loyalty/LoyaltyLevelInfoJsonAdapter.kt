/*
 * Converts LoyaltyLevelInfo to and from a JSON object with the keys "loyaltyLevel" and
 * "localizedLoyaltyLevelName". The constructor gets a LoyaltyLevel adapter and a String adapter
 * from the given Moshi, and fromJson and toJson hand each field's value to them. Reading collects
 * both fields into nullable locals and builds the object only after the closing brace, once both
 * were present and non-null.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import loyalty.LoyaltyLevel

class LoyaltyLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyLevelInfo>() {
  /**
   * The order matters: selectName returns 0 for "loyaltyLevel" and 1 for
   * "localizedLoyaltyLevelName", and the when branches in fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevel",
      "localizedLoyaltyLevelName")

  private val levelAdapter: JsonAdapter<LoyaltyLevel> = moshi.adapter(LoyaltyLevel::class.java,
      emptySet(), "level")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "localizedLoyaltyLevelName")

  /**
   * The capacity 38 is the exact length of the result: a 21-character prefix, the 16-character
   * class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoyaltyLevelInfo").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyLevelInfo {
    var level: LoyaltyLevel? = null
    var localizedLoyaltyLevelName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known key throws at once. A key that appears twice is read twice, and
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> level = levelAdapter.fromJson(reader) ?: throw unexpectedNull("level",
            "loyaltyLevel", reader)
        1 -> localizedLoyaltyLevelName = nameAdapter.fromJson(reader) ?: throw
            unexpectedNull("localizedLoyaltyLevelName", "localizedLoyaltyLevelName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, and that throws missingProperty here instead of
    // producing a partial object.
    return LoyaltyLevelInfo(
        level = level ?: throw missingProperty("level", "loyaltyLevel", reader),
        localizedLoyaltyLevelName = localizedLoyaltyLevelName ?: throw
            missingProperty("localizedLoyaltyLevelName", "localizedLoyaltyLevelName", reader)
    )
  }

  /**
   * Both keys are written every time, in a fixed order. A null value_ is rejected instead of being
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LoyaltyLevelInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyLevel")
    levelAdapter.toJson(writer, value_.level)
    writer.name("localizedLoyaltyLevelName")
    nameAdapter.toJson(writer, value_.localizedLoyaltyLevelName)
    writer.endObject()
  }
}
