/*
 * Pairs a Completable action with an Observable stream, once for primary and once for secondary.
 */
package feed;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface FeedProvider {
    Completable getPrimary();

    Completable getSecondary();

    Observable observePrimary();

    Observable observeSecondary();
}
