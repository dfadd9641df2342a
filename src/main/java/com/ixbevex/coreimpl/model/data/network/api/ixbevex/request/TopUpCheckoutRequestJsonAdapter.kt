/*
 * Converts TopUpCheckoutRequest to and from a JSON object through Moshi. The options table and the
 * delegate adapters are built once in the constructor and reused by every call. fromJson reads the
 * object in one pass and keeps each recognized value in a local nullable variable. Only after the
 * closing brace does it check the two required values and build the request. toJson writes all
 * four names in a fixed order through the same delegates.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TopUpCheckoutRequest; welleLor and topUpId are required, paymentKind and
 * cardId may be absent or null.
 */
class TopUpCheckoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopUpCheckoutRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 welleLor, 1 topUpId, 2
   * paymentKind, 3 cardId.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("welleLor", "topUpId", "paymentKind", "cardId")

  /**
   * One String adapter serves both welleLor and topUpId; cardId gets its own.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "welleLor")

  private val paymentKindAdapter: JsonAdapter<TopUpPaymentKind> =
      moshi.adapter(TopUpPaymentKind::class.java, emptySet(), "paymentKind")

  private val cardIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cardId")

  override fun fromJson(reader: JsonReader): TopUpCheckoutRequest {
    var welleLor: String? = null
    var topUpId: String? = null
    var paymentKind: TopUpPaymentKind? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once, naming the field and the reader path. A
        // duplicate key simply overwrites the earlier value, so the last one wins.
        0 -> welleLor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("welleLor", "welleLor", reader)
        1 -> topUpId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("topUpId", "topUpId", reader)
        // paymentKind and cardId get no null check, so an explicit null and an absent key both
        // leave the constructor argument null.
        2 -> paymentKind = paymentKindAdapter.fromJson(reader)
        3 -> cardId = cardIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, so an absent key fails with missingProperty rather
    // than unexpectedNull. For example, {"topUpId":"a"} reaches this point with welleLor null and
    // throws for welleLor.
    return TopUpCheckoutRequest(
        welleLor = welleLor ?: throw Util.missingProperty("welleLor",
            "welleLor", reader),
        topUpId = topUpId ?: throw Util.missingProperty("topUpId", "topUpId", reader),
        paymentKind = paymentKind,
        cardId = cardId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopUpCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welleLor")
    stringAdapter.toJson(writer, value_.welleLor)
    writer.name("topUpId")
    stringAdapter.toJson(writer, value_.topUpId)
    writer.name("paymentKind")
    // A null paymentKind or cardId is passed straight to its delegate adapter rather than being
    // skipped, so the name is always written first.
    paymentKindAdapter.toJson(writer, value_.paymentKind)
    writer.name("cardId")
    cardIdAdapter.toJson(writer, value_.cardId)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact result length: 21 characters for the prefix with its parenthesis, 20
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TopUpCheckoutRequest").append(')') }
}
