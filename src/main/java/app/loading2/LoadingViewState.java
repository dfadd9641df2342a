/*
 * Moxy view state for LoadingView: each call is wrapped in a command, recorded in the command
 * queue, then sent on to every attached view. All three commands use SingleStateStrategy, so each
 * new command replaces the whole queue and a view that attaches later gets only the latest state,
 * whether loading, error or success.
 */
package app.loading2;

import errors.ErrorMapper;

import subscriptionsuccess.SubscriptionSuccessFeature.SuccessState;

import java.math.BigDecimal;
import java.time.Instant;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class LoadingViewState extends MvpViewState implements LoadingView {

    @Override
    public void showSuccessInfo(SuccessState state, String orderNumber, Instant orderDateTime, BigDecimal orderTotal, Integer orderItemCount) {
        ShowSuccessInfoCommand showSuccessInfoCommand = new ShowSuccessInfoCommand(state, orderNumber, orderDateTime, orderTotal, orderItemCount);
        // Recording happens before the view check, so when no view is attached the command stays
        // queued and is replayed on the next attach.
        viewCommands.beforeApply(showSuccessInfoCommand);
        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            // The cast assumes every attached view implements LoadingView.
            LoadingView it = (LoadingView) view;
            it.showSuccessInfo(state, orderNumber, orderDateTime, orderTotal, orderItemCount);
        }
        viewCommands.afterApply(showSuccessInfoCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            LoadingView it = (LoadingView) view;
            it.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showErrorState(ErrorMapper state) {
        ShowErrorStateCommand showErrorStateCommand = new ShowErrorStateCommand(state);
        viewCommands.beforeApply(showErrorStateCommand);

        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            LoadingView it = (LoadingView) view;
            it.showErrorState(state);
        }

        viewCommands.afterApply(showErrorStateCommand);
    }

    /**
     * Holds the success arguments for replay; info, message, timestamp, amount and count hold
     * state, orderNumber, orderDateTime, orderTotal and orderItemCount, in that order.
     */
    public class ShowSuccessInfoCommand extends ViewCommand {

        public final SuccessState info;

        public final String message;

        public final Instant timestamp;

        public final BigDecimal amount;

        public final Integer count;

        ShowSuccessInfoCommand(SuccessState info, String message, Instant timestamp, BigDecimal amount, Integer count) {
            // The tag names the command, and under SingleStateStrategy recording it clears every
            // earlier command from the queue.
            super("showSuccessInfo", SingleStateStrategy.class);
            this.info = info;
            this.message = message;
            this.timestamp = timestamp;
            this.amount = amount;
            this.count = count;
        }

        /**
         * Replays the stored arguments in the same order showSuccessInfo received them.
         */
        public void send(LoadingView viewList) {
            viewList.showSuccessInfo(this.info, this.message, this.timestamp, this.amount, this.count);
        }

        @Override
        public void apply(MvpView vl) {
            LoadingView viewList = (LoadingView) vl;
            this.send(viewList);
        }

    }

    public class ShowLoadingCommand extends ViewCommand {

        /**
         * Nothing to store, so a replay just calls showLoading again.
         */
        ShowLoadingCommand() {
            super("showLoading", SingleStateStrategy.class);
        }

        public void send(LoadingView viewList) {
            viewList.showLoading();
        }

        @Override
        public void apply(MvpView vl) {
            LoadingView viewList = (LoadingView) vl;
            this.send(viewList);
        }
    }

    public class ShowErrorStateCommand extends ViewCommand {

        public final ErrorMapper state;

        ShowErrorStateCommand(ErrorMapper state) {
            super("showErrorState", SingleStateStrategy.class);
            // Only the ErrorMapper is kept, so the replayed error is the same object that was
            // passed to showErrorState.
            this.state = state;
        }

        public void send(LoadingView viewList) {
            viewList.showErrorState(this.state);
        }

        @Override
        public void apply(MvpView vl) {
            LoadingView viewList = (LoadingView) vl;
            this.send(viewList);
        }
    }
}
