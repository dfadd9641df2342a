/*
 * Converts a two-key JSON object with "type" and "name" to a WalletTransactionType and back.
 * fromJson gathers both strings into locals, skips unrecognized keys and builds the object once
 * the closing brace is read; toJson writes both keys in that order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [WalletTransactionType].
 */
class WalletTransactionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTransactionType>() {
  /**
   * Indices 0 and 1 here are the values the when in fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for "WalletTransactionType" and 1
   * for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WalletTransactionType").append(')') }

  /**
   * A JSON null for either key throws as soon as it is read, a key that never appears throws only
   * after endObject, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): WalletTransactionType {
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WalletTransactionType(
        type = type ?: throw missingProperty("type", "type", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletTransactionType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
