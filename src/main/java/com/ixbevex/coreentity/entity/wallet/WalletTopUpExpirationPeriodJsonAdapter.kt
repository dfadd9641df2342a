/*
 * Converts WalletTopUpExpirationPeriod to and from a JSON object with keys "type" and "count",
 * handing each value to an adapter fetched from the Moshi instance at construction. Reading
 * collects both fields in any order before building the object, and writing always emits both
 * keys.
 */
package com.ixbevex.coreentity.entity.wallet

import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod.ExpirationPeriodUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletTopUpExpirationPeriodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletTopUpExpirationPeriod>() {
  /**
   * selectName returns the position in this list, so 0 means "type" and 1 means "count";
   * reordering it would swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "count")

  private val typeAdapter: JsonAdapter<ExpirationPeriodUnit> =
      moshi.adapter<ExpirationPeriodUnit>(ExpirationPeriodUnit::class.java, emptySet(), "type")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "count")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("WalletTopUpExpirationPeriod").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletTopUpExpirationPeriod {
    var type: ExpirationPeriodUnit? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either field throws here instead of leaving the local null, and a
          // later duplicate key overwrites an earlier value.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, which throws a missing-property error only after the
    // whole object has been consumed.
    return WalletTopUpExpirationPeriod(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletTopUpExpirationPeriod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
