/*
 * Moxy view state for ConversationsView. Each of its five calls builds a matching command, queues
 * it through viewCommands, calls the same method on every attached view, and then reports delivery
 * with afterApply. Queuing comes before the hasNotView check, so calls made while no view is
 * attached are kept and replayed in queue order when one attaches. Every command uses
 * AddToEndSingleStrategy, so the queue holds at most one command for each method.
 */
package app.chat.view;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ConversationsViewState extends MvpViewState<ConversationsView> implements ConversationsView {
    @Override
    public void showConversations() {
        ShowConversationsCommand command = new ShowConversationsCommand();
        // Queued first so the call outlives detachment. AddToEndSingleStrategy drops an earlier
        // showConversations and puts this one at the end. After showServerError and then
        // showConversations, a new view replays the error first and the list last.
        viewCommands.beforeApply(command);
        // With no view attached, the method stops after queuing and skips afterApply. The queued
        // command is applied once a view attaches.
        if (hasNotView()) {
            return;
        }
        for (ConversationsView view : views) {
            view.showConversations();
        }
        // afterApply gives the command's strategy a chance to change the queue after delivery. For
        // AddToEndSingleStrategy the command stays queued for replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void showServerError() {
        ShowServerErrorCommand command = new ShowServerErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConversationsView view : views) {
            view.showServerError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConversationsView view : views) {
            view.showNetworkError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showGuestMode() {
        ShowGuestModeCommand command = new ShowGuestModeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConversationsView view : views) {
            view.showGuestMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showChatUpdateRequired(final VersionInfo versionInfo) {
        // The command keeps this VersionInfo reference, so a replay hands the same object to views
        // that attach later.
        ShowChatUpdateRequiredCommand command = new ShowChatUpdateRequiredCommand(versionInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ConversationsView view : views) {
            view.showChatUpdateRequired(versionInfo);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds no arguments. apply only repeats showGuestMode on the given view, and that is how a
     * replay reaches a view that attached after the call.
     */
    public class ShowGuestModeCommand extends ViewCommand<ConversationsView> {
        ShowGuestModeCommand() {
            super("showGuestMode", AddToEndSingleStrategy.class);
        }

        public void callView(ConversationsView view) {
            view.showGuestMode();
        }

        @Override
        public void apply(ConversationsView view) {
            callView(view);
        }
    }

    public class ShowChatUpdateRequiredCommand extends ViewCommand<ConversationsView> {
        public final VersionInfo versionInfo;

        ShowChatUpdateRequiredCommand(VersionInfo versionInfo) {
            super("showChatUpdateRequired", AddToEndSingleStrategy.class);
            // A replay uses this stored field, so a view attaching later sees the version info
            // from the latest call, not an earlier one.
            this.versionInfo = versionInfo;
        }

        public void callView(ConversationsView view) {
            view.showChatUpdateRequired(versionInfo);
        }

        @Override
        public void apply(ConversationsView view) {
            callView(view);
        }
    }

    public class ShowConversationsCommand extends ViewCommand<ConversationsView> {
        ShowConversationsCommand() {
            super("showConversations", AddToEndSingleStrategy.class);
        }

        public void callView(ConversationsView view) {
            view.showConversations();
        }

        @Override
        public void apply(ConversationsView view) {
            callView(view);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ConversationsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", AddToEndSingleStrategy.class);
        }

        public void callView(ConversationsView view) {
            view.showNetworkError();
        }

        @Override
        public void apply(ConversationsView view) {
            callView(view);
        }
    }

    public class ShowServerErrorCommand extends ViewCommand<ConversationsView> {
        ShowServerErrorCommand() {
            super("showServerError", AddToEndSingleStrategy.class);
        }

        public void callView(ConversationsView view) {
            view.showServerError();
        }

        @Override
        public void apply(ConversationsView view) {
            callView(view);
        }
    }
}
