/*
 * Declares one factory step: from mobile settings, a payment-failed order and a payment method,
 * build the contact-button state.
 */
package app.order.view;

import com.ixbevex.coreentity.entity.order.PaymentFailedOrder;
import com.ixbevex.coreentity.entity.settings.MobileSettings;

import app.checkout.model2.PaymentMethod2;
import app.payment.state.PaymentFailedContactButtonState;

public interface PaymentMethodFactory {

   PaymentFailedContactButtonState create(MobileSettings mobileSettings, PaymentFailedOrder order, PaymentMethod2 paymentMethod);
}
