/*
 * Reads and writes Balance objects for Moshi. fromJson matches each key against the options table
 * and decodes its value through the matching delegate. After the object ends, it insists that
 * balance and currency were seen, while expirationAmount and expirationDate stay null when absent.
 * toJson emits the four keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class BalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Balance>() {
    /**
     * Positions 0 to 3 in this table are the branch numbers in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "currency", "expirationAmount", "expirationDate")

    private val balanceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val expirationAmountAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "expirationAmount")

    /**
     * The boxed Long type lets a JSON null expirationDate come through as Kotlin null.
     */
    private val expirationDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expirationDate")

    override fun fromJson(reader: JsonReader): Balance {
        reader.beginObject()
        var balance: BigDecimal? = null
        var currency: Currency? = null
        var expirationAmount: BigDecimal? = null
        var expirationDate: Long? = null
        while (reader.hasNext()) {
            // Unmatched keys return -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    balance = balanceAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }

                1 -> {
                    currency = currencyAdapter.fromJson(reader)
                    // Rejects an explicit null currency while reading. An absent currency is
                    // instead reported by the missingProperty check after the loop.
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }

                2 -> expirationAmount = expirationAmountAdapter.fromJson(reader)
                3 -> expirationDate = expirationDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object holding only a currency key ends the loop with balance still null
        // and throws here.
        if (balance == null) {
            throw Util.missingProperty("balance", "balance", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        return Balance(balance, currency, expirationAmount, expirationDate)
    }

    /**
     * Writing a null Balance throws; wrap this adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Balance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        balanceAdapter.toJson(writer, value_.balance)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("expirationAmount")
        expirationAmountAdapter.toJson(writer, value_.expirationAmount)
        writer.name("expirationDate")
        expirationDateAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact result length: 21 for the prefix, 7 for "Balance" and 1 for the
        // parenthesis.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Balance").append(')')
        return sb.toString()
    }
}
