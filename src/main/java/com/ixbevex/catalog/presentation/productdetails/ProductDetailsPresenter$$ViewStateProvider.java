package com.ixbevex.catalog.presentation.productdetails;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the view state that records commands for ProductDetailsView so they can be replayed to
 * a reattached view.
 */
public class ProductDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductDetailsView$$State();
    }
}
