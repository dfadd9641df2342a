/*
 * Maps each emitted set of favorite ids to a fresh fetch of the favorite merchants in the current
 * language, zipped with the first user area and returned as an Observable for the presenter's
 * switchMap. It reaches the presenter's private dependencies through the presenter's static
 * accessors and does not read the ids themselves.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor;

import java.util.Set;

import io.reactivex.ObservableSource;

import kotlin.Pair;

import io.reactivex.functions.Function;

import com.ixbevex.coreentity.entity.catalog.Merchant;
import com.ixbevex.coreentity.entity.locale.WelleLor;

import java.util.List;

final class FavoriteMerchantsLoader
        implements Function<Set<String>, ObservableSource<Pair<List<Merchant>, WelleLor>>> {

    private final FavoriteMerchantListPresenter presenter;

    FavoriteMerchantsLoader(FavoriteMerchantListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<Pair<List<Merchant>, WelleLor>> apply(Set<String> favoriteIds) {
        // The language is read on each call, so a change between emissions is picked up by the
        // next reload.
        return FavoriteMerchantListPresenter.getFavoritesInteractor(presenter).getFavoriteMerchants(
                FavoriteMerchantListPresenter.getLocaleManager(presenter).getLanguage(), false)
                .zipWith(
                        FavoriteMerchantListPresenter.getWelleLorInteractor(presenter).getUserWelleLor()
                                .firstOrError()
                                .map(FavoriteAreaExtractor.INSTANCE),
                        FavoriteListAreaPairFactory.INSTANCE)
                .toObservable();
    }
}
