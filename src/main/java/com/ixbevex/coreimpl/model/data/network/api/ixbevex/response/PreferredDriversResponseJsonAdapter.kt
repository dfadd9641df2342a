/*
 * Converts PreferredDriversResponse to and from a JSON object with two keys: "content", read
 * through a List<Driver> adapter into drivers, and "total", read as an Int. Both field adapters
 * come from the Moshi instance given to the constructor and are built once. fromJson accepts the
 * keys in any order, skips unknown ones, and lets a repeated key overwrite the earlier value. It
 * throws when either value is null or missing, and its errors name both the Kotlin property and
 * the JSON key, for example drivers and content. toJson writes content first, then total.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.driver.Driver

/**
 * GeneratedJsonAdapter for [PreferredDriversResponse].
 */
@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "UNUSED_EXPRESSION",
  "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"
)
public class PreferredDriversResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferredDriversResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "total")

  private val driversAdapter: JsonAdapter<List<Driver>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Driver::class.java), emptySet(),
      "drivers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PreferredDriversResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PreferredDriversResponse {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var drivers: List<Driver>? = null
    // Uses a boxed Int so that an absent "total" stays null and can be reported, rather than
    // passing as 0.
    var total: Int? = null
    while (_reader.hasNext()) {
      // Index 0 is "content" and 1 is "total", following the order given to Options.of.
      val _selectedName: Int = _reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val _result: List<Driver>? = driversAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("drivers", "content", _reader)
          }
          drivers = _result
        }
        1 -> {
          val _result: Int? = intAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("total", "total", _reader)
          }
          total = _result
        }
      }
    }
    _reader.endObject()
    return PreferredDriversResponse(
      drivers = drivers ?: throw Util.missingProperty("drivers", "content", _reader),
      total = total ?: throw Util.missingProperty("total", "total", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PreferredDriversResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    driversAdapter.toJson(writer, value.drivers)

    writer.name("total")
    intAdapter.toJson(writer, value.total)

    writer.endObject()
  }
}
