/*
 * Converts merchant content between JSON and C3MerchantContent with Moshi, using one delegate
 * adapter per field, each built once from the Moshi instance. fromJson matches each key against a
 * fixed option list and keeps the values in locals. It also records in an int mask which of the
 * two defaulted booleans arrived. It then calls either the primary constructor or a reflective
 * defaults constructor that is cached across calls. toJson writes every field back under the same
 * keys in the same order. id, name and uiKind are required: an explicit null or an absent key
 * throws.
 */
package com.ixbevex.coreentity.entity.catalog.content

import promo.ActionModel
import app.ui.promo.MerchantDisplayType
import app.ui.promo.C3MerchantSubscriptions
import app.ui.promo.PromotionMark
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class C3MerchantContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3MerchantContent>() {

    /**
     * selectName returns a key's position in this list, so the indices in fromJson's when branches
     * depend on this order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundImage", "banners", "delivery", "fees", "id", "logoImage",
        "mark", "name", "openClosedNearestDate", "rating", "subscription",
        "uiKind", "isClosed", "isOnlyScheduledOrders", "loyaltyRewardInfo",
        "promoLabels", "mainPromoLabel"
    )

    /**
     * Serves both backgroundImage and logoImage, which are both nullable strings.
     */
    private val backgroundImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "background")
    private val bannersAdapter: JsonAdapter<List<ActionModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActionModel::class.java), emptySet(), "banners")
    private val deliveryAdapter: JsonAdapter<C3MerchantDelivery?> =
        moshi.adapter(C3MerchantDelivery::class.java, emptySet(), "delivery")
    private val feesAdapter: JsonAdapter<C3MerchantFees?> =
        moshi.adapter(C3MerchantFees::class.java, emptySet(), "fees")
    /**
     * Shared by id and name, and both treat a JSON null as an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val markAdapter: JsonAdapter<PromotionMark?> =
        moshi.adapter(PromotionMark::class.java, emptySet(), "mark")
    private val openClosedNearestDateAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "openClosedNearestDate")
    private val ratingAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "rating")
    private val subscriptionAdapter: JsonAdapter<C3MerchantSubscriptions?> =
        moshi.adapter(C3MerchantSubscriptions::class.java, emptySet(), "subscription")
    private val uiKindAdapter: JsonAdapter<MerchantDisplayType?> =
        moshi.adapter(MerchantDisplayType::class.java, emptySet(), "uiKind")
    /**
     * A primitive boolean adapter shared by isClosed and isOnlyScheduledOrders.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isClosed")
    private val loyaltyRewardInfoAdapter: JsonAdapter<LoyaltyRewardInfoWithDescription?> =
        moshi.adapter(LoyaltyRewardInfoWithDescription::class.java, emptySet(), "loyaltyRewardInfo")
    private val promoLabelsAdapter: JsonAdapter<List<C3PromoLabel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, C3PromoLabel::class.java), emptySet(), "promoLabels")
    private val mainPromoLabelAdapter: JsonAdapter<C3PromoLabel?> =
        moshi.adapter(C3PromoLabel::class.java, emptySet(), "mainPromoLabel")

    @Volatile
    private var constructorRef: Constructor<C3MerchantContent>? = null

    override fun fromJson(reader: JsonReader): C3MerchantContent {
        reader.beginObject()
        var backgroundImage: String? = null
        var banners: List<ActionModel>? = null
        var delivery: C3MerchantDelivery? = null
        var fees: C3MerchantFees? = null
        var id: String? = null
        var logoImage: String? = null
        var mark: PromotionMark? = null
        var name: String? = null
        var openClosedNearestDate: Long? = null
        var rating: Float? = null
        var subscription: C3MerchantSubscriptions? = null
        var uiKind: MerchantDisplayType? = null
        var isClosed: Boolean? = false  // placeholder until read; the mask records whether it was
        var isOnlyScheduledOrders: Boolean? = false
        var loyaltyRewardInfo: LoyaltyRewardInfoWithDescription? = null
        var promoLabels: List<C3PromoLabel>? = null
        var mainPromoLabel: C3PromoLabel? = null
        // Bit N stands for constructor parameter N, and a set bit asks for that parameter's
        // default. Starting from all ones, reading isClosed (parameter 12) clears 0x1000 and
        // reading isOnlyScheduledOrders (parameter 13) clears 0x2000.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName(); reader.skipValue()
                }
                0 -> backgroundImage = backgroundImageAdapter.fromJson(reader)
                1 -> banners = bannersAdapter.fromJson(reader)
                2 -> delivery = deliveryAdapter.fromJson(reader)
                3 -> fees = feesAdapter.fromJson(reader)
                // A JSON null for id fails at once, while a missing id fails later when the object
                // is built.
                4 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // logoImage reuses the backgroundImage adapter.
                5 -> logoImage = backgroundImageAdapter.fromJson(reader)
                6 -> mark = markAdapter.fromJson(reader)
                7 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                8 -> openClosedNearestDate = openClosedNearestDateAdapter.fromJson(reader)
                9 -> rating = ratingAdapter.fromJson(reader)
                10 -> subscription = subscriptionAdapter.fromJson(reader)
                11 -> uiKind = uiKindAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uiKind", "uiKind", reader)
                // A present isClosed clears its mask bit, so the constructor takes this value
                // instead of the default.
                12 -> {
                    isClosed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isClosed", "isClosed", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    isOnlyScheduledOrders = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOnlyScheduledOrders", "isOnlyScheduledOrders", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> loyaltyRewardInfo = loyaltyRewardInfoAdapter.fromJson(reader)
                15 -> promoLabels = promoLabelsAdapter.fromJson(reader)
                16 -> mainPromoLabel = mainPromoLabelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both defaulted booleans were present, so the primary constructor can be used
        if (mask == -12289) {
            // For example, -1 with 0x1000 and 0x2000 cleared is -1 - 4096 - 8192 = -12289. If only
            // isClosed arrived, the mask is -4097 and control falls through to the reflective
            // path.
            return C3MerchantContent(
                background = backgroundImage,
                banners = banners,
                delivery = delivery,
                fees = fees,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                logoImage = logoImage,
                mark = mark,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                openClosedNearestDate = openClosedNearestDate,
                rating = rating,
                subscription = subscription,
                uiKind = uiKind ?: throw Util.missingProperty("uiKind", "uiKind", reader),
                isClosed = isClosed!!,
                isOnlyScheduledOrders = isOnlyScheduledOrders!!,
                loyaltyRewardInfo = loyaltyRewardInfo,
                promoLabels = promoLabels,
                mainPromoLabel = mainPromoLabel
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val ctor = constructorRef ?: C3MerchantContent::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, C3MerchantDelivery::class.java,
            C3MerchantFees::class.java, String::class.java, String::class.java,
            PromotionMark::class.java, String::class.java, Long::class.javaObjectType,
            Float::class.javaObjectType, C3MerchantSubscriptions::class.java, MerchantDisplayType::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            LoyaltyRewardInfoWithDescription::class.java, List::class.java,
            C3PromoLabel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow the primary constructor's order, then the mask and a null marker, and
        // the parameter types in the lookup above must match this order or getDeclaredConstructor
        // throws NoSuchMethodException. A missing boolean still passes its false placeholder,
        // because reflection cannot unbox null into a primitive parameter, and its set mask bit
        // makes the constructor use the default instead.
        return ctor.newInstance(backgroundImage, banners, delivery, fees,
            id ?: throw Util.missingProperty("id", "id", reader),
            logoImage, mark,
            name ?: throw Util.missingProperty("name", "name", reader),
            openClosedNearestDate, rating, subscription,
            uiKind ?: throw Util.missingProperty("uiKind", "uiKind", reader),
            isClosed, isOnlyScheduledOrders, loyaltyRewardInfo, promoLabels, mainPromoLabel,
            mask, null)
    }

    /**
     * Writes all seventeen keys in a fixed order and hands nulls to the delegates; whether null
     * fields appear in the output depends on the writer's serializeNulls setting. A null root
     * value throws instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: C3MerchantContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property background is written under the key backgroundImage, mirroring fromJson.
        writer.name("backgroundImage")
        backgroundImageAdapter.toJson(writer, value_.background)
        writer.name("banners")
        bannersAdapter.toJson(writer, value_.banners)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value_.delivery)
        writer.name("fees")
        feesAdapter.toJson(writer, value_.fees)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("logoImage")
        backgroundImageAdapter.toJson(writer, value_.logoImage)
        writer.name("mark")
        markAdapter.toJson(writer, value_.mark)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("openClosedNearestDate")
        openClosedNearestDateAdapter.toJson(writer, value_.openClosedNearestDate)
        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value_.subscription)
        writer.name("uiKind")
        uiKindAdapter.toJson(writer, value_.uiKind)
        writer.name("isClosed")
        booleanAdapter.toJson(writer, value_.isClosed)
        writer.name("isOnlyScheduledOrders")
        booleanAdapter.toJson(writer, value_.isOnlyScheduledOrders)
        writer.name("loyaltyRewardInfo")
        loyaltyRewardInfoAdapter.toJson(writer, value_.loyaltyRewardInfo)
        writer.name("promoLabels")
        promoLabelsAdapter.toJson(writer, value_.promoLabels)
        writer.name("mainPromoLabel")
        mainPromoLabelAdapter.toJson(writer, value_.mainPromoLabel)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("C3MerchantContent").append(')') }
}
