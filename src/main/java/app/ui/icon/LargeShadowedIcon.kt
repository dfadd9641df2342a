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
import ui.shape.ImageShape

/**
 * Large shadowed icon component.
 */
@Composable
fun LargeShadowedIcon(
    state: LargeShadowedIconViewState,
    modifier: Modifier = Modifier
) {
    // The cast throws ClassCastException if the theme's large box config is not DsBoxStyle.Large.
    val largeShadowedIconSpacing = AppTheme.dsUiParams.componentBoxConfig.large as DsBoxStyle.Large
    // Modifier order matters: shadow comes before clip so it is drawn outside the circle, and
    // background after clip fills only the circle.
    Image(
        state = ImageViewState.Asset(
            imageSpec = ImageAsset(
                resId = state.iconRes,
                tint = state.iconTint
            ),
            background = Background(
                color = state.backgroundColor,
                shape = ImageShape.Circle,
            ),
            imageSpacing = PaddingValues(largeShadowedIconSpacing.contentPadding),
        ),
        modifier = modifier
            .shadow(AppTheme.shadowLevel.drop)
            .size(largeShadowedIconSpacing.iconSize)
            .clip(CircleShape)
            .background(state.backgroundColor),
    )
}
