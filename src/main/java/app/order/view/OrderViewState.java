/*
 * Moxy view state for the order screen: each OrderView call is wrapped in a command, handed to the
 * command queue and forwarded to all attached views, and views that attach later get the queued
 * commands replayed. The strategy chosen per command decides what survives. The four content
 * commands share the tag content under AddToEndSingleTagStrategy, so only the newest of them is
 * kept. Dialog, media viewer and progress use SkipStrategy and are never stored. The rest keep
 * only their latest call per command class.
 */
package app.order.view;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.checkout.model2.PaymentMethod2;
import app.errors.OrderSummaries;
import app.order5.ErrorMessage;
import app.payment.state.PaymentFailedContactButtonState;
import app.payment.state.PaymentFailedPayButtonState;

public class OrderViewState extends MvpViewState<OrderView> implements OrderView {

    @Override
    public void showCancelOrderDialog() {
        OrderViewState.ShowCancelOrderDialogCommand command = new OrderViewState.ShowCancelOrderDialogCommand();
        // Called even with no view attached; under SkipStrategy the queue does not keep this
        // command, so a dialog requested while detached is lost.
        this.viewCommands.beforeApply(command);
        // The empty branch acts as an early return: with no view attached, nothing is forwarded
        // and afterApply is skipped.
        if (this.hasNotView()) {
        } else {
            // Each attached view gets the call immediately; afterApply then lets the strategy
            // settle the command once it is delivered.
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showCancelOrderDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMediaViewer(List images, boolean fullScreen) {
        // A media viewer requested while no view is attached is simply dropped, since SkipStrategy
        // does not queue it.
        OrderViewState.ShowMediaViewerCommand command = new OrderViewState.ShowMediaViewerCommand(images, fullScreen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showMediaViewer(images, fullScreen);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress(boolean value) {
        // Progress uses SkipStrategy, so a view attaching mid-load is not restored to the progress
        // state; only a new showProgress call sets it.
        OrderViewState.ShowProgressCommand command = new OrderViewState.ShowProgressCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showProgress(value);
            }
            this.viewCommands.afterApply(command);
        }
    }
    @Override
    public void disableCancelOrder() {
        // Queued with AddToEndSingleStrategy, so a re-attached view gets the cancel action
        // disabled again.
        OrderViewState.DisableCancelOrderCommand command = new OrderViewState.DisableCancelOrderCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.disableCancelOrder();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContentError() {
        // Error, details, text and plain content share the content tag, so this drops any earlier
        // content command from the queue; for example, showContent then showContentError replays
        // only the error.
        OrderViewState.ShowContentErrorCommand command = new OrderViewState.ShowContentErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showContentError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContentDetails() {
        OrderViewState.ShowContentDetailsCommand command = new OrderViewState.ShowContentDetailsCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showContentDetails();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContent() {
        // Called after content is ready, it removes a queued error, text or details command under
        // the shared tag.
        OrderViewState.ShowContentCommand command = new OrderViewState.ShowContentCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showContent();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorMessage(ErrorMessage error) {
        // Only the latest error message is kept for this command class, so a view attaching later
        // sees just the most recent one.
        OrderViewState.ShowErrorMessageCommand command = new OrderViewState.ShowErrorMessageCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showErrorMessage(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showButtons(PaymentFailedPayButtonState pPayButtonState, PaymentFailedContactButtonState secondaryButtonState) {
        // Both button states travel in one command, so a replay restores them as a pair.
        OrderViewState.ShowButtonsCommand command = new OrderViewState.ShowButtonsCommand(pPayButtonState, secondaryButtonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showButtons(pPayButtonState, secondaryButtonState);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showContentText(OrderSummaries errorStatus, String message) {
        // Also part of the content group; its status and message replace whichever content command
        // was queued before.
        OrderViewState.ShowContentTextCommand command = new OrderViewState.ShowContentTextCommand(errorStatus, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showContentText(errorStatus, message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPaymentMethod(PaymentMethod2 paymentMethod, boolean buttonState) {
        // The payment method and the boolean are stored together; the boolean lands in the
        // command's field named visible.
        OrderViewState.ShowPaymentMethodCommand command = new OrderViewState.ShowPaymentMethodCommand(paymentMethod, buttonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
        } else {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                OrderView orderView = (OrderView) iterator.next();
                orderView.showPaymentMethod(paymentMethod, buttonState);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Tagged content rather than with its method name; AddToEndSingleTagStrategy compares tags, so
     * the four content commands replace one another.
     */
    public class ShowContentCommand extends ViewCommand<OrderView> {
        ShowContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }
        public void dispatch(OrderView orderView) {
            orderView.showContent();
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    public class ShowContentTextCommand extends ViewCommand<OrderView> {
        public final OrderSummaries item;
        public final String text;

        ShowContentTextCommand(OrderSummaries errorStatus, String message) {
            super("content", AddToEndSingleTagStrategy.class);
            this.item = errorStatus;
            this.text = message;
        }

        public void dispatch(OrderView orderView) {
            orderView.showContentText(this.item, this.text);
        }

        /**
         * apply is the replay entry point the queue calls; the live path in the outer methods
         * calls the views directly instead.
         */
        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    public class ShowContentDetailsCommand extends ViewCommand<OrderView> {
        ShowContentDetailsCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(OrderView orderView) {
            orderView.showContentDetails();
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * Last content command wins: after showContentError, a later showContentDetails removes it
     * from the queue, so a re-attached view sees details rather than the error.
     */
    public class ShowContentErrorCommand extends ViewCommand<OrderView> {
        ShowContentErrorCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void dispatch(OrderView orderView) {
            orderView.showContentError();
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * Tagged by its method name, so it does not compete with the content commands.
     */
    public class ShowPaymentMethodCommand extends ViewCommand<OrderView> {
        public final PaymentMethod2 paymentMethod;
        public final boolean visible;

        ShowPaymentMethodCommand(PaymentMethod2 paymentMethod, boolean buttonState) {
            super("showPaymentMethod", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
            this.visible = buttonState;
        }

        public void dispatch(OrderView orderView) {
            orderView.showPaymentMethod(this.paymentMethod, this.visible);
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * No arguments, so replaying it any number of times leaves the cancel action in the same
     * disabled state.
     */
    public class DisableCancelOrderCommand extends ViewCommand<OrderView> {
        DisableCancelOrderCommand() {
            super("disableCancelOrder", AddToEndSingleStrategy.class);
        }

        public void dispatch(OrderView orderView) {
            orderView.disableCancelOrder();
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * SkipStrategy: executed only on views attached at the moment of the call and never kept for
     * later ones.
     */
    public class ShowCancelOrderDialogCommand extends ViewCommand<OrderView> {

        ShowCancelOrderDialogCommand() {
            super("showCancelOrderDialog", SkipStrategy.class);
        }

        public void dispatch(OrderView orderView) {
            orderView.showCancelOrderDialog();
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * Images and the fullscreen flag are stored as fields, but with SkipStrategy they are used
     * only for the immediate dispatch, never for a replay.
     */
    public class ShowMediaViewerCommand extends ViewCommand<OrderView> {
        public final List images;
        public final boolean fullscreen;

        ShowMediaViewerCommand(List images, boolean fullScreen) {
            super("showMediaViewer", SkipStrategy.class);
            this.images = images;
            this.fullscreen = fullScreen;
        }

        public void dispatch(OrderView orderView) {
            orderView.showMediaViewer(this.images, this.fullscreen);
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * The inProgress flag is delivered live only; no copy is kept for replay.
     */
    public class ShowProgressCommand extends ViewCommand<OrderView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", SkipStrategy.class);
            this.inProgress = inProgress;
        }

        public void dispatch(OrderView orderView) {
            orderView.showProgress(this.inProgress);
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * The dispatch parameter is the view, despite its name; it receives the stored error.
     */
    public class ShowErrorMessageCommand extends ViewCommand<OrderView> {
        public final ErrorMessage error;

        ShowErrorMessageCommand(ErrorMessage errorMessage) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.error = errorMessage;
        }

        public void dispatch(OrderView errorMessage) {
            errorMessage.showErrorMessage(this.error);
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }

    /**
     * primary holds the pay-button state and secondary the contact-button state, in the same order
     * as the showButtons parameters.
     */
    public class ShowButtonsCommand extends ViewCommand<OrderView> {
        public final PaymentFailedPayButtonState primary;
        public final PaymentFailedContactButtonState secondary;

        ShowButtonsCommand(PaymentFailedPayButtonState primary, PaymentFailedContactButtonState secondary) {
            super("showButtons", AddToEndSingleStrategy.class);
            this.primary = primary;
            this.secondary = secondary;
        }

        public void dispatch(OrderView orderView) {
            orderView.showButtons(this.primary, this.secondary);
        }

        @Override
        public void apply(OrderView orderView) {
            dispatch(orderView);
        }
    }
}
