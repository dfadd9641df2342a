/*
 * Moxy view contract for the conversations screen: the list, server or network errors, guest mode,
 * and a required chat update.
 */
package app.chat.view;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.MvpView;

public interface ConversationsView extends MvpView {
    void showConversations();

    void showServerError();

    void showNetworkError();

    void showGuestMode();

    void showChatUpdateRequired(VersionInfo versionInfo);
}
