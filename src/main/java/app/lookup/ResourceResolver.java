/*
 * Declares an RxJava Single for settings and a Completable lookup by resource id.
 */
package app.lookup;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ResourceResolver {
    Single settings();

    Completable lookup(String resourceId);
}
