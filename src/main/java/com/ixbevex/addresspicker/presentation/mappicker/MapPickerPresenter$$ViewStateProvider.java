package com.ixbevex.addresspicker.presentation.mappicker;


import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MapPickerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MapPickerView$$State mvpViewState = new MapPickerView$$State();
        
        return mvpViewState;
    }
}
