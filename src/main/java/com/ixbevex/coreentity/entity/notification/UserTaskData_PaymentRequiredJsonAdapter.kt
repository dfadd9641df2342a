/*
 * Handles JSON for UserTaskData.PaymentRequired, an object with one required "orderId" string. The
 * reader is walked name by name, the matched value is parsed by the String adapter, and other keys
 * are skipped; the writer emits just that key.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_PaymentRequiredJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTaskData.PaymentRequired>() {
  /**
   * Returns 0 for "orderId"; any other key falls to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  /**
   * Preallocates 50 characters, made of 21 for the prefix, 28 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserTaskData.PaymentRequired").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.PaymentRequired {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both a null value and a wrong type from the String adapter stop parsing here.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // orderId is still null only when the key was absent, and that case throws a missing-property
    // error.
    return UserTaskData.PaymentRequired(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  /**
   * Writes are strict: a null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: UserTaskData.PaymentRequired?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
