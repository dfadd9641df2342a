/*
 * Converts ProductV1 to and from a JSON object with Moshi. fromJson walks the object's keys,
 * matches each against the options table by index, decodes its value with the adapter built for
 * that field's type and keeps it in a local variable. When the object ends, a required field that
 * never appeared raises an error, and otherwise the values go to the ProductV1 constructor. toJson
 * writes all seventeen keys back in one fixed order. The adapters are looked up once, when this
 * adapter is built, and reused on every call.
 */
package com.ixbevex.chat.model.data.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import media.ProductAvailability
import media.PromoType

import com.ixbevex.coreentity.entity.AnalyticsData
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.ixbevex.coreentity.entity.PromotionInfo

import java.math.BigDecimal
import java.time.Instant

// JsonAdapter for ProductV1, found by Moshi by name through @JsonClass(generateAdapter = true).
class ProductV1JsonAdapter(moshi: Moshi) : JsonAdapter<ProductV1>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order, and adding or moving a name means renumbering them; keys are JSON names,
     * so "media" and "merchantPromotionsList" feed mediaItems and merchantPromotions.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "merchantId", "options", "availabilityStatus",
        "availableSince", "merchantSchedule", "brand", "description",
        "discountedPrice", "media", "price", "serviceGroup", "serviceTypeId",
        "merchantPromotionsList", "promotionMark", "analyticData",
    )

    /**
     * Shared by id, name and merchantId; Moshi's built-in String adapter returns null for a JSON
     * null, so fromJson enforces non-null itself, and the last argument only names the field in
     * Moshi's error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val optionsAdapter = moshi.adapter<List<ProductOptionV1>>(
        Types.newParameterizedType(List::class.java, ProductOptionV1::class.java), emptySet(), "options",
    )
    private val availabilityAdapter =
        moshi.adapter<ProductAvailability>(ProductAvailability::class.java, emptySet(), "availabilityStatus")
    private val instantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "availableSince")
    private val merchantScheduleAdapter =
        moshi.adapter<MerchantSchedule?>(MerchantSchedule::class.java, emptySet(), "merchantSchedule")
    /**
     * Same String lookup as stringAdapter, reused for brand, description, serviceGroup and
     * serviceTypeId, whose nulls are kept.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "brand")
    private val nullableBigDecimalAdapter =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "discountedPrice")
    private val mediaItemsAdapter = moshi.adapter<List<MediaItem>?>(
        Types.newParameterizedType(List::class.java, MediaItem::class.java), emptySet(), "mediaItems",
    )
    /**
     * Same BigDecimal type as nullableBigDecimalAdapter; price differs only in that fromJson
     * rejects a null or missing value.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "price")
    private val promotionsAdapter = moshi.adapter<List<PromotionInfo>?>(
        Types.newParameterizedType(List::class.java, PromotionInfo::class.java), emptySet(), "merchantPromotions",
    )
    private val promoTypeAdapter = moshi.adapter<PromoType?>(PromoType::class.java, emptySet(), "promotionMark")
    private val analyticsAdapter =
        moshi.adapter<AnalyticsData?>(AnalyticsData::class.java, emptySet(), "analyticData")

    override fun fromJson(reader: JsonReader): ProductV1 {
        // Every field starts as null so that after the loop a null means the key was absent or,
        // for optional fields, explicitly null.
        var id: String? = null
        var name: String? = null
        var merchantId: String? = null
        var optionsList: List<ProductOptionV1>? = null
        var availabilityStatus: ProductAvailability? = null
        var availableSince: Instant? = null
        var merchantSchedule: MerchantSchedule? = null
        var brand: String? = null
        var description: String? = null
        var discountedPrice: BigDecimal? = null
        var mediaItems: List<MediaItem>? = null
        var price: BigDecimal? = null
        var serviceGroup: String? = null
        var serviceTypeId: String? = null
        var merchantPromotions: List<PromotionInfo>? = null
        var promotionMark: PromoType? = null
        var analyticData: AnalyticsData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and leaves the name unread, so both the name and its whole
            // value must be skipped to keep the reader on the next key.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while a key that
                // never appears is caught after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                // The first name reported is the Kotlin property name and the second the JSON key.
                3 -> optionsList = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)
                4 -> availabilityStatus = availabilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availabilityStatus", "availabilityStatus", reader)
                // Optional fields keep whatever the adapter returns, null included; if a key
                // repeats, the last value wins, as in every branch.
                5 -> availableSince = instantAdapter.fromJson(reader)
                6 -> merchantSchedule = merchantScheduleAdapter.fromJson(reader)
                7 -> brand = nullableStringAdapter.fromJson(reader)
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> discountedPrice = nullableBigDecimalAdapter.fromJson(reader)
                10 -> mediaItems = mediaItemsAdapter.fromJson(reader)
                11 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                12 -> serviceGroup = nullableStringAdapter.fromJson(reader)
                13 -> serviceTypeId = nullableStringAdapter.fromJson(reader)
                14 -> merchantPromotions = promotionsAdapter.fromJson(reader)
                15 -> promotionMark = promoTypeAdapter.fromJson(reader)
                16 -> analyticData = analyticsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Named arguments are evaluated in the order written, so the first absent required field
        // in this order is the one reported: {"id":"a","name":"b"} fails on merchantId, although
        // options, availabilityStatus and price are missing too.
        return ProductV1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            options = optionsList ?: throw Util.missingProperty("options_", "options", reader),
            availabilityStatus = availabilityStatus
                ?: throw Util.missingProperty("availabilityStatus", "availabilityStatus", reader),
            availableSince = availableSince,
            merchantSchedule = merchantSchedule,
            brand = brand,
            description = description,
            discountedPrice = discountedPrice,
            mediaItems = mediaItems,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            serviceGroup = serviceGroup,
            serviceTypeId = serviceTypeId,
            merchantPromotions = merchantPromotions,
            promotionMark = promotionMark,
            analyticData = analyticData,
        )
    }

    /**
     * Writes keys in the options table's order, using JSON names rather than property names.
     */
    override fun toJson(writer: JsonWriter, value: ProductV1?) {
        // A null ProductV1 is rejected; the message points callers to nullSafe(), which wraps this
        // adapter to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("merchantId"); stringAdapter.toJson(writer, value.merchantId)
        writer.name("options"); optionsAdapter.toJson(writer, value.options)
        writer.name("availabilityStatus"); availabilityAdapter.toJson(writer, value.availabilityStatus)
        // Nullable fields go to their adapters unchanged, so how a null is written is left to
        // those adapters and the writer.
        writer.name("availableSince"); instantAdapter.toJson(writer, value.availableSince)
        writer.name("merchantSchedule"); merchantScheduleAdapter.toJson(writer, value.merchantSchedule)
        writer.name("brand"); nullableStringAdapter.toJson(writer, value.brand)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("discountedPrice"); nullableBigDecimalAdapter.toJson(writer, value.discountedPrice)
        writer.name("media"); mediaItemsAdapter.toJson(writer, value.mediaItems)
        writer.name("price"); bigDecimalAdapter.toJson(writer, value.price)
        writer.name("serviceGroup"); nullableStringAdapter.toJson(writer, value.serviceGroup)
        writer.name("serviceTypeId"); nullableStringAdapter.toJson(writer, value.serviceTypeId)
        writer.name("merchantPromotionsList"); promotionsAdapter.toJson(writer, value.merchantPromotions)
        writer.name("promotionMark"); promoTypeAdapter.toJson(writer, value.promotionMark)
        writer.name("analyticData"); analyticsAdapter.toJson(writer, value.analyticData)
        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 9 for
     * "ProductV1" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 31) { append("GeneratedJsonAdapter(").append("ProductV1").append(')') }
}
