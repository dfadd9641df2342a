/*
 * Draws the small ribbon: a 138dp band at 45dp offset, with a 78dp text width.
 */
package app.ui.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RibbonSmall(viewState: PromoLabelViewState, modifier: Modifier) {
    RibbonInternal(viewState, modifier, 138f, 45f, 78f)
}
