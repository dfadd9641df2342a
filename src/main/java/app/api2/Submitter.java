package app.api2;

import aB.u_2;

import app.checkout.model2.PaymentOptions;
import app.wallet.CheckoutType;

public interface Submitter {
    /**
     * All five arguments are passed through as given. The returned u_2 is whatever the
     * implementation produces for this submission.
     */
    u_2 submit(String id, String reference, CheckoutType checkoutType, PaymentOptions paymentOptions, String description);
}
