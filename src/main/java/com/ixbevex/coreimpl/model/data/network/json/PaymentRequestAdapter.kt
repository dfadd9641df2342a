/*
 * Writes a PaymentRequest as one flat JSON object. The adapter of the runtime subtype writes that
 * subtype's fields, and then a paymentKind discriminator string is added beside them in the same
 * object. Adapters for all six subtypes, plus a String adapter for the discriminator, are built
 * once in the constructor. Empty is written through its adapter with no paymentKind at all.
 * Reading is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.core.model.utils.write
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

@Suppress("DEPRECATION")
internal class PaymentRequestAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentRequest>() {
  private val emptyAdapter = moshi.adapter(PaymentRequest.Empty::class.java)
  private val cashAdapter = moshi.adapter(PaymentRequest.Cash::class.java)
  private val creditCardAdapter = moshi.adapter(PaymentRequest.CreditCard::class.java)
  private val tabbyAdapter = moshi.adapter(PaymentRequest.Tabby::class.java)
  private val brasaFenAdapter = moshi.adapter(PaymentRequest.BrasaFen::class.java)
  private val tamaraAdapter = moshi.adapter(PaymentRequest.Tamara::class.java)

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

  /**
   * This always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader): PaymentRequest {
    error("PaymentRequestAdapter is only used to serialize objects.")
  }

  override fun toJson(writer: JsonWriter, value: PaymentRequest?) {
    // A null value fails here before anything is written. Only a nullSafe() wrapper can write a
    // null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.obj {
      // Flatten the subtype's fields into the enclosing object.
      val token = beginFlatten()
      when (value!!) {
        is PaymentRequest.Cash -> {
          cashAdapter.toJson(this, value)
          // paymentKind is written after the subtype's fields, so it comes last in the output, for
          // example {...,"paymentKind":"CASH"}.
          write(PM_FIELD, stringAdapter, CASH_PM)
        }
        is PaymentRequest.CreditCard -> {
          creditCardAdapter.toJson(this, value)
          write(PM_FIELD, stringAdapter, CREDIT_CARD)
        }
        is PaymentRequest.Tabby -> {
          tabbyAdapter.toJson(this, value)
          write(PM_FIELD, stringAdapter, TABBY)
        }
        is PaymentRequest.BrasaFen -> {
          brasaFenAdapter.toJson(this, value)
          write(PM_FIELD, stringAdapter, BRASA_FEN)
        }
        is PaymentRequest.Tamara -> {
          tamaraAdapter.toJson(this, value)
          write(PM_FIELD, stringAdapter, TAMARA)
        }
        is PaymentRequest.Empty -> {
          // No discriminator is added here, so the output holds only whatever the Empty adapter
          // writes.
          emptyAdapter.toJson(this, value)
        }
      }
      endFlatten(token)
    }
  }

  private companion object {
    /**
     * The request discriminator key is paymentKind, while PaymentPartAdapter reads paymentMethod.
     */
    private const val PM_FIELD = "paymentKind"
    private const val CASH_PM = "CASH"
    private const val CREDIT_CARD = "CREDIT_CARD"
    private const val TABBY = "TABBY"
    /**
     * For BrasaFen the wire value differs from the subtype name. The other kinds match their
     * subtype names.
     */
    private const val BRASA_FEN = "STC_PAY"
    private const val TAMARA = "TAMARA"
  }
}
