/*
 * Draws one merchant row in Compose. The name takes whatever width is left, and an optional
 * loyalty badge and an optional rating follow it. The row fills the available width and is never
 * shorter than the theme's list-item minimum height.
 */
package app.merchant.line

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.theme.DalteTiaTheme
import ui.rating.Rating
import ui.rating.RatingViewState

@Composable
fun MerchantLine(
    state: MerchantLineViewState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = DalteTiaTheme.dimensions.component.listItem.minHeight)
    ) {
        // weight(1f) measures the name after the badge and rating, so a long name is cut off with
        // an ellipsis instead of pushing them out of the row.
        Text(
            TextViewState(
                MaterialTheme.typography.bodyLarge,
                state.name,
                DalteTiaTheme.colors.textPrimary,
                TextOverflow.Ellipsis,
                // A set flag limits the name to a single line
                if (state.favorite) 1 else 2
            ),
            Modifier.weight(1f)
        )

        // This gap is always added, even when both the badge and the rating are null, so the row
        // then ends with empty space.
        Spacer(Modifier.width(DalteTiaTheme.dimensions.spacing.medium.value))

        // The small spacer is added only together with the badge, which keeps it apart from a
        // rating that follows.
        state.smallLoyaltyBadge?.let {
            SmallLoyaltyBadge(viewState = it, style = BadgeStyle.COLOURFUL)
            Spacer(Modifier.width(DalteTiaTheme.dimensions.spacing.small.value))
        }

        state.rating?.let {
            Rating(
                RatingViewState(
                    value = it,
                    smallSize = false
                )
            )
        }
    }
}
