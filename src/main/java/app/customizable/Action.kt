package app.customizable

import app.charts.model.AddToCartAnimationData
import app.charts.model.ProductDetailsAnalytics
import app.decoder.AnalyticsData2
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData

/**
 * The one action type that the catalog screens handle: the mappers of app.mapper turn each
 * component's own action (a click, a favourite toggle, add to cart...) into one of these, and
 * ComponentActionMapper turns these into screen actions.
 */
sealed interface Action {

    /** A click on an item; action is where it leads, null when the item only reports the click. */
    data class ClickAction(
        val id: String,
        val action: NavigationAction?,
    ) : Action

    /** isAdd tells adding the merchant to the favourites from removing it. */
    data class FavoriteMerchantAction(
        val id: String,
        val name: String,
        val isAdd: Boolean,
    ) : Action

    data class FavoriteProductAction(
        val id: String,
        val isAdd: Boolean,
        val analytics: ProductDetailsAnalytics?,
    ) : Action

    data class AddProductToCartAction(
        val productId: String,
        val merchantId: String,
        val addToCartData: AddToCartData?,
        val analyticsData: AnalyticsData2,
        val animationData: AddToCartAnimationData,
        val productDetailsAnalytics: ProductDetailsAnalytics?,
    ) : Action

    data class RemoveProductFromCartAction(
        val id: String,
        val name: String,
    ) : Action

    /** The button of a special product card; its action is required. */
    data class SpecialProductAction(val action: NavigationAction) : Action

    /** The repeat button of a past order. */
    data class RepeatOrderAction(val action: NavigationAction) : Action
}
