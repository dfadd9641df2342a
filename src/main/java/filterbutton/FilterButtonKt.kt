/*
 * Renders a circular, themed filter icon that calls onClick when tapped. When state.showBadge is
 * true, a small accent dot is laid over its top-end corner. Both parts share one Box, so the Box
 * sizes to the icon and the dot aligns against the icon's bounds.
 */
package filterbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import icons.AppIcon
import image.AppImage
import image.IconSource
import image.ImageBackground
import image.ImageLayout
import image.ImageModel
import modifiers.appClickable
import app.theme5.AppTheme
import theme.ButtonSizes
import tokens.ColorToken
import tokens.ShapeToken

@Composable
fun FilterButton(
    state: ActionModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The cast throws if the theme supplies a filter size of any other type.
        val filterSize = AppTheme.sizes.buttons.filter as ButtonSizes.Filter
        // The caller's modifier is applied only to the outer Box; the image starts from a fresh
        // Modifier.
        AppImage(
            ImageModel.Icon(
                IconSource(AppIcon.Filter, tint = ColorToken.Control.onSurface.value),
                ImageLayout(ContentScale.Fit, Alignment.Center),
                background = ImageBackground(ColorToken.Control.surface.value, shape = ShapeToken.Circle)
            ),
            Modifier
                .size(filterSize.size)
                .clip(CircleShape)
                .then(Modifier.appClickable(onClick = onClick))
        )
        // Indicator dot in the top end corner
        if (state.showBadge) {
            // The dot is a fixed 12dp whatever the filter size. With a larger icon it sits inside
            // the icon's corner, and it is drawn after the image, so it stays on top.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(12.dp)
                    .background(AppTheme.colors.accent, CircleShape)
            )
        }
    }
}
