/*
 * Converts PlainTextContent to and from a JSON object with one optional text key. No input value
 * causes a missing-property or null error, so {} and {"text":null} both decode to text null.
 * Unknown keys are skipped.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class PlainTextContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlainTextContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  /**
   * Despite its name, this adapter is typed String?, so it passes JSON null through instead of
   * throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlainTextContent").append(')') }

  public override fun fromJson(reader: JsonReader): PlainTextContent {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with whatever text held after the loop, which is null if the key never appeared.
    return PlainTextContent(
        text = text
    )
  }

  /**
   * Only the wrapper object must be non-null; a null text is passed on to the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: PlainTextContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
