/*
 * For each favourite-merchant id set, builds the stream that SearchMerchantsPresenter renders:
 * those ids paired with the subscriptions flag. When the presenter holds no merchants, it listens
 * to search results, copies each result into the presenter through ResultsApplier and emits the
 * ids. Otherwise it emits the ids once.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import java.util.Set;

import kotlin.Pair;

import lombok.RequiredArgsConstructor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

@RequiredArgsConstructor
final class MerchantsLoader implements Function<Set<String>, ObservableSource<Pair<Set<String>, Boolean>>> {
    
    final SearchMerchantsPresenter presenter;
    
    public ObservableSource<Pair<Set<String>, Boolean>> apply(Set<String> favIds) {
        // The emptiness check runs each time a new id set arrives, so once merchants are loaded a
        // favourites change no longer re-subscribes to search results.
        var query = SearchMerchantsPresenter.access$getMerchants$p(presenter).isEmpty()
                ? SearchMerchantsPresenter.access$getSearchResultModel$p(presenter).getObservable()
                .doOnNext(new ResultsApplier(presenter))
                .map(new FavoriteIdsProvider(favIds))
                : Observable.just(favIds);
        var featureFlag = SearchMerchantsPresenter.access$getFeatureTogglesManager$p(presenter).getFeatureToggles()
                .map(FeatureFlagMapper.INSTANCE);
        return Observable.combineLatest(query, featureFlag, PairCombiner.INSTANCE);
    }
}
