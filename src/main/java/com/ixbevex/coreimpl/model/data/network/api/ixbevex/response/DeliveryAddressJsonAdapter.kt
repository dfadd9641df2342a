/*
 * Maps DeliveryAddress to and from a JSON object whose keys differ from the property names, such
 * as formattedAddress for address and geoPoint for location. fromJson gathers the values in one
 * pass and checks the two required fields once the object closes. toJson writes the five keys in a
 * fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.geo.Location

class DeliveryAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryAddress>() {
  /**
   * selectName indexes follow this order: 0 placeName, 1 formattedAddress, 2 userAddressDetails, 3
   * note, 4 geoPoint.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeName",
      "formattedAddress", "userAddressDetails", "note", "geoPoint")

  /**
   * This one nullable String adapter is shared by name, details and userNote alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): DeliveryAddress {
    var name: String? = null
    var address: String? = null
    var details: String? = null
    var userNote: String? = null
    var location: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = this.stringAdapter.fromJson(reader)
        // Error messages pair the property name with its JSON key, so a null formattedAddress is
        // reported as both address and formattedAddress.
        1 -> address = this.addressAdapter.fromJson(reader) ?:
            throw unexpectedNull("address", "formattedAddress", reader)
        2 -> details = this.stringAdapter.fromJson(reader)
        3 -> userNote = this.stringAdapter.fromJson(reader)
        4 -> location = this.locationAdapter.fromJson(reader) ?:
            throw unexpectedNull("location", "geoPoint", reader)
      }
    }
    reader.endObject()
    // Example: an object with only formattedAddress throws missingProperty for location. Adding
    // geoPoint gives a result whose name, details and userNote are null.
    return DeliveryAddress(
        name = name,
        address = address ?: throw missingProperty("address", "formattedAddress", reader),
        details = details,
        userNote = userNote,
        location = location ?: throw missingProperty("location", "geoPoint", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeName")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("formattedAddress")
    this.addressAdapter.toJson(writer, value.address)
    writer.name("userAddressDetails")
    this.stringAdapter.toJson(writer, value.details)
    writer.name("note")
    this.stringAdapter.toJson(writer, value.userNote)
    writer.name("geoPoint")
    this.locationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * 37 is 21 for the prefix, 15 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeliveryAddress").append(')') }
}
