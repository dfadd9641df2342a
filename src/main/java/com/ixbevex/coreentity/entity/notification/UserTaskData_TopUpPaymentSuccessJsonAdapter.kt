/*
 * Converts TopUpPaymentSuccess to and from a JSON object whose five fields are all required: a
 * request id, three BigDecimal balance figures and a Currency. fromJson accepts the names in any
 * order. It rejects a JSON null the moment it reads one and rejects absent keys after endObject,
 * then builds the value in one step. toJson writes the five names in a fixed order. No relation
 * between the balances is enforced. For example, old 10, new 25 and difference 5 decode as given.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

public class UserTaskData_TopUpPaymentSuccessJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TopUpPaymentSuccess>() {
  /**
   * selectName indices are 0 for topUpRequestId, 1 to 3 for oldWalletBalance, newWalletBalance and
   * walletBalanceDifference, 4 for currency, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topUpRequestId",
      "oldWalletBalance", "newWalletBalance", "walletBalanceDifference", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topUpRequestId")

  /**
   * A single BigDecimal adapter serves all three balance fields, both when reading and when
   * writing. It is looked up once here.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "oldWalletBalance")

  private val currencyAdapter: JsonAdapter<Currency> =
      moshi.adapter(Currency::class.java, emptySet(), "currency")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TopUpPaymentSuccess").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TopUpPaymentSuccess {
    var topUpRequestId: String? = null
    var oldWalletBalance: BigDecimal? = null
    var newWalletBalance: BigDecimal? = null
    var walletBalanceDifference: BigDecimal? = null
    var currency: Currency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topUpRequestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topUpRequestId",
              "topUpRequestId", reader)
        }
        1 -> {
          // Each balance branch passes its own name to unexpectedNull, so an error shows which of
          // the three shared-adapter fields was null.
          oldWalletBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
              "oldWalletBalance", "oldWalletBalance", reader)
        }
        2 -> {
          newWalletBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
              "newWalletBalance", "newWalletBalance", reader)
        }
        3 -> {
          walletBalanceDifference = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
              "walletBalanceDifference", "walletBalanceDifference", reader)
        }
        4 -> {
          // The currency value must decode to a non-null Currency; JSON null fails here.
          currency = currencyAdapter.fromJson(reader) ?: throw
              unexpectedNull("currency", "currency", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so only the first absent field is reported. For
    // example, an object with only currency throws for topUpRequestId even though the three
    // balances are also missing.
    return UserTaskData.TopUpPaymentSuccess(
      topUpRequestId = topUpRequestId ?: throw missingProperty("topUpRequestId", "topUpRequestId",
          reader),
      oldWalletBalance = oldWalletBalance ?: throw missingProperty("oldWalletBalance",
          "oldWalletBalance", reader),
      newWalletBalance = newWalletBalance ?: throw missingProperty("newWalletBalance",
          "newWalletBalance", reader),
      walletBalanceDifference = walletBalanceDifference ?: throw
          missingProperty("walletBalanceDifference", "walletBalanceDifference", reader),
      currency = currency ?: throw missingProperty("currency", "currency", reader),
    )
  }

  /**
   * The output order is fixed whatever order the input had, and nothing is skipped because every
   * field is non-null.
   */
  public override fun toJson(writer: JsonWriter, value_: UserTaskData.TopUpPaymentSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpRequestId")
    stringAdapter.toJson(writer, value_.topUpRequestId)
    writer.name("oldWalletBalance")
    bigDecimalAdapter.toJson(writer, value_.oldWalletBalance)
    writer.name("newWalletBalance")
    bigDecimalAdapter.toJson(writer, value_.newWalletBalance)
    writer.name("walletBalanceDifference")
    bigDecimalAdapter.toJson(writer, value_.walletBalanceDifference)
    writer.name("currency")
    // Currency gets its own adapter, so its JSON shape is whatever that adapter produces.
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
