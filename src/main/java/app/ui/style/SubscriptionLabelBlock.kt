/*
 * Picks one of four label presentations from the block's ViewMode and builds the matching
 * SubscriptionLabelViewState. Colors, id and modifier pass through unchanged; only the label text,
 * the label color and the composable drawing it vary.
 */
package app.ui.style

import com.ixbevex.coreui.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme5.AppTheme
import ui.subscriptionlabel.AnimatedSubscriptionLabel
import ui.subscriptionlabel.SubscriptionLabel
import ui.subscriptionlabel.SubscriptionLabelViewState
import kotlin.collections.firstOrNull

@Composable
fun SubscriptionLabelBlock(state: SubscriptionLabelBlockViewState, modifier: Modifier = Modifier) {
    when (state.displayType) {
        // Shows the state's own label tinted with the first subscription color; an empty color
        // list gives a null label color.
        ViewMode.WITH_NAME -> {
            SubscriptionLabel(
                SubscriptionLabelViewState(
                    subscriptionsColor = state.subscriptionsColor,
                    id = state.id,
                    label = state.label,
                    labelColor = state.subscriptionsColor.firstOrNull()
                ),
                modifier = modifier
            )
        }

        // Ignores state.label and shows a fixed resource string in the primary text color.
        ViewMode.WITH_TEXT -> {
            SubscriptionLabel(
                SubscriptionLabelViewState(
                    subscriptionsColor = state.subscriptionsColor,
                    id = state.id,
                    label = stringResource(R.string.subscription_label),
                    labelColor = AppTheme.colors.textPrimary
                ),
                modifier = modifier
            )
        }

        // Passes only colors and id, setting no label or label color.
        ViewMode.WITHOUT_TEXT -> {
            SubscriptionLabel(
                SubscriptionLabelViewState(
                    subscriptionsColor = state.subscriptionsColor,
                    id = state.id
                ),
                modifier = modifier
            )
        }

        // Takes the same inputs as WITHOUT_TEXT but is drawn by the animated variant.
        ViewMode.ANIMATED -> {
            AnimatedSubscriptionLabel(
                SubscriptionLabelViewState(
                    subscriptionsColor = state.subscriptionsColor,
                    id = state.id
                ),
                modifier = modifier
            )
        }

    }
}
