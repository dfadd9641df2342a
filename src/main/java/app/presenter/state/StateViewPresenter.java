/*
 * Moxy view state for StateView that records each call as a command and forwards it to every
 * attached view. Each method first hands its command to viewCommands.beforeApply, which queues it
 * under the command's strategy even when no view is attached, so a view attaching later can have
 * it replayed. Only when views exist does the method call them and then afterApply.
 */
package app.presenter.state;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import com.ixbevex.coreentity.entity.order.PaymentStatus;

public class StateViewPresenter extends MvpViewState<StateView> implements StateView {

    public class HideContentCommand extends ViewCommand<StateView> {

        HideContentCommand() {
            // Shares the "content" tag with ShowContentCommand, and the tag strategy keeps only
            // the latest command per tag, so the queue holds at most one of show or hide content.
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(StateView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowStateCommand extends ViewCommand<StateView> {

        public final PaymentStatus state;

        ShowStateCommand(PaymentStatus state) {
            // The single strategy keeps only the newest ShowStateCommand, so a view that attaches
            // later receives just the last status.
            super("showState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(StateView mvpView) {
            mvpView.showState(state);
        }
    }

    @Override
    public void showState(PaymentStatus state) {
        ShowStateCommand showStateCommand = new ShowStateCommand(state);
        viewCommands.beforeApply(showStateCommand);

        // With no views attached the method stops after queuing, and afterApply is skipped for
        // this command.
        if (hasNotView())
            return;

        for (StateView view : views) {
            view.showState(state);
        }

        viewCommands.afterApply(showStateCommand);
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        viewCommands.beforeApply(showContentCommand);

        if (hasNotView())
            return;

        for (StateView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    public class ShowContentCommand extends ViewCommand<StateView> {

        ShowContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(StateView mvpView) {
            mvpView.showContent();
        }
    }

    @Override
    public void hideContent() {
        HideContentCommand hideContentCommand = new HideContentCommand();
        viewCommands.beforeApply(hideContentCommand);

        if (hasNotView())
            return;

        for (StateView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(hideContentCommand);
    }

}
