/*
 * Turns the current set of favourite product ids into the completable that flips one product's
 * favourite state. SearchAllPresenter passes it to flatMapCompletable after taking one snapshot of
 * the ids, and it reaches the presenter's interactor through the static accessor.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all;

import com.ixbevex.coreentity.entity.Product;

import java.util.Set;

import lombok.RequiredArgsConstructor;

import io.reactivex.CompletableSource;

import io.reactivex.functions.Function;

@RequiredArgsConstructor
final class FavoriteToggleFunction implements Function<Set<String>, CompletableSource> {
    final private Product product;
    final private SearchAllPresenter presenter;
    
    public CompletableSource apply(Set<String> favoriteIds) {
        // Membership decides the direction: an id already in the set is deleted and any other id
        // is added.
        if (favoriteIds.contains(product.getId())) {
            return SearchAllPresenter.access$getFavoritesInteractor$p(presenter).deleteProductFromFavorites(product.getId());
        } else {
            return SearchAllPresenter.access$getFavoritesInteractor$p(presenter).addProductToFavorites(product.getId());
        }
    }
}
