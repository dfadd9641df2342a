/*
 * Models a click as either a navigation action or a merchant-state switch tied to a block id.
 */
package app.charts.model

import app.customizable.NavigationAction
import app.ui.switcher.MerchantState

sealed interface ClickEvent {
    data class LinkClick(val action: NavigationAction.Action) : ClickEvent
    data class SwitchClick(val merchantState: MerchantState, val blockId: String) : ClickEvent
}
