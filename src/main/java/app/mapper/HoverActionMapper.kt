/*
 * Maps a promo click to a shared click Action, passing its id and action through.
 */
package app.mapper

import app.customizable.Action
import app.promo.PromoAction

class HoverActionMapper {

    fun map(action: PromoAction): Action {
        return when (action) {
            is PromoAction.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
