/*
 * Moxy view contract with a single call that shows or hides chat synchronizing.
 */
package app.chat.view;

import moxy.MvpView;

public interface ChatsSynchronizingView extends MvpView {
    void showChatsSynchronizing(boolean showValue);
}
