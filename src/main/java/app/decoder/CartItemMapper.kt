package app.decoder

import app.ui.promo.LayoutStyle
import app.ui.promo.MerchantDisplayType
import lite.merchant.MerchantSubscriptions
import app.ui.promo.PromotionMark
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantFees

/**
 * Closed set of cart item kinds; every variant carries both analytics fields from DecoderHolder,
 * so a `when` over this type stays exhaustive and adding a variant forces every branch site to
 * handle it.
 */
sealed interface CartItemMapper : DecoderHolder {

    data class Product(
        val productId: String,
        val productName: String,
        val uiKind: LayoutStyle,
        val isFavoriteShown: Boolean,
        val productType: ProductType?,
        val promotionMark: PromotionMark?,
        val index: Int,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper {
        /**
         * Nullable on Product, so callers must handle an item whose type is neither DIGITAL nor
         * DELIVERY.
         */
        enum class ProductType { DIGITAL, DELIVERY }
    }

    data class Widget(
        val title: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    /**
     * Fees, subscriptions, labels, ribbon and promotion mark are all optional; a merchant can be
     * built from id, name and display type alone.
     */
    data class Merchant(
        val merchantId: String,
        val name: String,
        val uiKind: MerchantDisplayType,
        val promotionMark: PromotionMark?,
        val fees: C3MerchantFees?,
        val subscriptions: MerchantSubscriptions?,
        val labels: List<*>?,
        val ribbon: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class PromoCodeBanner(
        val ruleId: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    /**
     * Kept as a String and nullable, so it is shown as given rather than parsed or summed.
     */
    data class Category(
        val categoryId: String,
        val title: String,
        val number: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class Order(
        val orderId: String,
        val productName: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class Capsule(
        val targetId: String,
        val name: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class ElnoVio(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class ImageTitleOver(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class ImageTitleAdjacently(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    /**
     * Carries no payload; equality between two instances depends only on their analytics data.
     */
    data class ViewAll(
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

    data class LoadMore(
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : CartItemMapper

}
