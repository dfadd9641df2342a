/*
 * Converts UserHistoryAddress values to and from a JSON object with the keys id and address, both
 * required, each value passing through an adapter looked up from the given Moshi. fromJson reads
 * the keys in any order, drops unknown ones, and throws when either value is null or missing.
 * toJson writes id, then address, and throws on a null value unless the adapter is wrapped with
 * nullSafe().
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UserHistoryAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserHistoryAddress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val addressAdapter: JsonAdapter<DeliveryAddress> = moshi.adapter(DeliveryAddress::class.java,
      emptySet(), "address")

  /**
   * Capacity 40 fits the result exactly: 21 prefix characters, 18 for the class name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserHistoryAddress").append(')') }

  public override fun fromJson(reader: JsonReader): UserHistoryAddress {
    var id: String? = null
    var address: DeliveryAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which missingProperty turns into an
    // exception naming the key.
    return UserHistoryAddress(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserHistoryAddress?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
