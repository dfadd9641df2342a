/*
 * Renders a tappable rounded card that shows a subscription title and one colored label per
 * SubscriptionDetails, with its layout chosen by whether the subscription is exhausted. Each
 * detail becomes a SubscriptionLabelViewState drawn by SubscriptionLabel inside a wrapping
 * FlowRow. When the subscription is not exhausted, the title row adds a hint at its end and the
 * labels fill the width. When it is exhausted, the hint is dropped, the labels shrink to their own
 * width and a message fills the space beside them.
 */
package app.ui.style

import com.ixbevex.coreui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import ui.subscriptionlabel.SubscriptionLabel
import ui.subscriptionlabel.SubscriptionLabelViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickableWithoutRipple
import J0.K
import androidx.compose.ui.text.style.TextOverflow

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubscriptionBlock(state: SubscriptionBlockViewState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Both casts throw ClassCastException if the theme returns a different DsBoxStyle subtype for
    // these slots.
    val paddingStyle = AppTheme.boxStyles.card.large as DsBoxStyle.Card
    val gapStyle = AppTheme.boxStyles.gap.small as DsBoxStyle.Gap

    val text = if (state.isSubscriptionExhausted) stringResource(R.string.subscription_exhausted_title) else stringResource(R.string.subscription_title)
    // each label already adds the gap below itself, so the block's bottom padding is reduced by it
    val bottomPadding = paddingStyle.verticalPadding - gapStyle.size
    // The clickable comes before padding, so taps on the padded edge also fire onClick. With, say,
    // vertical padding 16 and gap 4, the bottom padding is 12, and the last label's own bottom gap
    // of 4 brings the visible space back to 16.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background, K.b().b())
            .clip(K.b().b())
            .clickableWithoutRipple(onClick = onClick)
            .padding(
                start = paddingStyle.horizontalPadding,
                top = paddingStyle.verticalPadding,
                end = paddingStyle.horizontalPadding,
                bottom = bottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(paddingStyle.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val spacingStyle = AppTheme.boxStyles.component.medium as DsBoxStyle.ComponentBox

        //title
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingStyle.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                viewState = TextViewState(
                    text = text,
                    style = K.c().j(),
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1
                ),
                modifier = Modifier.wrapContentWidth()
            )
            // The weighted Spacer pushes the hint to the row's end while the title keeps its
            // natural width.
            if (!state.isSubscriptionExhausted) {
                Spacer(Modifier.weight(1f))
                Text(
                    viewState = TextViewState(text = stringResource(R.string.subscription_hint), style= K.c().c(), color = AppTheme.colors.textPrimary, maxLines = 2),
                )
            }
        }


        // subscription box
        Row(
            horizontalArrangement = Arrangement.spacedBy((AppTheme.boxStyles.gap.large as DsBoxStyle.Gap).size),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // If not exhausted, the labels take the remaining width and wrap. If exhausted, they
            // take only their own width, so the message after them gets the rest.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(gapStyle.size),
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.then(if (!state.isSubscriptionExhausted) Modifier.weight(1f) else Modifier.wrapContentWidth())
            ) {
                // Horizontal spacing comes from spacedBy and vertical spacing from each Box's
                // bottom padding, because the Top arrangement adds none. An empty list draws no
                // labels.
                state.subscriptionDetails.forEach { subscriptionDetails ->
                    Box(modifier = Modifier.padding(bottom = gapStyle.size), contentAlignment = Alignment.TopStart) {
                        // Name and id pass through even when null, and the single color is wrapped
                        // in a one-element list.
                        val newState = SubscriptionLabelViewState(
                            label = subscriptionDetails.name,
                            itemId = subscriptionDetails.id,
                            subscriptionsColor = listOf(subscriptionDetails.color)
                        )
                        SubscriptionLabel(newState)
                    }
                }
            }

            // Shown only when exhausted, in place of the title-row hint.
            if (state.isSubscriptionExhausted) {
                Text(
                    viewState = TextViewState(
                        text = stringResource(R.string.subscription_exhausted_message),
                        style = K.c().c(),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextOverflow.b(),
                        maxLines = 2
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
