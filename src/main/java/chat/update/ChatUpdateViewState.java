/*
 * Moxy view state that records showChatUpdateRequired as a command before forwarding it to
 * attached views, so a view attached later gets it replayed.
 */
package chat.update;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ChatUpdateViewState extends MvpViewState<ChatUpdateView> implements ChatUpdateView {

    @Override
    public void showChatUpdateRequired(VersionInfo versionInfo) {

        ShowChatUpdateRequiredCommand showChatUpdateRequiredCommand = new ShowChatUpdateRequiredCommand(versionInfo);
        // Recording happens before the attached-view check, so the command is queued even when no
        // view exists. AddToEndSingleStrategy drops an earlier command of the same class, leaving
        // only the latest version info.
        viewCommands.beforeApply(showChatUpdateRequiredCommand);

        if (hasNotView()) {
            return;
        }

        for (ChatUpdateView chatUpdateView : views) {
            chatUpdateView.showChatUpdateRequired(versionInfo);
        }

        viewCommands.afterApply(showChatUpdateRequiredCommand);
    }

    public class ShowChatUpdateRequiredCommand extends ViewCommand<ChatUpdateView> {

        public final VersionInfo versionInfo;

        ShowChatUpdateRequiredCommand(VersionInfo versionInfo) {
            super("showChatUpdateRequired", AddToEndSingleStrategy.class);
            this.versionInfo = versionInfo;
        }

        @Override
        public void apply(ChatUpdateView mvpView) {
            mvpView.showChatUpdateRequired(versionInfo);
        }
    }
}
