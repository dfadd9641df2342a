package com.ixbevex.more.presentation.chatsettings.allmedia;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives ChatMediaSettingsPresenter the view state that replays ChatMediaSettingsView commands.
 */
public class ChatMediaSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatMediaSettingsView$$State();
    }
}
