/*
 * Converts merchant item actions into the shared Action type, passing ids, names and the add flag
 * through unchanged.
 */
package app.mapper

import app.customizable.Action
import lite.merchant.MerchantItemAction

class ChangeActionMapper {

    fun map(action: MerchantItemAction): Action {
        // The when has no else branch, so it compiles only because these two cases cover every
        // input.
        return when (action) {
            is MerchantItemAction.ClickAction -> Action.ClickAction(
                action.id,
                action.action
            )
            is MerchantItemAction.FavoriteAction -> Action.FavoriteMerchantAction(
                action.id,
                action.name,
                action.isAdd
            )
        }
    }
}
