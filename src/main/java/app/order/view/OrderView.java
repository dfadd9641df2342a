/*
 * Screen operations an order presenter drives: cancel dialog, media viewer, progress, content
 * states, error messages, payment buttons and payment method.
 */
package app.order.view;

import java.util.List;

import moxy.MvpView;

import app.checkout.model2.PaymentMethod2;
import app.errors.OrderSummaries;
import app.order5.ErrorMessage;
import app.payment.state.PaymentFailedContactButtonState;
import app.payment.state.PaymentFailedPayButtonState;

public interface OrderView extends MvpView {

    void showCancelOrderDialog();

    void showMediaViewer(List images, boolean fullscreen);

    void showProgress(boolean value);

    void disableCancelOrder();

    void showContentError();

    void showContentDetails();

    void showContent();

    void showErrorMessage(ErrorMessage error);

    /**
     * Takes separate state types for the pay button and the contact button, so each can be
     * configured independently.
     */
    void showButtons(PaymentFailedPayButtonState pPayButtonState, PaymentFailedContactButtonState secondaryButtonState);

    void showContentText(OrderSummaries errorStatus, String message);

    void showPaymentMethod(PaymentMethod2 paymentMethod, boolean buttonState);

}
