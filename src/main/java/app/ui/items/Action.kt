/*
 * A click event that carries an item id and an optional navigation action.
 */
package app.ui.items

import app.customizable.NavigationAction

sealed interface Action: app.actions2.Action {
    data class ClickAction(
        val id: String,
        val action: NavigationAction?,
    ): Action {
    }
}
