/*
 * Maps DigitalProductCheckoutRequest to and from JSON, using the key productId for
 * digitalProductId. fromJson collects the six keys in any order and throws if a required string or
 * the payment part list is null or absent. It lets currency and availableMobilePaymentKind be
 * null. Because availableMobilePaymentKind has a default, parsing tracks whether its key appeared.
 * It then calls either the plain constructor or Kotlin's default-arguments constructor, which it
 * finds by reflection once and keeps in constructorRef. toJson writes all six keys in a fixed
 * order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.checkout.model2.ApplePayOption
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.InboundPaymentPart
import java.lang.reflect.Constructor

class DigitalProductCheckoutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalProductCheckoutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("welleLor", "productId",
      "merchantId", "paymentParts", "currency", "availableMobilePaymentKind")

  /**
   * One String adapter serves welleLor, productId and merchantId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "welleLor")

  private val listOfInboundPaymentPartAdapter: JsonAdapter<List<InboundPaymentPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InboundPaymentPart::class.java),
      emptySet(), "paymentParts")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val applePayOptionAdapter: JsonAdapter<ApplePayOption> = moshi.adapter(ApplePayOption::class.java,
      emptySet(), "availableMobilePaymentKind")

  /**
   * Holds the cached default-arguments constructor. It is volatile so a lookup made on one thread
   * is seen by others, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DigitalProductCheckoutRequest>? = null

  override fun toJson(writer: JsonWriter, value_: DigitalProductCheckoutRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welleLor")
    stringAdapter.toJson(writer, value_.welleLor)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.digitalProductId)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("paymentParts")
    listOfInboundPaymentPartAdapter.toJson(writer, value_.paymentParts)
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("availableMobilePaymentKind")
    applePayOptionAdapter.toJson(writer, value_.availableMobilePaymentKind)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DigitalProductCheckoutRequest {
    var welleLor: String? = null
    var digitalProductId: String? = null
    var merchantId: String? = null
    var paymentParts: List<InboundPaymentPart>? = null
    var currency: Currency? = null
    var availableMobilePaymentKind: ApplePayOption? = null
    // Bit mask of the parameters that should still take their defaults. All bits start set, and
    // only bit 5, availableMobilePaymentKind, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          welleLor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("welleLor", "welleLor", reader)
        }

        1 -> {
          digitalProductId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("digitalProductId", "productId", reader)
        }

        2 -> {
          merchantId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("merchantId", "merchantId", reader)
        }

        3 -> {
          paymentParts = listOfInboundPaymentPartAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentParts", "paymentParts", reader)
        }

        4 -> {
          // There is no null check here, so an explicit null and an absent key both leave currency
          // null.
          currency = currencyAdapter.fromJson(reader)
        }

        5 -> {
          availableMobilePaymentKind = applePayOptionAdapter.fromJson(reader)
          // Clears bit 5 (0x20), so mask0 becomes 0xffffffdf even when the value read is null.
          // This marks that the JSON supplied this parameter.
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two are equal only when the key appeared. In that case every value is known and the
    // plain constructor is called directly, with no reflection.
    if (mask0 == 0xffffffdf.toInt()) {
      return DigitalProductCheckoutRequest(
          welleLor = welleLor ?: throw
              Util.missingProperty("welleLor", "welleLor", reader),
          digitalProductId = digitalProductId ?: throw
              Util.missingProperty("digitalProductId", "productId", reader),
          merchantId = merchantId ?: throw
              Util.missingProperty("merchantId", "merchantId", reader),
          paymentParts = paymentParts ?: throw
              Util.missingProperty("paymentParts", "paymentParts", reader),
          currency = currency,
          availableMobilePaymentKind = availableMobilePaymentKind
      )
    } else {
      // When the key is absent, mask0 is still -1. The constructor taking the six values plus an
      // Int mask and a DefaultConstructorMarker is found once and cached, and the set bit 5 makes
      // Kotlin substitute the null default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DigitalProductCheckoutRequest> =
          this.constructorRef ?: DigitalProductCheckoutRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java,
          List::class.java, Currency::class.java, ApplePayOption::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Required values are still checked before the
      // call, so a missing one throws instead of reaching the constructor.
      return localConstructor.newInstance(
          welleLor ?: throw Util.missingProperty("welleLor", "welleLor",
          reader),
          digitalProductId ?: throw Util.missingProperty("digitalProductId",
          "productId", reader),
          merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
          paymentParts ?: throw Util.missingProperty("paymentParts", "paymentParts",
          reader),
          currency,
          availableMobilePaymentKind,
          mask0,
          null
      )
    }
  }

  /**
   * 51 is the exact length: 21 prefix characters, 29 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("DigitalProductCheckoutRequest").append(')')
  }
}
