/*
 * A click action carries an id and an optional navigation target.
 */
package app.clicks

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface ClickEvent: Action {
    data class ClickAction(
        val id: String,
        val action: NavigationAction?,
    ): ClickEvent
}
