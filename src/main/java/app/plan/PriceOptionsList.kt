/*
 * Draws one rounded, bordered card and stacks price option cards inside it, one card for a single
 * option or one card per option for a list. Every card gets the same click callback, which
 * receives the clicked BundleItem.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import subscription.ui.PriceOptionsState

/**
 * The modifier chain clips first. Background and border then use the same 16dp shape so they line
 * up. Padding is applied last, so the 9dp gap sits inside the border.
 */
@Composable
fun priceOptionsList(
    priceOptions: PriceOptionsState,
    onPriceCardClick: (BundleItem) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .fillMaxWidth()
        .background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp))
        .border(1.dp, AppTheme.colors.cardBorder, RoundedCornerShape(16.dp))
        .padding(9.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
) {
    // A Multiple state draws its cards in list order, 12dp apart. An empty list leaves only the
    // padded frame.
    when (priceOptions) {
        is PriceOptionsState.Single -> priceOptionCard(priceOptions.option, onPriceCardClick)
        is PriceOptionsState.Multiple -> priceOptions.options.forEach { priceOption ->
            priceOptionCard(priceOption, onPriceCardClick)
        }
    }
}
