/*
 * Converts InboundPaymentPart to and from JSON with Moshi. While reading, a bit mask records
 * whether the creditCard key appeared. If it did, the primary constructor is called directly.
 * Otherwise a defaults constructor is found by reflection, cached, and told which parameters to
 * fill from their defaults. paymentMethod is required in both paths.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.checkout.model2.PaymentMethod
import java.lang.reflect.Constructor

class InboundPaymentPartJsonAdapter(moshi: Moshi) : JsonAdapter<InboundPaymentPart>() {
    @Volatile
    private var constructorRef: Constructor<InboundPaymentPart>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod", "creditCard")
    private val paymentMethodAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")
    private val creditCardAdapter: JsonAdapter<InboundCreditCardInfo> = moshi.adapter(InboundCreditCardInfo::class.java, emptySet(), "creditCard")

    override fun toJson(writer: JsonWriter, value: InboundPaymentPart?) {

        writePart(writer, value)
    }

    override fun fromJson(reader: JsonReader): InboundPaymentPart {
        reader.beginObject()
        var paymentMethod: PaymentMethod? = null
        var creditCard: InboundCreditCardInfo? = null
        // Default mask for the defaults constructor, where each set bit means the parameter should
        // take its default; -1 sets every bit, so creditCard defaults unless its bit is cleared.
        var `_flag_`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    paymentMethod = paymentMethodAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw Util.unexpectedNull("paymentMethod",
                            "paymentMethod", reader)
                    }
                    continue
                }
                1 -> {
                    creditCard = creditCardAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), which is creditCard's position, so -1 becomes -3; an
                    // explicit null also lands here and gives the same null card.
                    `_flag_` = -3
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()

        // -3: creditCard was read, so no default value is needed
        if (`_flag_` == -3) {
            if (paymentMethod == null) {
                throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
            }

           return InboundPaymentPart(paymentMethod, creditCard)
        } else {

            // The lookup takes the two fields, the Int mask and a DefaultConstructorMarker. It
            // runs before paymentMethod is checked, so the constructor is cached even if this read
            // then fails.
            val defaultConstructor = this.constructorRef ?: InboundPaymentPart::class.java
                    .getDeclaredConstructor(
 PaymentMethod::class.java,
                InboundCreditCardInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            if (paymentMethod == null) {
                throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
            }

            // With mask -1 the constructor ignores the creditCard passed in (null) and uses the
            // declared default; the trailing null fills the marker parameter.
            return defaultConstructor.newInstance(
                paymentMethod,
                creditCard,
                `_flag_`,
                null)
        }
    }

    fun writePart(writer: JsonWriter, part: InboundPaymentPart?) {
        if (part == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("paymentMethod")
        paymentMethodAdapter.toJson(writer,
            part.paymentMethod
        )
        writer.name("creditCard")
        creditCardAdapter.toJson(writer,
           part.creditCard
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the result length: 21 for the prefix, 18 for the type name and 1 for the
        // parenthesis.
        val sb: StringBuilder = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InboundPaymentPart")
        sb.append(')')
        return sb.toString()
    }
}
