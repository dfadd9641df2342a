/*
 * A Moxy view state for ContentView that records each call as a command and forwards it to every
 * attached view. Each method builds a command and lets the command queue apply that command's
 * strategy in beforeApply. It returns early when no view is attached, leaving any queued command
 * to be replayed once a view attaches. Otherwise it calls the same method on each view and then
 * calls afterApply.
 */
package app.wallet.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ContentViewState extends MvpViewState<ContentView> implements ContentView {
    @Override
    public void showContent(List items) {
        ShowContentCommand command = new ShowContentCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            ((ContentView) it.next()).showContent(items);
        }
        // afterApply lets the strategy change the queue after delivery. It is skipped on the early
        // return above.
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            ((ContentView) it.next()).showEmpty();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            ((ContentView) it.next()).showError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        ShowRetryCommand command = new ShowRetryCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            ((ContentView) it.next()).showRetry();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFullScreenProgress() {
        ShowFullScreenProgressCommand command = new ShowFullScreenProgressCommand();
        // With no view attached, this call has no lasting effect, because its strategy queues
        // nothing.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            ((ContentView) it.next()).showFullScreenProgress();
        }
        viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<ContentView> {
        /**
         * The command holds the caller's list reference as given, so later changes to that list
         * are seen if the command is replayed.
         */
        public final List items;

        ShowContentCommand(List items) {
            // All four content-state commands share the tag content under
            // AddToEndSingleTagStrategy, so adding one removes any queued command with that tag.
            // For example, after showError and then showContent, a newly attached view replays
            // only showContent.
            super("content", AddToEndSingleTagStrategy.class);
            this.items = items;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ContentView contentView) {
            contentView.showContent(this.items);
        }
    }

    public class ShowEmptyCommand extends ViewCommand<ContentView> {
        ShowEmptyCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ContentView contentView) {
            contentView.showEmpty();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ContentView> {
        ShowErrorCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ContentView contentView) {
            contentView.showError();
        }
    }

    public class ShowRetryCommand extends ViewCommand<ContentView> {
        ShowRetryCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ContentView contentView) {
            contentView.showRetry();
        }
    }

    public class ShowFullScreenProgressCommand extends ViewCommand<ContentView> {
        ShowFullScreenProgressCommand() {
            // SkipStrategy keeps no command in the queue, so progress reaches only the views
            // attached at the moment of the call and is never replayed. It also leaves queued
            // content commands in place.
            super("showFullScreenProgress", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ContentView contentView) {
            contentView.showFullScreenProgress();
        }
    }
}
