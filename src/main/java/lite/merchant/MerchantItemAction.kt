/*
 * Events a merchant row reports to its owner: a row click, or adding or removing a favorite.
 */
package lite.merchant

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface MerchantItemAction : Action {
    data class ClickAction(val id: String, val action: NavigationAction?) : MerchantItemAction
    data class FavoriteAction(val id: String, val name: String, val isAdd: Boolean) : MerchantItemAction
}
