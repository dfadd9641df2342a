/*
 * Maps a view-all click to a shared click Action, copying its id and action.
 */
package app.mapper

import app.customizable.Action
import app.viewall.ViewAllAction

class SwipeActionMapper {

    fun map(action: ViewAllAction): Action {
        return when (action) {
            is ViewAllAction.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
