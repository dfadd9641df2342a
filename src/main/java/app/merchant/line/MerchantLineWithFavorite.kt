/*
 * Draws a merchant row with a favorite toggle. The name takes the free width and is centred
 * vertically. A trailing group shows an optional loyalty badge, an optional rating and the
 * favorite selector. Gaps come from Arrangement.spacedBy rather than explicit spacers, so a
 * missing badge or rating leaves no extra space. The selector's shown state is read from
 * state.isFavorite on each composition, and its events are passed to onFavoriteClick as they are.
 */
package app.merchant.line

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.size.ComponentSize
import app.size.FavoriteSelector
import app.size.FavoriteSelectorViewState
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import daltetia.testing.withTestTag
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.theme.DalteTiaTheme
import daltetia.utils.semanticsSelected
import ui.rating.Rating
import ui.rating.RatingViewState

@Composable
fun MerchantLineWithFavorite(
    state: MerchantLineWithFavoriteViewState,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DalteTiaTheme.dimensions.spacing.medium.value)
    ) {
        // The name is capped at two lines here whatever the favorite flag is, unlike in
        // MerchantLine.
        Text(
            TextViewState(
                MaterialTheme.typography.titleSmall,
                state.name,
                DalteTiaTheme.colors.textPrimary,
                TextOverflow.Ellipsis,
                2
            ),
            Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        )

        // The inner row keeps the trailing items closer together, using the small spacing, than
        // the medium gap that separates them from the name.
        Row(
            horizontalArrangement = Arrangement.spacedBy(DalteTiaTheme.dimensions.spacing.small.value)
        ) {
            state.smallLoyaltyBadgeViewState?.let {
                SmallLoyaltyBadge(viewState = it, style = BadgeStyle.COLOURFUL)
            }

            state.rating?.let {
                Rating(
                    RatingViewState(
                        value = it,
                        smallSize = false
                    )
                )
            }

            // The Box exists so the selector carries the "favoriteSelector" test tag, which UI
            // tests can look it up by.
            Box(modifier = Modifier.withTestTag("favoriteSelector")) {
                FavoriteSelector(
                    viewState = FavoriteSelectorViewState(
                        isSelected = state.isFavorite,
                        size = ComponentSize.SMALL
                    ),
                    onSelected = onFavoriteClick,
                    modifier = Modifier.semanticsSelected(state.isFavorite)
                )
            }
        }
    }
}
