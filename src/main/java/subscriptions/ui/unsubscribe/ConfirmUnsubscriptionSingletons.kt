/*
 * Keeps two composable lambdas as values of a single object, so every access returns the same
 * lambda instances.
 */
package subscriptions.ui.unsubscribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.body1
import daltetia.text.Text
import daltetia.text.TextViewState

internal object ConfirmUnsubscriptionSingletons {
    /**
     * Renders the confirmation screen with an empty confirm callback, so confirming from this
     * lambda triggers nothing.
     */
    val sheetLambda: @Composable () -> Unit = {
        ConfirmUnsubscriptionScreen(onUnsubscriptionConfirm = {})
    }
    /**
     * The RowScope receiver lets the text call Modifier.align to centre itself vertically in the
     * calling Row.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            viewState = TextViewState(
                text = stringResource(ResourceIds.unsubscriptionButtonText),
                style = AppTheme.typography.body1,
            ),
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}
