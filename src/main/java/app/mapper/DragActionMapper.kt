package app.mapper

import app.customizable.Action
import elnovio.ClickEvent

class DragActionMapper {

    /**
     * The imported ClickEvent comes from elnovio, not from app.clicks.
     */
    fun map(action: ClickEvent): Action {
        return when (action) {
            is ClickEvent.ClickAction -> Action.ClickAction(action.id, action.action)
        }
    }
}
