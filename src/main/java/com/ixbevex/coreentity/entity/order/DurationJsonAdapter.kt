/*
 * Converts Duration to and from a JSON object with the keys humanReadable and inSeconds. Moshi
 * supplies a nullable string adapter and an int adapter at construction. toJson writes both keys
 * in a fixed order. fromJson accepts the keys in any order, skips unknown ones, and builds the
 * Duration only after the object closes.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DurationJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<Duration>() {
  /**
   * selectName returns a name's index in this list, so 0 means humanReadable and 1 means
   * inSeconds, and the when branches depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("humanReadable", "inSeconds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "humanReadable")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "inSeconds")

  public override fun toJson(writer: JsonWriter, value_: Duration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("humanReadable")
    nullableStringAdapter.toJson(writer, value_.humanReadable)
    writer.name("inSeconds")
    intAdapter.toJson(writer, value_.inSeconds)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Duration {
    var humanReadable: String? = null
    var inSeconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> humanReadable = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for inSeconds fails here, while a key that never appears fails
        // later, when the Duration is built.
        1 -> inSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inSeconds",
            "inSeconds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Duration(
        humanReadable = humanReadable,
        inSeconds = inSeconds ?: throw Util.missingProperty("inSeconds", "inSeconds", reader)
    )
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Duration").append(')') }
}
