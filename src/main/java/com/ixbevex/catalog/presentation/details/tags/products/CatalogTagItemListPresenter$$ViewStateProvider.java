/*
 * Gives Moxy the view state for this presenter: each getViewState call builds a new
 * MerchantProductsView$$State for MerchantProductsView.
 */
package com.ixbevex.catalog.presentation.details.tags.products;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CatalogTagItemListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MerchantProductsView$$State();
    }
}
