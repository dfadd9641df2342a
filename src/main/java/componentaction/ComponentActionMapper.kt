/*
 * Translates customizable Action values into ScreenAction values. Cart add and remove become
 * increment and decrement actions. Click, repeat-order and special-product actions are unwrapped
 * into their NavigationAction and routed to a replace-block, show-block or generic item action.
 * Some navigation cases are rejected with error, which throws IllegalStateException.
 */
package componentaction

import app.actions2.ScreenAction
import app.customizable.Action
import app.customizable.NavigationAction

class ComponentActionMapper {

  fun map(action: Action): ScreenAction {
    // For ClickAction, action must be non-null or !! throws. The inner cases run in order, so
    // ShowBlock is matched before the general NavigationAction.Action case and yields
    // ShowBlockAction with the click id. ScrollToBlock throws in the click branch. In the
    // special-product branch, any BlockAction other than ReplaceBlock throws.
    return when (action) {
      is Action.AddProductToCartAction -> ScreenAction.OnAddToCartIncrementAction(
        action.productId, action.merchantId, action.addToCartData, action.analyticsData,
        action.animationData, action.productDetailsAnalytics
      )
      is Action.ClickAction -> when (val navigationAction = action.action!!) {
        is NavigationAction.BlockAction.ReplaceBlock -> ScreenAction.ReplaceBlockAction(data = navigationAction.data)
        is NavigationAction.BlockAction.ScrollToBlock -> error("Unexpected action here: $navigationAction.")
        is NavigationAction.Action.ShowBlock ->
          ScreenAction.ShowBlockAction(action.id, navigationAction)
        is NavigationAction.Action -> ScreenAction.ItemAction(action = navigationAction)
      }
      is Action.FavoriteMerchantAction ->
        ScreenAction.FavoriteMerchantAction(action.id, action.name, action.isAdd)
      is Action.FavoriteProductAction ->
        ScreenAction.FavoriteProductAction(action.id, action.isAdd, action.analytics)
      is Action.RemoveProductFromCartAction -> ScreenAction.OnAddToCartDecrementAction(
        action.id,
        action.name
      )
      is Action.RepeatOrderAction -> ScreenAction.ItemAction(action = action.action)
      is Action.SpecialProductAction -> when (val navigationAction = action.action) {
        is NavigationAction.BlockAction -> when (navigationAction) {
          is NavigationAction.BlockAction.ReplaceBlock -> ScreenAction.ReplaceBlockAction(data = navigationAction.data)
          else -> error("Unexpected action button: $navigationAction.")
        }
        is NavigationAction.Action -> ScreenAction.ItemAction(action = navigationAction)
      }
    }
  }

}
