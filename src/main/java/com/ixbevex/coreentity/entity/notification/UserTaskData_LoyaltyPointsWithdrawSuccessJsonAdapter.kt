/*
 * Converts UserTaskData.LoyaltyPointsWithdrawSuccess to and from a JSON object with four required
 * BigDecimal fields: the point and fund balances before and after a withdrawal. A single
 * BigDecimal adapter, obtained from Moshi at construction, serves all four fields in both
 * directions. fromJson gathers values by key in any order and checks for missing ones only at the
 * end. toJson writes the four keys in a fixed order that fromJson can read back.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UserTaskData_LoyaltyPointsWithdrawSuccessJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.LoyaltyPointsWithdrawSuccess>() {
  /**
   * Indexes 0 to 3 follow this order and must agree with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pointBalanceBeforeWithdraw",
      "pointBalanceAfterWithdraw", "fundBalanceBeforeWithdraw", "fundBalanceAfterWithdraw")

  /**
   * Registered under the first field's name but shared by all four fields, since they all have the
   * same type.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "pointBalanceBeforeWithdraw")

  public override
      fun toString(): String = buildString(63) {
      // Capacity 63 equals 21 prefix characters, 41 for the type name and one closing parenthesis.
      append("GeneratedJsonAdapter(").append("UserTaskData.LoyaltyPointsWithdrawSuccess")
      .append(')') }

  public override
      fun fromJson(reader: JsonReader): UserTaskData.LoyaltyPointsWithdrawSuccess {
    // These nullable locals record which keys were seen; a key given twice keeps its last value.
    var pointBalanceBeforeWithdraw: BigDecimal? = null
    var pointBalanceAfterWithdraw: BigDecimal? = null
    var fundBalanceBeforeWithdraw: BigDecimal? = null
    var fundBalanceAfterWithdraw: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Each balance rejects an explicit null with unexpectedNull, which names the field so
          // the error points at the bad key.
          pointBalanceBeforeWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pointBalanceBeforeWithdraw", "pointBalanceBeforeWithdraw",
              reader)
        }
        1 -> {
          pointBalanceAfterWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pointBalanceAfterWithdraw", "pointBalanceAfterWithdraw", reader)
        }
        2 -> {
          fundBalanceBeforeWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fundBalanceBeforeWithdraw", "fundBalanceBeforeWithdraw", reader)
        }
        3 -> {
          fundBalanceAfterWithdraw = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fundBalanceAfterWithdraw", "fundBalanceAfterWithdraw", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four balances are required. An object that omits, say, fundBalanceAfterWithdraw but
    // holds the other three still fails here with missingProperty for that one field.
    return UserTaskData.LoyaltyPointsWithdrawSuccess(
      pointBalanceBeforeWithdraw = pointBalanceBeforeWithdraw ?: throw
          Util.missingProperty("pointBalanceBeforeWithdraw", "pointBalanceBeforeWithdraw", reader),
      pointBalanceAfterWithdraw = pointBalanceAfterWithdraw ?: throw
          Util.missingProperty("pointBalanceAfterWithdraw", "pointBalanceAfterWithdraw", reader),
      fundBalanceBeforeWithdraw = fundBalanceBeforeWithdraw ?: throw
          Util.missingProperty("fundBalanceBeforeWithdraw", "fundBalanceBeforeWithdraw", reader),
      fundBalanceAfterWithdraw = fundBalanceAfterWithdraw ?: throw
          Util.missingProperty("fundBalanceAfterWithdraw", "fundBalanceAfterWithdraw", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: UserTaskData.LoyaltyPointsWithdrawSuccess?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointBalanceBeforeWithdraw")
    bigDecimalAdapter.toJson(writer, value.pointBalanceBeforeWithdraw)
    writer.name("pointBalanceAfterWithdraw")
    bigDecimalAdapter.toJson(writer, value.pointBalanceAfterWithdraw)
    writer.name("fundBalanceBeforeWithdraw")
    bigDecimalAdapter.toJson(writer, value.fundBalanceBeforeWithdraw)
    writer.name("fundBalanceAfterWithdraw")
    bigDecimalAdapter.toJson(writer, value.fundBalanceAfterWithdraw)
    writer.endObject()
  }
}
