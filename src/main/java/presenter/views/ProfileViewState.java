/*
 * Moxy view state for ProfileView that both forwards and records view calls. Each method builds a
 * command, registers it through viewCommands.beforeApply, calls the same method on every attached
 * view, then calls afterApply; with no view attached it stops after registering. Views that attach
 * later receive the stored commands through apply and callView. Five commands use
 * AddToEndSingleStrategy, which keeps only the newest command of each class at the queue's end.
 * For example, after showLoading, showData(a) and showData(b), a new view receives showLoading and
 * then showData(b).
 */
package presenter.views;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProfileViewState extends MvpViewState implements ProfileView {

    /**
     * Keeps the caller's list reference as passed, so later changes to that list are seen when the
     * command is replayed.
     */
    public class ShowDataCommand extends ViewCommand {
        public final List data;

        ShowDataCommand(List data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        /**
         * Runs only when the command is replayed through apply; the live path in showData calls
         * each view directly.
         */
        public void callView(ProfileView profileView) {
            profileView.showData(this.data);
        }

        /**
         * Moxy uses this entry point for replay. The cast expects every view held by this state to
         * be a ProfileView and throws ClassCastException otherwise.
         */
        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    /**
     * Each of the five AddToEndSingleStrategy calls has its own command class. The queue can hold
     * one of each and replays them in the order they were last issued.
     */
    public class ShowEmptyStateCommand extends ViewCommand {
        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        public void callView(ProfileView profileView) {
            profileView.showEmptyState();
        }

        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void callView(ProfileView profileView) {
            profileView.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    public class ShowRequestReadContactsPermissionCommand extends ViewCommand {
        ShowRequestReadContactsPermissionCommand() {
            super("showRequestReadContactsPermission", AddToEndSingleStrategy.class);
        }

        public void callView(ProfileView profileView) {
            profileView.showRequestReadContactsPermission();
        }

        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    /**
     * Moxy removes a OneExecutionStateStrategy command in afterApply, so an invite that a view has
     * already shown is not replayed when it reattaches. With no view attached, afterApply is
     * skipped, so the invite stays queued and the next view to attach shows it once.
     */
    public class ShowShareInviteCommand extends ViewCommand {
        public final String text;

        ShowShareInviteCommand(String text) {
            super("showShareInvite", OneExecutionStateStrategy.class);
            this.text = text;
        }

        public void callView(ProfileView profileView) {
            profileView.showShareInvite(this.text);
        }

        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    /**
     * Only the newest flag survives in the queue: showSynchronizing(true) followed by
     * showSynchronizing(false) replays just false to a new view.
     */
    public class ShowSynchronizingCommand extends ViewCommand {
        public final boolean synchronizing;

        ShowSynchronizingCommand(boolean synchronizing) {
            super("showSynchronizing", AddToEndSingleStrategy.class);
            this.synchronizing = synchronizing;
        }

        public void callView(ProfileView profileView) {
            profileView.showSynchronizing(this.synchronizing);
        }

        @Override
        public void apply(MvpView view) {
            this.callView((ProfileView) view);
        }
    }

    /**
     * beforeApply runs first, so the command is stored even when no view is attached; the early
     * return then skips both the loop and afterApply.
     */
    @Override
    public void showLoading() {
        var command = new ShowLoadingCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Every attached view gets the call directly with the original arguments, not through the
        // command's apply.
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ProfileView view = (ProfileView) iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSynchronizing(boolean isSynchronizing) {
        var command = new ShowSynchronizingCommand(isSynchronizing);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ProfileView view = (ProfileView) iterator.next();
            view.showSynchronizing(isSynchronizing);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRequestReadContactsPermission() {
        var command = new ShowRequestReadContactsPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ProfileView view = (ProfileView) iterator.next();
            view.showRequestReadContactsPermission();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Same steps as showLoading, written with the check inverted; a null list is stored and
     * forwarded unchanged.
     */
    @Override
    public void showData(List args) {
        var cmd = new ShowDataCommand(args);
        viewCommands.beforeApply(cmd);
        if (!hasNotView()) {
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                ProfileView view = (ProfileView) iterator.next();
                view.showData(args);
            }
            viewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showShareInvite(String args) {
        var cmd = new ShowShareInviteCommand(args);
        viewCommands.beforeApply(cmd);
        if (!hasNotView()) {
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                ProfileView view = (ProfileView) iterator.next();
                view.showShareInvite(args);
            }
            viewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showEmptyState() {
        var cmd = new ShowEmptyStateCommand();
        viewCommands.beforeApply(cmd);
        if (!hasNotView()) {
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                ProfileView view = (ProfileView) iterator.next();
                view.showEmptyState();
            }
            viewCommands.afterApply(cmd);
        }
    }
}
