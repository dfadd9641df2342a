package com.ixbevex.catalog.presentation.catalogsearch.product;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import searchproductsview.SearchProductsViewState;

/**
 * Supplies the view state that records commands for SearchProductsView so they can be replayed to
 * a reattached view.
 */
public class SearchProductsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchProductsViewState();
    }
}
