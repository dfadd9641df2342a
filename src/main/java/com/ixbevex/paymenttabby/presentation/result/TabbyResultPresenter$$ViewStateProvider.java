/*
 * Supplies the Moxy view state for TabbyResultPresenter; each getViewState call returns a new
 * TabbyResultView$$State.
 */
package com.ixbevex.paymenttabby.presentation.result;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TabbyResultPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TabbyResultView$$State();
    }
}
