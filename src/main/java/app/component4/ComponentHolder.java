/*
 * Two RxJava accessors: getSettings returns a Completable, and getModule returns a raw, untyped
 * Single.
 */
package app.component4;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ComponentHolder {

	Completable getSettings();

	Single getModule();
}
