/*
 * Converts WalletTopUp to and from a flat JSON object of eight keys, using adapters fetched once
 * from Moshi. fromJson reads keys in any order into nullable locals and skips unknown ones. Only
 * after endObject does it check that id, originalCost, currency and coinsAmount were present.
 * toJson writes all eight constructor properties in a fixed order; the derived costs on
 * WalletTopUp are not written, and its constructor recomputes them on each read.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class WalletTopUpJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletTopUp>() {
  /**
   * Positions here are the numbers matched by the when branches in fromJson, so the list and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "originalCost", "discount",
      "discountedCost", "currency", "coinsAmount", "marketingMessage", "expirationPeriod")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by every non-null BigDecimal property: it also reads and writes coinsAmount.
   */
  private val originalCostAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "originalCost")

  /**
   * Shared by discount and discountedCost, both of which may be null or absent.
   */
  private val nullableDiscountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "discount")

  private val currencyAdapter: JsonAdapter<Currency> =
      moshi.adapter<Currency>(Currency::class.java, emptySet(), "currency")

  private val marketingMessageAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "marketingMessage")

  private val expirationPeriodAdapter: JsonAdapter<WalletTopUpExpirationPeriod?> =
      moshi.adapter<WalletTopUpExpirationPeriod?>(
      WalletTopUpExpirationPeriod::class.java, emptySet(), "expirationPeriod")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("WalletTopUp").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletTopUp {
    var id: String? = null
    var originalCost: BigDecimal? = null
    var discount: BigDecimal? = null
    var discountedCost: BigDecimal? = null
    var currency: Currency? = null
    var coinsAmount: BigDecimal? = null
    var marketingMessage: String? = null
    var expirationPeriod: WalletTopUpExpirationPeriod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          originalCost = originalCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalCost",
              "originalCost", reader)
        }
        2 -> {
          // No null check here, so a JSON null and a missing key both leave discount null.
          discount = nullableDiscountAdapter.fromJson(reader)
        }
        3 -> {
          discountedCost = nullableDiscountAdapter.fromJson(reader)
        }
        4 -> {
          currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
              reader)
        }
        5 -> {
          coinsAmount = originalCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinsAmount",
              "coinsAmount", reader)
        }
        6 -> {
          marketingMessage = marketingMessageAdapter.fromJson(reader)
        }
        7 -> {
          // An absent or null expirationPeriod stays null; a present object is passed to whatever
          // adapter Moshi supplies for WalletTopUpExpirationPeriod.
          expirationPeriod = expirationPeriodAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructing WalletTopUp computes its derived costs. With originalCost 10 and discountedCost
    // null, effectiveDiscountedCost is 10 and originalCostIfDiscounted is null. With
    // discountedCost 8 they are 8 and 10. Because compareTo treats 10.00 as equal to 10, a
    // discountedCost of 10.00 also gives null.
    return WalletTopUp(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        originalCost = originalCost ?: throw Util.missingProperty("originalCost", "originalCost", reader),
        discount = discount,
        discountedCost = discountedCost,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        coinsAmount = coinsAmount ?: throw Util.missingProperty("coinsAmount", "coinsAmount", reader),
        marketingMessage = marketingMessage,
        expirationPeriod = expirationPeriod,
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletTopUp?) {
    // Only a non-null value is accepted; callers that need nullable output must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("originalCost")
    originalCostAdapter.toJson(writer, value.originalCost)
    writer.name("discount")
    nullableDiscountAdapter.toJson(writer, value.discount)
    writer.name("discountedCost")
    nullableDiscountAdapter.toJson(writer, value.discountedCost)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.name("coinsAmount")
    originalCostAdapter.toJson(writer, value.coinsAmount)
    writer.name("marketingMessage")
    marketingMessageAdapter.toJson(writer, value.marketingMessage)
    writer.name("expirationPeriod")
    expirationPeriodAdapter.toJson(writer, value.expirationPeriod)
    writer.endObject()
  }
}
