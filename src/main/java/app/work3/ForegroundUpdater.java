package app.work3;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Moves work with the given id into the foreground.
 */
public interface ForegroundUpdater {
    /**
     * Marks the work with the given id as foreground.
     *
     * @return A {@link ListenableFuture} for the result of the operation.
     */
    ListenableFuture setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
