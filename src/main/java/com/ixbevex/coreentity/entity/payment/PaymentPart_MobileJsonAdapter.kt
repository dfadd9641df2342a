/*
 * Reads and writes PaymentPart.Mobile as a JSON object with the fields "amount" and
 * "mobilePaymentKind", and skips unknown names. fromJson tracks in an int mask whether
 * mobilePaymentKind was present. With the field present, it calls the primary constructor. Without
 * it, it calls the Kotlin default-argument constructor so that the class's own default applies.
 * That constructor is found by reflection once and cached.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.ixbevex.coreentity.entity.order.MobilePaymentKind

public class PaymentPart_MobileJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentPart.Mobile>() {
  /**
   * The order of names gives selectName its indexes: 0 for amount and 1 for mobilePaymentKind,
   * with -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "mobilePaymentKind")

  private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

  private val paymentKindAdapter: JsonAdapter<MobilePaymentKind> =
      moshi.adapter<MobilePaymentKind>(MobilePaymentKind::class.java, emptySet(), "mobilePaymentKind")

  /**
   * The reflective lookup is cached here. Volatile makes the stored value visible to other
   * threads, and concurrent first calls may each look it up before one result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentPart.Mobile>? = null

  public override fun fromJson(reader: JsonReader): PaymentPart.Mobile {
    var amount: BigDecimal? = null
    var mobilePaymentKind: MobilePaymentKind? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // amount stays null when it is absent or when the JSON holds null, and it is passed on as
        // null.
        0 -> amount = amountAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for mobilePaymentKind throws a JsonDataException instead of
          // falling back to the default.
          mobilePaymentKind = paymentKindAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mobilePaymentKind", "mobilePaymentKind", reader)
          // mobilePaymentKind was read, so its default value is not needed
          mask0 = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 cleared, which marks parameter 1 (mobilePaymentKind) as supplied, so no
    // default is needed.
    if (mask0 == -3) {
      return PaymentPart.Mobile(amount, mobilePaymentKind as MobilePaymentKind)
    }
    // Missing mobilePaymentKind: use the synthetic constructor that applies the default value
    val localConstructor: Constructor<PaymentPart.Mobile> = this.constructorRef
        ?: PaymentPart.Mobile::class.java.getDeclaredConstructor(BigDecimal::class.java,
            MobilePaymentKind::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 is still -1 here, so the default-argument constructor fills in mobilePaymentKind. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(amount, mobilePaymentKind, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: PaymentPart.Mobile?) {
    if (value == null) {
      // Null values need the nullSafe() wrapper, which writes JSON null before this method is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("mobilePaymentKind")
    paymentKindAdapter.toJson(writer, value.mobilePaymentKind)
    writer.endObject()
  }

  /**
   * 40 is only the initial buffer capacity for the label.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentPart.Mobile").append(')') }
}
