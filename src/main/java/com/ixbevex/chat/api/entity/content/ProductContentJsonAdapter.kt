/*
 * Converts ProductContent to and from JSON with Moshi, using one delegate adapter per property,
 * each looked up once at construction. Reading matches keys against a prebuilt options table and
 * records in a bit mask which defaulted properties appeared. It then builds the object either
 * directly or through the class's defaults constructor. Writing emits all five properties in a
 * fixed order.
 */
package com.ixbevex.chat.api.entity.content

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ProductContentJsonAdapter(moshi: Moshi) : JsonAdapter<ProductContent>() {
  /**
   * selectName returns indices in this order, so the when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product"
      , "currency"
      , "selectedOptions"
      , "note"
      , "quantity")

  private val productAdapter: JsonAdapter<Product> = moshi.adapter<Product>(Product::class.java,
      emptySet(), "product")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "currency")

  private val selectedOptionsAdapter: JsonAdapter<Set<CartItemOptionValue>> =
      moshi.adapter<Set<CartItemOptionValue>>(Types.newParameterizedType(Set::class.java,
      CartItemOptionValue::class.java), emptySet(), "selectedOptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "note")

  /**
   * Requests the boxed Integer type to match the nullable Int? property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "quantity")

  /**
   * Holds the constructor after the first reflective lookup so later reads skip
   * getDeclaredConstructor; being volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProductContent>? = null

  override fun fromJson(reader: JsonReader): ProductContent {
    var product: Product? = null
    var currency: String? = null
    var selectedOptions: Set<CartItemOptionValue>? = null
    var note: String? = null
    var quantity: Int? = null

    // Starts with every bit set, and clearing bit n marks constructor parameter n as supplied;
    // only bits 2, 3 and 4 are used, one for each defaulted property.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A product key that is present but null is rejected here; a missing one is rejected
          // after the loop.
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        1 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        2 -> {
          selectedOptions = selectedOptionsAdapter.fromJson(reader)
          mask = mask and (0x00000004).inv()
        }
        3 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x00000008).inv()
        }
        4 -> {
          quantity = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x00000010).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this holds only when all three optional
    // keys appeared.
    if (mask == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductContent(
          product = product ?: throw Util.missingProperty("product", "product", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          selectedOptions = selectedOptions,
          note = note,
          quantity = quantity
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ProductContent> = this.constructorRef ?:
          ProductContent::class.java.getDeclaredConstructor(Product::class.java, String::class.java,
          Set::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the constructor which parameters take their defaults; with only note present
      // the mask is 0xfffffff7, so selectedOptions and quantity fall back to null. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          product ?: throw Util.missingProperty("product", "product", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          selectedOptions,
          note,
          quantity,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    // Null optional values are handed to their adapters as null; whether the key is then written
    // depends on the writer's serializeNulls setting.
    writer.name("selectedOptions")
    selectedOptionsAdapter.toJson(writer, value.selectedOptions)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  /**
   * Capacity 36 is exactly the length of the resulting text, GeneratedJsonAdapter(ProductContent).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProductContent").append(')')
  }
}
