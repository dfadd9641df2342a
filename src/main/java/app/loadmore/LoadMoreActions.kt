/*
 * Defines the click action a load-more row emits, with its id and optional navigation.
 */
package app.loadmore

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface LoadMoreActions : Action {
    data class ClickAction(val id:String, val action:NavigationAction?):
        LoadMoreActions
}
