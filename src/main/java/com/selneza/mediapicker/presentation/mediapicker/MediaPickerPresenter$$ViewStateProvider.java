/*
 * Gives Moxy a fresh MediaPickerView$$State each time a view state is requested for this
 * presenter.
 */
package com.selneza.mediapicker.presentation.mediapicker;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MediaPickerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MediaPickerView$$State();
    }
}
