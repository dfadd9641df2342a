/*
 * Pairs a promo code's text with an optional navigation action.
 */
package app.promo

import app.customizable.NavigationAction
import daltetia.text.TextViewState

data class PromoCodeViewState(
    val text: TextViewState,
    val action: NavigationAction?
)
