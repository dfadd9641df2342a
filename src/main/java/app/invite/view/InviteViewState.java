/*
 * Stands between the invite presenter and its attached views under Moxy. Each InviteView call is
 * wrapped in a command object, registered with the command queue, then forwarded to every attached
 * view. Nested command classes keep the call's arguments and replay them through apply when a view
 * attaches or re-attaches later. Most commands use AddToEndSingleStrategy, so the queue keeps only
 * the newest call of each command class. The share-invite command uses OneExecutionStateStrategy
 * instead, so it is delivered once.
 */
package app.invite.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InviteViewState extends MvpViewState<InviteView> implements InviteView {

    @Override
    public void showLoading() {
        InviteViewState.ShowLoadingCommand command = new InviteViewState.ShowLoadingCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed on attach.
        viewCommands.beforeApply(command);

        // Returning early also skips afterApply, the step after which a one-execution command is
        // dropped from the queue.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call directly; the queued copy serves views that attach
        // afterwards.
        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView)iterator.next();
            viewState.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSynchronizing(boolean value) {
        // The flag is captured so the latest synchronizing state can be restored on a view that
        // attaches later.
        InviteViewState.ShowSynchronizingCommand command = new InviteViewState.ShowSynchronizingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView) iterator.next();
            viewState.showSynchronizing(value);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showRequestReadContactsPermission() {
        InviteViewState.ShowContactsPermissionCommand command = new InviteViewState.ShowContactsPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView)iterator.next();
            viewState.showRequestReadContactsPermission();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showData(List contacts) {
        InviteViewState.ShowDataCommand command = new InviteViewState.ShowDataCommand(contacts);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView)iterator.next();
            viewState.showData(contacts);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showShareInvite(String code) {
        // With OneExecutionStateStrategy, a share request made while no view is attached waits in
        // the queue, is delivered once, and is then removed by afterApply.
        InviteViewState.ShowShareInviteCommand command = new InviteViewState.ShowShareInviteCommand(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView)iterator.next();
            viewState.showShareInvite(code);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showEmptyState() {
        InviteViewState.ShowEmptyStateCommand command = new InviteViewState.ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = views.iterator(); iterator.hasNext();){
            InviteView viewState = (InviteView)iterator.next();
            viewState.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each newer showSynchronizing call replaces this command in the queue, so only the last flag
     * value is replayed.
     */
    public class ShowSynchronizingCommand extends ViewCommand<InviteView>{
        public final boolean value;

        ShowSynchronizingCommand(boolean synchronizing) {
            super("showSynchronizing", AddToEndSingleStrategy.class);
            value = synchronizing;
        }

        public void dispatch(InviteView viewState) {
            viewState.showSynchronizing(value);
        }

        /**
         * apply is what the queue calls on replay; it simply forwards to dispatch, which holds the
         * actual view call.
         */
        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

    public class ShowContactsPermissionCommand extends ViewCommand<InviteView>{

        ShowContactsPermissionCommand() {
            super("showRequestReadContactsPermission", AddToEndSingleStrategy.class);
        }

        public void dispatch(InviteView viewState) {
            viewState.showRequestReadContactsPermission();
        }

        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

    /**
     * Holds the very list reference passed in, so changes made to that list afterwards show up
     * when the command is replayed.
     */
    public class ShowDataCommand extends ViewCommand<InviteView>{
        public final List data;

        ShowDataCommand(List contacts) {
            super("showData", AddToEndSingleStrategy.class);
            data = contacts;
        }

        public void dispatch(InviteView viewState) {
            viewState.showData(data);
        }

        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

    /**
     * Because it is one-execution, it is not re-sent on later re-attaches, so the share prompt for
     * a code is not shown twice.
     */
    public class ShowShareInviteCommand extends ViewCommand<InviteView>{
        public final String code;

        ShowShareInviteCommand(String inviteCode) {
            super("showShareInvite", OneExecutionStateStrategy.class);
            code = inviteCode;
        }

        public void dispatch(InviteView viewState) {
            viewState.showShareInvite(code);
        }

        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

    /**
     * Loading, data and empty-state commands are distinct classes, so the queue can hold one of
     * each and replays them in the order they were last added.
     */
    public class ShowLoadingCommand extends ViewCommand<InviteView>{

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void dispatch(InviteView viewState) {
            viewState.showLoading();
        }

        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<InviteView>{

        ShowEmptyStateCommand() {
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        public void dispatch(InviteView viewState) {
            viewState.showEmptyState();
        }

        @Override
        public void apply(InviteView viewState) {
            dispatch(viewState);
        }
    }

}
