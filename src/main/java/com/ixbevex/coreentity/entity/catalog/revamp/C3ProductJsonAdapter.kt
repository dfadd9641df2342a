/*
 * Converts C3Product to and from a JSON object with the keys "id", "action" and "product", using
 * one adapter per key that Moshi supplies when the adapter is created. toJson writes the keys in a
 * fixed order. fromJson reads them in any order and ignores unknown keys. A mask records whether
 * "id" was seen, which decides between a direct constructor call and the cached reflective
 * defaults constructor.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3ProductContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class C3ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3Product>() {
  /**
   * The positions 0, 1 and 2 that selectName returns match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "product")
  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(C3Id::class.java, emptySet(), "id")
  private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(C3Action::class.java,
      emptySet(), "action")
  private val productAdapter: JsonAdapter<C3ProductContent> =
      moshi.adapter(C3ProductContent::class.java, emptySet(), "product")
  // Synthetic defaults constructor, looked up once when "id" is absent from the JSON
  @Volatile
  private var constructorRef: Constructor<C3Product>? = null

  public override fun toJson(writer: JsonWriter, value: C3Product?): Unit {
    // A null value fails here; wrapping the adapter with nullSafe() writes null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): C3Product {
    var idValue: C3Id? = null
    var action: C3Action? = null
    var productValue: C3ProductContent? = null
    // Bit 0 is cleared once "id" has been read; a set bit makes the constructor use its default
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null "id" throws instead of using the default.
          idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
        }
        2 -> {
          // "product" must be non-null whenever present; a missing key is checked after the loop.
          productValue = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        -1 -> {
          // Skips the name and the entire value of any key not in options.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask becomes -2 only after "id" was read, because bit 0 is cleared from the starting -1.
    if (mask == -2) {
      return C3Product(id = idValue as C3Id, action = action,
          product = productValue ?: throw Util.missingProperty("product", "product", reader))
    }
    // Lookup includes the Int mask and the marker types of the synthetic constructor, and the
    // result is stored for reuse.
    val localConstructor: Constructor<C3Product> = constructorRef
        ?: C3Product::class.java.getDeclaredConstructor(C3Id::class.java, C3Action::class.java,
            C3ProductContent::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // A missing "product" throws before the constructor runs; the mask of -1 selects the default
    // id.
    return localConstructor.newInstance(idValue, action,
        productValue ?: throw Util.missingProperty("product", "product", reader), mask, null)
  }

  /**
   * The capacity 31 is 21 for "GeneratedJsonAdapter(" plus 9 for "C3Product" plus 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("C3Product").append(')')
  }
}
