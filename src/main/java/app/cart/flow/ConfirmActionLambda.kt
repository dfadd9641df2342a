/*
 * Adds or removes one merchant as a favorite through the view model's favorites interactor,
 * depending on the flag captured at construction.
 */
package app.cart.flow

import analytics5.AnalyticsManager
import app.analytics.events.addMerchantToFavorites

internal class ConfirmActionLambda(
    private val isFavorite: Boolean,
    private val merchantId: String,
    private val merchantName: String,
    private val searchViewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        if (isFavorite) {
            // The analytics event is logged only on add, and before the interactor call, so it is
            // recorded even if that call fails.
            AnalyticsManager.addMerchantToFavorites(
                merchantId = merchantId,
                merchantName = merchantName
            )
            searchViewModel.favoritesInteractor.addFavoriteMerchant(merchantId)
        } else {
            searchViewModel.favoritesInteractor.removeFavoriteMerchant(merchantId)
        }
    }
}
