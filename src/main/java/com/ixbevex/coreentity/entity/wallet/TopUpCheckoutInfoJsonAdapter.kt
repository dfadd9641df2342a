/*
 * Reads and writes TopUpCheckoutInfo as a JSON object through Moshi, handing each field to a
 * nested adapter fetched from Moshi at construction. fromJson collects the fields in nullable
 * locals and uses mask0 to record whether payLaterBannerTypes appeared. It then calls the plain
 * constructor, or, when the list was absent, a constructor found by reflection that applies the
 * Kotlin default. The reflective constructor is cached in constructorRef across calls. toJson
 * writes all four keys in declaration order.
 */
package com.ixbevex.coreentity.entity.wallet

import app.checkout.model2.InstallmentOption

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.ixbevex.coreentity.entity.payment.PaymentPart

import java.lang.reflect.Constructor
import java.math.BigDecimal

class TopUpCheckoutInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopUpCheckoutInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("topUp", "walletBalance", "payment", "payLaterBannerTypes")

    private val topUpAdapter: JsonAdapter<WalletTopUp> =
            moshi.adapter(WalletTopUp::class.java, emptySet(), "topUp")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "walletBalance")

    private val nullablePaymentPartAdapter: JsonAdapter<PaymentPart?> =
            moshi.adapter(PaymentPart::class.java, emptySet(), "payment")

    /**
     * Built from a parameterized List<InstallmentOption> type, so Moshi decodes each element with
     * the InstallmentOption adapter.
     */
    private val listOfPayLaterBannerTypeAdapter: JsonAdapter<List<InstallmentOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentOption::class.java),
                    emptySet(), "payLaterBannerTypes")

    @Volatile
    private var constructorRef: Constructor<TopUpCheckoutInfo>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TopUpCheckoutInfo").append(')') }

    override fun fromJson(reader: JsonReader): TopUpCheckoutInfo {
        var topUp: WalletTopUp? = null
        var walletBalance: BigDecimal? = null
        var payment: PaymentPart? = null
        var payLaterBannerTypes: List<InstallmentOption>? = null
        // -1 has every bit set, which asks for every defaultable parameter to take its default.
        // Clearing bit 3 (value 8) gives -1 & ~8 = -9.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // topUp and walletBalance reject a JSON null at once, payment accepts null, and
                // any repeated key keeps its last value.
                0 -> topUp = topUpAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("topUp", "topUp", reader)
                1 -> walletBalance = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("walletBalance", "walletBalance", reader)
                2 -> payment = nullablePaymentPartAdapter.fromJson(reader)
                3 -> {
                    payLaterBannerTypes = listOfPayLaterBannerTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("payLaterBannerTypes", "payLaterBannerTypes",
                                    reader)
                    // Bit 3 cleared: the default for payLaterBannerTypes is not needed.
                    mask0 = -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means the list was read, so every value is known and the normal constructor is
        // enough. The cast holds because case 3 never stores null.
        if (mask0 == -9) {
            return TopUpCheckoutInfo(
                topUp = topUp ?: throw Util.missingProperty("topUp", "topUp", reader),
                walletBalance = walletBalance ?: throw Util.missingProperty("walletBalance",
                        "walletBalance", reader),
                payment = payment,
                payLaterBannerTypes = payLaterBannerTypes as List<InstallmentOption>
            )
        } else {
            // The synthetic constructor fills in the defaults selected by the mask.
            val localConstructor: Constructor<TopUpCheckoutInfo> = this.constructorRef ?:
                    TopUpCheckoutInfo::class.java.getDeclaredConstructor(WalletTopUp::class.java,
                            BigDecimal::class.java, PaymentPart::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The arguments follow the constructor signature: the four fields, then the mask, then
            // null for the marker parameter. With mask -1 and a null list, the new object gets
            // emptyList().
            return localConstructor.newInstance(
                topUp ?: throw Util.missingProperty("topUp", "topUp", reader),
                walletBalance ?: throw Util.missingProperty("walletBalance", "walletBalance", reader),
                payment,
                payLaterBannerTypes,
                mask0,
                null
            )
        }
    }

    /**
     * payLaterBannerTypes is always written, even when it is the empty default, so the output
     * carries every key.
     */
    override fun toJson(writer: JsonWriter, value_: TopUpCheckoutInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topUp")
        topUpAdapter.toJson(writer, value_.topUp)
        writer.name("walletBalance")
        bigDecimalAdapter.toJson(writer, value_.walletBalance)
        writer.name("payment")
        nullablePaymentPartAdapter.toJson(writer, value_.payment)
        writer.name("payLaterBannerTypes")
        listOfPayLaterBannerTypeAdapter.toJson(writer, value_.payLaterBannerTypes)
        writer.endObject()
    }
}
