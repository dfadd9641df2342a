/*
 * Converts UserFavoriteAddress values to and from JSON objects with the keys id, name, address and
 * type. Each value is handed to an adapter taken from the Moshi instance given to the constructor.
 * fromJson accepts the keys in any order, holds each value in a local, skips keys it does not
 * know, and builds the object only after endObject. toJson writes all four keys in one fixed
 * order, so a null name is written as null rather than dropped.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.state2.AddressLabel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UserFavoriteAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserFavoriteAddress>() {
  /**
   * Each name's position is the number selectName returns for it, so the branches 0 to 3 in
   * fromJson's when must keep matching this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "type")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressAdapter: JsonAdapter<DeliveryAddress> = moshi.adapter(DeliveryAddress::class.java,
      emptySet(), "address")

  private val typeAdapter: JsonAdapter<AddressLabel> = moshi.adapter(AddressLabel::class.java,
      emptySet(), "type")

  /**
   * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 of the class
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserFavoriteAddress").append(')') }

  public override fun fromJson(reader: JsonReader): UserFavoriteAddress {
    var id: String? = null
    var name: String? = null
    var address: DeliveryAddress? = null
    var type: AddressLabel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only name accepts a JSON null. An explicit null for id, address or type throws in its
        // branch, while a key that never appears is caught after endObject.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
        2 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserFavoriteAddress(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        address = address ?: throw Util.missingProperty("address", "address", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserFavoriteAddress?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
