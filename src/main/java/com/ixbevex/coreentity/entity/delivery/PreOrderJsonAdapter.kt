/*
 * Converts PreOrder objects to and from JSON objects with Moshi. The constructor fetches one
 * delegate adapter per property type from the given Moshi instance, and the BigDecimal and boolean
 * delegates each serve two properties. fromJson and writePreOrder route every field through those
 * same delegates. fromJson collects values into local variables while scanning, and checks
 * required fields only after the whole object has been consumed. toJson just forwards to
 * writePreOrder.
 */
package com.ixbevex.coreentity.entity.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

class PreOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PreOrder>() {

    /**
     * Names are listed in the order that the when branches in fromJson expect. selectName returns
     * the index of a matching name, so reordering this list without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("charges", "costs", "cashAvailability",
            "minBasketCost", "promoCodeInfo", "paymentParts", "costToReachMinBasket", "is3dsRequired",
            "isPayNowEnabled", "paymentContext", "payLaterBannerTypes")
    /**
     * Each delegate is resolved once per adapter instance, not once per call. The last argument
     * names the property in Moshi's lookup error messages.
     */
    private val chargesAdapter: JsonAdapter<Charges> = moshi.adapter(Charges::class.java, emptySet(), "charges")
    private val costsAdapter: JsonAdapter<OrderCosts> = moshi.adapter(OrderCosts::class.java, emptySet(), "costs")
    private val cashAvailabilityAdapter: JsonAdapter<CashAvailability> =
            moshi.adapter(CashAvailability::class.java, emptySet(), "cashAvailability")
    private val minBasketCostAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "minBasketCost")
    private val promoCodeInfoAdapter: JsonAdapter<AppliedPromoCodeInfo> =
            moshi.adapter(AppliedPromoCodeInfo::class.java, emptySet(), "promoCodeInfo")
    private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPart::class.java), emptySet(), "paymentParts")
    /**
     * Looked up by the primitive boolean class, which is why javaPrimitiveType needs the non-null
     * assertion. A null result is still caught in fromJson by the unexpectedNull checks.
     */
    private val is3dsRequiredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is3dsRequired")
    private val paymentContextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentContext")
    private val payLaterBannerTypesAdapter: JsonAdapter<List<InstallmentOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentOption::class.java), emptySet(), "payLaterBannerTypes")

    override fun toJson(writer: JsonWriter, value: PreOrder?) {
        writePreOrder(writer, value)
    }

    /**
     * Every local starts as null, so after the scan a null means the name never appeared or, for
     * the optional fields, was given as JSON null. If a name repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): PreOrder {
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
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject an explicit JSON null at once, naming the property and
                // the reader path. A field that is absent is only detected after endObject.
                0 -> charges = chargesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("charges", "charges", reader)
                1 -> costs = costsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costs", "costs", reader)
                2 -> cashAvailability = cashAvailabilityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cashAvailability", "cashAvailability", reader)
                // minBasketCost, promoCodeInfo, costToReachMinBasket and paymentContext accept
                // JSON null, and they stay null when absent.
                3 -> minBasketCost = minBasketCostAdapter.fromJson(reader)
                4 -> promoCodeInfo = promoCodeInfoAdapter.fromJson(reader)
                5 -> paymentParts = paymentPartsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentParts", "paymentParts", reader)
                // shares the BigDecimal adapter with minBasketCost
                6 -> costToReachMinBasket = minBasketCostAdapter.fromJson(reader)
                7 -> is3dsRequired = is3dsRequiredAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is3dsRequired", "is3dsRequired", reader)
                // shares the boolean adapter with is3dsRequired
                8 -> isPayNowEnabled = is3dsRequiredAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPayNowEnabled", "isPayNowEnabled", reader)
                9 -> paymentContext = paymentContextAdapter.fromJson(reader)
                10 -> payLaterBannerTypes = payLaterBannerTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payLaterBannerTypes", "payLaterBannerTypes", reader)
            }
        }
        reader.endObject()

        // Seven properties are required, and the first absent one in this argument order throws
        // missingProperty. For example, an object holding only charges fails on costs.
        return PreOrder(
            charges = charges ?: throw Util.missingProperty("charges", "charges", reader),
            costs = costs ?: throw Util.missingProperty("costs", "costs", reader),
            cashAvailability = cashAvailability ?: throw Util.missingProperty("cashAvailability", "cashAvailability", reader),
            minBasketCost = minBasketCost,
            promoCodeInfo = promoCodeInfo,
            paymentParts = paymentParts ?: throw Util.missingProperty("paymentParts", "paymentParts", reader),
            costToReachMinBasket = costToReachMinBasket,
            is3dsRequired = is3dsRequired ?: throw Util.missingProperty("is3dsRequired", "is3dsRequired", reader),
            isPayNowEnabled = isPayNowEnabled ?: throw Util.missingProperty("isPayNowEnabled", "isPayNowEnabled", reader),
            paymentContext = paymentContext,
            payLaterBannerTypes = payLaterBannerTypes ?: throw Util.missingProperty("payLaterBannerTypes", "payLaterBannerTypes", reader)
        )
    }

    /**
     * Writes all eleven names in a fixed order, optional ones included, through the same delegates
     * that fromJson uses. A null PreOrder throws, so callers that may pass null must use
     * nullSafe().
     */
    fun writePreOrder(writer: JsonWriter, value: PreOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charges"); chargesAdapter.toJson(writer, value.charges)
        writer.name("costs"); costsAdapter.toJson(writer, value.costs)
        writer.name("cashAvailability"); cashAvailabilityAdapter.toJson(writer, value.cashAvailability)
        writer.name("minBasketCost"); minBasketCostAdapter.toJson(writer, value.minBasketCost)
        writer.name("promoCodeInfo"); promoCodeInfoAdapter.toJson(writer, value.promoCodeInfo)
        writer.name("paymentParts"); paymentPartsAdapter.toJson(writer, value.paymentParts)
        writer.name("costToReachMinBasket"); minBasketCostAdapter.toJson(writer, value.costToReachMinBasket)
        writer.name("is3dsRequired"); is3dsRequiredAdapter.toJson(writer, value.is3dsRequired)
        writer.name("isPayNowEnabled"); is3dsRequiredAdapter.toJson(writer, value.isPayNowEnabled)
        writer.name("paymentContext"); paymentContextAdapter.toJson(writer, value.paymentContext)
        writer.name("payLaterBannerTypes"); payLaterBannerTypesAdapter.toJson(writer, value.payLaterBannerTypes)
        writer.endObject()
    }

    /**
     * Returns a label naming PreOrder, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PreOrder" + ')'
    }
}
