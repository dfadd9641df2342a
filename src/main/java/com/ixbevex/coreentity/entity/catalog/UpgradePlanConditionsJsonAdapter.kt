/*
 * Converts UpgradePlanConditions to and from JSON, with id and upgradeTo as required strings and
 * conditionDetails as a required nested object. The nested object is handed to the adapter Moshi
 * returns for SubscriptionConditionsDetails. Its rules (three required fields and known enum
 * names) therefore apply inside this parse, and a failure there also ends this one. Unknown names
 * are skipped, and every field must be present and non-null.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpgradePlanConditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpgradePlanConditions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "upgradeTo",
      "conditionDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val conditionDetailsAdapter: JsonAdapter<SubscriptionConditionsDetails> =
      moshi.adapter(SubscriptionConditionsDetails::class.java, emptySet(), "conditionDetails")

  public override fun toString(): String = buildString(capacity = 43) {
      append("GeneratedJsonAdapter(").append("UpgradePlanConditions").append(')') }

  public override fun fromJson(reader: JsonReader): UpgradePlanConditions {
    var id: String? = null
    var upgradeTo: String? = null
    var conditionDetails: SubscriptionConditionsDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> upgradeTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeTo",
            "upgradeTo", reader)
        // The nested adapter consumes the whole inner object and leaves the reader at the next
        // name of this object.
        2 -> conditionDetails = conditionDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conditionDetails", "conditionDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only id and conditionDetails throws missingProperty for upgradeTo
    // here, after endObject.
    return UpgradePlanConditions(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        upgradeTo = upgradeTo ?: throw Util.missingProperty("upgradeTo", "upgradeTo", reader),
        conditionDetails = conditionDetails ?: throw Util.missingProperty("conditionDetails",
            "conditionDetails", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpgradePlanConditions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("upgradeTo")
    stringAdapter.toJson(writer, value.upgradeTo)
    writer.name("conditionDetails")
    conditionDetailsAdapter.toJson(writer, value.conditionDetails)
    writer.endObject()
  }
}
