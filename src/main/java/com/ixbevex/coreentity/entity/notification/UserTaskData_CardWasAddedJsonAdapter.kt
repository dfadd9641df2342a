/*
 * Converts UserTaskData.CardWasAdded to and from a JSON object with the keys success, message and
 * card. Reading matches each key to an index in the options table, skips unknown keys with their
 * values, and keeps the last value of a repeated key. Only success is required, and message and
 * card stay null when absent. The nested card object is read and written by the CreditCard adapter
 * resolved from the same Moshi instance. Writing names the keys in the order success, message,
 * card.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.payment.CreditCard

class UserTaskData_CardWasAddedJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTaskData.CardWasAdded>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "card")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val creditCardAdapter: JsonAdapter<CreditCard> = moshi.adapter(CreditCard::class.java,
      emptySet(), "card")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserTaskData.CardWasAdded").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.CardWasAdded {
    var success: Boolean? = null
    var message: String? = null
    var card: CreditCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          // Fails at once if the boolean adapter yields null, and the error names both the Kotlin
          // property and the JSON key.
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
        }
        1 -> message = nullableStringAdapter.fromJson(reader)
        // Unlike success, card has no null check, so a missing card key leaves card null in the
        // result.
        2 -> card = creditCardAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.CardWasAdded(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message,
        card = card
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.CardWasAdded?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("card")
    creditCardAdapter.toJson(writer, value.card)
    writer.endObject()
  }
}
