/*
 * Models the kinds of storefront entries as one sealed hierarchy of immutable data classes, each
 * pairing its display fields with an action analytics payload and an item analytics payload.
 * Because every variant overrides both analytics properties, the two DecoderHolder accessors work
 * without the caller knowing the concrete variant. Since the interface is sealed, an exhaustive
 * `when` over it must handle any variant added here.
 */
package app.decoder

import app.ui.promo.LayoutStyle
import app.ui.promo.MerchantDisplayType
import app.ui.promo.C3MerchantSubscriptions
import app.ui.promo.PromotionMark
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantFees

sealed interface StorefrontItem : DecoderHolder {

    /**
     * Both analytics properties are nullable, so either accessor may return null for any item.
     */
    val actionAnalyticsData: AnalyticsData2?
    val itemAnalyticsData: ItemAnalyticsData?

    // DecoderHolder's accessors give the two analytics fields.
    override fun getDecoder(): AnalyticsData2? = actionAnalyticsData
    override fun getSource(): ItemAnalyticsData? = itemAnalyticsData


    /**
     * Data class equality covers every constructor field, including index and both analytics
     * payloads, so the same productId at two positions gives unequal items.
     */
    data class ProductItem(
        val productId: String,
        val productName: String,
        val uiKind: LayoutStyle,
        val isFavoriteShown: Boolean,
        val productType: ProductType?,
        val promotionMark: PromotionMark?,
        val index: Int,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem {
        /**
         * productType is nullable, so a product may carry neither kind.
         */
        enum class ProductType { DIGITAL, DELIVERY }
    }

    data class WidgetItem(
        val title: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class MerchantItem(
        val merchantId: String,
        val name: String,
        val uiKind: MerchantDisplayType,
        val promotionMark: PromotionMark?,
        val fees: C3MerchantFees?,
        val subscriptions: C3MerchantSubscriptions?,
        val labels: List<*>?,
        val ribbon: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class PromoCodeBannerItem(
        val ruleId: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    /**
     * number is kept as a nullable String rather than parsed into a numeric type.
     */
    data class CategoryItem(
        val categoryId: String,
        val title: String,
        val number: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class OrderItem(
        val orderId: String,
        val productName: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class CapsuleItem(
        val targetId: String,
        val name: String?,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class ElnoVioItem(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class ImageTitleOverItem(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class ImageTitleAdjacentlyItem(
        val title: String,
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    /**
     * ViewAllItem and LoadMoreItem hold only analytics, so two instances with equal payloads, or
     * both null, compare equal.
     */
    data class ViewAllItem(
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

    data class LoadMoreItem(
        override val actionAnalyticsData: AnalyticsData2?,
        override val itemAnalyticsData: ItemAnalyticsData?
    ) : StorefrontItem

}
