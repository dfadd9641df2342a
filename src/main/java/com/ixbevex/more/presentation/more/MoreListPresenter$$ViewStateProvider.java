package com.ixbevex.more.presentation.more;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives MoreListPresenter the view state that replays MoreListView
 * commands.
 */
public class MoreListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MoreListView$$State();
    }
}
