/*
 * Supplies Moxy with a new MerchantListView$$State whenever it needs a view state for
 * MerchantListPresenter.
 */
package com.ixbevex.catalog.presentation.categorymerchantlist;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MerchantListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MerchantListView$$State();
    }
}
