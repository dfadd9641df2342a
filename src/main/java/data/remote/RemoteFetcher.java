package data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    /**
     * Suspending call compiled to take a Continuation; the result may be the suspension marker
     * rather than data.
     */
    Object fetchData(String query, Continuation continuation);

    boolean isRetryable(Throwable error);
}
