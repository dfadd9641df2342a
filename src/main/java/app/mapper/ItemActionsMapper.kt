/*
 * Routes any UI action object to the mapper for its type and returns the shared Action that mapper
 * builds. Each call creates a fresh mapper, so no state is kept between calls.
 */
package app.mapper

import app.customizable.Action
import app.clicks.ClickEvent
import app.category.ui.CategoryAction
import app.favorite.ProductAction
import vh.ImageTitleAction
import app.loadmore.LoadMoreActions
import app.promo.PromoAction
import app.ui.items.order.OrderAction
import app.viewall.ViewAllAction
import click.action.ClickActions
import lite.merchant.MerchantItemAction

class ItemActionsMapper {

    fun map(item: Any?): Action {

        // Checks run top to bottom and stop at the first match. The two ClickEvent types are told
        // apart by package, and null or any other type throws IllegalStateException.
        return when (item) {
            is ClickEvent -> ClickActionMapper().map(item)
            is CategoryAction -> ToggleActionMapper().map(item)
            is ImageTitleAction -> InputActionMapper().map(item)
            is app.ui.items.Action -> ScrollActionMapper().map(item)
            is elnovio.ClickEvent -> DragActionMapper().map(item)
            is LoadMoreActions -> FocusActionMapper().map(item)
            is MerchantItemAction -> ChangeActionMapper().map(item)
            is OrderAction -> RemoveActionMapper().map(item)
            is ProductAction -> StateActionMapper().map(item)
            is ViewAllAction -> SwipeActionMapper().map(item)
            is ClickActions -> LongPressActionMapper().map(item)
            is PromoAction -> HoverActionMapper().map(item)
            else -> error("Unsupported action")
        }
    }
}
