package com.ixbevex.catalog.presentation.catalogsearch.product;

import catalogmodel.SearchQuery;

import com.ixbevex.coreentity.entity.geo.Location;

import io.reactivex.functions.Consumer;

import com.ixbevex.coreentity.entity.catalog.SearchResult;

/**
 * Runs for each search result before it is mapped to favorite ids. It replaces the whole paging
 * state so later loadProducts calls continue from this result.
 */
final class SearchResultConsumer implements Consumer<SearchResult> {
    final SearchProductsPresenter presenter;

    // Replaces the loaded products with the new search result and keeps its paging state.
    @Override
    public void accept(SearchResult searchResult) {
        SearchQuery searchQuery = searchResult.component1();
        Location location = searchResult.component3();
        // Clearing first means a new search never keeps items from the previous query.
        SearchProductsPresenter.getProducts(presenter).clear();
        SearchProductsPresenter.setLocation(presenter, location);
        SearchProductsPresenter.setQuery(presenter, searchQuery.getQuery());
        // Setting the total before adding items keeps hasMoreItems consistent with this result's
        // page.
        SearchProductsPresenter.setTotalCount(presenter, searchQuery.getPage().getTotalCount());
        SearchProductsPresenter.getProducts(presenter).addAll(searchQuery.getPage().getItems());
    }

    SearchResultConsumer(SearchProductsPresenter presenter) {
        this.presenter = presenter;
    }
}
