/*
 * Toggles a product favorite through the view model's favoritesInteractor; only adding sends a
 * MarketplaceEvents analytics call built from the optional productAnalytics.
 */
package merchantdetails

import analytics5.AnalyticsManager
import app.analytics.events.MarketplaceEvents
import app.charts.model.ProductDetailsAnalytics
import app.ui.promo.PromotionMark

private class TrackPromoLambda(
    private val isAdding: Boolean,
    private val viewModel: MerchantDetailsViewModel,
    private val productId: String,
    private val productAnalytics: ProductDetailsAnalytics?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!isAdding) {
            viewModel.favoritesInteractor.removeFavoriteProduct(productId)
            return
        }
        // Tracking runs only after the add returns, so a thrown failure sends no event.
        viewModel.favoritesInteractor.addFavoriteProduct(productId)
        // With null productAnalytics, name and price are empty strings and both flags are false;
        // at most one flag can be true, since both test the same promotionMark.
        MarketplaceEvents.addProductToFavorites(
            analyticsManager = AnalyticsManager,
            productId = productId,
            productName = productAnalytics?.productName.orEmpty(),
            price = productAnalytics?.price?.toPlainString().orEmpty(),
            isDiscount = productAnalytics?.promotionMark == PromotionMark.DISCOUNT,
            isPromo = productAnalytics?.promotionMark == PromotionMark.PROMO,
        )
    }
}
