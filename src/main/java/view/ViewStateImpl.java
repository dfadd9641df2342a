package view;

import Ps.ErrorMapper;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

/**
 * Records each view call as a command so views that attach later receive the latest state.
 */
public class ViewStateImpl extends MvpViewState<ItemsView> implements ItemsView {



    public class ShowItemsCommand extends ViewCommand<ItemsView> {
        public final List items;

        ShowItemsCommand(List items) {
            // Single-state strategy: this command replaces all earlier queued commands, so only
            // the last call is replayed.
            super("showItems", SingleStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ItemsView view) {
            view.showItems(items);
        }
    }

    @Override
    public void showItems(List items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        // Queued before the view check, so the state is kept even while no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // With no view attached the command stays queued for replay on attach.
            return;
        }

        Iterator<ItemsView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ItemsView viewNOTChacheable = iterator.next();
            viewNOTChacheable.showItems(items);
        }

        // Lets the strategy update the queue after the views have been updated.
        viewCommands.afterApply(command);
    }

    public class ShowShimmerCommand extends ViewCommand<ItemsView> {

        ShowShimmerCommand() {
            super("showShimmer", SingleStateStrategy.class);
        }

        @Override
        public void apply(ItemsView view) {
            view.showShimmer();
        }
    }

    @Override
    public void showShimmer() {
        ShowShimmerCommand command = new ShowShimmerCommand();
        // Queued first for the same reason as in showItems.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<ItemsView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ItemsView viewNOTChacheable = iterator.next();
            viewNOTChacheable.showShimmer();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ItemsView> {
        public final ErrorMapper error;

        ShowErrorCommand(ErrorMapper error) {
            super("showError", SingleStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ItemsView view) {
            view.showError(error);
        }
    }

    @Override
    public void showError(ErrorMapper error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // Stored even without views, so a reattached view still shows the error.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<ItemsView> iterator = views.iterator();
        while (iterator.hasNext()) {
            ItemsView viewNOTChacheable = iterator.next();
            viewNOTChacheable.showError(error);
        }

        viewCommands.afterApply(command);
    }
}
