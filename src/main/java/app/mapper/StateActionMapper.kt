/*
 * Translates each product action case into a shared Action. Cart, favorite and special cases keep
 * their own Action types instead of becoming a plain click.
 */
package app.mapper

import app.customizable.Action
import app.favorite.ProductAction

class StateActionMapper {

    fun map(action: ProductAction): Action {
        // Fields are passed by position, so the argument order must match each Action constructor.
        // Swapping productId and merchantId would still compile if both share a type.
        return when (action) {
            is ProductAction.AddToCartAction -> Action.AddProductToCartAction(
                action.productId,
                action.merchantId,
                action.addToCartData,
                action.analyticsData,
                action.animationData,
                action.productDetailsAnalytics
            )
            is ProductAction.ClickAction -> Action.ClickAction(action.id, action.action)
            is ProductAction.FavoriteAction -> Action.FavoriteProductAction(
                action.id,
                action.isAdd,
                action.analytics
            )
            is ProductAction.RemoveFromCartAction -> Action.RemoveProductFromCartAction(
                action.id,
                action.name
            )
            is ProductAction.SpecialAction -> Action.SpecialProductAction(action.action)
        }
    }
}
