/*
 * Shows the shared error view set up for a network failure, with a drawable icon, localized title
 * and subtitle, and a dismiss button that calls the caller's onClick.
 */
package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.actions.ContentState
import app.resources.DrawableIds
import app.resources.ResourceIds
import ui.error.ErrorAction
import ui.error.ErrorView
import ui.error.ErrorViewState
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun NetworkError(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Read from the composition and passed with the icon id into the image asset, so the icon
    // follows the current layout direction and recomposes when it changes.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The content state is fixed at Loading, and onClick is wired only as onDismiss, so the
    // dismiss action is the only way this view reports back.
    ErrorView(
        data = ErrorViewState(
            errorBlockViewState = ContentState.Loading,
            icon = ImageViewState.Asset(ImageAsset(DrawableIds.networkErrorIcon, isRtl)),
            title = stringResource(ResourceIds.networkErrorTitle),
            subtitle = stringResource(ResourceIds.networkErrorSubtitle),
            buttonAction = ErrorAction.DismissAction(),
        ),
        modifier = modifier,
        onDismiss = onClick,
    )
}
