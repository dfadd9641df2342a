/*
 * Exposes the current Visibility directly and changes of state as an RxJava Observable.
 */
package app.meta;

import io.reactivex.Observable;

public interface AppStatus {
    Visibility getVisibility();
    Observable getState();
}
