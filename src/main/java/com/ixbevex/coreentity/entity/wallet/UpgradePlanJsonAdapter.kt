/*
 * Converts UpgradePlan to and from a JSON object with six keys that match its properties. Reading
 * collects each known key into a nullable local and skips unknown keys. The plan is built only
 * after the closing brace, so both a null value and a missing key end in a JsonDataException.
 * Writing emits the six keys in a fixed order, using the same per-type adapters that Moshi
 * resolves once in the constructor.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class UpgradePlanJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradePlan>() {
  /**
   * selectName returns each name's position in this list, and the when branches below are numbered
   * by it. Reordering these names without renumbering the branches would put values into the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bundleId", "upgradeTo",
      "cost", "currency", "periods")

  /**
   * One String adapter serves id, bundleId and upgradeTo; the trailing name only labels lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cost")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "periods")

  override fun toString(): String = "GeneratedJsonAdapter(${"UpgradePlan"})"

  override fun fromJson(reader: JsonReader): UpgradePlan? {
    var id: String? = null
    var bundleId: String? = null
    var upgradeTo: String? = null
    var cost: BigDecimal? = null
    var currency: Currency? = null
    var periods: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> bundleId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bundleId",
            "bundleId", reader)
        2 -> upgradeTo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("upgradeTo",
            "upgradeTo", reader)
        3 -> cost = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("cost", "cost",
            reader)
        4 -> currency = currencyAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
            "currency", reader)
        5 -> periods = intAdapter.fromJson(reader) ?: throw unexpectedNull("periods", "periods",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in declaration order, so when both id and cost are absent the error
    // names id. A key sent as null never gets here, because the loop has already thrown.
    return UpgradePlan(
        id = id ?: throw missingProperty("id", "id", reader),
        bundleId = bundleId ?: throw missingProperty("bundleId", "bundleId", reader),
        upgradeTo = upgradeTo ?: throw missingProperty("upgradeTo", "upgradeTo", reader),
        cost = cost ?: throw missingProperty("cost", "cost", reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader),
        periods = periods ?: throw missingProperty("periods", "periods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpgradePlan?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Every property is always written, since none
    // of them is nullable.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("bundleId")
    stringAdapter.toJson(writer, value.bundleId)
    writer.name("upgradeTo")
    stringAdapter.toJson(writer, value.upgradeTo)
    writer.name("cost")
    bigDecimalAdapter.toJson(writer, value.cost)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.name("periods")
    intAdapter.toJson(writer, value.periods)
    writer.endObject()
  }
}
