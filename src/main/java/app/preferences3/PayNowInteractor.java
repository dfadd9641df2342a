package app.preferences3;

import aB.b_2;
import aB.o_2;

import app.checkout.model2.PaymentMethod2;

/**
 * Stores and looks up PaymentMethod2 values by string key. putEntryForced adds a force flag.
 */
public interface PayNowInteractor {
    b_2 getEntry(String key);

    void putEntry(String key, PaymentMethod2 paymentMethod);

    o_2 open();

    b_2 putEntryForced(String key, PaymentMethod2 paymentMethod, boolean force);

    b_2 getRoot();
}
