/*
 * Converts C3MerchantFees to and from JSON, reading the fee amounts as BigDecimal through Moshi
 * delegates. fromJson records in a mask whether currency arrived. If it did, fromJson calls the
 * primary constructor; otherwise it calls a cached reflective defaults constructor so the data
 * class supplies its default currency. delivery is required, and currency, though it has a
 * default, rejects an explicit JSON null.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.ixbevex.coreentity.entity.locale.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("unused")
class C3MerchantFeesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3MerchantFees>() {

    /**
     * Index order here drives the when branches in fromJson, and the key deliveryDiscounted fills
     * the property discounted.
     */
    private val options = JsonReader.Options.of(
        "currency", "delivery", "deliveryDiscounted", "deliveryDiscountName"
    )
    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")
    private val deliveryAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "delivery")
    private val discountedAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "discounted")
    private val deliveryDiscountNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryDiscountName")

    /**
     * Looked up the first time a JSON object lacks currency and reused after that; it is volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<C3MerchantFees>? = null

    override fun fromJson(reader: JsonReader): C3MerchantFees {
        reader.beginObject()
        var currency: Currency? = null
        var delivery: BigDecimal? = null
        var discounted: BigDecimal? = null
        var deliveryDiscountName: String? = null
        // Only bit 0 (currency, parameter 0) is ever cleared, so the mask is either -1, meaning
        // use the default currency, or -2, meaning currency was read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    currency = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                    // Assigning -2 directly works because currency is the only defaulted
                    // parameter: -1 with bit 0 cleared is -2.
                    mask = -2
                }
                1 -> delivery = deliveryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                2 -> discounted = discountedAdapter.fromJson(reader)
                3 -> deliveryDiscountName = deliveryDiscountNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Currency was present, so its default is not needed
        if (mask == -2) {
            // currency!! holds because the mask is set to -2 only right after a non-null currency
            // was read.
            return C3MerchantFees(
                currency = currency!!,
                delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
                discounted = discounted,
                deliveryDiscountName = deliveryDiscountName
            )
        }
        val ctor = constructorRef ?: C3MerchantFees::class.java.getDeclaredConstructor(
            Currency::class.java, BigDecimal::class.java, BigDecimal::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // currency is still null here, but mask bit 0 is set, so the defaults constructor ignores
        // it and applies Currency.SAR. delivery is checked again because an absent key never
        // reaches unexpectedNull.
        return ctor.newInstance(currency,
            delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            discounted, deliveryDiscountName, mask, null)
    }

    /**
     * Always writes the currency key, even when it holds the default, so a round trip keeps the
     * same value.
     */
    override fun toJson(writer: JsonWriter, value: C3MerchantFees?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        writer.name("deliveryDiscounted")
        discountedAdapter.toJson(writer, value.discounted)
        writer.name("deliveryDiscountName")
        deliveryDiscountNameAdapter.toJson(writer, value.deliveryDiscountName)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the produced text.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("C3MerchantFees").append(')') }
}
