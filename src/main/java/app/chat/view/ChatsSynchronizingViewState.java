/*
 * Moxy view state for ChatsSynchronizingView. Each showChatsSynchronizing call becomes a command,
 * which is queued through viewCommands and then passed to every attached view. The command is
 * queued before the hasNotView check, so a call made while no view is attached is kept and applied
 * when a view attaches.
 */
package app.chat.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ChatsSynchronizingViewState extends MvpViewState<ChatsSynchronizingView> implements ChatsSynchronizingView {
    @Override
    public void showChatsSynchronizing(boolean showValue) {
        ShowChatsSynchronizingCommand command = new ShowChatsSynchronizingCommand(showValue);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChatsSynchronizingView view : views) {
            view.showChatsSynchronizing(showValue);
        }
        viewCommands.afterApply(command);
    }

    public class ShowChatsSynchronizingCommand extends ViewCommand<ChatsSynchronizingView> {
        public final boolean showValue;

        ShowChatsSynchronizingCommand(boolean showValue) {
            // AddToEndSingleStrategy keeps only the newest command of this kind. Calling true then
            // false leaves just false to replay to a view that attaches later.
            super("showChatsSynchronizing", AddToEndSingleStrategy.class);
            this.showValue = showValue;
        }

        public void callView(ChatsSynchronizingView view) {
            view.showChatsSynchronizing(showValue);
        }

        @Override
        public void apply(ChatsSynchronizingView view) {
            callView(view);
        }
    }
}
