/*
 * Draws a compact ribbon tab with the state's background under text anchored top-center.
 */
package app.ui.labels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import daltetia.text.Text
import app.daltetia.utils.background
import app.theme5.AppTheme
import app.ui.LabelSpacing

@Composable
fun RibbonCompact(viewState: PromoLabelViewState, modifier: Modifier, size: Dp) {
    // Only the top corners are rounded, with a radius of size, so the bottom edge stays square.
    // Padding on all sides uses the small LabelSpacing.Regular value, and the cast fails for other
    // spacing types.
    Box(
        modifier = modifier
            .background(viewState.background, RoundedCornerShape(topStart = size, topEnd = size))
            .padding((AppTheme.current.dimensions.labels as LabelSpacing.Regular).small),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(viewState.textState, Modifier)
    }
}
