/*
 * Reads and writes UserTaskData.LoyaltyPointsWithdrawFailed as a JSON object holding one required
 * errorType field. That field's value is converted by an ErrorType adapter looked up from Moshi
 * once, at construction. fromJson skips any other key, and toJson writes only errorType.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.analytics.events.ErrorType

class UserTaskData_LoyaltyPointsWithdrawFailedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.LoyaltyPointsWithdrawFailed>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorType")

  private val errorTypeAdapter: JsonAdapter<ErrorType> = moshi.adapter(ErrorType::class.java,
      emptySet(), "errorType")

  public override
      fun toString(): String = buildString(62) {
      // Capacity 62 is the exact length of the result: 21 characters of prefix, 40 of type name
      // and one parenthesis.
      append("GeneratedJsonAdapter(").append("UserTaskData.LoyaltyPointsWithdrawFailed")
      .append(')') }

  public override
      fun fromJson(reader: JsonReader): UserTaskData.LoyaltyPointsWithdrawFailed {
    var errorType: ErrorType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a null value fails here with unexpectedNull. A key that never
          // appears fails later with missingProperty, when the object is built.
          errorType = errorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorType",
              "errorType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.LoyaltyPointsWithdrawFailed(
      errorType = errorType ?: throw Util.missingProperty("errorType", "errorType", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: UserTaskData.LoyaltyPointsWithdrawFailed?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorType")
    errorTypeAdapter.toJson(writer, value.errorType)
    writer.endObject()
  }
}
