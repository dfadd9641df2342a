/*
 * A Moxy view contract with one command, which shows a ChatConversation's properties.
 */
package app.view.mvp;

import app.chat.model2.ChatConversation;
import moxy.MvpView;

public interface ConversationPropertiesView extends MvpView {
	void showConversationProperties(ChatConversation properties);

}
