/*
 * The actions a category row emits; a click carries the row's id.
 */
package app.category.ui

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface CategoryAction: Action {
    data class ClickAction(val id: String, val action: NavigationAction?) : CategoryAction
}
