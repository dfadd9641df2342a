package analytics.mappers

import app.decoder.StorefrontItem

/**
 * Picks the mapper for the item's kind; kinds without a mapper add no properties.
 */
object ItemAnalyticsMapper {
    fun map(item: StorefrontItem): Map<String, Any?> = when (item) {
        is StorefrontItem.ProductItem -> ProductAnalyticsMapper().toAnalytics(item)
        is StorefrontItem.WidgetItem -> BannerAnalyticsMapper().toAnalytics(item)
        is StorefrontItem.PromoCodeBannerItem -> PromoBannerAnalyticsMapper().toAnalytics(item)
        else -> emptyMap()
    }
}
