/*
 * Converts PosRecommendation objects to and from JSON with Moshi. Each property is handed to an
 * adapter that is obtained from the Moshi instance once, when this adapter is built. fromJson
 * walks the object's keys through a fixed name table and keeps each value in a local nullable
 * variable. It then builds the result through the ordinary constructor, or through a reflectively
 * found default-argument constructor when loyaltyRewardInfo was absent; that constructor is cached
 * in a volatile field. toJson writes all thirteen keys in the same order as the name table.
 */
package com.ixbevex.coreentity.entity.delivery

import app.availability.TimeSlot
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo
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
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("unused")
class PosRecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<PosRecommendation>() {

    /**
     * selectName returns the position of the matched key in this list, so each index here must
     * stay equal to the matching branch number in fromJson; a key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "charges", // 0
        "costs", // 1
        "eta", // 2
        "paymentParts", // 3
        "cashAvailability", // 4
        "posDto", // 5
        "promoCodeInfo", // 6
        "costToReachMinBasket", // 7
        "timeSlots", // 8
        "is3dsRequired", // 9
        "isPayNowEnabled", // 10
        "paymentContext", // 11
        "loyaltyRewardInfo" // 12
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentContext")

    private val chargesAdapter: JsonAdapter<Charges> = moshi.adapter(Charges::class.java,
        emptySet(), "charges")

    private val costsAdapter: JsonAdapter<OrderCosts> = moshi.adapter(OrderCosts::class.java,
        emptySet(), "costs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "eta")

    private val paymentPartAdapter: JsonAdapter<List<PaymentPart>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPart::class.java),
        emptySet(), "paymentParts")

    private val cashAvailabilityAdapter: JsonAdapter<CashAvailability?> = moshi.adapter(CashAvailability::class.java,
        emptySet(), "cashAvailability")

    private val posDtoAdapter: JsonAdapter<PointOfSales> = moshi.adapter(PointOfSales::class.java,
        emptySet(), "pos")

    private val promoCodeInfoAdapter: JsonAdapter<AppliedPromoCodeInfo?> = moshi.adapter(AppliedPromoCodeInfo::class.java,
        emptySet(), "promoCodeInfo")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "costToReachMinBasket")

    private val nullableListOfTimeSlotAdapter: JsonAdapter<List<TimeSlot>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeSlot::class.java),
        emptySet(), "timeSlots")

    /**
     * Shared by is3dsRequired and isPayNowEnabled, which are both read and written through it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "is3dsRequired")

    private val nullableLoyaltyRewardInfoAdapter: JsonAdapter<LoyaltyRewardInfo?> = moshi.adapter(LoyaltyRewardInfo::class.java,
        emptySet(), "loyaltyRewardInfo")

    @Volatile
    private var constructorRef: Constructor<PosRecommendation>? = null

    /**
     * The capacity 39 equals the length of the built text: 21 characters for
     * "GeneratedJsonAdapter(", 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PosRecommendation").append(')')
    }

    override fun fromJson(reader: JsonReader): PosRecommendation {
        // One bit per constructor parameter, starting with every bit set; only bit 12
        // (loyaltyRewardInfo, value 0x1000) is ever cleared, so after the loop mask is either -1
        // or 0xFFFFEFFF.
        var mask = -1

        reader.beginObject()

        // Every local starts as null, even for non-null properties and Booleans, so a key missing
        // from the JSON can be told apart from one that was read; missing required keys are
        // reported only when the result is built.
        var charges: Charges? = null
        var costs: OrderCosts? = null
        var eta: Int? = null
        var paymentParts: List<PaymentPart>? = null
        var cashAvailability: CashAvailability? = null
        var pos: PointOfSales? = null
        var promoCodeInfo: AppliedPromoCodeInfo? = null
        var costToReachMinBasket: BigDecimal? = null
        var timeSlots: List<TimeSlot>? = null
        var is3dsRequired: Boolean? = null
        var isPayNowEnabled: Boolean? = null
        var paymentContext: String? = null
        var loyaltyRewardInfo: LoyaltyRewardInfo? = null

        // A key that appears twice overwrites the earlier value, since each branch simply assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // charges
                0 -> {
                    // A JSON null for a required property fails at once with unexpectedNull, which
                    // names both the Kotlin property and the JSON key.
                    charges = chargesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "charges",
                        "charges",
                        reader
                    )
                }

                // costs
                1 -> {
                    costs = costsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "costs",
                        "costs",
                        reader
                    )
                }

                // eta
                2 -> {
                    // Optional properties such as eta accept a JSON null, and they also stay null
                    // when their key is absent.
                    eta = nullableIntAdapter.fromJson(reader)
                }

                // paymentParts
                3 -> {
                    paymentParts = paymentPartAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "paymentParts",
                        "paymentParts",
                        reader
                    )
                }

                // cashAvailability
                4 -> {
                    cashAvailability = cashAvailabilityAdapter.fromJson(reader)
                }

                // posDto
                5 -> {
                    // The JSON key is posDto but the property is pos, which is why the two names
                    // passed here and to the missingProperty calls below differ.
                    pos = posDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pos",
                        "posDto",
                        reader
                    )
                }

                // promoCodeInfo
                6 -> {
                    promoCodeInfo = promoCodeInfoAdapter.fromJson(reader)
                }

                // costToReachMinBasket
                7 -> {
                    costToReachMinBasket = bigDecimalAdapter.fromJson(reader)
                }

                // timeSlots
                8 -> {
                    timeSlots = nullableListOfTimeSlotAdapter.fromJson(reader)
                }

                // is3dsRequired
                9 -> {
                    is3dsRequired = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "is3dsRequired",
                        "is3dsRequired",
                        reader
                    )
                }

                // isPayNowEnabled
                10 -> {
                    isPayNowEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isPayNowEnabled",
                        "isPayNowEnabled",
                        reader
                    )
                }

                // paymentContext
                11 -> {
                    paymentContext = stringAdapter.fromJson(reader)
                }

                // loyaltyRewardInfo
                12 -> {
                    loyaltyRewardInfo = nullableLoyaltyRewardInfoAdapter.fromJson(reader)
                    // Clearing the bit records that the key was present, even when its value was
                    // JSON null; in that case null is passed to the constructor instead of the
                    // default.
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                -1 -> {
                    // For an unknown key selectName has not consumed the name, so both the name
                    // and its value are skipped before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // only loyaltyRewardInfo has a default value
        if (mask == 0xFFFFEFFF.toInt()) {
            return PosRecommendation(
                charges = charges ?: throw missingProperty(
                    "charges",
                    "charges",
                    reader
                ),
                costs = costs ?: throw missingProperty(
                    "costs",
                    "costs",
                    reader
                ),
                eta = eta,
                paymentParts = paymentParts ?: throw missingProperty(
                    "paymentParts",
                    "paymentParts",
                    reader
                ),
                cashAvailability = cashAvailability,
                pos = pos ?: throw missingProperty(
                    "pos",
                    "posDto",
                    reader
                ),
                promoCodeInfo = promoCodeInfo,
                costToReachMinBasket = costToReachMinBasket,
                timeSlots = timeSlots,
                is3dsRequired = is3dsRequired ?: throw missingProperty("is3dsRequired", "is3dsRequired", reader),
                isPayNowEnabled = isPayNowEnabled ?: throw missingProperty("isPayNowEnabled", "isPayNowEnabled", reader),
                paymentContext = paymentContext,
                loyaltyRewardInfo = loyaltyRewardInfo
            )
        } else {
            // Looks up the constructor that Kotlin generates for default arguments: the thirteen
            // property types, then an Int mask, then the marker class held in
            // Util.DEFAULT_CONSTRUCTOR_MARKER.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PosRecommendation::class.java.getDeclaredConstructor(
                Charges::class.java, OrderCosts::class.java,
                Int::class.javaObjectType, List::class.java,
                CashAvailability::class.java, PointOfSales::class.java,
                AppliedPromoCodeInfo::class.java, BigDecimal::class.java,
                List::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                LoyaltyRewardInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                    constructorRef = it
                }

            // In that constructor a set bit in the trailing mask selects the parameter's default,
            // and the marker argument is passed as null; required properties are still checked
            // while the arguments are evaluated, before the call.
            return localConstructor.newInstance(
                charges ?: throw missingProperty(
                    "charges",
                    "charges",
                    reader
                ),
                costs ?: throw missingProperty(
                    "costs",
                    "costs",
                    reader
                ),
                eta,
                paymentParts ?: throw missingProperty(
                    "paymentParts",
                    "paymentParts",
                    reader
                ),
                cashAvailability,
                pos ?: throw missingProperty(
                    "pos",
                    "posDto",
                    reader
                ),
                promoCodeInfo,
                costToReachMinBasket,
                timeSlots,
                is3dsRequired ?: throw missingProperty("is3dsRequired", "is3dsRequired", reader),
                isPayNowEnabled ?: throw missingProperty("isPayNowEnabled", "isPayNowEnabled", reader),
                paymentContext,
                loyaltyRewardInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PosRecommendation?) {
        // This adapter handles non-null values only; callers that may hold a null
        // PosRecommendation must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written in table order, and posDto is written from the pos property, so output
        // read back by fromJson fills the same fields.
        writer.name("charges")
        chargesAdapter.toJson(writer, value.charges)

        writer.name("costs")
        costsAdapter.toJson(writer, value.costs)

        writer.name("eta")
        nullableIntAdapter.toJson(writer, value.eta)

        writer.name("paymentParts")
        paymentPartAdapter.toJson(writer, value.paymentParts)

        writer.name("cashAvailability")
        cashAvailabilityAdapter.toJson(writer, value.cashAvailability)

        writer.name("posDto")
        posDtoAdapter.toJson(writer, value.pos)

        writer.name("promoCodeInfo")
        promoCodeInfoAdapter.toJson(writer, value.promoCodeInfo)

        writer.name("costToReachMinBasket")
        bigDecimalAdapter.toJson(writer, value.costToReachMinBasket)

        writer.name("timeSlots")
        nullableListOfTimeSlotAdapter.toJson(writer, value.timeSlots)

        writer.name("is3dsRequired")
        booleanAdapter.toJson(writer, value.is3dsRequired)

        writer.name("isPayNowEnabled")
        booleanAdapter.toJson(writer, value.isPayNowEnabled)

        writer.name("paymentContext")
        stringAdapter.toJson(writer, value.paymentContext)

        writer.name("loyaltyRewardInfo")
        nullableLoyaltyRewardInfoAdapter.toJson(writer, value.loyaltyRewardInfo)

        writer.endObject()
    }
}
