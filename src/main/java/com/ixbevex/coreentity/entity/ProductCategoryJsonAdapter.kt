package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nameAr", "nameEng")

  /**
   * All three fields are nullable strings, so one adapter serves them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): ProductCategory {
    var id: String? = null
    var nameAr: String? = null
    var nameEng: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> nameAr = nullableStringAdapter.fromJson(reader)
        2 -> nameEng = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductCategory(
        id = id,
        nameAr = nameAr,
        nameEng = nameEng
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.name("nameEng")
    nullableStringAdapter.toJson(writer, value_.nameEng)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("ProductCategory")
      append(')')
  }
}
