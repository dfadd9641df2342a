/*
 * Gives Moxy a new FavoriteMerchantListView$$State on each getViewState call, the state object
 * that the favorites presenter sends its view commands through.
 */
package com.ixbevex.catalog.presentation.favoritemerchantlist;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoriteMerchantListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        FavoriteMerchantListView$$State mvpViewState = new FavoriteMerchantListView$$State();
        
        return mvpViewState;
    }
}
