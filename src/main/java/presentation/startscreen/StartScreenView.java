package presentation.startscreen;

import moxy.MvpView;

/**
 * Moxy view whose calls are routed through StartScreenViewState.
 */
public interface StartScreenView extends MvpView {
    /**
     * @param visible controls start screen visibility
     */
    void showStartScreen(boolean visible);
}
