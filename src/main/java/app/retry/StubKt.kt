/*
 * Renders a centered placeholder column for a StubState: an image, title, subtitle and action
 * button, each drawn only when the state supplies it. Padding and spacing come from AppTheme's
 * design parameters. Tapping the button passes the state's RetryAction back to the caller's
 * onClick.
 */
package app.retry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.button.ButtonColors
import app.button.baseTextButton
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image

@Composable
internal fun Stub(
    viewState: StubState,
    onClick: (RetryAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // wrapContentSize sizes the column to its children and centers it within the space that the
    // caller's modifier allows.
    Column(
        modifier = modifier.wrapContentSize().padding(
            horizontal = AppTheme.dsUiParams.appLevelPadding.horizontal,
            vertical = AppTheme.dsUiParams.appLevelPadding.vertical,
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dsUiParams.boxStyle.wrapBox.gap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        viewState.getImage()?.let {
            Image(it)
        }
        viewState.title?.let {
            // Clip overflow cuts off long text instead of adding an ellipsis; the subtitle below
            // works the same way.
            Text(
                TextViewState(
                    text = it,
                    style = MaterialTheme.typography.titleMedium,
                    color = AppTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Clip,
                ),
                modifier = Modifier.wrapContentSize()
            )
        }
        viewState.subtitle?.let {
            Text(
                TextViewState(
                    text = it,
                    style = MaterialTheme.typography.titleSmall,
                    color = AppTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Clip,
                ),
                modifier = Modifier.wrapContentSize()
            )
        }
        // The button label comes from the action's string resource. The lambda captures
        // actionType, so the callback receives the action that is shown. Empty PaddingValues
        // passes zero padding to baseTextButton.
        viewState.actionType?.let { actionType ->
            baseTextButton(
                text = stringResource(id = actionType.actionTextResId),
                textStyle = MaterialTheme.typography.titleMedium,
                colors = ButtonColors.primaryOutlinedColorScheme(),
                padding = PaddingValues(),
                onClick = { onClick(actionType) }
            )
        }
    }
}
