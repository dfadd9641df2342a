package app.offline;

import kotlinx.coroutines.flow.Flow;
import io.reactivex.Observable;
import app.push4.AppNotification;

/**
 * Composed of {@link OfflineStore} and {@link OfflineSession}.
 * Use the narrower type when only that concern is needed.
 */
public interface OfflineSyncSession extends OfflineStore, OfflineSession {
    /**
     * Adds to the queue that getQueue() exposes.
     */
    void enqueue(AppNotification notification);

    Flow getQueue();

    /**
     * Returns the same type as getState(), Observable.
     */
    Observable getSnapshot();
}
