/*
 * Converts MerchantCartResponse to and from a JSON object, passing each field's value to a nested
 * Moshi adapter obtained once in the constructor. fromJson gathers values into nullable locals in
 * any key order and builds the response only after the object closes. A JSON null or a missing key
 * for either field throws instead of falling back to a default.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo

class MerchantCartResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<MerchantCartResponse>() {
  /**
   * Index order matters: selectName returns 0 for "items" and 1 for "merchantCartInfo", which
   * matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "merchantCartInfo")

  private val itemsAdapter: JsonAdapter<List<CartItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CartItem::class.java), emptySet(), "items")

  private val merchantCartInfoAdapter: JsonAdapter<MerchantCartInfo> =
    moshi.adapter(MerchantCartInfo::class.java, emptySet(), "merchantCartInfo")

  override fun fromJson(reader: JsonReader): MerchantCartResponse {
    var items: List<CartItem>? = null
    var merchantCartInfo: MerchantCartInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value; any unlisted key returns -1 and is skipped
      // together with its whole value.
      when (reader.selectName(options)) {
        0 ->
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        1 ->
          merchantCartInfo = merchantCartInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantCartInfo",
            "merchantCartInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader resumes at the next token.
    reader.endObject()
    return MerchantCartResponse(
      items = items ?: throw Util.missingProperty("items", "items", reader),
      merchantCartInfo = merchantCartInfo ?: throw Util.missingProperty("merchantCartInfo", "merchantCartInfo",
        reader)
    )
  }

  /**
   * Writing null throws; a caller that wants a JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MerchantCartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("merchantCartInfo")
    merchantCartInfoAdapter.toJson(writer, value.merchantCartInfo)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact label length: 21 for the prefix, 20 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("MerchantCartResponse").append(')')
  }
}
