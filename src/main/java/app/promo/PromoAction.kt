/*
 * A closed set of promo actions, whose only variant carries an id and an optional navigation
 * action.
 */
package app.promo

import app.actions2.Action
import app.customizable.NavigationAction

sealed interface PromoAction : Action {
    data class ClickAction(val id: String, val action: NavigationAction?) : PromoAction
}
