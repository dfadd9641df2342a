/*
 * Gives Moxy a fresh SearchAllView$$State each time a view state is requested for
 * SearchAllPresenter.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;


public class SearchAllPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchAllView$$State();
    }
}
