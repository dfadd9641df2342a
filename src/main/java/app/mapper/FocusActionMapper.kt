/*
 * Maps the load-more click case to a shared click Action, keeping its id and action.
 */
package app.mapper

import app.customizable.Action
import app.loadmore.LoadMoreActions

class FocusActionMapper {

    fun map(action: LoadMoreActions): Action {
        return when (action) {
            is LoadMoreActions.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
