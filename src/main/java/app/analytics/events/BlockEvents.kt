/*
 * Reports taps on storefront content. trackTapped is the entry point: it routes a BlockLayout to
 * trackBlockTapped and a StorefrontItem to trackItemTapped, and each builds a property map from
 * the element's analytics data plus the screen name, using "Undefined" wherever that data or a
 * field is missing. Item taps also add recommendation, position, section and merchant labels, drop
 * null values, and merge in the entries from ItemAnalyticsMapper.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics.mappers.ItemAnalyticsMapper
import app.decoder.BlockLayout
import app.decoder.DecoderHolder
import app.decoder.StorefrontItem
import app.route.AppScreen

/**
 * The when has no else branch, so adding a BlockLayout subtype requires a new label here before it
 * compiles.
 */
private fun BlockLayout.determineAnalyticsBlockKind() = when (this) {
    is BlockLayout.TitleBlock -> "TITLE"
}

/**
 * Fixed uppercase labels per item type; as with blocks, a new StorefrontItem subtype must be given
 * a label here before it compiles.
 */
private fun StorefrontItem.determineAnalyticsItemKind() = when (this) {
    is StorefrontItem.CapsuleItem -> "CAPSULE"
    is StorefrontItem.CategoryItem -> "CATEGORY"
    is StorefrontItem.ImageTitleAdjacentlyItem -> "TITLE_ADJACENTLY"
    is StorefrontItem.ImageTitleOverItem -> "TITLE_OVER"
    is StorefrontItem.ElnoVioItem -> "TITLE_UNDER"
    is StorefrontItem.LoadMoreItem -> "LOAD_MORE"
    is StorefrontItem.MerchantItem -> "MERCHANT"
    is StorefrontItem.OrderItem -> "ORDER"
    is StorefrontItem.ProductItem -> "PRODUCT"
    is StorefrontItem.ViewAllItem -> "VIEW_ALL"
    is StorefrontItem.WidgetItem -> "WIDGET"
    is StorefrontItem.PromoCodeBannerItem -> "PROMO_CODE_BANNER"
}

private fun AnalyticsManager.trackBlockTapped(screen: AppScreen, block: BlockLayout) {
    val analyticsData = block.analyticsData
    trackEvent(
        "Tapped on C3 block", mapOf(
            "Block kind" to block.determineAnalyticsBlockKind(),
            "Action kind" to (analyticsData?.actionKind ?: "Undefined"),
            "Action sub kind" to (analyticsData?.actionSubKind ?: "Undefined"),
            "Target id" to (analyticsData?.targetId ?: "Undefined"),
            "Screen name" to screen.screenName,
        )
    )
}

private fun AnalyticsManager.trackItemTapped(screen: AppScreen, item: StorefrontItem) {
    val analyticsData = item.actionAnalyticsData
    // An item counts as recommended only when its action sub kind is exactly one of these two
    // strings; missing analyticsData gives false.
    val isItemRecommended =
        analyticsData?.actionSubKind == "RECOMMENDED_PRODUCT" || analyticsData?.actionSubKind == "RECOMMENDED_MERCHANT"
    // For recommended items only a ProductItem supplies a position, from its own index; a
    // recommended MerchantItem, for example, gets null and its "Position" key is removed below.
    // Items that are not recommended take the index from positionInfo.
    val position = if (isItemRecommended) {
        when (item) {
            is StorefrontItem.ProductItem -> item.index
            is StorefrontItem.MerchantItem,
            is StorefrontItem.CapsuleItem,
            is StorefrontItem.CategoryItem,
            is StorefrontItem.ImageTitleAdjacentlyItem,
            is StorefrontItem.ImageTitleOverItem,
            is StorefrontItem.ElnoVioItem,
            is StorefrontItem.LoadMoreItem,
            is StorefrontItem.OrderItem,
            is StorefrontItem.ViewAllItem,
            is StorefrontItem.WidgetItem,
            is StorefrontItem.PromoCodeBannerItem -> null
        }
    } else {
        item.itemAnalyticsData?.positionInfo?.index
    }

    val eventProperties = mutableMapOf<String, Any?>()
    eventProperties["Item kind"] = item.determineAnalyticsItemKind()
    eventProperties["Action kind"] = analyticsData?.actionKind ?: "Undefined"
    eventProperties["Action sub kind"] = analyticsData?.actionSubKind ?: "Undefined"
    eventProperties["Target id"] = analyticsData?.targetId ?: "Undefined"
    eventProperties["Screen name"] = screen.screenName
    eventProperties["Recommended"] = isItemRecommended.booleanText()
    eventProperties["Block id"] = analyticsData?.blockId ?: "Undefined"
    eventProperties["Position"] = position?.toString()
    eventProperties["Section"] = item.itemAnalyticsData?.positionInfo?.section
    // Labels and ribbon exist only on MerchantItem; for other items they are null and get removed
    // below.
    eventProperties["Labels"] = (item as? StorefrontItem.MerchantItem)?.labels?.joinToString(",")
    eventProperties["Ribbon"] = (item as? StorefrontItem.MerchantItem)?.ribbon

    // Remove all entries with values that are null
    val keysWithNullValues = eventProperties.filterValues { it == null }.keys
    keysWithNullValues.forEach {
        eventProperties.remove(it)
    }
    // The mapper entries are added after the null filter, and on a shared key Map.plus keeps the
    // mapper's value.
    trackEvent("Tapped on C3 item", eventProperties + ItemAnalyticsMapper.map(item))
}

fun AnalyticsManager.trackTapped(appScreen: AppScreen, analyticsPayload: DecoderHolder) {
    // Any other DecoderHolder is ignored and no event is sent.
    if (analyticsPayload is StorefrontItem) {
        trackItemTapped(appScreen, analyticsPayload)
    } else if (analyticsPayload is BlockLayout) {
        trackBlockTapped(appScreen, analyticsPayload)
    }
}
