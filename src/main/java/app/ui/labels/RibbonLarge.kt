/*
 * Draws the large ribbon: a 166dp band at 65dp offset, with a 102dp text width.
 */
package app.ui.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RibbonLarge(viewState: PromoLabelViewState, modifier: Modifier) {
    RibbonInternal(viewState, modifier, 166f, 65f, 102f)
}
