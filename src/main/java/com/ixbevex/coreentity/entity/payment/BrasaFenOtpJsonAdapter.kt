/*
 * Converts BrasaFenOtp to and from JSON, using one Int adapter for both fields. fromJson collects
 * minDigits and maxDigits into nullable locals in whatever order they arrive and ignores any other
 * key. It builds the object only after the closing brace is read. toJson writes minDigits and then
 * maxDigits.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` for [BrasaFenOtp].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [BrasaFenOtp] to-and-from JSON format.
 **/
@Suppress("unused")
class BrasaFenOtpJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaFenOtp>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("minDigits", "maxDigits")

  /**
   * One adapter serves both fields because they share the primitive Int type.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minDigits")

  override fun fromJson(reader: JsonReader): BrasaFenOtp {
    var minDigits:Int? = null
    var maxDigits:Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result is rejected at once, so a present-but-null key never reaches the
        // missing-property check below.
        0 -> minDigits = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minDigits", "minDigits", reader)

        1 -> maxDigits = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxDigits", "maxDigits", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"minDigits":4} arrives here with maxDigits still null and throws a
    // missing-property error for maxDigits. The two values are not compared with each other.
    return BrasaFenOtp(
        minDigits = minDigits ?: throw Util.missingProperty("minDigits", "minDigits", reader),
        maxDigits = maxDigits ?: throw Util.missingProperty("maxDigits", "maxDigits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BrasaFenOtp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minDigits")
    intAdapter.toJson(writer, value.minDigits)
    writer.name("maxDigits")
    intAdapter.toJson(writer, value.maxDigits)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BrasaFenOtp)"
}
