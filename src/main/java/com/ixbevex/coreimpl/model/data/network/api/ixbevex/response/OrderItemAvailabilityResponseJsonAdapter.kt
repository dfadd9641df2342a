/*
 * Decodes and encodes OrderItemAvailabilityResponse. Its kind and product are required,
 * productOptionValues is nullable without a default, and uuid and cartItem have default values.
 * fromJson records in a bit mask which defaulted parameters appeared in the JSON. When both
 * appeared it calls the constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and caches that Constructor in constructorRef. toJson writes the
 * five constructor properties but not the derived resolvedUuid.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.delivery.OrderItemAvailabilityKind
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.Product
import java.lang.reflect.Constructor

internal class OrderItemAvailabilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemAvailabilityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "product",
      "productOptionValues", "uuid", "cartItem")

  private val kindAdapter: JsonAdapter<OrderItemAvailabilityKind> = moshi.adapter(OrderItemAvailabilityKind::class.java, emptySet(), "kind")

  private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java, emptySet(), "product")

  private val optionValuesAdapter: JsonAdapter<List<OptionValueAvailabilityResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OptionValueAvailabilityResponse::class.java), emptySet(), "optionValues")

  private val uuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val cartItemAdapter: JsonAdapter<CartItem?> = moshi.adapter(CartItem::class.java, emptySet(), "cartItem")

  @Volatile
  private var constructorRef: Constructor<OrderItemAvailabilityResponse>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OrderItemAvailabilityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OrderItemAvailabilityResponse {
    var kind: OrderItemAvailabilityKind? = null
    var product: Product? = null
    var productOptionValues: List<OptionValueAvailabilityResponse>? = null
    var uuid: String? = null
    var cartItem: CartItem? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kind = kindAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
        1 -> product = productAdapter.fromJson(reader) ?: throw unexpectedNull("product", "product",
            reader)
        // There is no unexpectedNull check and no mask bit here: optionValues is nullable and has
        // no default, so an absent key and a JSON null both pass null to the constructor.
        2 -> productOptionValues = optionValuesAdapter.fromJson(reader)
        3 -> uuid = uuidAdapter.fromJson(reader)
          .also { mask = mask and 0xfffffff7.toInt() }
        4 -> cartItem = cartItemAdapter.fromJson(reader)
          .also { mask = mask and 0xffffffef.toInt() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so it matches only when both the uuid and
    // cartItem keys appeared, even if their values were null. Example: uuid present and cartItem
    // absent gives 0xfffffff7, which takes the reflective path, where cartItem gets its default.
    if (mask == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderItemAvailabilityResponse(
          kind = kind ?: throw missingProperty("kind", "kind", reader),
          product = product ?: throw missingProperty("product", "product", reader),
          optionValues = productOptionValues,
          uuid = uuid,
          cartItem = cartItem
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderItemAvailabilityResponse> =
          this.constructorRef ?:
          OrderItemAvailabilityResponse::class.java.getDeclaredConstructor(OrderItemAvailabilityKind::class.java, Product::class.java, List::class.java, String::class.java, CartItem::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to fill with defaults, and the
      // trailing null fills its marker parameter. If the resolvedUuid check fails inside the
      // constructor, reflection delivers it wrapped in an InvocationTargetException, not as a bare
      // IllegalStateException.
      return localConstructor.newInstance(
          kind ?: throw missingProperty("kind", "kind", reader),
          product ?: throw missingProperty("product", "product", reader),
          productOptionValues,
          uuid,
          cartItem,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OrderItemAvailabilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("productOptionValues")
    optionValuesAdapter.toJson(writer, value_.optionValues)
    writer.name("uuid")
    uuidAdapter.toJson(writer, value_.uuid)
    writer.name("cartItem")
    cartItemAdapter.toJson(writer, value_.cartItem)
    writer.endObject()
  }
}
