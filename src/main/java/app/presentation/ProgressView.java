/*
 * Moxy view contract with two commands, to show and to hide progress.
 */
package app.presentation;

import moxy.MvpView;

public interface ProgressView extends MvpView {
    void showProgress();
    void hideProgress();
}
