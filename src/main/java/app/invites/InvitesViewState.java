/*
 * Implements InvitesView as a Moxy view state that records each call as a command and replays it
 * to views that attach later. Every method wraps its arguments in a matching ViewCommand and hands
 * it to viewCommands.beforeApply. It then forwards the call to each attached view and reports
 * afterApply; with no view attached it stops after recording. The strategy given to each command
 * decides what is kept for replay: AddToEndSingle keeps only the latest command of that kind, and
 * the share command uses OneExecution.
 */
package app.invites;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InvitesViewState extends MvpViewState<InvitesView> implements InvitesView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // The command is recorded before the view check, so it is kept for replay even when no
        // view is attached yet.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showLoading();
        }

        // afterApply runs only after attached views received the call; for the one-shot share
        // command, this step drops it from the queue.
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showSynchronizing(boolean isSynchronizing) {
        // The flag is captured in the command, so a view that reattaches gets the latest syncing
        // state rather than a default.
        ShowSynchronizingCommand showSynchronizingCommand = new ShowSynchronizingCommand(isSynchronizing);
        this.viewCommands.beforeApply(showSynchronizingCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showSynchronizing(isSynchronizing);
        }

        this.viewCommands.afterApply(showSynchronizingCommand);
    }

    @Override
    public void showRequestReadContactsPermission() {
        ShowPermissionRequestCommand showPermissionRequestCommand = new ShowPermissionRequestCommand();
        this.viewCommands.beforeApply(showPermissionRequestCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showRequestReadContactsPermission();
        }

        this.viewCommands.afterApply(showPermissionRequestCommand);
    }

    @Override
    public void showData(List data) {
        // The list is stored by reference, so changes made to it later appear when the command is
        // replayed.
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        this.viewCommands.beforeApply(showDataCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showData(data);
        }

        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showShareInvite(String shareUrl) {
        ShowShareInviteCommand showShareInviteCommand =
                new ShowShareInviteCommand(shareUrl);
        this.viewCommands.beforeApply(showShareInviteCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showShareInvite(shareUrl);
        }

        this.viewCommands.afterApply(showShareInviteCommand);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(showEmptyStateCommand);
        if (hasNotView()) {
            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((InvitesView)it.next()).showEmptyState();
        }

        this.viewCommands.afterApply(showEmptyStateCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<InvitesView> {
        ShowLoadingCommand() {
            // The name and strategy passed here are what the command queue uses to decide which
            // earlier commands this one replaces.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showLoading();
        }
    }


    public class ShowSynchronizingCommand extends ViewCommand<InvitesView> {
        public final boolean isSynchronizing;

        ShowSynchronizingCommand(boolean isSynchronizing) {
            super("showSynchronizing", AddToEndSingleStrategy.class);
            this.isSynchronizing = isSynchronizing;
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showSynchronizing(this.isSynchronizing);
        }
    }


    public class ShowPermissionRequestCommand extends ViewCommand<InvitesView> {
        ShowPermissionRequestCommand() {
            super("showRequestReadContactsPermission", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showRequestReadContactsPermission();
        }
    }


    public class ShowDataCommand extends ViewCommand<InvitesView> {
        public final List data;

        ShowDataCommand(List data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showData(this.data);
        }
    }


    public class ShowShareInviteCommand extends ViewCommand<InvitesView> {
        public final String shareUrl;

        ShowShareInviteCommand(String shareUrl) {
            // With OneExecution, a share URL that reached a view is not delivered again on
            // reattach, while one issued with no view attached waits for the next view.
            super("showShareInvite", OneExecutionStateStrategy.class);
            this.shareUrl = shareUrl;
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showShareInvite(this.shareUrl);
        }
    }


    public class ShowEmptyStateCommand extends ViewCommand<InvitesView> {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitesView mvpView) {
            mvpView.showEmptyState();
        }
    }
}
