/*
 * Reads and writes a Product as a JSON object with Moshi, using one delegate adapter per property
 * type. The constructor gets each delegate from the given Moshi once, and fromJson and toJson
 * reuse them on every call. fromJson matches each key against jsonOptions by index and fills local
 * nullable variables. Only after the whole object is read does it build the Product, throwing for
 * any required property that never appeared. toJson writes the keys in the same order and with the
 * same names that jsonOptions lists, so fromJson can read its output back.
 */
package com.ixbevex.coreentity.entity

import com.ixbevex.coreentity.entity.product.Allergen
import com.ixbevex.coreentity.entity.product.Nutrient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import media.ProductAvailability
import media.PromoType
import java.math.BigDecimal
import java.time.Instant
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule

class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * Key names, in order. selectName returns a key's position in this list, and each branch of
     * the when in fromJson is tied to that position, so a key must be added or moved in both
     * places together; for example "price" is 11 and "allergens" is 19. The JSON names "media" and
     * "merchantPromotionsList" differ from the Product properties mediaItems and
     * merchantPromotions that they fill.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "merchantId",
        "options",
        "availabilityStatus",
        "availableSince",
        "merchantSchedule",
        "brand",
        "description",
        "discountedPrice",
        "media",
        "price",
        "serviceGroup",
        "serviceTypeId",
        "merchantPromotionsList",
        "promotionMark",
        "isDigital",
        "analyticData",
        "nutrients",
        "allergens"
    )

    /**
     * Shared by id, name and merchantId, and fromJson treats a null from it as an error for each
     * of them. The JSON keys come from jsonOptions and the writer.name calls, not from the last
     * argument, so the "id" label here also covers name and merchantId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val productOptionListAdapter: JsonAdapter<List<ProductOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductOption::class.java),
        emptySet(),
        "options"
    )
    private val availabilityStatusAdapter: JsonAdapter<ProductAvailability> = moshi.adapter(
        ProductAvailability::class.java,
        emptySet(),
        "availabilityStatus"
    )
    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "availableSince")
    private val merchantScheduleAdapter: JsonAdapter<MerchantSchedule?> = moshi.adapter(
        MerchantSchedule::class.java,
        emptySet(),
        "merchantSchedule"
    )
    /**
     * Same String type as stringAdapter but declared nullable. It serves brand, description,
     * serviceGroup and serviceTypeId, whose nulls are kept rather than rejected.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brand")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "discountedPrice")
    /**
     * Labelled "mediaItems" while the JSON key it serves is "media". If the list is absent or
     * null, it stays null in the Product.
     */
    private val mediaItemListAdapter: JsonAdapter<List<MediaItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MediaItem::class.java),
        emptySet(),
        "mediaItems"
    )
    /**
     * Differs from bigDecimalAdapter only in declared nullability: price is required, while
     * discountedPrice may be null.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    private val promotionInfoListAdapter: JsonAdapter<List<PromotionInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PromotionInfo::class.java),
        emptySet(),
        "merchantPromotions"
    )
    private val promotionMarkAdapter: JsonAdapter<PromoType?> =
        moshi.adapter(PromoType::class.java, emptySet(), "promotionMark")
    private val isDigitalAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDigital")
    private val analyticsDataAdapter: JsonAdapter<AnalyticsData?> =
        moshi.adapter(AnalyticsData::class.java, emptySet(), "analyticData")
    private val nutrientListAdapter: JsonAdapter<List<Nutrient>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Nutrient::class.java),
        emptySet(),
        "nutrients"
    )
    private val allergenListAdapter: JsonAdapter<List<Allergen>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Allergen::class.java),
        emptySet(),
        "allergens"
    )

    /**
     * Capacity 29 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 7
     * for "Product" and 1 for ')'.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * Every property starts as null, so after endObject a null local means the key never appeared.
     * A required key whose value reads as null fails at once through unexpectedNull. A required
     * key that is absent fails only after the whole object has been consumed, through
     * missingProperty. If a key repeats, the later value overwrites the earlier one. Example:
     * {"id":"a","price":null} throws for price inside the loop, before the missing name,
     * merchantId and the rest are ever checked.
     */
    override fun fromJson(reader: JsonReader): Product {
        var id: String? = null
        var name: String? = null
        var merchantId: String? = null
        var options: List<ProductOption>? = null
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
        var isDigital: Boolean? = null
        var analyticData: AnalyticsData? = null
        var nutrients: List<Nutrient>? = null
        var allergens: List<Allergen>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    // selectName returned -1 for a key not in jsonOptions, so the name and its
                    // whole value, nested objects included, are discarded and the loop continues
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                2 -> merchantId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                3 -> options =
                    productOptionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "options_",
                        "options",
                        reader
                    )
                4 -> availabilityStatus =
                    availabilityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availabilityStatus",
                        "availabilityStatus",
                        reader
                    )
                // Optional properties take whatever their adapter returns, null included, with no
                // check.
                5 -> availableSince = instantAdapter.fromJson(reader)
                6 -> merchantSchedule = merchantScheduleAdapter.fromJson(reader)
                7 -> brand = optionalStringAdapter.fromJson(reader)
                8 -> description = optionalStringAdapter.fromJson(reader)
                9 -> discountedPrice = bigDecimalAdapter.fromJson(reader)
                10 -> mediaItems = mediaItemListAdapter.fromJson(reader)
                11 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                12 -> serviceGroup = optionalStringAdapter.fromJson(reader)
                13 -> serviceTypeId = optionalStringAdapter.fromJson(reader)
                14 -> merchantPromotions = promotionInfoListAdapter.fromJson(reader)
                15 -> promotionMark = promotionMarkAdapter.fromJson(reader)
                16 -> isDigital = isDigitalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isDigital",
                        "isDigital",
                        reader
                    )
                17 -> analyticData = analyticsDataAdapter.fromJson(reader)
                18 -> nutrients = nutrientListAdapter.fromJson(reader)
                19 -> allergens = allergenListAdapter.fromJson(reader)
            }
        }
        // Required properties are checked here, after the object is closed, in constructor order.
        // The first one still null decides which missingProperty error is thrown; for example,
        // with both id and price missing, the error names id.
        reader.endObject()
        return Product(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            options = options ?: throw Util.missingProperty("options_", "options", reader),
            availabilityStatus = availabilityStatus ?: throw Util.missingProperty(
                "availabilityStatus",
                "availabilityStatus",
                reader
            ),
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
            isDigital = isDigital ?: throw Util.missingProperty("isDigital", "isDigital", reader),
            analyticData = analyticData,
            nutrients = nutrients,
            allergens = allergens,
        )
    }

    /**
     * Throws NullPointerException for a null product instead of writing a JSON null, so callers
     * that need null support wrap this adapter with nullSafe(). Every property is written,
     * optional ones included, in jsonOptions order, with "media" and "merchantPromotionsList" as
     * the keys for mediaItems and merchantPromotions.
     */
    override fun toJson(writer: JsonWriter, product: Product?) {
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, product.id)
            writer.name("name")
            stringAdapter.toJson(writer, product.name)
            writer.name("merchantId")
            stringAdapter.toJson(writer, product.merchantId)
            writer.name("options")
            productOptionListAdapter.toJson(writer, product.options)
            writer.name("availabilityStatus")
            availabilityStatusAdapter.toJson(writer, product.availabilityStatus)
            writer.name("availableSince")
            instantAdapter.toJson(writer, product.availableSince)
            writer.name("merchantSchedule")
            merchantScheduleAdapter.toJson(writer, product.merchantSchedule)
            writer.name("brand")
            optionalStringAdapter.toJson(writer, product.brand)
            writer.name("description")
            optionalStringAdapter.toJson(writer, product.description)
            writer.name("discountedPrice")
            bigDecimalAdapter.toJson(writer, product.discountedPrice)
            writer.name("media")
            mediaItemListAdapter.toJson(writer, product.mediaItems)
            writer.name("price")
            priceAdapter.toJson(writer, product.price)
            writer.name("serviceGroup")
            optionalStringAdapter.toJson(writer, product.serviceGroup)
            writer.name("serviceTypeId")
            optionalStringAdapter.toJson(writer, product.serviceTypeId)
            writer.name("merchantPromotionsList")
            promotionInfoListAdapter.toJson(writer, product.merchantPromotions)
            writer.name("promotionMark")
            promotionMarkAdapter.toJson(writer, product.promotionMark)
            writer.name("isDigital")
            isDigitalAdapter.toJson(writer, product.isDigital)
            writer.name("analyticData")
            analyticsDataAdapter.toJson(writer, product.analyticData)
            writer.name("nutrients")
            nutrientListAdapter.toJson(writer, product.nutrients)
            writer.name("allergens")
            allergenListAdapter.toJson(writer, product.allergens)
            writer.endObject()
        }
    }
}
