package com.ixbevex.catalog.presentation.details.merchantgroup;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Class that groups all available MvpViewState for particular MvpPresenter
 */
public class CatalogMerchantGroupListPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * Method that create ViewState for MvpPresenter
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state object is built on every call. It replays view commands to whichever view is
        // attached.
        return new MerchantGroupListView$$State();
    }
}
