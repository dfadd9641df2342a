/*
 * Converts a ClickActions click into a shared click Action, copying its id and action as given.
 */
package app.mapper

import app.customizable.Action
import click.action.ClickActions

class LongPressActionMapper {

    fun map(action: ClickActions): Action {
        return when (action) {
            is ClickActions.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
