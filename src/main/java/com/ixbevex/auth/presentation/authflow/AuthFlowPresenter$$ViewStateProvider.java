/*
 * Supplies Moxy's view state for AuthFlowPresenter: each getViewState call returns a new
 * AuthFlowView$$State.
 */
package com.ixbevex.auth.presentation.authflow;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;



public class AuthFlowPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthFlowView$$State();
    }
}
