/*
 * Turns the selected payment source info into a PayLaterState.PaymentMethodState.
 */
package app.tabby;

import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo;

import payment.checkout.state.PayLaterState;

public interface TabbySessionFactory {
    PayLaterState.PaymentMethodState createTabbySession(PaymentSourceTabbyInfo selectedPaymentMethod);
}
