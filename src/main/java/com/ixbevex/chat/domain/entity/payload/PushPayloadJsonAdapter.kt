/*
 * Converts PushPayload to and from a JSON object whose only known key is aps. The nested object is
 * passed to the Aps adapter that Moshi resolves, and other keys are skipped on read.
 */
package com.ixbevex.chat.domain.entity.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PushPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aps")

  private val apsAdapter: JsonAdapter<Aps> = moshi.adapter(Aps::class.java, emptySet(), "aps")

  override fun fromJson(reader: JsonReader): PushPayload {
    var aps: Aps? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for aps throws unexpectedNull. If the aps key appears twice, the later
        // value overwrites the earlier one.
        0 -> aps = apsAdapter.fromJson(reader) ?: throw unexpectedNull("aps", "aps", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing aps throws missingProperty, so every parsed payload carries an Aps.
    return PushPayload(
        aps = aps ?: throw missingProperty("aps", "aps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PushPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aps")
    apsAdapter.toJson(writer, value.aps)
    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(PushPayload)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushPayload").append(')') }
}
