/*
 * A Moxy view contract for showing content, empty, error, retry or full-screen progress states.
 */
package app.wallet.view;

import java.util.List;

import moxy.MvpView;

public interface ContentView extends MvpView {
    void showContent(List items);

    void showEmpty();

    void showError();

    void showRetry();

    void showFullScreenProgress();
}
