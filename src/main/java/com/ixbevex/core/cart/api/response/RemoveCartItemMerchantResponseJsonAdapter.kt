/*
 * Maps RemoveCartItemMerchantResponse to and from a JSON object with a single required key,
 * passing the nested value to Moshi's MerchantCartInfo adapter. fromJson skips every other key, so
 * a response with extra fields still parses, but it throws if the key is absent or holds null.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.ixbevex.core.cart.MerchantCartInfo

class RemoveCartItemMerchantResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoveCartItemMerchantResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantCartInfo")

  private val merchantCartInfoAdapter: JsonAdapter<MerchantCartInfo> =
    moshi.adapter(MerchantCartInfo::class.java, emptySet(), "merchantCartInfo")

  override fun fromJson(reader: JsonReader): RemoveCartItemMerchantResponse {
    var merchantCartInfo: MerchantCartInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName yields only 0 or -1; if "merchantCartInfo" is repeated,
      // the last value wins.
      when (reader.selectName(options)) {
        0 ->
          merchantCartInfo = merchantCartInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "merchantCartInfo", "merchantCartInfo",
              reader
            )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveCartItemMerchantResponse(
      merchantCartInfo = merchantCartInfo ?: throw Util.missingProperty("merchantCartInfo", "merchantCartInfo",
        reader)
    )
  }

  /**
   * Null input throws rather than writing a JSON null; wrap the adapter with nullSafe() where
   * nullable use is needed.
   */
  override fun toJson(writer: JsonWriter, value: RemoveCartItemMerchantResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantCartInfo")
    merchantCartInfoAdapter.toJson(writer, value.merchantCartInfo)
    writer.endObject()
  }

  /**
   * 52 = 21 + 30 + 1, the exact length of the label.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("RemoveCartItemMerchantResponse").append(')')
  }
}
