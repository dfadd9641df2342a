/*
 * Converts products between the app's Product model and the core entity Product in both
 * directions. Each direction also maps options, option values, media items, availability status,
 * merchant promotions and promotion marks. toNew fills fields the app model has no data for with
 * null or false. toOld takes the currency from its caller and passes it to every option it
 * converts.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product

import com.ixbevex.coreentity.entity.MediaItem as MediaItemNew
import media.MediaType as MediaTypeNew
import com.ixbevex.coreentity.entity.Product as ProductNew
import com.ixbevex.coreentity.entity.ProductOption as ProductOptionNew
import com.ixbevex.coreentity.entity.ProductOptionValue as ProductOptionValueNew
import com.ixbevex.toyou.android.model.client.catalog.AvailabilityStatus
import com.ixbevex.toyou.android.model.client.catalog.PromotionMark
import media.ProductAvailability
import media.PromoType
import com.ixbevex.toyou.android.model.client.catalog.toNew
import com.ixbevex.toyou.android.model.client.catalog.toOld
import com.ixbevex.toyou.android.model.client.order.orderitems.toOld
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItem
import com.ixbevex.toyou.android.model.client.order.orderitems.product.mediaitem.MediaItemType

import org.joda.time.DateTime

/**
 * availableSince, serviceTypeId, analyticData, nutrients and allergens are set to null, and
 * isDigital is set to false. promotionMark is matched by enum constant name, so valueOf throws
 * IllegalArgumentException if PromoType has no constant with that name.
 */
fun Product.toNew(): ProductNew =
    ProductNew(
        id = this.id,
        name = this.name,
        merchantId = this.merchantId,
        options = this.options.map { it.toNew() },
        availabilityStatus = this.availabilityStatus.toProductAvailability(),
        availableSince = null,
        merchantSchedule = this.merchantSchedule,
        brand = this.brand,
        description = this.description,
        discountedPrice = this.discountedPrice,
        mediaItems = this.mediaItems.map { it.toNew() },
        price = this.price,
        serviceGroup = this.serviceGroup,
        serviceTypeId = null,
        merchantPromotions = this.merchantPromotions?.map { it.toNew() },
        promotionMark = this.promotionMark?.let { PromoType.valueOf(it.name) },
        isDigital = false,
        analyticData = null,
        nutrients = null,
        allergens = null
    )

/**
 * This when is an expression with no else, so the code compiles only while it covers every
 * AvailabilityStatus constant.
 */
private fun AvailabilityStatus.toProductAvailability(): ProductAvailability =
    when (this) {
        AvailabilityStatus.AVAILABLE -> ProductAvailability.AVAILABLE
        AvailabilityStatus.REMOVED -> ProductAvailability.REMOVED
        AvailabilityStatus.TEMPORARY_UNAVAILABLE -> ProductAvailability.TEMPORARY_UNAVAILABLE
        AvailabilityStatus.SCHEDULED_AVAILABILITY -> ProductAvailability.SCHEDULED_AVAILABILITY
    }

/**
 * Quantity bounds are converted with toInt. Each value keeps its id, name and price, gets its
 * status mapped and has nutrient left null.
 */
private fun Option.toNew(): ProductOptionNew = ProductOptionNew(
    id = this.id,
    name = this.name,
    minTotalOptionValueQuantity = this.minTotalOptionValueQuantity.toInt(),
    maxTotalOptionValueQuantity = this.maxTotalOptionValueQuantity.toInt(),
    isOptionValueQuantityEnabled = this.isOptionValueQuantityEnabled,
    values = this.values.map { value ->
        ProductOptionValueNew(
            id = value.id,
            name = value.name,
            price = value.price,
            availabilityStatus = value.availabilityStatus.toProductAvailability(),
            nutrient = null
        )
    }
)

/**
 * Any media type other than IMAGE becomes VIDEO.
 */
private fun MediaItem.toNew(): MediaItemNew = MediaItemNew(
    thumbnail = this.thumbnail,
    type = when (this.type) {
        MediaItemType.IMAGE -> MediaTypeNew.IMAGE
        else -> MediaTypeNew.VIDEO
    },
    url = this.url
)

fun ProductNew.toOld(currency: String): Product {
    // The constructor arguments are positional, so their order must match Product's constructor.
    // serviceGroup!! throws NullPointerException when the core product has no service group.
    val product = Product(
        this.id,
        this.merchantId,
        this.name,
        this.options.map { it.toOld(currency) },
        this.price,
        currency,
        this.serviceGroup!!,
        this.availabilityStatus.toOld(),
        this.availableSince?.let {
            // The instant is carried over through epoch milliseconds, giving a Joda DateTime in
            // the default time zone.
            DateTime(it.toEpochMilli())
        },
        this.merchantSchedule,
        this.merchantPromotions?.map { it.toOld() },
        this.promotionMark?.let { PromotionMark.valueOf(it.name) }
    ).apply {
        // These three properties are not constructor parameters, so they are set after
        // construction.
        description = this@toOld.description
        discountedPrice = this@toOld.discountedPrice
        // A null media list stays null. A media item with no thumbnail uses its own URL as the
        // thumbnail string.
        mediaItems = this@toOld.mediaItems?.map {
            MediaItem(
                when (it.type) {
                    MediaTypeNew.IMAGE -> MediaItemType.IMAGE
                    MediaTypeNew.VIDEO -> MediaItemType.VIDEO
                },
                it.url.toString(),
                it.thumbnail?.toString() ?: it.url.toString()
            )
        }
    }

    return product
}
