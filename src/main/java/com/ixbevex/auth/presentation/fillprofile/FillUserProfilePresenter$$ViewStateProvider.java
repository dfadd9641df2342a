/*
 * Supplies Moxy's view state for FillUserProfilePresenter: each getViewState call returns a new
 * FillUserProfileView$$State.
 */
package com.ixbevex.auth.presentation.fillprofile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;



public class FillUserProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FillUserProfileView$$State();
    }
}
