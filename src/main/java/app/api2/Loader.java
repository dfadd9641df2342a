/*
 * Contract pairing an RxJava Single of state with a Kotlin suspend load call.
 */
package app.api2;

import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public interface Loader {
    Single observeState();

    Object loadSuspend(Continuation continuation);
}
