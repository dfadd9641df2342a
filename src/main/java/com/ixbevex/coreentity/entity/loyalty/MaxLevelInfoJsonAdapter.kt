/*
 * Converts MaxLevelInfo to and from JSON. "loyaltyLevels" is read through a List<LoyaltyLevelInfo>
 * adapter from Moshi, and the optional description through a String adapter. The description has a
 * constructor default, so fromJson records in a bit mask whether it was seen. It then chooses
 * between the plain constructor and Kotlin's default-filling constructor, which it caches after
 * one reflective lookup.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MaxLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MaxLevelInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevels",
      "maxLevelMarketingDescription")

  private val loyaltyLevelsAdapter: JsonAdapter<List<LoyaltyLevelInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyLevelInfo::class.java),
      emptySet(), "loyaltyLevels")

  private val maxLevelMarketingDescriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "maxLevelMarketingDescription")

  /**
   * Volatile so that a constructor found on one thread is visible to others. If two threads race,
   * each may repeat the lookup and store an equal constructor.
   */
  @Volatile
  private var constructorCache: Constructor<MaxLevelInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MaxLevelInfo").append(')') }

  override fun fromJson(reader: JsonReader): MaxLevelInfo {
    var loyaltyLevels: List<LoyaltyLevelInfo>? = null
    var maxLevelMarketingDescription: String? = null
    // All bits set means every defaultable parameter still needs its default. Reading a key clears
    // that parameter's bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loyaltyLevels = loyaltyLevelsAdapter.fromJson(reader) ?: throw unexpectedNull("loyaltyLevels", "loyaltyLevels", reader)
        1 -> {
          maxLevelMarketingDescription = maxLevelMarketingDescriptionAdapter.fromJson(reader)
          // Clears bit 1, the position of the second constructor parameter, so a present
          // description, even a JSON null, is kept instead of the default.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when the description key was read. The ordinary constructor
    // is then called with no reflection.
    if (mask == 0xfffffffd.toInt()) {
      return MaxLevelInfo(
          loyaltyLevels = loyaltyLevels ?: throw missingProperty("loyaltyLevels", "loyaltyLevels", reader),
          maxLevelMarketingDescription = maxLevelMarketingDescription
      )
    } else {
      // In this branch the description key was absent. The synthetic constructor receives the mask
      // with bit 1 still set and applies the null default; for example, {"loyaltyLevels": []}
      // passes a mask of -1.
      @Suppress("UNCHECKED_CAST")
      val constructor: Constructor<MaxLevelInfo> = this.constructorCache
          ?: MaxLevelInfo::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // loyaltyLevels has no default, so a missing key still throws before the constructor runs.
      // The trailing null fills the marker parameter.
      return constructor.newInstance(loyaltyLevels ?: throw missingProperty("loyaltyLevels",
          "loyaltyLevels", reader), maxLevelMarketingDescription, mask, null)
    }
  }

  /**
   * Writes both keys in order. An absent description was stored as null and is written that way.
   */
  override fun toJson(writer: JsonWriter, value_: MaxLevelInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyLevels")
    loyaltyLevelsAdapter.toJson(writer, value_.loyaltyLevels)
    writer.name("maxLevelMarketingDescription")
    maxLevelMarketingDescriptionAdapter.toJson(writer, value_.maxLevelMarketingDescription)
    writer.endObject()
  }
}
