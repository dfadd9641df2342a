/*
 * Reads and writes PaymentResult as a JSON object whose only known key, "result", holds a boolean
 * that becomes isSuccess. fromJson loops over keys in any order and matches each against the one
 * option, skipping any unknown key. When "result" is null or absent, it throws a JsonDataException
 * from Util that names both isSuccess and result.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PaymentResult].
 */
@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "UNUSED_EXPRESSION",
  "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"
)
public class PaymentResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccess")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentResult").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentResult {
    var _reader: JsonReader = reader
    _reader.beginObject()
    // Stays null until "result" is read, which is how a missing key is told apart from a false
    // value.
    var isSuccess: Boolean? = null
    while (_reader.hasNext()) {
      val _selectedName: Int = _reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val _result: Boolean? = booleanAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("isSuccess", "result", _reader)
          }
          isSuccess = _result
        }
      }
    }
    _reader.endObject()
    return PaymentResult(
      isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "result", _reader)
    )
  }

  /**
   * Always writes the "result" key. A null PaymentResult is refused rather than written as JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: PaymentResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.endObject()
  }
}
