/*
 * Picks the toggle for one merchant from a snapshot of favorite ids: if the id is present it
 * returns the delete Completable, otherwise it records the add analytics event and returns the add
 * Completable. The presenter's flatMapCompletable subscribes to whichever one is returned, and the
 * interactor is reached through the presenter's static accessor.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import com.ixbevex.coreentity.entity.catalog.Merchant;

import java.util.Set;

import com.ixbevex.analytics.Analytics;
import com.ixbevex.analytics.events.MerchantEventsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import io.reactivex.functions.Function;

final class FavoriteToggleAction implements Function<Set<String>, CompletableSource> {

    private final String merchantId;
    private final CatalogCollapsingToolbarWidgetPresenter presenter;
    private final Merchant merchant;

    FavoriteToggleAction(String merchantId, CatalogCollapsingToolbarWidgetPresenter presenter, Merchant merchant) {
        this.merchantId = merchantId;
        this.presenter = presenter;
        this.merchant = merchant;
    }

    @Override
    public CompletableSource apply(Set<String> ids) {
        Completable completable;
        // For example, ids {"m1"} with merchantId "m1" take the delete branch, while an empty set
        // takes the add branch.
        if (ids.contains(merchantId)) {
            completable = CatalogCollapsingToolbarWidgetPresenter.getFavoritesInteractor(presenter)
                    .deleteMerchantFromFavorites(merchantId);
        } else {
            // The add is logged before addFavorite is subscribed. The event is therefore recorded
            // even if the add later fails.
            MerchantEventsKt.trackAddedMerchantToFavoritesFromDetails(Analytics.INSTANCE);
            completable = CatalogCollapsingToolbarWidgetPresenter.getFavoritesInteractor(presenter)
                    .addMerchantToFavorites(merchantId);
        }
        return completable;
    }
}
