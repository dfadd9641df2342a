/*
 * Maps the app.ui.items click case to a shared click Action with the same id and action.
 */
package app.mapper

import app.customizable.Action

class ScrollActionMapper {

    fun map(action: app.ui.items.Action): Action {
        return when (action) {
            is app.ui.items.Action.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
