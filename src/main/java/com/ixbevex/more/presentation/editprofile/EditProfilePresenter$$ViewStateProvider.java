package com.ixbevex.more.presentation.editprofile;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives EditProfilePresenter the view state that replays EditProfileView
 * commands.
 */
public class EditProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileViewState();
    }
}
