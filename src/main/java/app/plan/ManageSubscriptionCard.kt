/*
 * Renders a rounded, clickable subscription card whose layout depends on the PlanState variant:
 * ManagePlan gets an upgrade card and RenewPlan a renewal card. Each variant is a Row: a text
 * column on the left takes 60% of the width, and the price difference on the right takes the rest.
 * One saveText color, read once per card, tints the highlighted text. Test tags mark each text;
 * both variants use the same price-diff tag.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.ColorIds
import app.resources.ResourceIds
import daltetia.text.Text
import daltetia.text.TextViewState
import testing.testTag
import app.theme5.AppTheme
import app.theme5.AppTheme as TypographyTheme
import daltetia.utils.Placeholder
import daltetia.utils.clickable
import uikit.formatWith

/**
 * Picks the card by the PlanState subtype and passes only the matching callback, so onUpgradeClick
 * fires only for ManagePlan and onRenewClick only for RenewPlan.
 */
@Composable
fun ManageSubscriptionCard(
    state: PlanState,
    modifier: Modifier = Modifier,
    onUpgradeClick: () -> Unit,
    onRenewClick: () -> Unit,
) = when (state) {
    is PlanState.ManagePlan -> UpgradeCard(
        state = state,
        onClick = onUpgradeClick,
        modifier = modifier
    )
    is PlanState.RenewPlan -> RenewCard(
        state = state,
        onClick = onRenewClick,
        modifier = modifier
    )
}

@Composable
private fun UpgradeCard(
    state: PlanState.ManagePlan,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once here and passed down, so the plan name, time period and price diff share one
    // color.
    val saveTextColor = colorResource(ColorIds.saveText)
    // Because clickable comes before background and padding, the whole card, padding included,
    // responds to taps, and the surface fill also covers the 12dp padding.
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .clickable(onClick = onClick)
            .background(
                color = AppTheme.colorScheme.surface,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        // This column takes 60% of the row width. With 300dp of content width, it gets 180dp.
        UpgradeText(state, saveTextColor, Modifier.fillMaxWidth(.6f))

        // Takes the width the first child leaves. In the 300dp example that is 120dp. Its own
        // CenterVertically alignment overrides the row's Top alignment, so the price sits
        // mid-height beside the two-line text.
        PriceDiffText(
            state = state,
            color = saveTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun RenewCard(
    state: PlanState.RenewPlan,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same color lookup as the upgrade card, here used only for the price difference.
    val saveTextColor = colorResource(ColorIds.saveText)
    // Built the same way as the upgrade card, but the text column and price diff are written
    // inline and the price keeps the row's Top alignment.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .clickable(onClick = onClick)
            .background(
                color = AppTheme.colorScheme.surface,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        // Holds the renew title and details 3dp apart, capped at 60% of the row width.
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(.6f)
        ) {
            Text(
                TextViewState(
                    style = TypographyTheme.typography.titleSmall,
                    text = stringResource(ResourceIds.renewNow),
                    maxLines = 2,
                ),
                modifier = Modifier.testTag("manageSubscriptionCardRenewNow"),
            )
            Text(
                TextViewState(
                    style = TypographyTheme.typography.bodySmall,
                    text = buildAnnotatedString {
                        // Gives formatWith the renewDetails string and a Placeholder that pairs
                        // the {RenewalDate} token with state.renewalDate. The result is built
                        // inside buildAnnotatedString.
                        formatWith(
                            stringResource(ResourceIds.renewDetails),
                            Placeholder("{RenewalDate}", state.renewalDate)
                        )
                    },
                ),
                modifier = Modifier.testTag("manageSubscriptionCardRenewDetails")
            )
        }

        // Uses the same test tag as PriceDiffText, so tests find the price difference in either
        // card variant. Ellipsis cuts it when it is wider than the remaining 40%.
        Text(
            TextViewState(
                style = TypographyTheme.typography.labelLarge,
                text = state.pricePerMonthDiff,
                color = saveTextColor,
                overflow = TextOverflow.Ellipsis
            ),
            modifier = Modifier
                .testTag("manageSubscriptionCardPriceDiff")
                .fillMaxWidth()
        )
    }
}

/**
 * Shows the upgrade headline and the time period. The caller sets the width through modifier.
 */
@Composable
private fun UpgradeText(
    state: PlanState.ManagePlan,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        Text(
            TextViewState(
                style = TypographyTheme.typography.titleMedium,
                text = buildAnnotatedString {
                    // The plan-name Placeholder carries titleMedium's span style recolored with
                    // the given color. The name therefore matches the headline's size and weight
                    // but stands out in the save color.
                    formatWith(
                        stringResource(ResourceIds.upgradeToPlan),
                        Placeholder(
                            "{PlanName}",
                            state.planName,
                            TypographyTheme.typography.titleMedium.toSpanStyle().copy(color = color)
                        )
                    )
                },
                maxLines = 2,
            ),
            modifier = Modifier.testTag("manageSubscriptionCardUpgradeToPlan"),
        )

        // Limited to one line, in the same color as the plan name and price diff.
        Text(
            TextViewState(
                style = TypographyTheme.typography.labelLarge,
                text = state.timePeriod,
                color = color,
                maxLines = 1,
            ),
            modifier = Modifier.testTag("manageSubscriptionCardTimePeriod"),
        )
    }
}

/**
 * Wraps the price difference in a Column, so its modifier's fill and centering apply to a
 * container instead of the Text itself.
 */
@Composable
private fun PriceDiffText(
    state: PlanState.ManagePlan,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            TextViewState(
                style = TypographyTheme.typography.labelLarge,
                text = state.pricePerMonthDiff,
                color = color,
                overflow = TextOverflow.Ellipsis
            ),
            modifier = Modifier.testTag("manageSubscriptionCardPriceDiff"),
        )
    }
}
