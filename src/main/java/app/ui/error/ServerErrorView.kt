/*
 * Renders a fixed server-error screen by filling an ErrorViewState with the server error icon,
 * title and subtitle and handing it to ErrorView, with the caller's modifier and click handler
 * forwarded unchanged.
 */
package app.ui.error

import com.ixbevex.coreui.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import ui.error.ErrorAction
import app.actions.ContentState
import ui.error.ErrorView
import ui.error.ErrorViewState
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun ServerError(modifier: Modifier = Modifier, onClick: () -> Unit) {
	// Read from the composition, so the icon is mirrored only when the current layout runs right
	// to left, and a direction change recomposes with the new value.
	val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
	ErrorView(
		state = ErrorViewState(
			errorBlockViewState = ContentState.Done(),
			icon = ImageViewState.Asset(
				ImageAsset(
					drawableRes = R.drawable.server_error_icon,
					shouldBeMirroredInRTL = isRtl
				)
			),
			title = stringResource(R.string.server_error_title),
			subtitle = stringResource(R.string.server_error_subtitle),
			buttonAction = ErrorAction.DismissAction

		),
		modifier = modifier,
		onClick = onClick
	)
}
