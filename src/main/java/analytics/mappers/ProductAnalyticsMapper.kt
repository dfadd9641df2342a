/*
 * Turns a product storefront item into an analytics property map. The map holds its id, name,
 * layout, promo and discount marks, favorite visibility and, for some products, its type.
 */
package analytics.mappers

import analytics5.booleanText
import app.decoder.StorefrontItem
import app.decoder.StorefrontItem.ProductItem
import app.decoder.StorefrontItem.ProductItem.ProductType
import app.ui.promo.LayoutStyle
import app.ui.promo.PromotionMark

class ProductAnalyticsMapper : AnalyticsMapper {

    companion object;

    override fun toAnalytics(analyticsPayload: StorefrontItem) = run {
        val item = analyticsPayload as ProductItem
        val uiKind = when (item.uiKind) {
            LayoutStyle.BLOCK -> "Block"
            LayoutStyle.HORIZONTAL -> "Horizontal"
        }
        // Types other than digital and delivery map to null, so the product type key is left out.
        val type = when (item.productType) {
            ProductType.DIGITAL -> "Digital"
            ProductType.DELIVERY -> "Delivery"
            else -> null
        }
        val map = mutableMapOf(
            "Product id" to item.productId,
            "Product name" to item.productName,
            "UI kind" to uiKind,
            "Has promo mark" to (item.promotionMark == PromotionMark.PROMO).booleanText(),
            "Has discount mark" to (item.promotionMark == PromotionMark.DISCOUNT).booleanText(),
            "Favorite shown" to item.isFavoriteShown.booleanText(),
        )
        if (type != null) map.put("Product type", type)
        map
    }

}
