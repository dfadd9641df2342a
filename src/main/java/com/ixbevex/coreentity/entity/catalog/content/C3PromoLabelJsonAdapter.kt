/*
 * Maps C3PromoLabel to and from a JSON object whose keys are "background" and "text", using one
 * Moshi-supplied adapter for each value. fromJson collects values in whatever order the keys
 * arrive and skips unknown ones. It builds the label only after the object ends, so both keys must
 * be present and non-null. toJson writes the two keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.ui.style2.C3Background

class C3PromoLabelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<C3PromoLabel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background", "text")

  private val backgroundAdapter: JsonAdapter<C3Background> =
      moshi.adapter(C3Background::class.java, emptySet(), "background")

  /**
   * The Kotlin property is textAttributes but the JSON key is "text", and error messages name
   * both.
   */
  private val textAttributesAdapter: JsonAdapter<C3TextAttributes> =
      moshi.adapter(C3TextAttributes::class.java, emptySet(), "textAttributes")

  override fun toString(): String = "GeneratedJsonAdapter(${"C3PromoLabel"})"

  override fun fromJson(reader: JsonReader): C3PromoLabel {
    var background: C3Background? = null
    var textAttributes: C3TextAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          background = backgroundAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("background", "background", reader)
        }
        1 -> {
          textAttributes = textAttributesAdapter.fromJson(reader) ?: throw
              // For example, {"text": null} fails here with the property name textAttributes and
              // the JSON name text.
              Util.unexpectedNull("textAttributes", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return C3PromoLabel(
        background = background ?: throw Util.missingProperty("background", "background", reader),
        textAttributes = textAttributes ?: throw Util.missingProperty("textAttributes", "text",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: C3PromoLabel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("text")
    textAttributesAdapter.toJson(writer, value.textAttributes)
    writer.endObject()
  }
}
