/*
 * Reads and writes WalletTopUpsResponse as a JSON object whose single key availableTopUps holds
 * the top-up list. fromJson scans the object's names, hands the list to a Moshi list adapter and
 * skips any other key; toJson writes that one key back.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletTopUpsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTopUpsResponse>() {
  /**
   * selectName returns 0 for availableTopUps and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableTopUps")

  /**
   * Built once from the parameterized List<WalletTopUp> type and reused for both reading and
   * writing.
   */
  private val listOfWalletTopUpAdapter: JsonAdapter<List<WalletTopUp>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletTopUp::class.java),
      emptySet(), "availableWalletTopUps")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WalletTopUpsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletTopUpsResponse {
    var availableWalletTopUps: List<WalletTopUp>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value fails at once; a repeated key keeps the last list read.
        0 -> availableWalletTopUps = listOfWalletTopUpAdapter.fromJson(reader) ?: 
            throw Util.unexpectedNull("availableWalletTopUps", "availableTopUps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without availableTopUps, such as {}, throws missingProperty here.
    return WalletTopUpsResponse(
        availableWalletTopUps = availableWalletTopUps ?:
            throw Util.missingProperty("availableWalletTopUps", "availableTopUps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletTopUpsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableTopUps")
    listOfWalletTopUpAdapter.toJson(writer, value_.availableWalletTopUps)
    writer.endObject()
  }
}
