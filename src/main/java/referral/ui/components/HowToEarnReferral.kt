/*
 * Renders a rounded surface card with a one-line title, the three steps from the view state, a
 * 16dp gap and a share-link block, top to bottom. All content comes from one HowToEarnViewState.
 * The card does not use the two callbacks itself; it passes them unchanged to ShareLinkBlock along
 * with the state's link.
 */
package referral.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.referral.HowToEarnViewState
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import com.ixbevex.coreui.ui.ErrorHandler

@Composable
fun HowToEarnReferral(
    modifier: Modifier = Modifier,
    howToEarnState: HowToEarnViewState,
    onRetryGetLink: () -> Unit,
    onShare: (String) -> Unit,
) {
    // The background comes before the caller's modifier, so it covers the full bounds. Any padding
    // the caller passes therefore becomes inner spacing inside the rounded card, not a margin
    // outside it.
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.colorScheme.surface,
                shape = RoundedCornerShape(16.dp),
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is capped at one line, and its 16dp bottom padding separates it from the
        // steps.
        Text(
            viewState = TextViewState(
                text = howToEarnState.title,
                color = AppTheme.colors.primaryText,
                maxLines = 1,
            ),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        ErrorHandler(
            modifier = Modifier
                .fillMaxWidth(),
            stepOne = howToEarnState.stepOne,
            stepTwo = howToEarnState.stepTwo,
            stepThree = howToEarnState.stepThree,
        )
        Spacer(Modifier.height(16.dp))
        // Both callbacks are forwarded untouched, so retry and share behavior is decided entirely
        // by the caller.
        ShareLinkBlock(
            modifier = Modifier
                .fillMaxWidth(),
            shareLinkState = howToEarnState.link,
            onRetryGetLink = onRetryGetLink,
            onShare = onShare,
        )
    }
}
