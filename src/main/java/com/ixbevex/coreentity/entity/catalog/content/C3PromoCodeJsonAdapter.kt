/*
 * Converts C3PromoCode to and from JSON objects with the keys "text" and "action", handing each
 * value to an adapter taken from the Moshi instance at construction. Reading fills local variables
 * in any key order and builds the object only after the JSON object closes. Writing emits both
 * keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.action3.UiAction

class C3PromoCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3PromoCode>() {
  /**
   * The key order here fixes what selectName returns: "text" gives 0, "action" gives 1, and any
   * other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

  private val textAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(C3TextAttributes::class.java,
      emptySet(), "text")

  private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java, emptySet(),
      "action")

  override fun toString(): String = "GeneratedJsonAdapter(${"C3PromoCode"})"

  override fun fromJson(reader: JsonReader): C3PromoCode {
    var text: C3TextAttributes? = null
    var action: UiAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for text fails at once, and a repeated key keeps the last value.
          text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return C3PromoCode(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: C3PromoCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
