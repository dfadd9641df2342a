package app.api2;

import aB.u_2;

import app.checkout.model2.PaymentOptions;

public interface Mutator {
    u_2 delete(String id);

    u_2 remove(String id);

    /**
     * Only update carries PaymentOptions. Delete and remove take just the id.
     */
    u_2 update(String id, PaymentOptions paymentOptions);
}
