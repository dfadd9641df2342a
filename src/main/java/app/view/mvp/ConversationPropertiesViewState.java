/*
 * A Moxy view state that records each showConversationProperties call as a command and relays it
 * to every attached view, so a view attached later can have the latest properties replayed.
 */
package app.view.mvp;

import app.chat.model2.ChatConversation;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ConversationPropertiesViewState extends MvpViewState<ConversationPropertiesView> implements ConversationPropertiesView {

	@Override
	public void showConversationProperties(ChatConversation properties) {
		ShowConversationPropertiesCommand showConversationPropertiesCommand = new ShowConversationPropertiesCommand(properties);
		// The command is recorded before the hasNotView check, so a call made while no view is
		// attached is still kept for later replay.
		viewCommands.beforeApply(showConversationPropertiesCommand);
		if (hasNotView()) {
			return;
		}
		for (ConversationPropertiesView currentView : this.views) {
			currentView.showConversationProperties(properties);
		}
		// Runs only when at least one view was updated; the early return skips it.
		viewCommands.afterApply(showConversationPropertiesCommand);

	}
	public class ShowConversationPropertiesCommand extends ViewCommand<ConversationPropertiesView> {
		public final ChatConversation properties;

		ShowConversationPropertiesCommand(ChatConversation properties) {
			// AddToEndSingleStrategy keeps only the latest command with this tag, so earlier
			// property sets are dropped from replay.
			super("showConversationProperties", AddToEndSingleStrategy.class);
			this.properties = properties;
		}

		@Override
		public void apply(ConversationPropertiesView mvpView) {
			mvpView.showConversationProperties(this.properties);
		}
	}
}
