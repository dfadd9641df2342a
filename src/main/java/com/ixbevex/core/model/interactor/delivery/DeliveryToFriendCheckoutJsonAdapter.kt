/*
 * Converts DeliveryToFriendCheckout to and from a JSON object through one delegate adapter per
 * property type, all obtained from Moshi at construction. Reading fills nullable locals in
 * whatever key order the input has and skips unknown keys. It then builds the data class, throwing
 * when a required key is absent or explicitly null. Writing emits all thirteen keys in the data
 * class's declaration order. The key strings in the options list and in toJson must stay in step
 * with the @Json names on the data class.
 */
package com.ixbevex.core.model.interactor.delivery

import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.math.BigDecimal

/**
 * The Moshi instance is used only by the property initializers and is not stored, so the set of
 * delegates is fixed once this adapter is built.
 */
class DeliveryToFriendCheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryToFriendCheckout>() {
    /**
     * A key's position in this list is the index selectName returns, so key i maps to branch i in
     * fromJson. Inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("merchant", "productItems", "charges",
            "costs", "cashAvailability", "minBasketCost", "promoCodeInfo", "paymentParts",
            "costToReachMinBasket", "is3dsRequired", "isPayNowEnabled", "paymentContext", "payLaterBannerTypes")

    private val merchantAdapter: JsonAdapter<Merchant> =
        moshi.adapter(Merchant::class.java, emptySet(), "merchant")

    private val productItemsAdapter: JsonAdapter<List<DeliveryToFriendCheckout.ProductItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DeliveryToFriendCheckout.ProductItem::class.java), emptySet(), "productItems")

    private val chargesAdapter: JsonAdapter<Charges> =
        moshi.adapter(Charges::class.java, emptySet(), "charges")

    private val costsAdapter: JsonAdapter<OrderCosts> =
        moshi.adapter(OrderCosts::class.java, emptySet(), "costs")

    private val cashAvailabilityAdapter: JsonAdapter<CashAvailability> =
        moshi.adapter(CashAvailability::class.java, emptySet(), "cashAvailability")

    /**
     * One adapter serves both minBasketCost and costToReachMinBasket, since both are nullable
     * BigDecimal, even though the label passed names only the first.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "minBasketCost")

    private val promoCodeInfoAdapter: JsonAdapter<AppliedPromoCodeInfo?> =
        moshi.adapter(AppliedPromoCodeInfo::class.java, emptySet(), "promoCodeInfo")

    private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPart::class.java),
            emptySet(), "paymentParts")

    /**
     * Looked up for the primitive boolean type and shared by is3dsRequired and isPayNowEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is3dsRequired")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentContext")

    private val payLaterBannerTypesAdapter: JsonAdapter<List<InstallmentOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentOption::class.java),
            emptySet(), "payLaterBannerTypes")

    override fun toJson(writer: JsonWriter, value: DeliveryToFriendCheckout?) {
        // A null top-level value is rejected here rather than written as JSON null; a caller that
        // must write nulls has to wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including the four nullable ones, whose null values are handed to
        // their delegates like any other value.
        writer.beginObject()
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("productItems")
        productItemsAdapter.toJson(writer, value.productItems)
        writer.name("charges")
        chargesAdapter.toJson(writer, value.charges)
        writer.name("costs")
        costsAdapter.toJson(writer, value.costs)
        writer.name("cashAvailability")
        cashAvailabilityAdapter.toJson(writer, value.cashAvailability)
        writer.name("minBasketCost")
        bigDecimalAdapter.toJson(writer, value.minBasketCost)
        writer.name("promoCodeInfo")
        promoCodeInfoAdapter.toJson(writer, value.promoCodeInfo)
        writer.name("paymentParts")
        paymentPartsAdapter.toJson(writer, value.paymentParts)
        writer.name("costToReachMinBasket")
        bigDecimalAdapter.toJson(writer, value.costToReachMinBasket)
        writer.name("is3dsRequired")
        booleanAdapter.toJson(writer, value.is3dsRequired)
        writer.name("isPayNowEnabled")
        booleanAdapter.toJson(writer, value.isPayNowEnabled)
        writer.name("paymentContext")
        stringAdapter.toJson(writer, value.paymentContext)
        writer.name("payLaterBannerTypes")
        payLaterBannerTypesAdapter.toJson(writer, value.payLaterBannerTypes)
        writer.endObject()
    }

    /**
     * Reads one JSON object, in any key order, into nullable locals so that presence can be
     * checked once the whole object is consumed. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DeliveryToFriendCheckout {
        var merchant: Merchant? = null
        var productItems: List<DeliveryToFriendCheckout.ProductItem>? = null
        var charges: Charges? = null
        var costs: OrderCosts? = null
        var cashAvailability: CashAvailability? = null
        var minBasketCost: BigDecimal? = null
        var promoCodeInfo: AppliedPromoCodeInfo? = null
        var paymentParts: List<PaymentPart>? = null
        var costToReachMinBasket: BigDecimal? = null
        var is3dsRequired: Boolean? = null
        var isPayNowEnabled: Boolean? = null
        var paymentContext: String? = null
        var payLaterBannerTypes: List<InstallmentOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key fails at once with unexpectedNull; for
                    // example {"merchant":null} throws before any later key is read. The optional
                    // keys in branches 5, 6, 8 and 11 store null instead.
                    merchant = merchantAdapter.fromJson(reader) ?: throw unexpectedNull("merchant", "merchant", reader)
                }
                1 -> {
                    productItems = productItemsAdapter.fromJson(reader) ?: throw unexpectedNull("productItems", "productItems", reader)
                }
                2 -> {
                    charges = chargesAdapter.fromJson(reader) ?: throw unexpectedNull("charges", "charges", reader)
                }
                3 -> {
                    costs = costsAdapter.fromJson(reader) ?: throw unexpectedNull("costs", "costs", reader)
                }
                4 -> {
                    cashAvailability = cashAvailabilityAdapter.fromJson(reader) ?: throw unexpectedNull("cashAvailability", "cashAvailability", reader)
                }
                5 -> {
                    minBasketCost = bigDecimalAdapter.fromJson(reader)
                }
                6 -> {
                    promoCodeInfo = promoCodeInfoAdapter.fromJson(reader)
                }
                7 -> {
                    paymentParts = paymentPartsAdapter.fromJson(reader) ?: throw unexpectedNull("paymentParts", "paymentParts", reader)
                }
                8 -> {
                    costToReachMinBasket = bigDecimalAdapter.fromJson(reader)
                }
                9 -> {
                    is3dsRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is3dsRequired", "is3dsRequired", reader)
                }
                10 -> {
                    isPayNowEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPayNowEnabled", "isPayNowEnabled", reader)
                }
                11 -> {
                    paymentContext = stringAdapter.fromJson(reader)
                }
                12 -> {
                    payLaterBannerTypes = payLaterBannerTypesAdapter.fromJson(reader) ?: throw unexpectedNull("payLaterBannerTypes", "payLaterBannerTypes", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the loop can advance. This way extra keys in the
                    // input do not fail the read.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the required checks, so a missing-key error is raised
        // only after the full object has been read.
        reader.endObject()
        // Required checks run in argument order, so input lacking both costs and is3dsRequired
        // reports costs. Nullable properties take null when their key never appeared.
        return DeliveryToFriendCheckout(
            merchant = merchant ?: throw missingProperty("merchant", "merchant", reader),
            productItems = productItems ?: throw missingProperty("productItems", "productItems", reader),
            charges = charges ?: throw missingProperty("charges", "charges", reader),
            costs = costs ?: throw missingProperty("costs", "costs", reader),
            cashAvailability = cashAvailability ?: throw missingProperty("cashAvailability", "cashAvailability", reader),
            minBasketCost = minBasketCost,
            promoCodeInfo = promoCodeInfo,
            paymentParts = paymentParts ?: throw missingProperty("paymentParts", "paymentParts", reader),
            costToReachMinBasket = costToReachMinBasket,
            is3dsRequired = is3dsRequired ?: throw missingProperty("is3dsRequired", "is3dsRequired", reader),
            isPayNowEnabled = isPayNowEnabled ?: throw missingProperty("isPayNowEnabled", "isPayNowEnabled", reader),
            paymentContext = paymentContext,
            payLaterBannerTypes = payLaterBannerTypes ?: throw missingProperty("payLaterBannerTypes", "payLaterBannerTypes", reader)
        )
    }

    /**
     * The capacity 46 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 24 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("DeliveryToFriendCheckout").append(')')
        }
}
