/*
 * Hands Moxy a new OrderCompletedView$$State on every getViewState call.
 */
package com.ixbevex.smartrating.presentation;



import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OrderCompletedPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OrderCompletedView$$State();
    }
}
