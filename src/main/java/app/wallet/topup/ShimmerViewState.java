/*
 * Moxy view state for ShimmerView. Each view call is wrapped in a command, recorded in
 * viewCommands, then forwarded to every attached view. All four commands use SingleStateStrategy,
 * so the recorded queue only ever holds the latest command. A view that attaches later is restored
 * to whichever state was shown last.
 */
package app.wallet.topup;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

import com.ixbevex.wallet.utils.ErrorViewBinder;

public class ShimmerViewState extends MvpViewState<ShimmerView> implements ShimmerView {


    /**
     * Replayed on a newly attached view to show the shimmer again.
     */
    public class ShowShimmerCommand extends ViewCommand<ShimmerView> {
        ShowShimmerCommand() {
            super("showShimmer", SingleStateStrategy.class);
        }

        @Override
        public void apply(ShimmerView mvpView) {
            mvpView.showShimmer();
        }
    }

    @Override
    public void showShimmer() {
        ShowShimmerCommand command = new ShowShimmerCommand();
        // Recording happens before the attached-view check, so a call made with no view attached
        // is still replayed when one attaches.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (ShimmerView view : views) {
            view.showShimmer();
        }

        viewCommands.afterApply(command);
    }


    public class ShowErrorCommand extends ViewCommand<ShimmerView> {
        /**
         * The error is kept on the command so a later replay shows the same one.
         */
        public final ErrorViewBinder error;

        ShowErrorCommand(ErrorViewBinder error) {
            super("showError", SingleStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ShimmerView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(ErrorViewBinder error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // As with showShimmer, this replaces any earlier recorded state, including a shown item
        // list.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShimmerView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }


    public class ShowNoTopUpsCommand extends ViewCommand<ShimmerView> {
        ShowNoTopUpsCommand() {
            super("showNoTopUps", SingleStateStrategy.class);
        }

        @Override
        public void apply(ShimmerView mvpView) {
            mvpView.showNoTopUps();
        }
    }

    @Override
    public void showNoTopUps() {
        // Recording this command drops any earlier error or items, so a reattached view shows only
        // the empty state.
        ShowNoTopUpsCommand command = new ShowNoTopUpsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShimmerView view : views) {
            view.showNoTopUps();
        }

        viewCommands.afterApply(command);
    }


    public class ShowItemsCommand extends ViewCommand<ShimmerView> {
        /**
         * The list is stored by reference, not copied, so changes made to it afterwards also
         * appear in a replay.
         */
        public final List items;
        public final boolean isTopUpButtonEnabled;

        ShowItemsCommand(List items, boolean isTopUpButtonEnabled) {
            super("showItems", SingleStateStrategy.class);
            this.items = items;
            this.isTopUpButtonEnabled = isTopUpButtonEnabled;
        }

        @Override
        public void apply(ShimmerView mvpView) {
            mvpView.showItems(items, isTopUpButtonEnabled);
        }
    }

    @Override
    public void showItems(List items, boolean isTopUpButtonEnabled) {
        ShowItemsCommand command = new ShowItemsCommand(items, isTopUpButtonEnabled);
        // A later showShimmer or showError replaces this recorded list, so a reattached view never
        // sees stale items after a reload.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShimmerView view : views) {
            view.showItems(items, isTopUpButtonEnabled);
        }

        viewCommands.afterApply(command);
    }
}
