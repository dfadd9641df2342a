/*
 * Draws the full-width error screen for an undefined location. It is one ErrorView set up with an
 * image, a title, a subtitle and a retry button, and a tap on the button goes to the caller's
 * onClick.
 */
package app.daltetia.errors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.actions.ContentState
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import ui.error.ErrorAction
import ui.error.ErrorView
import ui.error.ErrorViewState
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun UndefinedLocation(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The image is mirrored only when the current layout direction is right-to-left, so an RTL
    // layout shows it flipped. The caller's modifier is applied first, and the theme background
    // and full width are added after it.
    ErrorView(
        state = (
            ErrorViewState(
                icon = ImageViewState.Asset(
                    value = ImageAsset(
                        localResource = DrawableIds.undefinedLocationImage,
                        shouldBeMirroredInRTL = LocalLayoutDirection.current == LayoutDirection.Rtl
                    )
                ),
                title = stringResource(ResourceIds.undefinedLocationTitle),
                subtitle = stringResource(ResourceIds.undefinedLocationSubtitle),
                ContentState.Default,
                buttonAction = ErrorAction.RetryAction()
            )
            ),
        modifier = modifier.background(color = AppTheme.colorScheme.backgroundColor).fillMaxWidth(),
        onClick = onClick
    )
}
