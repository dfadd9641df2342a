/*
 * Declares the display operations a view must implement: showing an order kind, pay-now order
 * info, payment details or an order summary, plus an error message, clearing the list and hiding
 * loading.
 */
package app.chat;

import app.checkout.model2.PaymentMethod2;
import app.checkout.model3.OrderParams;
import analytics7.AppFlow;
import app.order5.OrderKind3;
import app.order5.PayNowOrderInfo;

import java.math.BigDecimal;

public interface ChatView {
    void showMessage(OrderKind3 orderKind);

    void showItems(PayNowOrderInfo orderInfo);

    void showDetails(String title, String subtitle, PaymentMethod2 paymentMethod, boolean visible);

    void showError(String message);

    void clearList();

    /**
     * The amount is a BigDecimal, so money values reach the view without floating-point rounding.
     */
    void showOrder(String title, boolean visible, OrderParams orderParams, BigDecimal amount, PaymentMethod2 paymentMethod, AppFlow flow);

    void hideLoading();
}
