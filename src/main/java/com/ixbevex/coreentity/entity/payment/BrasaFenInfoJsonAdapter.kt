package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * `JsonAdapter` for [BrasaFenInfo].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [BrasaFenInfo] to-and-from JSON format.
 **/
@Suppress("unused")
class BrasaFenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BrasaFenInfo>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("maskedPhoneNumber")

  /**
   * The nullable String adapter passes JSON null through instead of throwing.
   */
  private val stringNullableAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "maskedPhoneNumber")

  /**
   * There is no required-field check. An empty object {} parses to BrasaFenInfo(null).
   */
  override fun fromJson(reader: JsonReader): BrasaFenInfo {
    var maskedPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check, unlike the other adapters, because the property type allows null.
        0 -> maskedPhoneNumber = stringNullableAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrasaFenInfo(maskedPhoneNumber)
  }

  override fun toJson(writer: JsonWriter, value: BrasaFenInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when the value is null.
    writer.name("maskedPhoneNumber")
    stringNullableAdapter.toJson(writer, value.maskedPhoneNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BrasaFenInfo)"
}
