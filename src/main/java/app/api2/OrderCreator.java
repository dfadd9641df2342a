/*
 * Single-method contract that creates an order from a checkout type, id, reference, payment
 * options and two BigDecimal amounts, returning an RxJava Single.
 */
package app.api2;

import io.reactivex.Single;

import app.checkout.model2.PaymentOptions;
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType;

import java.math.BigDecimal;

public interface OrderCreator {
    Single createOrder(SubscriptionCheckoutType checkoutType, String id, String reference, PaymentOptions paymentOptions, BigDecimal amount, BigDecimal total);
}
