/*
 * Converts OptionValueAvailabilityResponse to and from JSON, using a String adapter for id and an
 * Int adapter for quantity. Both adapters are looked up from Moshi once, at construction, and
 * reused for every call. Both keys are required and neither may be null. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class OptionValueAvailabilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OptionValueAvailabilityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.java is the primitive int class here, so Moshi supplies its built-in integer
   * adapter, and a non-integer number such as 2.5 makes fromJson fail.
   */
  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("OptionValueAvailabilityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OptionValueAvailabilityResponse {
    var id: String? = null
    // Boxed Int? so that null can mean "not yet seen"; a quantity of 0 is a real value and passes
    // the missingProperty check.
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> quantity = quantityAdapter.fromJson(reader) ?: throw unexpectedNull("quantity",
            "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} reaches this point with quantity still null and throws missingProperty
    // for quantity.
    return OptionValueAvailabilityResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        quantity = quantity ?: throw missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OptionValueAvailabilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
