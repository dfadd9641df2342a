/*
 * Reads and writes HighDemand as a JSON object whose only recognised key is scheduledOrderOffset,
 * a required non-null Long handled by the Long adapter from Moshi. fromJson skips any other key
 * and throws if the key is absent or null; toJson writes that single key.
 */
package com.ixbevex.core.okhttp.impl.response

import com.ixbevex.core.okhttp.impl.response.ServerErrorInfoResponse.HighDemand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServerErrorInfoResponse_HighDemandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HighDemand>() {
  /**
   * selectName returns 0 for scheduledOrderOffset and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduledOrderOffset")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "scheduledOrderOffset")

  public override fun toString(): String = "GeneratedJsonAdapter(ServerErrorInfoResponse.HighDemand)"

  override fun fromJson(reader: JsonReader): HighDemand {
    var scheduledOrderOffset: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 ->
          scheduledOrderOffset = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("scheduledOrderOffset", "scheduledOrderOffset", reader)
      }
    }
    reader.endObject()
    // Example: {"scheduledOrderOffset":900,"x":true} gives HighDemand(900), while {} throws
    // missingProperty here.
    return HighDemand(
        scheduledOrderOffset = scheduledOrderOffset ?:
            throw Util.missingProperty("scheduledOrderOffset", "scheduledOrderOffset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HighDemand?) {
    if (value_ == null) {
      // The adapter rejects null itself; writing a null value needs the nullSafe() wrapper
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduledOrderOffset")
    longAdapter.toJson(writer, value_.scheduledOrderOffset)
    writer.endObject()
  }
}
