/*
 * Gives Moxy a fresh SearchMerchantsView$$State each time a view state is requested for
 * SearchMerchantsPresenter.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;


public class SearchMerchantsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchMerchantsView$$State();
    }
}
