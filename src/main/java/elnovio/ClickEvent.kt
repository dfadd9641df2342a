/*
 * Click actions an item emits, carrying its id and optional navigation action.
 */
package elnovio

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface ClickEvent : Action {
        data class ClickAction(
            val id: String,
            val action: NavigationAction?,
        ) : ClickEvent
    }
