/*
 * Defines navigation and block commands as immutable data classes, each pairing its own target
 * fields with an analytics payload of type DecoderHolder. The root interface is open, while its
 * two branches, Action and BlockAction, are sealed, so a when over either branch can be exhaustive
 * without an else. Because every subtype is a data class, commands with equal fields compare equal
 * and can be rebuilt with copy. A type's branch is set by its supertype list, not by where it is
 * nested, which matters for ShowBlock.
 */
package app.customizable

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.action3.BlockData
import app.catalog.model.CatalogItemLabel
import app.catalog.model.ImageSize
import app.charts.model.AddToCartAnimationData
import app.charts.model.ProductDetailsAnalytics
import app.decoder.AnalyticsData2
import app.decoder.DecoderHolder
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant

/**
 * Not sealed, so any module may implement it, and a when expression over NavigationAction cannot
 * be exhaustive without an else branch.
 */
interface NavigationAction {
    /**
     * Each data class overrides this as a constructor property, so the payload takes part in
     * equals, hashCode and copy.
     */
    val analyticsPayload: DecoderHolder
    /**
     * Sealed, so its implementations must sit in this module and package, and adding one breaks
     * every exhaustive when over Action until it is handled.
     */
    sealed interface Action : NavigationAction {

        data class OpenTorvaTix(
            val merchantId: String,
            val blockId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenEmailEditor(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenTaxi(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenCourier(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenOrders(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenDigitalProductCheckout(
            val productId: String,
            val merchantId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenDigitalProduct(
            val productId: String,
            val product: Product?,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenLoyalty(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenSubscriptions(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenSubscription(
            val subscriptionId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenTopUp(
            val topUpId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenWallet(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenWalletHistory(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenTopUps(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenOrder(
            val orderId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenOrderHistory(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenCart(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        /**
         * As in OpenDigitalProduct, productId is required while product may be null, so handlers
         * cannot rely on a Product being supplied.
         */
        data class OpenProduct(
            val productId: String,
            val product: Product?,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        /**
         * Only merchantId and merchantHeaderKind are required; groupId, tagId and merchant may
         * each be null.
         */
        data class OpenMerchant(
            val merchantId: String,
            val groupId: String?,
            val tagId: String?,
            val merchant: Merchant?,
            val merchantHeaderKind: ImageSize,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenCategory(
            val categoryId: String,
            val categoryName: String?,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        /**
         * selectedItems is typed List<Any>, so the compiler checks nothing about its elements.
         */
        data class OrderAgain(
            val merchantId: String,
            val selectedItems: List<Any>,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenAnnounce(
            val contentId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class CopyText(
            val text: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        /**
         * Declared inside Action but implements BlockAction, so an exhaustive when over Action
         * does not include it, while one over BlockAction must handle it beside ScrollToBlock and
         * ReplaceBlock.
         */
        data class ShowBlock(
            val block: CatalogItemLabel,
            val title: String?,
            override val analyticsPayload: DecoderHolder,
        ) : BlockAction

        data class OpenReferral(
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenUrl(
            val uri: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class OpenAnyC3(
            val url: String,
            val screenName: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        data class DirectLink(
            val screenId: String,
            override val analyticsPayload: DecoderHolder,
        ) : Action

        /**
         * Carries two analytics values, analyticsData and the overridden analyticsPayload; both
         * ids are required, while addToCartData, animationData and productDetailsAnalytics may be
         * null.
         */
        data class AddToCart(
            val productId: String,
            val merchantId: String,
            val addToCartData: AddToCartData?,
            val analyticsData: AnalyticsData2,
            val animationData: AddToCartAnimationData?,
            val productDetailsAnalytics: ProductDetailsAnalytics?,
            override val analyticsPayload: DecoderHolder,
        ) : Action
    }

    /**
     * Implemented in this file by ScrollToBlock, ReplaceBlock and the ShowBlock nested in Action.
     */
    sealed interface BlockAction : NavigationAction {

        /**
         * blockId is required, while targetId may be null.
         */
        data class ScrollToBlock(
            val blockId: String,
            val targetId: String?,
            override val analyticsPayload: DecoderHolder,
        ) : BlockAction

        data class ReplaceBlock(
            val data: BlockData,
            override val analyticsPayload: DecoderHolder,
        ) : BlockAction

    }
}
