/*
 * Reads and writes UserLocationStompMessage as a JSON object through Moshi. Each double and the
 * nullable string are handled by adapters obtained from the Moshi instance passed in. fromJson
 * matches each key by its index in options and collects values into nullable locals, then builds
 * the message once the object is closed. toJson writes all four keys in a fixed order.
 */
package com.ixbevex.corestompimpl.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ReplaceManualRangeWithIndicesCalls", "unused", "PrivatePropertyName")
public class UserLocationStompMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserLocationStompMessage>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is lat, 1 is lon, 2 is proximity
   * and 3 is serviceType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "proximity", "serviceType")


  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "lat")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "serviceType")


  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserLocationStompMessage").append(')') }

  override fun fromJson(reader: JsonReader): UserLocationStompMessage {
    var lat: Double? = null
    var lon: Double? = null
    var proximity: Double? = null
    var serviceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required double throws right away instead of waiting for the
        // missing-property check after the loop.
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)

        1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
            reader)

        // The error names the Kotlin property proximityInKm together with its JSON key proximity.
        2 -> proximity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proximityInKm", "proximity",
            reader)

        // serviceType accepts null, so an explicit null and an absent key both leave it null.
        3 -> serviceType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins. A required key that never appeared throws
    // here, after the whole object has been consumed.
    return UserLocationStompMessage(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            proximityInKm = proximity ?: throw Util.missingProperty("proximityInKm", "proximity",
                reader),
        serviceType = serviceType,
      )
  }

  override fun toJson(writer: JsonWriter, value: UserLocationStompMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("proximity")
    doubleAdapter.toJson(writer, value.proximityInKm)
    writer.name("serviceType")
    // A null serviceType goes through stringAdapter as JSON null. Whether the key is kept depends
    // on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.serviceType)
    writer.endObject()
  }
}
