/*
 * Moxy view state that stands between a presenter and its attached SyncView instances. Each
 * SyncView call becomes a ViewCommand, which is recorded in viewCommands and forwarded to every
 * attached view. It is then passed to afterApply. With no view attached, only the recording
 * happens. Every command uses AddToEndSingleStrategy, so the queue keeps only the latest command
 * of each type, and that command replays through apply when a view attaches.
 */
package app.sync.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyncViewState extends MvpViewState<SyncView> implements SyncView {

    /**
     * Captures both lists so that a view attaching later receives the same data. The lists are
     * held by reference, not copied.
     */
    public class ShowDataCommand extends ViewCommand<SyncView> {
        public final List details;
        public final List items;

        ShowDataCommand(List items, List details) {
            // The tag names the view method. Under AddToEndSingleStrategy, a new showData command
            // replaces any earlier one still queued.
            super("showData", AddToEndSingleStrategy.class);
            this.items = items;
            this.details = details;
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showData(this.items, this.details);
        }

        /**
         * The command queue calls apply on replay, and apply delegates to dispatchTo.
         */
        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    public void showData(List items, List details) {
        SyncViewState.ShowDataCommand command = new SyncViewState.ShowDataCommand(items, details);
        // beforeApply runs before the hasNotView check, so the command is queued even with no view
        // attached and can replay on attach.
        this.viewCommands.beforeApply(command);
        // With no views attached, delivery and afterApply are both skipped.
        if (hasNotView()) {
            return;
        }
        // Views are called directly with the arguments, not through command.apply. Every attached
        // view gets the same lists.
        for (SyncView view : this.views) {
            view.showData(items, details);
        }
        // afterApply gives the strategy its post-delivery step. AddToEndSingleStrategy leaves the
        // command queued for later replay.
        this.viewCommands.afterApply(command);
    }

    public class ShowSharingProgressCommand extends ViewCommand<SyncView> {
        ShowSharingProgressCommand() {
            super("showSharingProgress", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showSharingProgress();
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    /**
     * Follows the same order as showData: record, check for views, deliver, then afterApply.
     */
    public void showSharingProgress() {
        SyncViewState.ShowSharingProgressCommand command = new SyncViewState.ShowSharingProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.showSharingProgress();
        }
        this.viewCommands.afterApply(command);
    }

    public class HideSharingProgressCommand extends ViewCommand<SyncView> {
        HideSharingProgressCommand() {
            super("hideSharingProgress", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.hideSharingProgress();
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    /**
     * Showing and hiding sharing progress are distinct command types, so both can stay queued. For
     * example, after show then hide, replay runs show then hide and the view ends hidden.
     */
    public void hideSharingProgress() {
        SyncViewState.HideSharingProgressCommand command = new SyncViewState.HideSharingProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.hideSharingProgress();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowNoDataCommand extends ViewCommand<SyncView> {
        ShowNoDataCommand() {
            super("showNoData", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showNoData();
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    /**
     * showNoData and showData are also separate types, so both may remain queued, and whichever
     * was called last replays last.
     */
    public void showNoData() {
        SyncViewState.ShowNoDataCommand command = new SyncViewState.ShowNoDataCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.showNoData();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SyncView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showLoading();
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    /**
     * A queued loading command also survives later showData or showNoData calls, and replays in
     * call order with them.
     */
    public void showLoading() {
        SyncViewState.ShowLoadingCommand command = new SyncViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The stored flag lets replay restore the last synchronizing state. A later call with either
     * value replaces this command.
     */
    public class ShowSynchronizingCommand extends ViewCommand<SyncView> {
        public final boolean enabled;

        ShowSynchronizingCommand(boolean enabled) {
            super("showSynchronizing", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showSynchronizing(this.enabled);
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    public void showSynchronizing(boolean enabled) {
        SyncViewState.ShowSynchronizingCommand command = new SyncViewState.ShowSynchronizingCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.showSynchronizing(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowRequestReadContactsPermissionCommand extends ViewCommand<SyncView> {
        ShowRequestReadContactsPermissionCommand() {
            super("showRequestReadContactsPermission", AddToEndSingleStrategy.class);
        }

        public void dispatchTo(SyncView mvpView) {
            mvpView.showRequestReadContactsPermission();
        }

        @Override
        public void apply(SyncView mvpView) {
            dispatchTo(mvpView);
        }
    }

    /**
     * While this command stays queued, every newly attached view receives the permission request
     * again.
     */
    public void showRequestReadContactsPermission() {
        SyncViewState.ShowRequestReadContactsPermissionCommand command = new SyncViewState.ShowRequestReadContactsPermissionCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SyncView view : this.views) {
            view.showRequestReadContactsPermission();
        }
        this.viewCommands.afterApply(command);
    }
}
