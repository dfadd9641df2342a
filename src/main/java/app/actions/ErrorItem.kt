/*
 * Draws a start-aligned column with an error message above an extra-small outlined retry button.
 * The gap between them comes from the theme's box style, and the button's click goes straight to
 * onAgainClick.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.ButtonColors
import app.button.ExtraSmallButton
import app.button.TextButtonViewState
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import daltetia.text.Text
import daltetia.text.TextViewState

@Composable
fun ErrorItem(modifier: Modifier = Modifier, onAgainClick: () -> Unit) {
    // This cast throws ClassCastException when the current theme's box style is any DsBoxStyle
    // other than WrapBox, so the composable needs a WrapBox theme.
    val dsBoxStyle = AppTheme.dsUiParams.boxStyle as DsBoxStyle.WrapBox

    val spacedBy = dsBoxStyle.gap

    val textColor = AppTheme.colorScheme.textColor

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacedBy),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both strings are read from resources during composition, so they follow the current
        // locale.
        Text(
            viewState = TextViewState(
                text = stringResource(id = ResourceIds.errorMessage),
                color = textColor,
                style = MaterialTheme.typography.bodyMedium
            )
        )

        val primaryOutlinedColorScheme = ButtonColors.primaryOutlinedColorScheme()
        ExtraSmallButton(
            state = TextButtonViewState(
                text = stringResource(id = ResourceIds.tryAgain)
            ),
            colors = primaryOutlinedColorScheme,
            onClick = onAgainClick
        )
    }
}
