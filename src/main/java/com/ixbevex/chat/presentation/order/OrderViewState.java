/*
 * Moxy view state for OrderView that records each renderState call as a command under
 * SingleStateStrategy and forwards it to the attached views. The queue therefore holds only the
 * latest state, and a newly attached view is rendered from that one state.
 */
package com.ixbevex.chat.presentation.order;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class OrderViewState extends MvpViewState<OrderView> implements OrderView {

    @Override
    public void renderState(ViewState state) {
        OrderViewState.OrderRenderCommand command = new OrderViewState.OrderRenderCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OrderView view : views) {
            view.renderState(state);
        }

        // This runs only when at least one view has received the state.
        viewCommands.afterApply(command);
    }

    public class OrderRenderCommand extends ViewCommand<OrderView> {
        public final ViewState state;

        OrderRenderCommand(ViewState state) {
            super("render", SingleStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(OrderView view) {
            view.renderState(state);
        }
    }
}
