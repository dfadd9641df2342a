package app.offline;

import KB.g_2;
import aB.o_2;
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

    g_2 getQueue();

    /**
     * Returns the same type as getState(), o_2.
     */
    o_2 getSnapshot();
}
