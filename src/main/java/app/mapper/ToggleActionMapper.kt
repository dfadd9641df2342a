/*
 * Maps a category click to a shared click Action, keeping its id and action unchanged.
 */
package app.mapper

import app.category.ui.CategoryAction
import app.customizable.Action

class ToggleActionMapper {

    fun map(action: CategoryAction): Action {
        return when (action) {
            is CategoryAction.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
