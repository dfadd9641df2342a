/*
 * Draws a circular, optionally clickable icon whose size comes from the theme's component box. The
 * view state is turned into an image asset, a centered position and a circular background, which
 * are passed to the shared Image composable. The click modifier is attached only when onClick is
 * given.
 */
package circleiconbutton

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import radius.CornerRadius
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import daltetia.utils.clickable
import daltetia.utils.thenIfNotNull
import ui.image.Background
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImagePosition
import ui.image.ImageViewState

@Composable
internal fun CircleIconButton(
    state: CircleIconButtonViewState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The cast throws ClassCastException unless the theme's componentBox is a
    // DsBoxStyle.ComponentBox.
    val componentBox =
        AppTheme.dsUiParams.boxStyle.componentBox as DsBoxStyle.ComponentBox
    val asset = ImageAsset(
        drawableRes = state.iconRes,
        tint = state.tint,
    )
    // With ContentScale.None the icon keeps its intrinsic size and is centered, rather than
    // stretched to fill the circle.
    val position = ImagePosition(
        alignment = Alignment.Center,
        scale = ContentScale.None,
    )
    val background = Background(
        color = state.backgroundColor ?: AppTheme.colorScheme.iconButtonBackground,
        cornerRadius = CornerRadius.Circle,
    )
    val imageViewState: ImageViewState = ImageViewState.Asset(
        value = asset,
        position = position,
        background = background,
    )
    // The single height value sets both width and height, and the result is clipped to a circle.
    Image(
        state = imageViewState,
        modifier = modifier
            .size(componentBox.height)
            .clip(CircleShape)
            .thenIfNotNull(
                onClick?.let { onClickAction ->
                    Modifier.clickable(
                        enabled = enabled,
                        onClick = onClickAction
                    )
                }
            ),
    )
}
