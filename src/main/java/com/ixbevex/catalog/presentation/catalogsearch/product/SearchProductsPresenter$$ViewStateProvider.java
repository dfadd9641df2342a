/*
 * Supplies the Moxy view state for the search products presenter, returning a new
 * SearchProductsView$$State on each call.
 */
package com.ixbevex.catalog.presentation.catalogsearch.product;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;


public class SearchProductsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchProductsView$$State();
    }
}
