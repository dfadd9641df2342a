package com.ixbevex.addresspicker.presentation.addresslist;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies a new view-state instance each time Moxy asks for one, so no state is shared between
 * presenters.
 */
public class AddressListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        AddressListView$$State mvpViewState = new AddressListView$$State();
        
        return mvpViewState;
    }
}
