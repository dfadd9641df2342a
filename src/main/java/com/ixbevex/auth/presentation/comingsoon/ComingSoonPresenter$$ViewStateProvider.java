/*
 * Supplies Moxy's view state for ComingSoonPresenter: each getViewState call returns a new
 * ComingSoonView$$State.
 */
package com.ixbevex.auth.presentation.comingsoon;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;


public class ComingSoonPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ComingSoonView$$State();
    }
}
