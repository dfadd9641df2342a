/*
 * Toggles a merchant favorite through the view model's favoritesInteractor, removing it when
 * isAdding is false and otherwise adding it and tracking the addition.
 */
package merchantdetails

import analytics5.AnalyticsManager
import com.ixbevex.analytics.events.MerchantEvents

private class SetStateAndTrackLambda(
    private val isAdding: Boolean,
    private val viewModel: MerchantDetailsViewModel,
    private val merchantId: String,
    private val merchantName: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!isAdding) {
            viewModel.favoritesInteractor.removeFavoriteMerchant(merchantId)
            return
        }
        viewModel.favoritesInteractor.addFavoriteMerchant(merchantId)
        // The event is sent only after the add call returns, so a thrown failure skips tracking;
        // removal never tracks.
        MerchantEvents.trackMerchantAddedToFavorites(
            analyticsManager = AnalyticsManager,
            merchantId = merchantId,
            merchantName = merchantName,
        )
    }
}
