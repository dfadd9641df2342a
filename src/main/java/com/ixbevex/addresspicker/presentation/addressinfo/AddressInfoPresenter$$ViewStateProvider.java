package com.ixbevex.addresspicker.presentation.addressinfo;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies a new view-state instance each time Moxy asks for one, so no state is shared between
 * presenters.
 */
public class AddressInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        AddressInfoView$$State mvpViewState = new AddressInfoView$$State();
        
        return mvpViewState;
    }
}
