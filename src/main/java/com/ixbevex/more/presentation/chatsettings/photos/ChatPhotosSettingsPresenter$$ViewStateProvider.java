package com.ixbevex.more.presentation.chatsettings.photos;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Found by Moxy by name; gives ChatPhotosSettingsPresenter the view state that replays ChatPhotosSettingsView commands.
 */
public class ChatPhotosSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatPhotosSettingsView$$State();
    }
}
