/*
 * Holds the text and background that every label and ribbon composable here draws.
 */
package app.ui.labels

import daltetia.text.TextViewState
import app.gradient.ActionSheetGradient

data class PromoLabelViewState(
    val textState: TextViewState,
    val background: ActionSheetGradient,
)
