/*
 * Turns a product's price, cart parameters, promotion mark and availability into one of three
 * PriceState variants. The base-class entry point process and the public mapPrice give the same
 * result, so callers such as ProductItemMapper call mapPrice directly. Amount text comes from the
 * injected formatter, and the badge from toBadgeType.
 */
package app.order.ui

import app.callbacks4.ServiceProvider
import app.dispatch.BaseDispatchedUseCase
import app.promo3.PriceState
import app.promo3.PromoType
import app.ui.DateFormatter
import app.ui.promo.CategoryDetails
import app.ui.promo.PromotionMark
import com.ixbevex.coreentity.entity.catalog.content.C3CartParameters
import com.ixbevex.coreentity.entity.catalog.content.C3Price

class PriceBadgeMapper(
    private val uiLocalizator: DateFormatter,
    dispatcherProvider: ServiceProvider,
) : BaseDispatchedUseCase<PriceBadgeMapper.ProductPriceData, PriceState>(dispatcherProvider) {
    data class ProductPriceData(
        val price: C3Price,
        val cartParameters: C3CartParameters?,
        val mark: PromotionMark?,
        val availability: CategoryDetails?,
    )

    override suspend fun process(item: ProductPriceData): PriceState = mapPrice(item)

    suspend fun mapPrice(item: ProductPriceData): PriceState = execute {
        val price = item.price
        val amount = price.value
        val discount = price.discount
        /**
         * True only for AVAILABLE or SCHEDULED; UNAVAILABLE_TILL and a null availability both give
         * false.
         */
        val isGrayscale = item.availability == CategoryDetails.AVAILABLE
            || item.availability == CategoryDetails.SCHEDULED
        val cartParameters = item.cartParameters
        /**
         * An unknown price takes precedence over any amount or discount, so the resulting state
         * carries no price text, only the flag and badge.
         */
        if (cartParameters != null && cartParameters.priceUnknown) {
            PriceState.Customizable(isGrayscale, toBadgeType(item.mark))
        } else {
            if (discount == null) {
                PriceState.Price(
                    text = uiLocalizator.formatAmount(amount),
                    isGrayscale = isGrayscale,
                    badgeType = toBadgeType(item.mark),
                )
            } else {
                // Both values are formatted separately, and the discount is shown as given,
                // without being subtracted from the amount.
                PriceState.DiscountedPrice(
                    textPrice = uiLocalizator.formatAmount(amount),
                    textDiscount = uiLocalizator.formatAmount(discount),
                    isGrayscale = isGrayscale,
                    badgeType = toBadgeType(item.mark),
                )
            }
        }
    }

    /**
     * A null mark, or any mark other than DISCOUNT and PROMO, yields no badge.
     */
    private fun toBadgeType(type: PromotionMark?): PromoType? {
        return when (type) {
            PromotionMark.DISCOUNT -> PromoType.DISCOUNT
            PromotionMark.PROMO -> PromoType.PROMO
            else -> null
        }
    }
}
