package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import com.ixbevex.coreentity.entity.catalog.Merchant;

import java.util.Set;

import m6.AnalyticsTracker;

import q6.AnalyticsEvents;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import vv0.Function;

/**
 * Chooses between removing and adding a favorite based on whether the id is already in the set.
 */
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
        // The merchant is already a favorite, so it is removed. No analytics event is logged on
        // this path.
        if (ids.contains(merchantId)) {
            completable = CatalogCollapsingToolbarWidgetPresenter.getFavoritesInteractor(presenter)
                    .removeFavorite(merchantId);
        } else {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            // The tracker is reset before the add is logged, and both happen before addFavorite is
            // subscribed. The event is therefore recorded even if the add later fails.
            AnalyticsEvents.reset(tracker);
            AnalyticsEvents.logFavoriteToggle(tracker, merchant.getId(), merchant.getName());
            completable = CatalogCollapsingToolbarWidgetPresenter.getFavoritesInteractor(presenter)
                    .addFavorite(merchantId);
        }
        return completable;
    }
}
