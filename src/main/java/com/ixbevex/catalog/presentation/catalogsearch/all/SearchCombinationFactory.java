/*
 * Supplies the combiner that SearchAllPresenter.onFirstViewAttach hands to combineLatest. It packs
 * the latest search data, favourite merchant ids, favourite product ids and feature toggles into a
 * SearchCombination, and one stateless instance is shared.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

import java.util.Set;

import io.reactivex.functions.Function4;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;

final class SearchCombinationFactory implements Function4<SearchData,
        Set<String>, Set<String>, FeatureToggles, SearchAllPresenter.SearchCombination> {
    private SearchCombinationFactory() {}
    
    public static final SearchCombinationFactory INSTANCE = new SearchCombinationFactory();
    
    /**
     * The parameter order must match the source order given to combineLatest; swapping the two
     * Set<String> parameters would still compile.
     */
    @Override
    public SearchAllPresenter.SearchCombination apply(SearchData searchData, Set<String> favMerchantIds,
            Set<String> favProductIds, FeatureToggles featureToggles) {
        return new SearchAllPresenter.SearchCombination(searchData, favMerchantIds, favProductIds, featureToggles);
    }
}
