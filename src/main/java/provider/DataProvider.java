/*
 * Declares one Single-returning source and one Completable operation.
 */
package provider;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DataProvider {
    Single getPrimary();
    Completable getSecondary();
}
