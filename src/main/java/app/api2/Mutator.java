/*
 * Contract to delete, remove or update by id as RxJava Singles; update also carries payment
 * options.
 */
package app.api2;

import io.reactivex.Single;

import app.checkout.model2.PaymentOptions;

public interface Mutator {
    Single delete(String id);

    Single remove(String id);

    Single update(String id, PaymentOptions paymentOptions);
}
