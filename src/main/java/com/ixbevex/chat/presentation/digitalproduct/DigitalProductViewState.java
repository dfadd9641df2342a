/*
 * Moxy view state for DigitalProductOrderView that records each showState call as a command and
 * forwards it to the attached views. The command uses SingleStateStrategy, so each new call clears
 * the earlier queued commands. A view attached later is therefore replayed only the most recent
 * state.
 */
package com.ixbevex.chat.presentation.digitalproduct;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class DigitalProductViewState extends MvpViewState<DigitalProductOrderView> implements DigitalProductOrderView {

    @Override
    public void showState(DigitalProductOrderViewState state) {
        DigitalProductViewState.DigitalProductRenderCommand command = new DigitalProductViewState.DigitalProductRenderCommand(state);
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued and afterApply is skipped; the command
        // is applied once a view attaches.
        if (hasNotView()) {
            return;
        }

        for (DigitalProductOrderView view : views) {
            view.showState(state);
        }

        viewCommands.afterApply(command);
    }

    public class DigitalProductRenderCommand extends ViewCommand<DigitalProductOrderView> {
        public final DigitalProductOrderView.DigitalProductOrderViewState state;

        DigitalProductRenderCommand(DigitalProductOrderViewState state) {
            super("render", SingleStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(DigitalProductOrderView view) {
            view.showState(state);
        }
    }
}
