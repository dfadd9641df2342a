/*
 * Converts Client to and from JSON with Moshi's streaming API, mapping the JSON key android to the
 * google property and huawei to huawei. One ClientUpdateInfo adapter from Moshi decodes and
 * encodes both values. Reading throws if either key is missing or null, and writing throws on a
 * null Client.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo

class ClientJsonAdapter(moshi: Moshi) : JsonAdapter<Client>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android",
      "huawei")

  /**
   * This adapter is shared by both properties because they have the same type; the "google"
   * argument only names the property in Moshi's error text.
   */
  private val clientUpdateInfoAdapter: JsonAdapter<ClientUpdateInfo> =
      moshi.adapter(ClientUpdateInfo::class.java, emptySet(), "google")

  override fun fromJson(reader: JsonReader): Client {
    var google: ClientUpdateInfo? = null
    var huawei: ClientUpdateInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both names, the Kotlin property google and the JSON key android, since the
        // two differ.
        0 -> google = clientUpdateInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("google", "android", reader)
        1 -> huawei = clientUpdateInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("huawei", "huawei", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Client(
        google = google ?: throw Util.missingProperty("google", "android", reader),
        huawei = huawei ?: throw Util.missingProperty("huawei", "huawei", reader))
  }

  override fun toJson(writer: JsonWriter, response: Client?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    clientUpdateInfoAdapter.toJson(writer, response.google)
    writer.name("huawei")
    clientUpdateInfoAdapter.toJson(writer, response.huawei)
    writer.endObject()
  }

  /**
   * Capacity 28 matches the length of the text GeneratedJsonAdapter(Client): 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Client").append(')')
    }
}
