/*
 * Draws a flat promo label: a 24dp-high box with the state's background behind centered text. The
 * box is only as wide as its content.
 */
package app.ui.labels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import daltetia.text.Text
import app.daltetia.utils.background
import app.theme5.AppTheme
import app.ui.LabelSpacing

@Composable
fun PromoLabel(viewState: PromoLabelViewState, modifier: Modifier) {
    // Horizontal padding comes from the theme's label spacing, which must be LabelSpacing.Regular;
    // any other subtype fails the cast. Vertical padding is zero, so the 24dp height is left to
    // the text.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(24.dp)
            .background(viewState.background)
            .padding(
                horizontal = (AppTheme.current.dimensions.labels as LabelSpacing.Regular).medium,
                vertical = 0.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(viewState.textState, Modifier)
    }
}
