/*
 * Declares suspending connect, refresh, sync, load, fetchPending and retry calls. It also declares
 * non-suspending disconnect and cancel, and an integer status.
 */
package remote;

import kotlin.coroutines.Continuation;

public interface SyncController {
    Object connect(Continuation continuation);

    Object refresh(Continuation continuation);

    void disconnect();

    Object sync(Continuation continuation);

    Object load(Continuation continuation);

    Object fetchPending(Continuation continuation);

    void cancel();

    int getStatus();

    Object retry(Continuation continuation);
}
