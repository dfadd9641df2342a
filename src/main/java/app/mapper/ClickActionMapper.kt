/*
 * Turns a click event into a shared click Action, copying its id and action unchanged.
 */
package app.mapper

import app.clicks.ClickEvent
import app.customizable.Action

class ClickActionMapper {

    fun map(action: ClickEvent): Action {
        return when (action) {
            is ClickEvent.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
