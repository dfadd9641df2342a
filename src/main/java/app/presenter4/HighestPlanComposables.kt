package app.presenter4

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import layout.ButtonContentScope
import resources.stringResource
import typography.TypographyTheme

object HighestPlanComposables {
    /**
     * The click handler does nothing here.
     */
    val contentLambda: @Composable () -> Unit = {
        HighestPlanContent (
            onClick = {}
        )
    }

    /**
     * Button label drawn with the label typography and theme button-text color.
     */
    val buttonLambda: @Composable ButtonContentScope.() -> Unit = {
        Text(
            state = TextViewState(
                style = TypographyTheme.typography.label,
                text = stringResource(ResourceIds.highestPlanButton),
                color = AppTheme.colorScheme.buttonText
            )
        )
    }
}
