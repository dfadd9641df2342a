/*
 * Reads and writes TopUpPaymentFailed as a JSON object with a required string topUpRequestId and
 * an optional failedReason. fromJson collects both fields into locals as their names arrive, in
 * any order, and ignores names it does not know. It then checks only topUpRequestId before
 * building the object. toJson always emits both names in a fixed order, using the adapter for each
 * field that was looked up once in the constructor.
 */
package com.ixbevex.coreentity.entity.notification

import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
public class UserTaskData_TopUpPaymentFailedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TopUpPaymentFailed>() {
  /**
   * Indices follow this order: 0 is topUpRequestId, 1 is failedReason, and -1 is any name not in
   * the table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topUpRequestId",
      "failedReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topUpRequestId")

  private val failedReasonAdapter: JsonAdapter<TopUpPaymentFailedReason> =
      moshi.adapter(TopUpPaymentFailedReason::class.java, emptySet(), "failedReason")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TopUpPaymentFailed").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TopUpPaymentFailed {
    var topUpRequestId: String? = null
    var failedReason: TopUpPaymentFailedReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topUpRequestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topUpRequestId",
              "topUpRequestId", reader)
        }
        1 -> {
          // Unlike topUpRequestId, this value has no null check. A JSON null and an absent key
          // both leave failedReason null, and decoding still succeeds.
          failedReason = failedReasonAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only topUpRequestId can fail here. For example, an object holding just failedReason throws
    // missingProperty for topUpRequestId.
    return UserTaskData.TopUpPaymentFailed(
      topUpRequestId = topUpRequestId ?: throw missingProperty("topUpRequestId", "topUpRequestId",
          reader),
      failedReason = failedReason,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserTaskData.TopUpPaymentFailed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpRequestId")
    stringAdapter.toJson(writer, value_.topUpRequestId)
    // The name is written even when failedReason is null. What follows it is whatever
    // failedReasonAdapter writes for a null value.
    writer.name("failedReason")
    failedReasonAdapter.toJson(writer, value_.failedReason)
    writer.endObject()
  }
}
