package app.decoder

import app.action3.UiAction
import app.catalog.model.CatalogItemAnalytics
import com.ixbevex.coreentity.entity.catalog.C3Capsule
import com.ixbevex.coreentity.entity.catalog.C3Category
import com.ixbevex.coreentity.entity.catalog.C3ElnoVio
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleAdjacently
import com.ixbevex.coreentity.entity.catalog.C3ImageTitleOver
import com.ixbevex.coreentity.entity.catalog.C3LoadMore
import com.ixbevex.coreentity.entity.catalog.C3Merchant
import com.ixbevex.coreentity.entity.catalog.C3Order
import com.ixbevex.coreentity.entity.catalog.C3Product
import com.ixbevex.coreentity.entity.catalog.C3PromoCodeBanner
import com.ixbevex.coreentity.entity.catalog.C3ViewAll
import com.ixbevex.coreentity.entity.catalog.C3Widget

/**
 * Builds the analytics payload ([StorefrontItem]) of a catalog item: what the item shows, the
 * analytics of its action and its position in its section.
 */
object ItemLayoutFactory {

    fun create(item: CatalogItemAnalytics): StorefrontItem {
        val action = item.action?.analyticsData
        val position = item.analyticsData?.toItemAnalyticsData()
        return when (item) {
            is C3Product -> createLayout(item, action, 0)
            is C3Merchant -> item.merchant.let { merchant ->
                StorefrontItem.MerchantItem(
                    merchantId = merchant.id,
                    name = merchant.name,
                    uiKind = merchant.uiKind,
                    promotionMark = merchant.mark,
                    fees = merchant.fees,
                    subscriptions = merchant.subscription,
                    labels = merchant.promoLabels?.map { it.textAttributes.text },
                    ribbon = merchant.mainPromoLabel?.textAttributes?.text,
                    actionAnalyticsData = action,
                    itemAnalyticsData = position,
                )
            }
            is C3Widget -> StorefrontItem.WidgetItem(item.title?.text, action, position)
            is C3PromoCodeBanner -> StorefrontItem.PromoCodeBannerItem(item.id.value, action, position)
            is C3Category -> StorefrontItem.CategoryItem(
                item.id.value, item.titleAttributes.text, item.numberAttributes?.text, action, position,
            )
            is C3Order -> StorefrontItem.OrderItem(item.order.id, item.order.name, action, position)
            is C3Capsule -> StorefrontItem.CapsuleItem(item.id.value, item.textAttributes?.text, action, position)
            is C3ElnoVio -> StorefrontItem.ElnoVioItem(item.title.text, action, position)
            is C3ImageTitleOver -> StorefrontItem.ImageTitleOverItem(item.title.text, action, position)
            is C3ImageTitleAdjacently -> StorefrontItem.ImageTitleAdjacentlyItem(item.title.text, action, position)
            is C3ViewAll -> StorefrontItem.ViewAllItem(action, position)
            is C3LoadMore -> StorefrontItem.LoadMoreItem(action, position)
            else -> error("Unexpected catalog item: $item")
        }
    }

    /**
     * A product at [index] in its block; the actions of a product (open it, its cart button) each
     * bring their own [analyticsData]. Opening a digital product or its checkout makes it DIGITAL.
     */
    fun createLayout(product: C3Product, analyticsData: AnalyticsData2?, index: Int): StorefrontItem.ProductItem {
        val content = product.product
        val type = when (product.action) {
            is UiAction.OpenDigitalProduct, is UiAction.OpenDigitalProductCheckout ->
                StorefrontItem.ProductItem.ProductType.DIGITAL
            else -> StorefrontItem.ProductItem.ProductType.DELIVERY
        }
        return StorefrontItem.ProductItem(
            productId = content.id,
            productName = content.name.text,
            uiKind = content.uiKind,
            isFavoriteShown = content.isFavoriteShown,
            productType = type,
            promotionMark = content.promotionMark,
            index = index,
            actionAnalyticsData = analyticsData,
            itemAnalyticsData = product.analyticsData?.toItemAnalyticsData(),
        )
    }
}
