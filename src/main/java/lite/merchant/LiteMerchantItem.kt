/*
 * Renders one merchant as a clickable row with a logo box on the left, where a promo ribbon can
 * sit over the logo, and a weighted column on the right holding name, rating, favorite toggle,
 * promo labels and availability. The caller passes a MerchantItemViewState and gets every
 * interaction back through onAction: a row click carrying the id and optional navigation action,
 * or a favorite toggle.
 */
package lite.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.merchant.availability.MerchantAvailability
import app.merchant.availability.MerchantInfoStyle
import app.theme5.AppTheme
import app.ui.labels.RibbonCompact
import daltetia.utils.clickable
import merchantdetails.LiteMerchantItemFavorite
import merchantdetails.LiteMerchantItemFavoriteState
import ui.image.ImageState
import ui.image.ImageViewState
import ui.image.ImageWithPlaceholder

@Composable
fun LiteMerchantItem(
    state: MerchantItemViewState,
    modifier: Modifier = Modifier,
    onAction: (MerchantItemAction) -> Unit
) {
    // Derived once from the view state with the small info style and handed to
    // MerchantAvailability at the bottom of the text column.
    val availabilityState = state.from(MerchantInfoStyle.SmallStyle)
    Row(
        modifier = modifier
            .background(AppTheme.colorScheme.surface)
            .clickable { onAction(MerchantItemAction.ClickAction(state.id, state.navigationAction)) },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.content.medium.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TopCenter stacks the ribbon over the logo's top edge; with a label the logo starts 18dp
        // down, so the 28dp-tall ribbon overlaps its top 10dp.
        Box(contentAlignment = Alignment.TopCenter) {
            state.mainPromoLabel?.let {
                RibbonCompact(
                    it,
                    modifier = Modifier.size(width = 48.dp, height = 28.dp),
                    fontSize = 9.dp
                )
            }
            // Leaves room for the promo ribbon above the logo.
            val padding = remember(state.mainPromoLabel) {
                // Recomputed only when mainPromoLabel changes, since that label is the remember
                // key.
                if (state.mainPromoLabel != null) 18.dp else 0.dp
            }
            ImageWithPlaceholder(
                state = state.imageLogo.toImageState(),
                modifier = Modifier.padding(top = padding).size(48.dp).clip(MaterialTheme.shapes.extraLarge)
            )
        }
        // Weight 1f gives this column all width left after the fixed 48dp logo box and the
        // spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.content.small.size),
            horizontalAlignment = Alignment.Start
        ) {
            // The toggle's Boolean is forwarded as isAdd, together with the merchant id and name.
            LiteMerchantItemFavorite(
                state = LiteMerchantItemFavoriteState(
                    state.merchantName,
                    state.rating,
                    state.isFavorite,
                    state.subtitle
                ),
                onFavorite = {
                    onAction(
                        MerchantItemAction.FavoriteAction(
                            id = state.id,
                            name = state.merchantName,
                            isAdd = it
                        )
                    )
                }
            )
            PromoLabels(
                modifier = Modifier,
                promoLabels = state.promoLabels
            )
            MerchantAvailability(
                state = availabilityState
            )
        }
    }
}

/**
 * A null logo becomes EmptyState; otherwise the data is wrapped in DataState.
 */
private fun ImageViewState?.toImageState(): ImageState = this?.let { ImageState.DataState(it) } ?: ImageState.EmptyState()
