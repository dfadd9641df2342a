/*
 * Marker interface that gives the clean-old worker factory its own type.
 */
package app.worker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CleanOldDismissedItemWorkerFactory extends WorkerAssistedFactory {
}
