/*
 * Moxy view state for the contacts screen. Each of the five methods wraps its arguments in a
 * command and queues it through viewCommands. It returns early when no view is attached; otherwise
 * it calls the same method on every attached view, then notifies afterApply. The queue lets a view
 * attached later, or re-created, receive the last state replayed through each command's apply.
 */
package contacts.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ContactsViewState extends MvpViewState<ContactsView> implements ContactsView {

    /**
     * Show no contacts
     */
    @Override
    public void showNoContacts() {
        ShowNoContactsCommand showNoContactsCommand = new ShowNoContactsCommand();
        // Queued before the view check, so the state survives when no view is attached.
        viewCommands.beforeApply(showNoContactsCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactsView contactsView : views) {
            contactsView.showNoContacts();
        }

        // Reached only when at least one view was updated; the early return skips it.
        viewCommands.afterApply(showNoContactsCommand);
    }

    public class ShowNoContactsCommand extends ViewCommand<ContactsView> {
        ShowNoContactsCommand() {
            // AddToEndSingleStrategy removes any earlier command of this class, so repeated calls
            // keep one entry at the end of the queue.
            super("showNoContacts", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showNoContacts();
        }
    }

    /**
     * Show loading
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Commands of different classes stay queued side by side: showLoading then showData
        // replays both, loading first.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactsView contactsView : views) {
            contactsView.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ContactsView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Show synchronizing state
     */
    @Override
    public void showSynchronizing(boolean synchronizing) {
        ShowSynchronizingCommand showSynchronizingCommand = new ShowSynchronizingCommand(synchronizing);
        viewCommands.beforeApply(showSynchronizingCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactsView contactsView : views) {
            contactsView.showSynchronizing(synchronizing);
        }

        viewCommands.afterApply(showSynchronizingCommand);
    }

    public class ShowSynchronizingCommand extends ViewCommand<ContactsView> {
        /**
         * Captured at call time, so replay shows the value passed then.
         */
        public final boolean synchronizing;

        ShowSynchronizingCommand(boolean synchronizing) {
            // Only the newest value is kept: showSynchronizing(true) followed by
            // showSynchronizing(false) leaves a single command holding false.
            super("showSynchronizing", AddToEndSingleStrategy.class);
            this.synchronizing = synchronizing;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showSynchronizing(synchronizing);
        }
    }

    /**
     * Show request for read contact permission
     */
    @Override
    public void showRequestReadContactsPermission() {
        ShowRequestReadContactsPermissionCommand showRequestReadContactsPermissionCommand = new ShowRequestReadContactsPermissionCommand();
        // Same queue-then-dispatch order as the other methods, so a re-attached view may show the
        // permission request again.
        viewCommands.beforeApply(showRequestReadContactsPermissionCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactsView contactsView : views) {
            contactsView.showRequestReadContactsPermission();
        }

        viewCommands.afterApply(showRequestReadContactsPermissionCommand);
    }

    public class ShowRequestReadContactsPermissionCommand extends ViewCommand<ContactsView> {
        ShowRequestReadContactsPermissionCommand() {
            super("showRequestReadContactsPermission", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showRequestReadContactsPermission();
        }
    }

    @Override
    public void showData(List data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactsView contactsView : views) {
            contactsView.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<ContactsView> {
        public final List data;

        ShowDataCommand(List data) {
            super("showData", AddToEndSingleStrategy.class);
            // The list is kept by reference, not copied, so changes made to it after the call are
            // visible when the command replays.
            this.data = data;
        }
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showData(data);
        }
    }
}
