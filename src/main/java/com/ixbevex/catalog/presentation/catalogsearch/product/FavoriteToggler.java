/*
 * Turns a favorite-id set into the Completable that flips one product's favorite state: if the
 * product's id is already in the set it is deleted from favorites, otherwise it is added, both
 * through the presenter's favorites interactor.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;

import com.ixbevex.coreentity.entity.Product;

import io.reactivex.functions.Function;

import java.util.Set;

import io.reactivex.Completable;

final class FavoriteToggler implements Function<Set<String>, Completable> {
    final Product product;
    final SearchProductsPresenter presenter;

    @Override
    public Completable apply(Set<String> favoriteIds) {
        return favoriteIds.contains(product.getId()) ? SearchProductsPresenter.getFavoritesInteractor(presenter).deleteProductFromFavorites(product.getId()) : SearchProductsPresenter.getFavoritesInteractor(presenter).addProductToFavorites(product.getId());
    }

    FavoriteToggler(Product product, SearchProductsPresenter presenter) {
        this.product = product;
        this.presenter = presenter;
    }
}
