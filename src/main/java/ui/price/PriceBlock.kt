package ui.price

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promo3.PromoType

/**
 * Picks one label by which fields are set. Both prices and a mark set gives the discounted label. Only the
 * regular price gives the regular label. No regular price with a PROMO mark gives the custom
 * label. Anything else leaves the box empty.
 */
@Composable
fun PriceBlock(
    state: PriceBlockViewState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // A discounted price without a regular price is not shown as discounted. It falls through
        // to the later branches.
        if (state.discountedPrice != null && state.regularPrice != null && state.mark != null) {
            // Here mark is not null.
            DiscountedPriceLabel(
                state = DiscountedPriceLabelViewState(
                    regularPrice = state.regularPrice,
                    discountedPrice = state.discountedPrice,
                    mark = state.mark
                )
            )
        } else if (state.regularPrice != null) {
            RegularPriceLabel(
                state = RegularPriceLabelViewState(
                    price = state.regularPrice, mark = state.mark
                )
            )
        } else if (state.mark == PromoType.PROMO) {
            CustomizablePriceLabel()
        }
    }
}
