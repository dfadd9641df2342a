/*
 * Defines a closed set of screen actions. Each one is an immutable data class that holds only the
 * values for one event, and all of them implement Action2 through the sealed ScreenAction. Because
 * the interface is sealed, a when over ScreenAction can be exhaustive, and the compiler flags any
 * new subtype left unhandled. Data classes also give value equality, so two actions with equal
 * fields compare equal.
 */
package app.actions2

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.action3.BlockData
import app.charts.model.AddToCartAnimationData
import app.charts.model.ClickEvent
import app.charts.model.ProductDetailsAnalytics
import app.customizable.NavigationAction
import app.decoder.AnalyticsData2

sealed interface ScreenAction : Action2 {

    data class C3ItemAction(val externalAction: NavigationAction.Action) : ScreenAction

    data class C3ExternalScrollToBlockAction(val id: String) : ScreenAction

    data class C3AutoScrollToBlockAction(val blockId: String) : ScreenAction

    data class C3ShowBlockAction(
        val id: String,
        val action: NavigationAction.Action.ShowBlock
    ) : ScreenAction

    data class C3ReplaceBlockAction(
        val data: BlockData,
    ) : ScreenAction

    data class C3TitleClickAction(
        val content: ClickEvent,
    ) : ScreenAction

    /**
     * addToCartData and productDetailsAnalytics may be null, but analyticsData and animationData
     * must be given to build this action.
     */
    data class C3OnAddToCartIncrementAction(
        val productId: String,
        val merchantId: String,
        val addToCartData: AddToCartData?,
        val analyticsData: AnalyticsData2,
        val animationData: AddToCartAnimationData,
        val productDetailsAnalytics: ProductDetailsAnalytics?,
    ) : ScreenAction

    data class C3OnAddToCartDecrementAction(
        val productId: String,
        val productName: String,
    ) : ScreenAction

    data class C3FavoriteProductAction(
        val productId: String,
        val isAdd: Boolean,
        val productDetailsAnalytics: ProductDetailsAnalytics?
    ) : ScreenAction

    data class C3FavoriteMerchantAction(
        val merchantId: String,
        val merchantName: String,
        val isAdd: Boolean
    ) : ScreenAction

    /**
     * isEarlierRequest defaults to false, so calling C3LoadNextPageAction() with no arguments
     * gives that case.
     */
    data class C3LoadNextPageAction(val isEarlierRequest: Boolean = false): ScreenAction

    data class C3ShowFavouriteStoriesAction(val cacheId: String): ScreenAction
}
