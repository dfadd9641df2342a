/*
 * Moxy view state for PaymentView. Each call is wrapped in a command that stores its arguments and
 * is handed to the command queue. The command is applied to every attached view when there is one
 * and then finished through the queue. Every command uses OneExecutionStateStrategy, so a call
 * made while no view is attached waits in the queue, is replayed once on attach, and is then
 * dropped.
 */
package app.payment.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import subscriptionsuccess.SubscriptionSuccessFeature;
import app.wallet.FailedReason;

public class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void showPaymentSuccess(SubscriptionSuccessFeature.SuccessState result, String titel) {
        PaymentSuccessCommand command = new PaymentSuccessCommand(result, titel);
        // The command is queued first, so the success result is not lost if no view is attached
        // yet.
        viewCommands.beforeApply(command);

        // With no view the method ends here, leaving the command for the next view to attach.
        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showPaymentSuccess(result, titel);
        }

        // After every view has shown the result, the strategy removes the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentProgress(String titel, boolean isProgess) {
        // Each progress call, true or false, becomes its own command. A start and a stop made
        // while detached are both queued and replayed in order.
        PaymentProgressCommand command = new PaymentProgressCommand(titel, isProgess);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showPaymentProgress(titel, isProgess);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPreviousScreen() {
        PreviousScreenCommand command = new PreviousScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showPreviousScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGuestMode() {
        PaymentGuestModeCommand command = new PaymentGuestModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showGuestMode();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentFailed(String titel, FailedReason error) {
        PaymentFailedCommand command = new PaymentFailedCommand(titel, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showPaymentFailed(titel, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the result and title so a replay shows the same values that were passed to
     * showPaymentSuccess.
     */
    public class PaymentSuccessCommand extends ViewCommand<PaymentView> {
        public final SubscriptionSuccessFeature.SuccessState result;
        public final String titel;

        PaymentSuccessCommand(SubscriptionSuccessFeature.SuccessState result, String titel) {
            super("showPaymentSuccess", OneExecutionStateStrategy.class);
            this.result = result;
            this.titel = titel;
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPaymentSuccess(result, titel);
        }
    }

    /**
     * Carries the title and the progress flag so a replay restores the same state.
     */
    public class PaymentProgressCommand extends ViewCommand<PaymentView> {
        public final String titel;
        public final boolean isProgess;

        PaymentProgressCommand(String titel, boolean isProgess) {
            super("showPaymentProgress", OneExecutionStateStrategy.class);
            this.titel = titel;
            this.isProgess = isProgess;

        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPaymentProgress(titel, isProgess);
        }
    }

    /**
     * Takes no arguments; the tag alone names showPreviousScreen.
     */
    public class PreviousScreenCommand extends ViewCommand<PaymentView> {
        PreviousScreenCommand() {
            super("showPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showPreviousScreen();
        }
    }

    /**
     * Takes no arguments, like the previous command; its tag is showContent.
     */
    public class ShowContentCommand extends ViewCommand<PaymentView> {
        ShowContentCommand() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showContent();
        }
    }

    public class PaymentGuestModeCommand extends ViewCommand<PaymentView> {
        PaymentGuestModeCommand() {
            // Shares its tag with the guest-mode command in MainFlowViewState, but each view state
            // has its own queue.
            super("showGuestMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentView mvpView) {
            mvpView.showGuestMode();
        }
    }

    public class PaymentFailedCommand extends ViewCommand<PaymentView> {
        public final String titel;
        public final FailedReason error;

        /**
         * Keeps the title and failure reason for replay to a view that attaches later.
         */
        PaymentFailedCommand(String titel, FailedReason error) {
            super("showPaymentFailed", OneExecutionStateStrategy.class);
            this.titel = titel;
            this.error = error;
        }

        @Override
        public void apply(PaymentView mvpView) {
            // Replays the failure on the given view with the values captured at call time.
            mvpView.showPaymentFailed(titel, error);
        }
    }
}
