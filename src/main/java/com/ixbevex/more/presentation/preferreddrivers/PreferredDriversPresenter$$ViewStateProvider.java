package com.ixbevex.more.presentation.preferreddrivers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives PreferredDriversPresenter the view state that replays
 * PreferredDriversView commands.
 */
public class PreferredDriversPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PreferredDriversView$$State();
    }
}
