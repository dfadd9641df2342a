/*
 * Converts C3Order to and from a JSON object with the keys "id", "action" and "order", handing
 * each value to an adapter that the given Moshi instance supplies at construction. toJson writes
 * all three keys in a fixed order. fromJson accepts the keys in any order, skips unknown ones, and
 * records in an int mask whether "id" was present. If "id" was present it calls the normal
 * constructor; if not, it calls the synthetic defaults constructor through reflection so that the
 * default for id is used.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3OrderContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class C3OrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3Order>() {
  /**
   * selectName returns 0, 1 or 2 for these names in this order and -1 for any other key, which is
   * what the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "order")
  private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(C3Id::class.java, emptySet(), "id")
  private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(C3Action::class.java,
      emptySet(), "action")
  private val orderAdapter: JsonAdapter<C3OrderContent> =
      moshi.adapter(C3OrderContent::class.java, emptySet(), "order")
  // Synthetic defaults constructor, looked up once when "id" is absent from the JSON
  @Volatile
  private var constructorRef: Constructor<C3Order>? = null

  public override fun toJson(writer: JsonWriter, value: C3Order?): Unit {
    // A null value throws rather than writing JSON null, so callers with nullable values must use
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("order")
    orderAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): C3Order {
    var idValue: C3Id? = null
    var action: C3Action? = null
    var orderValue: C3OrderContent? = null
    // Bit 0 is cleared once "id" has been read; a set bit makes the constructor use its default
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "id" throws; only a missing key falls back to the default.
          idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
        }
        2 -> {
          // Unlike action, a null order is rejected at once with an exception that names the
          // property and the reader's path.
          orderValue = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
        }
        -1 -> {
          // Both the name and its whole value are skipped, so nested unknown objects don't break
          // the loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask starts at -1 with all bits set, and reading "id" clears bit 0, which gives -2; for
    // example {"id":…,"order":…} ends here with a direct constructor call.
    if (mask == -2) {
      return C3Order(id = idValue as C3Id, action = action,
          order = orderValue ?: throw Util.missingProperty("order", "order", reader))
    }
    // Concurrent first calls may each look the constructor up; the volatile field simply keeps the
    // last result.
    val localConstructor: Constructor<C3Order> = constructorRef
        ?: C3Order::class.java.getDeclaredConstructor(C3Id::class.java, C3Action::class.java,
            C3OrderContent::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask is still -1 here, which tells the constructor to use its default for id; the
    // trailing null fills the marker parameter, and a missing "order" still throws first.
    return localConstructor.newInstance(idValue, action,
        orderValue ?: throw Util.missingProperty("order", "order", reader), mask, null)
  }

  /**
   * The capacity 29 is the exact length of "GeneratedJsonAdapter(C3Order)", which is 21 + 7 + 1
   * characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("C3Order").append(')')
  }
}
