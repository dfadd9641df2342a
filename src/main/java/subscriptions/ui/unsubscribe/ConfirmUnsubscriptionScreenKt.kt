/*
 * Renders a confirmation screen for unsubscribing: a title, an explanatory message and one
 * full-width button, stacked in a start-aligned column. The screen holds no state of its own. Its
 * only output is the button click, which goes straight to the caller's callback, so any
 * unsubscription work that follows belongs to the caller.
 */
package subscriptions.ui.unsubscribe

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
import com.ixbevex.toyou.android.R
import app.theme5.AppTheme
import androidx.compose.ui.platform.testTag
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.VerticalSpacer

/**
 * The caller's modifier comes before this column's own padding, so any size or placement the
 * caller sets wraps the 15dp/24dp inset rather than being inset by it.
 */
@Composable
fun ConfirmUnsubscriptionScreen(
    onUnsubscriptionConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 15.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Both text blocks get an extra 3dp horizontal inset on top of the column padding, and
        // each carries a test tag so UI tests can find it.
        Text(
            viewState = TextViewState(
                text = stringResource(R.string.unsubscribe_screen_title),
                style = MaterialTheme.typography.displaySmall,
                color = AppTheme.colorScheme.onSurface
            ),
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .testTag("confirmUnsubscriptionScreenTitle")
        )
        Text(
            viewState = TextViewState(
                text = stringResource(R.string.unsubscribe_screen_message),
                style = MaterialTheme.typography.bodyMedium,
                color = AppTheme.colorScheme.onSurfaceVariant
            ),
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .testTag("confirmUnsubscriptionScreenMessage")
        )
        // The column's 9dp spacing also applies on each side of this spacer, so the button sits 9
        // + 6 + 9 = 24dp below the message.
        VerticalSpacer(6.dp)
        Button(
            onClick = onUnsubscriptionConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("confirmUnsubscriptionScreenButton"),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.primary),
            contentPadding = PaddingValues(12.dp)
        ) { androidx.compose.material3.Text(stringResource(R.string.unsubscribe_primary_cta)) }
    }
}
