/*
 * Gives Moxy a new CatalogCollapsingToolbarWidgetView$$State on each getViewState call, the state
 * object that the toolbar widget presenter issues its view commands through.
 */
package com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;


public class CatalogCollapsingToolbarWidgetPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CatalogCollapsingToolbarWidgetView$$State mvpViewState = new CatalogCollapsingToolbarWidgetView$$State();
        
        return mvpViewState;
    }
}
