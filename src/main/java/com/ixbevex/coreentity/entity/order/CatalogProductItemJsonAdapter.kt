/*
 * Reads and writes CatalogProductItem JSON objects through Moshi. It fetches one delegate adapter
 * per field type from the Moshi instance at construction. fromJson gathers each known key into a
 * nullable local and skips unknown keys. It builds the item only after the object closes, and
 * fails when a required key is absent or null. toJson writes all seven keys in one fixed order,
 * each through the same delegate that reads it.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

class CatalogProductItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogProductItem>() {
  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers 0
   * to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "name", "note", "price",
      "product", "productOptions", "quantity")

  /**
   * Shared by lineId and note, which are both nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lineId")

  /**
   * Same String type as stringAdapter but typed non-null; a null it returns is caught in fromJson
   * and turned into an error.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val productAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
      emptySet(), "product")

  private val productOptionsAdapter: JsonAdapter<List<ProductOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java),
      emptySet(), "productOptions")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  /**
   * Every local starts as null so that a required key never seen in the JSON can be told apart
   * after the loop.
   */
  override fun fromJson(reader: JsonReader): CatalogProductItem {
    var lineId: String? = null
    var name: String? = null
    var note: String? = null
    var price: BigDecimal? = null
    var product: Product? = null
    var productOptions: List<ProductOption>? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"name":"Tea","price":2.5,"quantity":1,"extra":true} the first three keys
      // take branches 1, 3 and 6, and "extra" returns -1.
      when (reader.selectName(options)) {
        0 -> {
          lineId = stringAdapter.fromJson(reader)
        }
        // An explicit JSON null for a required field fails at once, naming the field and the
        // reader's path.
        1 -> name = nameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> {
          note = stringAdapter.fromJson(reader)
        }
        3 -> price = priceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("price", "price", reader)
        4 -> {
          product = productAdapter.fromJson(reader)
        }
        5 -> {
          productOptions = productOptionsAdapter.fromJson(reader)
        }
        6 -> quantity = quantityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantity", "quantity", reader)
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // unknown keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and a required key that never appeared throws
    // missingProperty here.
    return CatalogProductItem(
        lineId = lineId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        note = note,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        product = product,
        productOptions = productOptions,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CatalogProductItem?) {
    // This adapter rejects a null item; callers that need null output must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineId")
    stringAdapter.toJson(writer, value.lineId)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("note")
    stringAdapter.toJson(writer, value.note)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("productOptions")
    productOptionsAdapter.toJson(writer, value.productOptions)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CatalogProductItem").append(')')
  }
}
