/*
 * Converts DeliveryAddressResponse to and from a JSON object with the keys favoriteAddress,
 * historyAddress and kind. The two address objects are parsed by adapters that Moshi supplies for
 * their classes, and kind must be present and non-null. toJson writes all three keys in that
 * order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.state2.AddressKind

class DeliveryAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryAddressResponse>() {
  /**
   * selectName returns 0, 1 and 2 in this order, and the when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "favoriteAddress", "historyAddress", "kind")

  private val favoriteAddressAdapter: JsonAdapter<UserFavoriteAddress?> =
      moshi.adapter(UserFavoriteAddress::class.java, emptySet(), "favoriteAddress")

  private val historyAddressAdapter: JsonAdapter<UserHistoryAddress?> =
      moshi.adapter(UserHistoryAddress::class.java, emptySet(), "historyAddress")

  private val kindAdapter: JsonAdapter<AddressKind> = moshi.adapter(AddressKind::class.java,
      emptySet(), "kind")

  /**
   * Both addresses may be absent, null or set together, because no check links them to each other
   * or to kind. A repeated key overwrites the earlier value. Example: {"favoriteAddress":null}
   * with no kind throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): DeliveryAddressResponse {
    var favoriteAddress: UserFavoriteAddress? = null
    var historyAddress: UserHistoryAddress? = null
    var kind: AddressKind? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> favoriteAddress = this.favoriteAddressAdapter.fromJson(reader)
        1 -> historyAddress = this.historyAddressAdapter.fromJson(reader)
        2 -> kind = this.kindAdapter.fromJson(reader) ?:
            throw unexpectedNull("kind", "kind", reader)
      }
    }
    reader.endObject()
    return DeliveryAddressResponse(
        favoriteAddress = favoriteAddress,
        historyAddress = historyAddress,
        kind = kind ?: throw missingProperty("kind", "kind", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryAddressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null address values go through the nullable adapters. Whether the key then appears depends
    // on the writer's serializeNulls setting.
    writer.name("favoriteAddress")
    this.favoriteAddressAdapter.toJson(writer, value.favoriteAddress)
    writer.name("historyAddress")
    this.historyAddressAdapter.toJson(writer, value.historyAddress)
    writer.name("kind")
    this.kindAdapter.toJson(writer, value.kind)
    writer.endObject()
  }

  /**
   * 45 is 21 for the prefix, 23 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressResponse").append(')') }
}
