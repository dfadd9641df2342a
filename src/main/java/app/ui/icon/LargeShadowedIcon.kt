/*
 * Draws a round icon with a large shadow. The view state supplies the drawable, an optional tint
 * and the background colour. The size and inner padding come from the theme's large component box,
 * which the code reads through a cast.
 */
package app.ui.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import daltetia.utils.shadow
import ui.image.Background
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState
import radius.CornerRadius

/**
 * Large shadowed icon component.
 */
@Composable
fun LargeShadowedIcon(
    state: LargeShadowedIconViewState,
    modifier: Modifier = Modifier
) {
    // The cast throws ClassCastException if the theme's large box config is not DsBoxStyle.ComponentBox.
    val largeShadowedIconSpacing = AppTheme.dsUiParams.componentBox.large as DsBoxStyle.ComponentBox
    // The background colour is set twice, once on the image's circular Background and once on the
    // modifier after the circle clip. In the modifier chain the shadow comes before size and clip.
    // The box height sets both width and height, and hPadding pads all four sides of the image.
    Image(
        state = ImageViewState.Asset(
            value = ImageAsset(
                drawableRes = state.iconRes,
                tint = state.iconTint
            ),
            background = Background(
                color = state.backgroundColor,
                cornerRadius = CornerRadius.Circle,
            ),
            imagePadding = PaddingValues(largeShadowedIconSpacing.hPadding),
        ),
        modifier = modifier
            .shadow(AppTheme.shadowLevel.large)
            .size(largeShadowedIconSpacing.height)
            .clip(CircleShape)
            .background(state.backgroundColor),
    )
}
