/*
 * Interface over PaymentMethod2 entries addressed by string key. putEntry returns nothing, while
 * the other methods return Rx Completable or Observable.
 */
package app.preferences3;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.checkout.model2.PaymentMethod2;

public interface PayNowInteractor {
    Completable getEntry(String key);

    void putEntry(String key, PaymentMethod2 paymentMethod);

    Observable open();

    Completable putEntryForced(String key, PaymentMethod2 paymentMethod, boolean force);

    Completable getRoot();
}
