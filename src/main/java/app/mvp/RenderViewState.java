/*
 * Moxy view state that records each showState call as a RenderCommand before forwarding it to
 * every attached view, so views that attach later can have it replayed.
 */
package app.mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RenderViewState extends MvpViewState<RenderView> implements RenderView {
    @Override
    public void showState(CustomProductWidgetState state) {
        RenderCommand command = new RenderCommand(state);
        viewCommands.beforeApply(command);
        // With no view attached, the command stays recorded after beforeApply and is applied once
        // a view attaches.
        if (hasNotView()) {
            return;
        }
        for (RenderView view : views) {
            view.showState(state);
        }
        viewCommands.afterApply(command);
    }

    public class RenderCommand extends ViewCommand {
        public final CustomProductWidgetState state;

        RenderCommand(CustomProductWidgetState state) {
            // AddToEndSingleStrategy keeps only the latest render command, so a replay shows just
            // the last state.
            super("render", AddToEndSingleStrategy.class);
            this.state = state;
        }

        public void execute(RenderView view) {
            view.showState(state);
        }

        @Override public void apply(MvpView view) {
            execute((RenderView) view);
        }
    }
}
