/*
 * Provides two composable lambdas for the highest plan screen: one renders HighestPlanScreen with
 * an unsubscribe callback that does nothing, and the other draws the button label text inside a
 * row.
 */
package app.presenter4

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.label
import daltetia.text.Text
import daltetia.text.TextViewState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import app.theme5.AppTheme as TypographyTheme

object HighestPlanComposables {
    val contentLambda: @Composable () -> Unit = {
        HighestPlanScreen (
            onUnsubscribe = {}
        )
    }

    /**
     * TypographyTheme is AppTheme under an alias, so style and color read the same theme.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            viewState = TextViewState(
                style = TypographyTheme.typography.label,
                text = stringResource(ResourceIds.highestPlanButton),
                color = AppTheme.colorScheme.onPrimary
            )
        )
    }
}
