/*
 * Converts ConversionUnavailabilityAttributes to and from JSON while honouring its constructor
 * defaults. fromJson records which keys appeared in a bit mask. When both appeared it calls the
 * plain constructor; otherwise it calls the synthetic defaults constructor through reflection,
 * passing the mask so absent properties take their defaults. That constructor is looked up once
 * and cached in constructorRef, and toJson writes both keys through one shared delegate.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversionUnavailabilityAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversionUnavailabilityAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remainingOrdersCountToRedeem",
      "remainingHoursToRedeem")

  /**
   * One delegate for boxed Int serves both Int? properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "remainingOrdersCountToRedeem")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. Concurrent first
   * calls may each look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<ConversionUnavailabilityAttributes>? = null

  override fun fromJson(reader: JsonReader): ConversionUnavailabilityAttributes {
    var remainingOrdersCountToRedeem: Int? = null
    var remainingHoursToRedeem: Int? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remainingOrdersCountToRedeem = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present and replaces the default.
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          remainingHoursToRedeem = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared and no defaults are needed.
    // If only remainingHoursToRedeem is present, -1 and not 2 gives -3, which falls through to the
    // reflective path.
    if (mask0 == -4) {
      return ConversionUnavailabilityAttributes(
          remainingOrdersCountToRedeem = remainingOrdersCountToRedeem,
          remainingHoursToRedeem = remainingHoursToRedeem
      )
    }
    // Absent properties are filled in by the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<ConversionUnavailabilityAttributes> = this.constructorRef
        ?: ConversionUnavailabilityAttributes::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set mask bit makes the synthetic constructor use that parameter's default. With mask -3,
    // remainingOrdersCountToRedeem takes its default of null, and the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(remainingOrdersCountToRedeem, remainingHoursToRedeem,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ConversionUnavailabilityAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remainingOrdersCountToRedeem")
    nullableIntAdapter.toJson(writer, value_.remainingOrdersCountToRedeem)
    writer.name("remainingHoursToRedeem")
    nullableIntAdapter.toJson(writer, value_.remainingHoursToRedeem)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("ConversionUnavailabilityAttributes").append(')')
  }
}
