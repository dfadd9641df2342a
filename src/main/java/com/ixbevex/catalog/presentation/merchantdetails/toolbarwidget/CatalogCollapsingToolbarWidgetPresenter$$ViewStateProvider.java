package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import n8.CatalogCollapsingToolbarWidgetViewState;

/**
 * Builds a new view state for each request from Moxy.
 */
public class CatalogCollapsingToolbarWidgetPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CatalogCollapsingToolbarWidgetViewState mvpViewState = new CatalogCollapsingToolbarWidgetViewState();
        
        return mvpViewState;
    }
}
