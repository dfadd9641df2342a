/*
 * Registers a device token through an RxJava Completable and exposes the push token as an
 * Observable.
 */
package app.push2;

import rx.Completable;
import rx.Observable;

public interface PushTokenSource {

    Completable createRequest(String deviceToken);

    Observable getPushToken();
}
