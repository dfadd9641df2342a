/*
 * Moxy view state that sits between a presenter and its ProgressView instances. Each call wraps
 * itself in a command, queues it, forwards it to every attached view, then reports the delivery.
 * Both commands use AddToEndSingleStrategy, which drops any earlier command of the same class.
 * After show, hide, show, the queue holds hide then show, so a view attaching later ends up
 * showing progress.
 */
package app.presentation;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProgressViewState extends MvpViewState<ProgressView> implements ProgressView {

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Queued before the attached-view check, so the call is kept for views that attach later
        // even when none is attached now.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<ProgressView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ProgressView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator<ProgressView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ProgressView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressView view) {
            view.hideProgress();
        }
    }
}
