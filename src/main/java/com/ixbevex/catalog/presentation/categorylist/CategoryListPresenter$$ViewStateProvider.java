/*
 * Supplies the Moxy view state for the category list presenter as a new CategoryListView$$State
 * per call.
 */
package com.ixbevex.catalog.presentation.categorylist;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CategoryListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoryListView$$State();
    }
}
