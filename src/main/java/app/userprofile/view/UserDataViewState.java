/*
 * Moxy view state for UserDataView. Each call is wrapped in a command, recorded in the command
 * queue, then passed to every attached view. The command is recorded before the check for attached
 * views, so a view that attaches later still receives it on replay. All three commands use
 * AddToEndSingleStrategy, so the queue holds at most one command of each kind, the latest.
 */
package app.userprofile.view;

import com.ixbevex.coreentity.entity.user.UserProfile;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UserDataViewState extends MvpViewState<UserDataView> implements UserDataView {

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // With no view attached the method returns early and afterApply is skipped, but the
        // command stays queued for later replay.
        if (hasNotView()) {
            return ;
        }

        for (UserDataView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSynchronizing(boolean synchronizing) {
        ShowSynchronizingCommand command = new ShowSynchronizingCommand(synchronizing);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return ;
        }

        for (UserDataView view : views) {
            view.showSynchronizing(synchronizing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showData(UserProfile profile, List items) {
        // The command stores the list by reference, so later changes the caller makes to it show
        // up when the command is replayed.
        ShowDataCommand command = new ShowDataCommand(profile, items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return ;
        }

        for (UserDataView view : views) {
            view.showData(profile, items);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<UserDataView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowSynchronizingCommand extends ViewCommand<UserDataView> {

        public final boolean synchronizing;

        ShowSynchronizingCommand(boolean synchronizing) {
            super("showSynchronizing", AddToEndSingleStrategy.class);
            this.synchronizing = synchronizing;
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showSynchronizing(synchronizing);
        }
    }

    /**
     * Replays showData with the profile and list captured when the command was made.
     */
    public class ShowDataCommand extends ViewCommand<UserDataView> {

        public final UserProfile profile;

        public final List items;

        ShowDataCommand(UserProfile profile, List items) {
            super("showData", AddToEndSingleStrategy.class);
            this.profile = profile;
            this.items = items;
        }

        @Override
        public void apply(UserDataView mvpView) {
            mvpView.showData(profile, items);
        }
    }
}
