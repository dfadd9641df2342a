/*
 * Lays out the sheet body as a column with a title, a body paragraph and a full-width button that
 * calls onDismiss. Both texts are resolved from the given string resource ids during composition,
 * so callers pass ids rather than strings. The preview passes fixed resource ids and a no-op
 * dismiss.
 */
package gallazo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.VerticalSpacer

@Composable
fun GallaZoScreen(
    titleResId: Int,
    bodyResId: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) =
    Column(
        modifier = modifier.padding(horizontal = 15.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The extra 3 dp horizontal padding adds to the column's 15 dp, so the text is inset 18 dp
        // while the button stays at 15 dp.
        Text(
            modifier = Modifier.padding(horizontal = 3.dp),
            viewState =
                TextViewState(
                    color = AppTheme.colorScheme.onSurface,
                    text = stringResource(titleResId),
                    style = MaterialTheme.typography.displaySmall,
                ),
        )
        // The body is drawn in onSurfaceVariant, a different color from the title's onSurface.
        Text(
            modifier = Modifier.padding(horizontal = 3.dp),
            viewState =
                TextViewState(
                    color = AppTheme.colorScheme.onSurfaceVariant,
                    text = stringResource(bodyResId),
                    style = MaterialTheme.typography.bodyMedium,
                ),
        )
        // The column's 9 dp spacing applies on both sides of this 6 dp spacer, so the gap from
        // body to button is 9 + 6 + 9 = 24 dp.
        VerticalSpacer(6.dp)
        // Only containerColor is overridden, so the other button colors keep their ButtonDefaults
        // values.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.primary,
                ),
            contentPadding = PaddingValues(12.dp),
        ) {
            // CenterVertically alignment is available here because a Material3 Button lays out its
            // content in a Row scope.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                viewState =
                    TextViewState(
                        text = stringResource(ResourceIds.gallaZoButton),
                        style = MaterialTheme.typography.bodyMedium,
                    ),
            )
        }
    }

@Composable
private fun GallaZoScreenPreview() {
    GallaZoScreen(
        titleResId = ResourceIds.gallaZoTitle,
        bodyResId = ResourceIds.gallaZoBody,
        onDismiss = {},
    )
}
