/*
 * Push token operations: register and unregister, read the token as a Single, and run a prompt
 * step and the enabled toggle as Completables.
 */
package app.push5;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PushTokenInteractor {

    void register();

    void unregister();

    Single getPushToken();

    Completable prompt();

    Completable setEnabled(boolean enabled);
}
