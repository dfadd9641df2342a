/*
 * Turns one JSON object into a WalletTransaction and back, mapping fourteen keys onto the data
 * class's fourteen properties. The options table fixes a key-to-index order that the when branches
 * in fromJson rely on, and the per-type adapters built in the constructor do the value-level work
 * in both directions. fromJson collects each value into a local nullable variable and builds the
 * object only after the whole JSON object is consumed, so a missing required key is reported at
 * the end. toJson writes the same keys in the same order, using "brasaFen" for the last one.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.wallet.TransactionStatus
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import java.math.BigDecimal

/**
 * Generated Moshi adapter for [WalletTransaction].
 */
class WalletTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTransaction>() {
  /**
   * selectName returns a key's position in this list, so "id" is 0 and "brasaFen" is 13;
   * reordering or inserting a key here shifts every index that the when in fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "date",
      "transactionDescription",
      "transactionTitle",
      "amount",
      "currency",
      "transactionType",
      "transactionTypeName",
      "order",
      "status",
      "merchantImageUrl"
      ,"paymentMethod",
      "creditCardBrand",
      "brasaFen")

  /**
   * One String adapter serves all five required string properties, even though it is requested
   * with the name "id". Every moshi.adapter call here runs once at construction, so a type the
   * given Moshi cannot adapt fails when this adapter is built rather than on the first parse.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested for the primitive long type, matching the non-null Long date property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val orderAdapter: JsonAdapter<TransactionOrder?> = moshi.adapter(TransactionOrder::class.java,
      emptySet(), "order")

  private val statusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(TransactionStatus::class.java,
      emptySet(), "status")


  /**
   * A separate String adapter held as String? for the nullable image URL; its null result is
   * stored without a check in fromJson.
   */
  private val merchantImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantImageUrl")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod?> = moshi.adapter(PaymentMethod::class.java,
      emptySet(), "paymentMethod")

  private val creditCardBrandAdapter: JsonAdapter<WalletCreditCardBrand?> = moshi.adapter(WalletCreditCardBrand::class.java,
      emptySet(), "creditCardBrand")

  /**
   * The name passed here is "brasaFenInfo" while the JSON key read and written is "brasaFen".
   */
  private val brasaFenInfoAdapter: JsonAdapter<BrasaFenInfo?> = moshi.adapter(BrasaFenInfo::class.java,
      emptySet(), "brasaFenInfo")

  /**
   * Capacity 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "WalletTransaction" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WalletTransaction").append(')') }

  /**
   * Reads one JSON object. A repeated key overwrites the earlier value, so the last occurrence
   * wins. A required key with an explicit JSON null throws through unexpectedNull as soon as it is
   * read, while a required key that never appears throws through missingProperty only after
   * endObject. For the nullable keys, an absent key and a null value give the same result.
   */
  override fun fromJson(reader: JsonReader): WalletTransaction {
    var id: String? = null
    var date: Long? = null
    var transactionDescription: String? = null
    var transactionTitle: String? = null
    var amount: BigDecimal? = null
    var currency: Currency? = null
    var transactionType: String? = null
    var transactionTypeName: String? = null
    var order: TransactionOrder? = null
    var status: TransactionStatus? = null
    var merchantImageUrl: String? = null
    var paymentMethod: PaymentMethod? = null
    var creditCardBrand: WalletCreditCardBrand? = null
    var brasaFenInfo: BrasaFenInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> date = longAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        2 -> transactionDescription = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionDescription", "transactionDescription", reader)
        3 -> transactionTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionTitle", "transactionTitle", reader)
        4 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        5 -> currency = currencyAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader)
        6 -> transactionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionType", "transactionType", reader)
        7 -> transactionTypeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("transactionTypeName", "transactionTypeName", reader)
        8 -> order = orderAdapter.fromJson(reader)
        9 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
        10 -> merchantImageUrl = merchantImageUrlAdapter.fromJson(reader)
        11 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
        12 -> creditCardBrand = creditCardBrandAdapter.fromJson(reader)
        13 -> brasaFenInfo = brasaFenInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value as the next token; skipValue consumes it,
          // whatever its type or nesting, so the loop resumes at the following key.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is positioned after the closing brace for
    // whoever reads next.
    reader.endObject()
    // Example: an object with every key but "status" passes the loop and then throws here on
    // status, while one with "status": null throws earlier, inside the loop.
    return WalletTransaction(
        id = id ?: throw missingProperty("id", "id", reader),
        date = date ?: throw missingProperty("date", "date", reader),
        transactionDescription = transactionDescription ?: throw
            missingProperty("transactionDescription", "transactionDescription", reader),
        transactionTitle = transactionTitle ?: throw
            missingProperty("transactionTitle", "transactionTitle", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader),
        transactionType = transactionType ?: throw
            missingProperty("transactionType", "transactionType", reader),
        transactionTypeName = transactionTypeName ?: throw
            missingProperty("transactionTypeName", "transactionTypeName", reader),
        order = order ,
        status = status ?: throw missingProperty("status", "status", reader),
        merchantImageUrl = merchantImageUrl,
        paymentMethod = paymentMethod,
        creditCardBrand = creditCardBrand,
        brasaFenInfo = brasaFenInfo,
    )
  }

  /**
   * Every key is always written, nullable ones as JSON null, and brasaFenInfo goes out under
   * "brasaFen" to match what fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: WalletTransaction?) {
    // Only a non-null WalletTransaction is written; a null value throws before any token reaches
    // the writer, so no partial object is left open.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value, and the keys go out in the same order
    // as the options table.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("transactionDescription")
    stringAdapter.toJson(writer, value_.transactionDescription)
    writer.name("transactionTitle")
    stringAdapter.toJson(writer, value_.transactionTitle)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("transactionType")
    stringAdapter.toJson(writer, value_.transactionType)
    writer.name("transactionTypeName")
    stringAdapter.toJson(writer, value_.transactionTypeName)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order ?: null)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("merchantImageUrl")
    merchantImageUrlAdapter.toJson(writer, value_.merchantImageUrl)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("creditCardBrand")
    creditCardBrandAdapter.toJson(writer, value_.creditCardBrand)
    writer.name("brasaFen")
    brasaFenInfoAdapter.toJson(writer, value_.brasaFenInfo)
    writer.endObject()
  }
}
