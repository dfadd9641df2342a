/*
 * Pairs a link's text state with an optional navigation action.
 */
package app.textblock

import app.customizable.NavigationAction
import daltetia.text.TextViewState

data class Link(
    val textState: TextViewState,
    val action: NavigationAction?,
)
