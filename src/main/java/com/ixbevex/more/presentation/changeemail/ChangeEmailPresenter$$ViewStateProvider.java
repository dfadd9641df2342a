package com.ixbevex.more.presentation.changeemail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives ChangeEmailPresenter the view state that replays ChangeEmailView
 * commands.
 */
public class ChangeEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeEmailView$$State();
    }
}
