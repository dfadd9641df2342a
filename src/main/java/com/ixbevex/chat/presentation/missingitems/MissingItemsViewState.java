/*
 * Moxy view state for MissingItemsView that queues renderState and closeScreen calls as commands
 * and forwards them to every attached view. Render commands use AddToEndSingleStrategy, so a new
 * one replaces an earlier pending render while other queued commands stay in place. Close commands
 * use OneExecutionStateStrategy, so each is delivered at most once.
 */
package com.ixbevex.chat.presentation.missingitems;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MissingItemsViewState extends MvpViewState<MissingItemsView> implements MissingItemsView {

    @Override
    public void renderState(MissingItemsState state) {
        MissingItemsViewState.RenderStateCommand command = new MissingItemsViewState.RenderStateCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (MissingItemsView view : views) {
            view.renderState(state);
        }

        // afterApply lets the strategy decide whether to keep the command. A render command stays
        // queued, so a reattached view gets the latest state.
        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        MissingItemsViewState.CloseDialogCommand command = new MissingItemsViewState.CloseDialogCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, the close command waits in the queue and runs on the next
        // attach, after which the strategy drops it.
        if (hasNotView()) {
            return;
        }

        for (MissingItemsView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RenderStateCommand extends ViewCommand<MissingItemsView> {
        public final MissingItemsState state;


        RenderStateCommand(MissingItemsState state) {
            super("renderState", AddToEndSingleStrategy.class);
            this.state = state;

        }

        @Override
        public void apply(MissingItemsView view) {
            view.renderState(state);
        }
    }

    public class CloseDialogCommand extends ViewCommand<MissingItemsView> {

        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MissingItemsView view) {
            view.closeScreen();
        }
    }
}
