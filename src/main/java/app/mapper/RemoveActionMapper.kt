/*
 * Turns an order click into a repeat-order Action, passing on only its action field.
 */
package app.mapper

import app.customizable.Action
import app.ui.items.order.OrderAction

class RemoveActionMapper {

    fun map(action: OrderAction): Action {
        return when (action) {
            is OrderAction.ClickAction -> Action.RepeatOrderAction(action.action)
        }
    }
}
