/*
 * Copies one search result into SearchMerchantsPresenter's state: time zone, location, query,
 * total count and merchant list. It runs in doOnNext ahead of the map, so this state is set before
 * the subscriber's showContent reads it.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import lombok.RequiredArgsConstructor;

import io.reactivex.functions.Consumer;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;

@RequiredArgsConstructor
final class ResultsApplier implements Consumer<SearchData> {
    
    final SearchMerchantsPresenter presenter;
    
    public void accept(SearchData results) {
        var pair = results.component1();
        var timeZoneId = results.component2();
        var location = results.component3();
        // Clearing first leaves the list holding only this result's merchants and drops any pages
        // loaded earlier.
        SearchMerchantsPresenter.access$getMerchants$p(presenter).clear();
        SearchMerchantsPresenter.access$setTimeZoneId$p(presenter, timeZoneId);
        SearchMerchantsPresenter.access$setLocation$p(presenter, location);
        SearchMerchantsPresenter.access$setQuery$p(presenter, pair.getQuery());
        // The page field receives the total merchant count, which hasMorePages compares with the
        // list size.
        SearchMerchantsPresenter.access$setPage$p(presenter, pair.getMerchants().getTotalMerchants());
        SearchMerchantsPresenter.access$getMerchants$p(presenter).addAll(pair.getMerchants().getMerchants());
    }
}
