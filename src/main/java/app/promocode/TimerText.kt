/*
 * Draws a compact timer badge with a timer icon stacked above the timer string, both in the accent
 * foreground color on a rounded accent background. Its size and the gap between icon and text come
 * from the theme's component box style, not from fixed values.
 */
package app.promocode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import androidx.compose.material3.MaterialTheme as BaseTheme
import app.theme5.AppTheme
import app.theme5.caption
import app.theme5.DsBoxStyle
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
internal fun TimerText(
    state: TimerTextViewState,
    modifier: Modifier = Modifier
) {
    // The cast throws ClassCastException unless the theme's box style is a ComponentBox, so this
    // badge needs that style.
    val componentBox = AppTheme.dsUiParams.component.boxStyle as DsBoxStyle.ComponentBox

    // Background comes before padding in the chain, so the rounded fill covers the padded area;
    // the padding adds 18dp horizontally and 6dp vertically.
    Column(
        modifier = r_2.x(r_2.i(modifier, componentBox.size))
            .background(
                color = AppTheme.colorScheme.backgroundAccent,
                shape = BaseTheme.shapes.rounded
            )
            .padding(
                start = 6.dp,
                top = 3.dp,
                end = 12.dp,
                bottom = 3.dp
            ),
        verticalArrangement = Arrangement.spacedBy(componentBox.spacing),
        horizontalAlignment = Alignment.l()
    ) {
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(
                    drawableRes = DrawableIds.timer,
                    tint = AppTheme.colorScheme.onBackgroundAccent
                )
            ),
            modifier = Modifier.align(Alignment.i())
        )

        // The string is shown as given, so callers must format the remaining time beforehand.
        Text(
            viewState = TextViewState(
                value = state.timerText,
                style = BaseTheme.typography.caption,
                color = AppTheme.colorScheme.onBackgroundAccent,
            ),
            modifier = Modifier.align(Alignment.i())
        )
    }
}
