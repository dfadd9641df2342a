package app.category.ui

import app.action.Action
import app.customizable.NavigationAction

interface CategoryAction: Action {
    /**
     * Carries the item id alongside its navigation action, which may be null.
     */
    data class ClickAction(val id: String, val action: NavigationAction?) : CategoryAction
}
