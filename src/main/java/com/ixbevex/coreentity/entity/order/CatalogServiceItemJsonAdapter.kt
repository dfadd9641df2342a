/*
 * Reads and writes CatalogServiceItem JSON objects through Moshi, using one delegate adapter per
 * field type. fromJson collects known keys into nullable locals, skips unknown ones, and builds
 * the item after the object closes. It fails if name, price, product or quantity is missing or
 * explicitly null. toJson writes the seven keys in a fixed order under their JSON names, so its
 * output reads back through fromJson.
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

class CatalogServiceItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CatalogServiceItem>() {
  /**
   * The order here must match the branch numbers in fromJson; the first entry is the JSON key
   * mediaList, not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediaList", "name", "note",
      "price", "product", "productOptions", "quantity")

  /**
   * Labelled with the property name mediaItems, while the JSON key it serves is mediaList.
   */
  private val mediaItemsAdapter: JsonAdapter<List<MediaItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java), emptySet(),
      "mediaItems")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A separate String? delegate for note; name uses its own non-null typed delegate.
   */
  private val noteAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "note")

  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  /**
   * Typed non-null because product is required here, unlike in CatalogProductItemJsonAdapter.
   */
  private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java, emptySet(),
      "product")

  private val productOptionsAdapter: JsonAdapter<List<ProductOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java),
      emptySet(), "productOptions")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quantity")

  /**
   * Locals start null so that absent required keys can be detected after the loop.
   */
  override fun fromJson(reader: JsonReader): CatalogServiceItem {
    var mediaItems: List<MediaItem>? = null
    var name: String? = null
    var note: String? = null
    var price: BigDecimal? = null
    var product: Product? = null
    var productOptions: List<ProductOption>? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent mediaList both leave mediaItems null.
        0 -> mediaItems = mediaItemsAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> {
          note = noteAdapter.fromJson(reader)
        }
        3 -> price = priceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("price", "price", reader)
        // An explicit null product fails at once, where the product-line adapter would accept it.
        4 -> product = productAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("product", "product", reader)
        5 -> {
          productOptions = productOptionsAdapter.fromJson(reader)
        }
        6 -> quantity = quantityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantity", "quantity", reader)
        -1 -> {
          // Unknown keys are skipped with their values so the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and any of the four required keys never seen throws
    // missingProperty.
    return CatalogServiceItem(
        mediaItems = mediaItems,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        note = note,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        productOptions = productOptions,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CatalogServiceItem?) {
    // Null items are rejected; wrap with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes mediaList rather than mediaItems so that fromJson's options match on the way back in.
    writer.name("mediaList")
    mediaItemsAdapter.toJson(writer, value.mediaItems)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("note")
    noteAdapter.toJson(writer, value.note)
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
    append("GeneratedJsonAdapter(").append("CatalogServiceItem").append(')')
  }
}
