/*
 * Reads and writes VersionsConfig as a JSON object with one required key, client, whose contents
 * are handled entirely by the Client adapter from the given Moshi. fromJson ignores other keys and
 * throws on a null or missing client. toJson writes just that key and rejects a null value.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VersionsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VersionsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client")

  private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(),
      "client")

  /**
   * Capacity 36 is the exact length of the result: 21 prefix characters, 14 for the class name and
   * one parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VersionsConfig").append(')') }

  public override fun fromJson(reader: JsonReader): VersionsConfig {
    var client: Client? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for client and -1 for any other key, which is skipped together with its
      // whole value.
      when (reader.selectName(options)) {
        0 -> client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VersionsConfig(
        client = client ?: throw Util.missingProperty("client", "client", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VersionsConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    clientAdapter.toJson(writer, value_.client)
    writer.endObject()
  }
}
