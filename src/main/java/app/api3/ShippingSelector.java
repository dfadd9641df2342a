/*
 * Reactive contract: configure and findItem return a Completable, getOptions an Observable, and
 * findSelection answers synchronously with an Optional.
 */
package app.api3;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Optional;

public interface ShippingSelector {
    Completable configure(boolean notificationsEnabled);

    Optional findSelection();

    Completable findItem(int version);

    Observable getOptions();
}
