/*
 * Draws a message box as a column whose background uses the view state's color and the theme's
 * small shape, styled and spaced by the theme's component box style. The box holds a tinted icon
 * above body-medium text, and both are centered horizontally. Colors, text and icon all come from
 * InfoMessageViewState.
 */
package app.daltetia.infomessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.withBoxStyle
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
internal fun InfoMessage(
    state: InfoMessageViewState,
    modifier: Modifier = Modifier,
) {
    // Requires the theme's current box style to be a ComponentBox, because any other subtype makes
    // this cast throw ClassCastException.
    val boxStyle = AppTheme.dsUiParams
        .boxStyle.value as DsBoxStyle.ComponentBox

    // background comes before withBoxStyle in the chain, so it paints the outer bounds rather than
    // only what lies inside the box style's modifier.
    Column(
        modifier = modifier
            .background(color = state.backgroundColor, shape = MaterialTheme.shapes.small)
            .withBoxStyle(boxStyle = boxStyle),
        verticalArrangement = Arrangement.spacedBy(boxStyle.gap),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child overrides the column's Start alignment with CenterHorizontally, so both icon
        // and text end up centered.
        Image(
            state = ImageViewState.Asset(
                value = ImageAsset(
                    drawableRes = state.iconDrawableResId,
                    tint = state.iconColor,
                ),
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        )

        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.bodyMedium,
                text = state.message,
                color = state.textColor,
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}
