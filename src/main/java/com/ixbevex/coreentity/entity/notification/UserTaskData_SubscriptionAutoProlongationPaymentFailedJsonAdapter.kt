/*
 * Parses and writes UserTaskData.SubscriptionAutoProlongationPaymentFailed, a JSON object whose
 * one required key is "subscriptionId". The adapters for the other user tasks key on orderId, but
 * this one keys on subscriptionId, in the options table, in the field name given to the String
 * adapter and in both error paths. Reading stores the value in a local, skips unknown names and
 * builds the object after the closing brace.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionAutoProlongationPaymentFailedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTaskData.SubscriptionAutoProlongationPaymentFailed>() {
  /**
   * Index 0 selects subscriptionId and every other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "subscriptionId")

  /**
   * 76 characters: 21 for the prefix, 54 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionAutoProlongationPaymentFailed"
      ).append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionAutoProlongationPaymentFailed
      {
    var subscriptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here with subscriptionId named as both the property and the key.
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves subscriptionId null, which throws through missingProperty.
    return UserTaskData.SubscriptionAutoProlongationPaymentFailed(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionAutoProlongationPaymentFailed?)
      {
    // A null value is refused unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key must stay "subscriptionId" so that the output reads back through fromJson.
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.endObject()
  }
}
