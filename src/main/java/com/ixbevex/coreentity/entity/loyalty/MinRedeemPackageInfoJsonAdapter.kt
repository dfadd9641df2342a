/*
 * Reads and writes MinRedeemPackageInfo as a JSON object with "pointValue" and "exchangeValue".
 * The values are gathered in nullable locals as the keys are scanned, and unknown keys are
 * skipped. The object is built only after both keys appeared with non-null values, and toJson
 * writes them back in the same order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class MinRedeemPackageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MinRedeemPackageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pointValue", "exchangeValue")

  /**
   * A single BigDecimal adapter serves both fields, because they share the same type and carry no
   * qualifier annotations.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "pointValue")

  /**
   * 42 = the 21-character prefix + the 20-character class name + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MinRedeemPackageInfo").append(')') }

  override fun fromJson(reader: JsonReader): MinRedeemPackageInfo {
    var pointValue: BigDecimal? = null
    var exchangeValue: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pointValue = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("pointValue",
            "pointValue", reader)
        // A JSON null throws unexpectedNull, which names the field, the key and the reader's
        // current path.
        1 -> exchangeValue = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "exchangeValue", "exchangeValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, so an object with only one of the two keys never
    // reaches the constructor.
    return MinRedeemPackageInfo(
        pointValue = pointValue ?: throw missingProperty("pointValue", "pointValue", reader),
        exchangeValue = exchangeValue ?: throw missingProperty("exchangeValue", "exchangeValue",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinRedeemPackageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointValue")
    bigDecimalAdapter.toJson(writer, value_.pointValue)
    writer.name("exchangeValue")
    bigDecimalAdapter.toJson(writer, value_.exchangeValue)
    writer.endObject()
  }
}
