/*
 * Converts SubscriptionPaymentStatusInfo to and from a JSON object with Moshi. fromJson matches
 * each key by its index in options, passes the value to that field's adapter and keeps the result
 * in a local; the object is built only after endObject. The four non-null properties throw a
 * JsonDataException whether their key holds null or is absent, while failedReason may be either.
 * toJson writes all five keys in options order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionPaymentStatusInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPaymentStatusInfo>() {
  /**
   * A name's position in this list is its branch number in fromJson's when, so names and branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "bundleId", "paymentStatus", "operationType", "failedReason")

  /**
   * One String adapter serves both subscriptionId and bundleId. Every adapter is looked up once in
   * the constructor, so a type Moshi cannot handle fails when this adapter is built, not
   * mid-parse.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "subscriptionId")

  private val paymentStatusAdapter: JsonAdapter<SubscriptionPaymentStatus> =
      moshi.adapter<SubscriptionPaymentStatus>(SubscriptionPaymentStatus::class.java, emptySet(), "paymentStatus")

  private val operationTypeAdapter: JsonAdapter<SubscriptionCheckoutType> =
      moshi.adapter<SubscriptionCheckoutType>(SubscriptionCheckoutType::class.java, emptySet(), "operationType")

  private val failedReasonAdapter: JsonAdapter<SubscriptionPaymentFailedReason> =
      moshi.adapter<SubscriptionPaymentFailedReason>(SubscriptionPaymentFailedReason::class.java, emptySet(), "failedReason")

  /**
   * 51 is the exact result length: 21 for the prefix with its parenthesis, 29 for the type name, 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubscriptionPaymentStatusInfo").append(')')
      }


  override fun fromJson(reader: JsonReader): SubscriptionPaymentStatusInfo {
    var subscriptionId: String? = null
    var bundleId: String? = null
    var paymentStatus: SubscriptionPaymentStatus? = null
    var operationType: SubscriptionCheckoutType? = null
    var failedReason: SubscriptionPaymentFailedReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key not in options selectName gives -1 without consuming the name, hence skipName
      // before skipValue; a repeated key is read again and its last value wins.
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
            "subscriptionId", reader)
        1 -> bundleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId",
            "bundleId", reader)
        2 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentStatus",
            "paymentStatus", reader)
        3 -> operationType = operationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationType",
            "operationType", reader)
        // An explicit null leaves failedReason null, just like an absent key.
        4 -> failedReason = failedReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments run in written order, so with keys absent the first is reported:
    // {"subscriptionId":"a"} fails on bundleId.
    return SubscriptionPaymentStatusInfo(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        bundleId = bundleId ?: throw Util.missingProperty("bundleId", "bundleId", reader),
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus",
            "paymentStatus", reader),
        operationType = operationType ?: throw Util.missingProperty("operationType",
            "operationType", reader),
        failedReason = failedReason,
    )
  }


  override fun toJson(writer: JsonWriter, value: SubscriptionPaymentStatusInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("bundleId")
    stringAdapter.toJson(writer, value.bundleId)
    writer.name("paymentStatus")
    paymentStatusAdapter.toJson(writer, value.paymentStatus)
    writer.name("operationType")
    operationTypeAdapter.toJson(writer, value.operationType)
    writer.name("failedReason")
    failedReasonAdapter.toJson(writer, value.failedReason)
    writer.endObject()
  }
}
