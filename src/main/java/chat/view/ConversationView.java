/*
 * Moxy view contract for a chat conversation screen; ChatViewState implements it to queue each
 * call and replay it to views.
 */
package chat.view;

import app.chat.model2.ChatConversation;

import java.util.List;

import moxy.MvpView;

public interface ConversationView extends MvpView {
    void showMessages(List messages);

    void showPageProgress(boolean show);

    void showConversationInfo(final ChatConversation conversation);

    void showMembers(List members);
}
