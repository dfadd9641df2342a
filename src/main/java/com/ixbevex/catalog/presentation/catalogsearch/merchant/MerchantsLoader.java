package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import java.util.Set;

import kotlincore.Pair;

import lombok.RequiredArgsConstructor;

import rxcore.Observable;
import rxcore.ObservableSource;

import rxfunctions.Function;

@RequiredArgsConstructor
final class MerchantsLoader implements Function<Set<String>, ObservableSource<Pair<Set<String>, Boolean>>> {
    
    final SearchMerchantsPresenter presenter;
    
    public ObservableSource<Pair<Set<String>, Boolean>> apply(Set<String> favIds) {
        // With merchants already loaded, only the new favourite ids are re-emitted, so a favourite
        // change does not reset the list.
        var query = SearchMerchantsPresenter.access$getMerchants$p(presenter).isEmpty()
                ? SearchMerchantsPresenter.access$getSearchResultModel$p(presenter).observeSearchData()
                .F(new ResultsApplier(presenter))
                .m0(new FavoriteIdsProvider(favIds))
                : Observable.l0(favIds);
        // Feature flag emissions are combined with the latest ids, so toggling a feature
        // re-renders the list.
        var featureFlag = SearchMerchantsPresenter.access$getFeatureTogglesManager$p(presenter).observeFeatureToggles()
                .m0(FeatureFlagMapper.INSTANCE);
        return Observable.l(query, featureFlag, PairCombiner.INSTANCE);
    }
}
