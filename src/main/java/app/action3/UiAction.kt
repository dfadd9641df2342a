/*
 * Defines the closed set of user-triggered actions the UI can emit, as a sealed interface whose
 * variants are all data classes. Each variant carries an AnalyticsData2 through the shared
 * analyticsData property, so code handling any action can read it without first matching the
 * variant. Because the interface is sealed, a when over UiAction can list all variants and be
 * exhaustive without an else branch, and a new variant makes such whens fail to compile until it
 * is handled. Variants differ only in the ids, optional entities and payloads they hold.
 */
package app.action3

import app.catalog.model.CatalogItemLabel
import app.catalog.model.ImageSize
import app.decoder.AnalyticsData2
import com.ixbevex.coreentity.entity.catalog.SelectedItem
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant

sealed interface UiAction {
    /**
     * Each variant must override this, so analytics data is always present whichever action was
     * emitted.
     */
    val analyticsData: AnalyticsData2

    /**
     * merchantId is required while the Merchant object is nullable, so the action stays usable
     * with only the id; groupId and tagId are likewise optional.
     */
    data class OpenMerchant(
        val merchantId: String,
        val groupId: String?,
        val tagId: String?,
        val merchant: Merchant?,
        val merchantHeaderKind: ImageSize,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenCategory(
        val categoryId: String,
        val categoryName: String?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    /**
     * product may be null while productId is always set, so consumers can rely on the id alone.
     */
    data class OpenProduct(
        val productId: String,
        val product: Product?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenDigitalProduct(
        val productId: String,
        val product: Product?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenOrder(
        val orderId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    /**
     * Variants like this hold only analytics data, so as data classes two instances are equal
     * exactly when their analyticsData values are equal.
     */
    data class OpenCart(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenOrders(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenOrderHistory(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenWallet(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenTaxi(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenCourier(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenTopUps(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenSubscriptions(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenEmailEditor(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenReferral(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenLoyalty(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenWalletHistory(
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenTopUp(
        val topUpId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenSubscription(
        val subscriptionId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenAnnounce(
        val contentId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenUrl(
        val uri: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class ShowBlock(
        val block: CatalogItemLabel,
        val title: String?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class DirectLink(
        val screenId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    /**
     * addToCartData is nullable, so this action can be built from the product and merchant ids
     * alone.
     */
    data class AddToCart(
        val productId: String,
        val merchantId: String,
        val addToCartData: AddToCartData?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction


    data class OpenAnyScreen(
        val screenRequestUrl: String,
        val screenName: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    /**
     * selectedItems is a plain List with no size check here, so an empty list is accepted.
     */
    data class OrderAgain(
        val merchantId: String,
        val selectedItems: List<SelectedItem>,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class CopyText(
        val text: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenTorvaTix(
        val merchantId: String,
        val blockId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    /**
     * blockId is always required, but targetId may be null.
     */
    data class ScrollToBlock(
        val blockId: String,
        val targetId: String?,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class ReplaceBlock(
        val data: BlockData,
        override val analyticsData: AnalyticsData2,
    ) : UiAction

    data class OpenDigitalProductCheckout(
        val productId: String,
        val merchantId: String,
        override val analyticsData: AnalyticsData2,
    ) : UiAction
}
