/*
 * Applies a new search result to the presenter before the view sees it, overwriting the products,
 * location, query and total count from the SearchData, so paging restarts from that result.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;

import com.ixbevex.catalog.presentation.catalogsearch.SearchData;

import com.ixbevex.coreentity.entity.geo.Location;

import io.reactivex.functions.Consumer;

import com.ixbevex.coreentity.entity.catalog.SearchResult;

final class SearchResultConsumer implements Consumer<SearchData> {
    final SearchProductsPresenter presenter;

    // Replaces the loaded products with the new search result and keeps its paging state.
    @Override
    public void accept(SearchData searchData) {
        SearchResult searchResult = searchData.getSearchResult();
        Location location = searchData.getLocation();
        // Clearing first leaves only this result's products, e.g. 20 of a total 45, so
        // loadProducts continues from offset 20.
        SearchProductsPresenter.getProducts(presenter).clear();
        SearchProductsPresenter.setLocation(presenter, location);
        SearchProductsPresenter.setQuery(presenter, searchResult.getQuery());
        SearchProductsPresenter.setTotalCount(presenter, searchResult.getProducts().getTotalProducts());
        SearchProductsPresenter.getProducts(presenter).addAll(searchResult.getProducts().getProducts());
    }

    SearchResultConsumer(SearchProductsPresenter presenter) {
        this.presenter = presenter;
    }
}
