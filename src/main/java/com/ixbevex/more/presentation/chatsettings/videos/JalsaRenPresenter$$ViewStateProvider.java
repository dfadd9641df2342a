package com.ixbevex.more.presentation.chatsettings.videos;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives JalsaRenPresenter the view state that replays JalsaRenView commands.
 */
public class JalsaRenPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new JalsaRenView$$State();
    }
}
