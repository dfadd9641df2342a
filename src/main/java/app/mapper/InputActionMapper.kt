/*
 * Maps an image-title click to a shared click Action, and map is internal, so only this module
 * calls it.
 */
package app.mapper

import app.customizable.Action
import vh.ImageTitleAction

class InputActionMapper {

    internal fun map(action: ImageTitleAction): Action {
        return when (action) {
            is ImageTitleAction.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
