/*
 * Reads and writes OrderCheckout. Its paymentContext parameter has a default, so fromJson must
 * know whether that key appeared. A bit mask records this: when paymentContext was read, the
 * primary constructor is called directly; otherwise a reflective constructor that takes the mask
 * applies the declared default. welleLor and orderKind are required and non-null, while the other
 * four keys accept null or absence. totalPayment reuses the BigDecimal adapter and paymentContext
 * reuses the String? adapter, because their types match.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class OrderCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCheckout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basketCost", "merchantId",
        "welleLor", "orderKind", "totalPayment", "paymentContext")
    private val basketCostAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "basketCost")
    private val merchantIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "merchantId")
    private val welleLorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "welleLor")
    private val orderKindAdapter: JsonAdapter<OrderCheckoutKind> = moshi.adapter(OrderCheckoutKind::class.java,
        emptySet(), "orderKind")
    @Volatile
    private var constructorRef: Constructor<OrderCheckout>? = null

    override fun fromJson(reader: JsonReader): OrderCheckout {
        // -1 sets every bit, and a set bit asks the default-argument constructor to use the
        // default for that parameter position. Only bit 5, the position of paymentContext, is ever
        // cleared.
        var mask = -1
        var basketCost: BigDecimal? = null
        var merchantId: String? = null
        var welleLor: String? = null
        var orderKind: OrderCheckoutKind? = null
        var totalPayment: BigDecimal? = null
        var paymentContext: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // basketCost and merchantId treat null and absence alike: both leave the local
                // null.
                0 -> basketCost = basketCostAdapter.fromJson(reader)
                1 -> merchantId = merchantIdAdapter.fromJson(reader)
                2 -> welleLor = welleLorAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("welleLor", "welleLor", reader)
                3 -> orderKind = orderKindAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderKind", "orderKind", reader)
                4 -> {
                    // totalPayment has no default, so no mask bit is touched here; absent and null
                    // both yield null.
                    totalPayment = basketCostAdapter.fromJson(reader)
                }
                5 -> {
                    paymentContext = merchantIdAdapter.fromJson(reader)
                    // Bit 5 is cleared even when the value is JSON null, so an explicit null is
                    // passed on as given instead of being replaced by the default.
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                      // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with paymentContext present, mask becomes -1 and 0xffffffdf, which equals
        // 0xffffffdf, so the direct call is used. Without the key, mask stays -1 and the else
        // branch runs.
        return if (mask == 0xffffffdf.toInt()) {
            @Suppress("UNCHECKED_CAST")
            OrderCheckout(
                basketCost = basketCost,
                merchantId = merchantId,
                welleLor = welleLor ?: throw Util.missingProperty("welleLor",
                        "welleLor", reader),
                orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind",
                        reader),
                totalPayment = totalPayment,
                paymentContext = paymentContext
            )
        } else {
            // The parameter list is the six fields, then the int mask, then the marker type,
            // matching the constructor Kotlin provides for default arguments.
            val localConstructor: Constructor<OrderCheckout> = this.constructorRef
                    ?: OrderCheckout::class.java.getDeclaredConstructor(BigDecimal::class.java,
                            String::class.java, String::class.java, OrderCheckoutKind::class.java,
                            BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. With mask -1, the constructor
            // substitutes the default for paymentContext. welleLor and orderKind are still checked
            // first, so a missing one throws before the instance is created.
            localConstructor.newInstance(
                basketCost,
                merchantId,
                welleLor ?: throw Util.missingProperty("welleLor", "welleLor",
                        reader),
                orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
                totalPayment,
                paymentContext,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written in declaration order, including those whose value is null; null values
     * are passed to the adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: OrderCheckout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basketCost")
        basketCostAdapter.toJson(writer, value.basketCost)
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, value.welleLor)
        writer.name("orderKind")
        orderKindAdapter.toJson(writer, value.orderKind)
        writer.name("totalPayment")
        basketCostAdapter.toJson(writer, value.totalPayment)
        writer.name("paymentContext")
        merchantIdAdapter.toJson(writer, value.paymentContext)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderCheckout").append(')') }
}
