/*
 * Loads the favorite products in the current locale's language, including products that can't be
 * delivered.
 */
package com.ixbevex.delivery.presentation.cart

class CartItemsCollector(
    private val presenter: ShoppingCartPresenter
) {

    suspend operator fun invoke(favoriteIds: Set<String>) =
        presenter.favoritesInteractor.getFavoriteProducts(
            languageCode = presenter.localeManager.getLanguageCode(),
            includeNotDeliverableProducts = true
        )
}
