package app.mvp;

import moxy.MvpView;

public interface RenderView extends MvpView {

    /**
     * Renders the whole widget state at once.
     */
    void showState(CustomProductWidgetState state);
}
