/*
 * Reads a polymorphic PaymentPart in two passes. It first peeks at the paymentMethod string, then
 * hands the unconsumed object to the adapter for the matching subtype. Because the peek runs on a
 * separate reader, the subtype adapter sees the object from its opening brace, paymentMethod
 * included. Writing is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class PaymentPartAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentPart>() {
  private val cardAdapter = moshi.adapter(PaymentPart.Card::class.java)
  private val walletAdapter = moshi.adapter(PaymentPart.Wallet::class.java)
  private val cashAdapter = moshi.adapter(PaymentPart.Cash::class.java)
  private val tabbyAdapter = moshi.adapter(PaymentPart.Tabby::class.java)

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PaymentPart {
    var paymentMethod: String? = null
    // Look ahead for the payment method without consuming the reader.
    reader.peekJson().obj {
      when (nextName()) {
        PAYMENT_METHOD -> paymentMethod = nextString()
        else -> skipValue()
      }
    }
    // If paymentMethod is absent it stays null and reaches the error branch, which gives
    // "Unsupported payment method: null.".
    return when (paymentMethod) {
      PM_CARD -> cardAdapter.fromJson(reader)!!
      PM_WALLET -> walletAdapter.fromJson(reader)!!
      PM_CASH -> cashAdapter.fromJson(reader)!!
      PM_TABBY -> tabbyAdapter.fromJson(reader)!!
      else -> error("Unsupported payment method: $paymentMethod.")
    }
  }

  /**
   * This always throws IllegalStateException.
   */
  override fun toJson(writer: JsonWriter, value: PaymentPart?) {
    error("PaymentPartAdapter is only used to deserialize objects.")
  }

  private companion object {
    private const val PAYMENT_METHOD = "paymentMethod"
    /**
     * These are wire values, not class names: CREDIT_CARD selects the Card subtype.
     */
    private const val PM_CARD = "CREDIT_CARD"
    private const val PM_WALLET = "WALLET"
    private const val PM_CASH = "CASH"
    private const val PM_TABBY = "TABBY"
  }
}
