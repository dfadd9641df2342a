package app.ui.items.order

import app.actions2.Action
import app.customizable.NavigationAction

/**
 * What a past order's card emits: its repeat button carries the action to run, with the order's id.
 */
sealed interface OrderAction : Action {
    data class ClickAction(
        val orderId: String,
        val action: NavigationAction,
    ) : OrderAction
}
