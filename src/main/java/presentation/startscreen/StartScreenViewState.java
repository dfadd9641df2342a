/*
 * Moxy view state that turns each showStartScreen call into a command under
 * OneExecutionStateStrategy before forwarding it to attached views.
 */
package presentation.startscreen;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StartScreenViewState extends MvpViewState<StartScreenView> implements StartScreenView {

    public class ShowStartScreenCommand extends ViewCommand<StartScreenView> {

        public final boolean visible;

        ShowStartScreenCommand(boolean visible) {super("showStartScreen", OneExecutionStateStrategy.class);this.visible = visible;}

        @Override
        public void apply(StartScreenView view) {

            view.showStartScreen(visible);

        }
    }

    /**
     * @param visible controls start screen visibility
     */
    @Override
    public void showStartScreen(boolean visible) {

        ShowStartScreenCommand command = new ShowStartScreenCommand(visible);

        // The command is recorded before the view check, so with no view attached it waits in the
        // queue for the next view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StartScreenView view : views) {
            view.showStartScreen(visible);
        }

        // Runs only after delivery. Under OneExecutionStateStrategy this removes the command, so a
        // later attach does not show it again.
        viewCommands.afterApply(command);
    }
}
