/*
 * Bundles a text button's view state and colors with an optional link.
 */
package app.promocode

import app.button.ButtonColorsScheme
import app.button.TextButtonViewState

internal data class ActionButtonState(
    val buttonViewState: TextButtonViewState,
    val colorScheme: ButtonColorsScheme,
    val link: String?
)
