/*
 * Adds a query to favorites or removes it through the view model's favorites interactor, and sends
 * an analytics event only when adding.
 */
package app.cart.flow

import analytics5.AnalyticsManager
import app.analytics.events.MarketplaceEvents
import app.charts.model.ProductDetailsAnalytics
import app.ui.promo.PromotionMark

suspend fun sendSearchSuggestion(add: Boolean, viewModel: SearchViewModel, query: String, suggestion: ProductDetailsAnalytics?) {
        val favoritesInteractor = SearchViewModel.getFavoritesInteractor(viewModel)
        // Removal returns early, so no analytics event is sent for it.
        if (!add) {
            favoritesInteractor.removeFavoriteProduct(query)
            return
        } else {
            favoritesInteractor.addFavoriteProduct(query)
        }

        // A null suggestion gives an empty name and price and false for both flags. A DISCOUNT
        // mark gives discount = true and promotion = false.
        val productName = suggestion?.productName.orEmpty()
        // toPlainString writes the price without exponent notation, so 1E+3 is sent as 1000.
        val resPrice = suggestion?.price?.toPlainString().orEmpty()
        val discount = suggestion?.promotionMark == PromotionMark.DISCOUNT
        val promo = suggestion?.promotionMark == PromotionMark.PROMO
        MarketplaceEvents.addProductToFavorites(
            AnalyticsManager, query,
            productName = productName,
            price = resPrice,
            discount = discount,
            promotion = promo,
        )
    }
