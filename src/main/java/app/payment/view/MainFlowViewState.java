/*
 * Moxy view state that relays each MainFlowView call to all attached views and records it as a
 * command for views that attach later. Every method follows the same order: it wraps the arguments
 * in a command and hands it to the queue. It stops if no view is attached; otherwise it calls each
 * view and lets the queue finish with the command.
 */
package app.payment.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.topup.paymentstatus.PaymentStatusScreen;

public class MainFlowViewState extends MvpViewState<MainFlowView> implements MainFlowView {

    @Override
    public void showPaymentStatus(PaymentStatusScreen.PaymentStatusArgs status) {
        PaymentStatusCommand command = new PaymentStatusCommand(status);
        viewCommands.beforeApply(command);

        // Returning here leaves the command queued, so a view attached later still receives it.
        if (hasNotView()) return;

        for (MainFlowView view : views) {
            view.showPaymentStatus(status);
        }

        // With OneExecutionStateStrategy the command is dropped from the queue once it has run.
        viewCommands.afterApply(command);
    }

    @Override
    public void showGuestMode() {
        MainFlowGuestModeCommand command = new MainFlowGuestModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainFlowView view : views) {
            view.showGuestMode();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMainFlow() {
        ShowMainFlowCommand command = new ShowMainFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MainFlowView view : views) {
            view.showMainFlow();
        }

        viewCommands.afterApply(command);
    }

    public class PaymentStatusCommand extends ViewCommand<MainFlowView> {
        /**
         * Captured at call time so a later replay shows the same status.
         */
        public final PaymentStatusScreen.PaymentStatusArgs status;
        PaymentStatusCommand(PaymentStatusScreen.PaymentStatusArgs status) {
            // The tag names the view method, and the strategy decides how long the command stays
            // queued.
            super("showPaymentStatus", OneExecutionStateStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(MainFlowView mvpView) {
            mvpView.showPaymentStatus(status);
        }
    }

    public class MainFlowGuestModeCommand extends ViewCommand<MainFlowView> {

        MainFlowGuestModeCommand() {
            super("showGuestMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainFlowView mvpView) {
            mvpView.showGuestMode();
        }
    }

    public class ShowMainFlowCommand extends ViewCommand<MainFlowView> {

        ShowMainFlowCommand() {
            super("showMainFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainFlowView mvpView) {
            mvpView.showMainFlow();
        }
    }
}
