/*
 * Converts AnalyticsData to and from a JSON object with merchantType and productCategory through
 * Moshi, looking up the two nested adapters once from the Moshi passed in. fromJson collects each
 * known name into a nullable local, skips unknown names, and checks that merchantType arrived only
 * after endObject; toJson always writes both names in a fixed order.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import media.CategoryType

class AnalyticsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantType",
      "productCategory")

  private val merchantTypeAdapter: JsonAdapter<CategoryType> =
      moshi.adapter(CategoryType::class.java, emptySet(), "merchantType")

  private val productCategoryAdapter: JsonAdapter<ProductCategory?> =
      moshi.adapter(ProductCategory::class.java, emptySet(), "productCategory")

  override fun fromJson(reader: JsonReader): AnalyticsData {
    var merchantType: CategoryType? = null
    var productCategory: ProductCategory? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejecting a JSON null here keeps the non-null merchantType constructor argument from
        // ever receiving null.
        0 -> merchantType =
            merchantTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantType",
                "merchantType", reader)
        // A JSON null and an absent name both leave productCategory null; unlike merchantType,
        // there is no null check.
        1 -> productCategory = productCategoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The error for a missing merchantType gives the Kotlin and JSON names, which are identical
    // here.
    return AnalyticsData(
        merchantType = merchantType ?: throw Util.missingProperty("merchantType", "merchantType",
            reader),
        productCategory = productCategory
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantType")
    merchantTypeAdapter.toJson(writer, value_.merchantType)
    writer.name("productCategory")
    productCategoryAdapter.toJson(writer, value_.productCategory)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(")
      append("AnalyticsData")
      append(')')
  }
}
