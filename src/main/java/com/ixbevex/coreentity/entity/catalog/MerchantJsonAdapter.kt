/*
 * Converts JSON objects to Merchant values and back with Moshi, passing each field to a delegate
 * adapter that is resolved once when this adapter is built. fromJson reads keys in any order into
 * nullable locals, matches them by their position in the options list, and skips keys it does not
 * know. After the object closes it builds Merchant in one of two ways: the ordinary constructor
 * when showAlsalor was present, or a reflective constructor taking a default mask when it was not,
 * so Merchant's own default for showAlsalor applies. That constructor is looked up once and
 * cached. toJson writes every field under the same keys that fromJson matches.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.FulfillmentType
import app.catalog.model.HomeSection
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.PromotionInfo
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription
import com.ixbevex.coreentity.entity.order.CostValue
import media.PromoType
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Uses the Moshi instance only to look up delegate adapters. Apart from the cached constructor,
 * the adapter keeps no state between calls.
 */
@Suppress("unused")
class MerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Merchant>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson and the
     * showAlsalor mask bit both depend on this order. Reordering or inserting a name means
     * renumbering those too. Some keys differ from Merchant's property names: imageLogo fills
     * image, enabled fills isEnabled and showAlsalor fills isShowAlsalor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "description",
            "imageLogo",
            "rating",
            "contains",
            "workSchedule",
            "imageBackground",
            "enabled",
            "promotionsList",
            "promotionMark",
            "eta",
            "timeSelectionOption",
            "estimatedDeliveryFee",
            "distanceMeters",
            "minBasketCost",
            "showAlsalor",
            "alsalorDeliveryIntervals",
            "subscriptionDetails",
            "merchantType",
            "loyaltyRewardInfo")


    /**
     * Non-null String adapter that serves both id and name, the two required string fields.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Nullable String adapter reused for description, imageLogo and imageBackground.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Uses the boxed Float type, so a JSON null reads as null instead of failing. The enabled and
     * distanceMeters adapters use boxed types for the same reason.
     */
    private val ratingAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "rating")

    private val containsAdapter: JsonAdapter<HomeSection> = moshi.adapter(HomeSection::class.java,
            emptySet(), "contains")

    private val workScheduleAdapter: JsonAdapter<WorkSchedule?> = moshi.adapter(WorkSchedule::class.java,
            emptySet(), "workSchedule")

    private val isEnabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isEnabled")

    /**
     * Built from a parameterized List type, so Moshi supplies a list adapter that reads each
     * element with the PromotionInfo adapter. The other two list fields are built the same way.
     */
    private val promotionsListAdapter: JsonAdapter<List<PromotionInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionInfo::class.java),
            emptySet(), "promotionsList")

    private val promotionMarkAdapter: JsonAdapter<PromoType?> = moshi.adapter(PromoType::class.java,
            emptySet(), "promotionMark")

    private val etaAdapter: JsonAdapter<Eta?> = moshi.adapter(Eta::class.java,
            emptySet(), "eta")

    private val timeSelectionOptionAdapter: JsonAdapter<DeliveryTimeMode> = moshi.adapter(DeliveryTimeMode::class.java,
            emptySet(), "timeSelectionOption")

    private val estimatedDeliveryFeeAdapter: JsonAdapter<CostValue?> = moshi.adapter(CostValue::class.java,
            emptySet(), "estimatedDeliveryFee")

    private val distanceMetersAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "distanceMeters")

    private val minBasketCostAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "minBasketCost")

    /**
     * Uses the primitive boolean type, which matches the non-null isShowAlsalor parameter and the
     * primitive slot in the reflective constructor signature.
     */
    private val isShowAlsalorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isShowAlsalor")

    private val alsalorDeliveryIntervalsAdapter: JsonAdapter<List<AlsalorDelivery>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AlsalorDelivery::class.java),
            emptySet(), "alsalorDeliveryIntervals")

    private val subscriptionDetailsAdapter: JsonAdapter<List<MerchantSubscriptionDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MerchantSubscriptionDetails::class.java),
            emptySet(), "subscriptionDetails")

    private val merchantTypeAdapter: JsonAdapter<FulfillmentType?> = moshi.adapter(FulfillmentType::class.java,
            emptySet(), "merchantType")

    private val loyaltyRewardInfoAdapter: JsonAdapter<LoyaltyRewardInfoWithDescription?> = moshi.adapter(LoyaltyRewardInfoWithDescription::class.java,
            emptySet(), "loyaltyRewardInfo")

    /**
     * Filled on the first fromJson call that lacks showAlsalor and reused afterwards. It is
     * volatile so a constructor stored by one thread is visible to others. Two threads racing here
     * at worst both do the lookup and store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<Merchant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Merchant"})"

    /**
     * Fields may arrive in any order, and a key seen twice keeps its last value. Required fields
     * fail in two ways. An explicit JSON null for id, name, contains, timeSelectionOption or
     * showAlsalor throws unexpectedNull at once. An absent id, name, contains or
     * timeSelectionOption throws missingProperty only after the whole object is read. Optional
     * fields that are absent stay null.
     */
    override fun fromJson(reader: JsonReader): Merchant {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var imageLogo: String? = null
        var rating: Float? = null
        var contains: HomeSection? = null
        var workSchedule: WorkSchedule? = null
        var imageBackground: String? = null
        var enabled: Boolean? = null
        var promotionsList: List<PromotionInfo>? = null
        var promotionMark: PromoType? = null
        var eta: Eta? = null
        var timeSelectionOption: DeliveryTimeMode? = null
        var estimatedDeliveryFee: CostValue? = null
        var distanceMeters: Double? = null
        var minBasketCost: BigDecimal? = null
        // Starts as false rather than null because the reflective path passes it into a primitive
        // boolean slot, where null would make newInstance throw. With mask bit 16 set, that false
        // is ignored in favour of Merchant's default.
        var showAlsalor: Boolean? = false
        var alsalorDeliveryIntervals: List<AlsalorDelivery>? = null
        var subscriptionDetails: List<MerchantSubscriptionDetails>? = null
        var merchantType: FulfillmentType? = null
        var loyaltyRewardInfo: LoyaltyRewardInfoWithDescription? = null
        // All bits set means every parameter still wants its default; only bit 16 (showAlsalor)
        // is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // list. Each branch consumes exactly one value, so the reader stays aligned on the
            // next name.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("name", "name", reader)
                2 -> description = descriptionAdapter.fromJson(reader)

                3 -> imageLogo = descriptionAdapter.fromJson(reader)

                4 -> rating = ratingAdapter.fromJson(reader)

                5 -> contains = containsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contains", "contains",
                                reader)
                6 -> workSchedule = workScheduleAdapter.fromJson(reader)

                7 -> imageBackground = descriptionAdapter.fromJson(reader)

                8 -> enabled = isEnabledAdapter.fromJson(reader)

                9 -> promotionsList = promotionsListAdapter.fromJson(reader)

                10 -> promotionMark = promotionMarkAdapter.fromJson(reader)

                11 -> eta = etaAdapter.fromJson(reader)

                12 -> timeSelectionOption = timeSelectionOptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeSelectionOption",
                                "timeSelectionOption", reader)
                13 -> estimatedDeliveryFee = estimatedDeliveryFeeAdapter.fromJson(reader)

                14 -> distanceMeters = distanceMetersAdapter.fromJson(reader)

                15 -> minBasketCost = minBasketCostAdapter.fromJson(reader)

                // Index 16 is both the options position and the constructor parameter position, so
                // the bit cleared matches showAlsalor.
                16 -> {
                    showAlsalor = isShowAlsalorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isShowAlsalor", "showAlsalor",
                                    reader)
                    // Clear bit 16: showAlsalor was present, so its default is not needed
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> alsalorDeliveryIntervals = alsalorDeliveryIntervalsAdapter.fromJson(reader)

                18 -> subscriptionDetails = subscriptionDetailsAdapter.fromJson(reader)

                19 -> merchantType = merchantTypeAdapter.fromJson(reader)

                20 -> loyaltyRewardInfo = loyaltyRewardInfoAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks below run only after the object is closed, so a missing key is
        // reported only once the complete object has been read.
        reader.endObject()
        // Equal to all-but-bit-16 only when showAlsalor was read, so the plain constructor with
        // every value supplied can be used.
        if (mask0 == 0xfffeffff.toInt()) {
            // Worked number: mask0 starts at -1 (0xffffffff), and case 16 ANDs it with 0xfffeffff,
            // which leaves 0xfffeffff (-65537). For the same reason showAlsalor!! here cannot
            // fail, because case 16 already rejected null. The arguments are named, so their order
            // need not match Merchant's parameters.
            return Merchant(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description,
                    image = imageLogo,
                    rating = rating,
                    contains = contains ?: throw Util.missingProperty("contains", "contains", reader),
                    workSchedule = workSchedule,
                    imageBackground = imageBackground,
                    isEnabled = enabled,
                    promotionsList = promotionsList,
                    promotionMark = promotionMark,
                    eta = eta,
                    timeSelectionOption = timeSelectionOption ?: throw Util.missingProperty("timeSelectionOption", "timeSelectionOption", reader),
                    estimatedDeliveryFee = estimatedDeliveryFee,
                    distanceMeters = distanceMeters,
                    minBasketCost = minBasketCost,
                    isShowAlsalor = showAlsalor!!,
                    alsalorDeliveryIntervals = alsalorDeliveryIntervals,
                    subscriptionDetails = subscriptionDetails,
                    merchantType = merchantType,
                    loyaltyRewardInfo = loyaltyRewardInfo
            )
        } else {
            // showAlsalor was absent: use the synthetic constructor so the declared default applies
            val localConstructor: Constructor<Merchant> = this.constructorRef
                    ?: Merchant::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Float::class.javaObjectType,
                            HomeSection::class.java, WorkSchedule::class.java, String::class.java,
                            Boolean::class.javaObjectType, List::class.java, PromoType::class.java,
                            Eta::class.java, DeliveryTimeMode::class.java, CostValue::class.java,
                            Double::class.javaObjectType, BigDecimal::class.java,
                            Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                            FulfillmentType::class.java, LoyaltyRewardInfoWithDescription::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only after a successful lookup. getDeclaredConstructor throws
                        // NoSuchMethodException if the listed types stop matching Merchant's
                        // synthetic constructor, which takes the 21 field types followed by an Int
                        // mask and a DefaultConstructorMarker.
                        this.constructorRef = it
                    }
            // Arguments are positional and must follow the parameter types listed in
            // getDeclaredConstructor exactly. mask0 is still -1 here, so bit 16 tells the
            // constructor to use Merchant's default for isShowAlsalor. The trailing null fills the
            // DefaultConstructorMarker slot. Any exception thrown inside Merchant's constructor
            // reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description,
                    imageLogo,
                    rating,
                    contains ?: throw Util.missingProperty("contains", "contains", reader),
                    workSchedule,
                    imageBackground,
                    enabled,
                    promotionsList,
                    promotionMark,
                    eta,
                    timeSelectionOption ?: throw Util.missingProperty("timeSelectionOption", "timeSelectionOption", reader),
                    estimatedDeliveryFee,
                    distanceMeters,
                    minBasketCost,
                    showAlsalor,
                    alsalorDeliveryIntervals,
                    subscriptionDetails,
                    merchantType,
                    loyaltyRewardInfo,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all 21 keys in a fixed order, null fields included, and the writer's serializeNulls
     * setting decides whether a null field appears in the output. A null Merchant throws, so
     * callers that may pass null need the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: Merchant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("imageLogo")
        descriptionAdapter.toJson(writer, value.image)
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.name("contains")
        containsAdapter.toJson(writer, value.contains)
        writer.name("workSchedule")
        workScheduleAdapter.toJson(writer, value.workSchedule)
        writer.name("imageBackground")
        descriptionAdapter.toJson(writer, value.imageBackground)
        writer.name("enabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("promotionsList")
        promotionsListAdapter.toJson(writer, value.promotionsList)
        writer.name("promotionMark")
        promotionMarkAdapter.toJson(writer, value.promotionMark)
        writer.name("eta")
        etaAdapter.toJson(writer, value.eta)
        writer.name("timeSelectionOption")
        timeSelectionOptionAdapter.toJson(writer, value.timeSelectionOption)
        writer.name("estimatedDeliveryFee")
        estimatedDeliveryFeeAdapter.toJson(writer, value.estimatedDeliveryFee)
        writer.name("distanceMeters")
        distanceMetersAdapter.toJson(writer, value.distanceMeters)
        writer.name("minBasketCost")
        minBasketCostAdapter.toJson(writer, value.minBasketCost)
        writer.name("showAlsalor")
        // Written under showAlsalor, the key fromJson matches at index 16, rather than under the
        // property name isShowAlsalor.
        isShowAlsalorAdapter.toJson(writer, value.isShowAlsalor)
        writer.name("alsalorDeliveryIntervals")
        alsalorDeliveryIntervalsAdapter.toJson(writer, value.alsalorDeliveryIntervals)

        writer.name("subscriptionDetails")
        subscriptionDetailsAdapter.toJson(writer, value.subscriptionDetails)

        writer.name("merchantType")
        merchantTypeAdapter.toJson(writer, value.merchantType)

        writer.name("loyaltyRewardInfo")
        loyaltyRewardInfoAdapter.toJson(writer, value.loyaltyRewardInfo)

        writer.endObject()
    }
}
