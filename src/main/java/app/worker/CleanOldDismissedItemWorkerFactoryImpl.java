package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityCleanOldDismissedItemWorker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the creator to WorkerAssistedFactory: create forwards the context and parameters to
 * createWorker. provider wraps one new instance in InstanceFactory, so every get returns that same
 * factory.
 */
public final class CleanOldDismissedItemWorkerFactoryImpl implements CleanOldDismissedItemWorkerFactory {
    private final CleanOldDismissedItemWorkerCreator delegate;

    CleanOldDismissedItemWorkerFactoryImpl(CleanOldDismissedItemWorkerCreator delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(CleanOldDismissedItemWorkerCreator delegate) {
        return InstanceFactory.create(new CleanOldDismissedItemWorkerFactoryImpl(delegate));
    }

    @Override
    public LiveActivityCleanOldDismissedItemWorker create(Context appContext, WorkerParameters params) {
        // Gets a new worker on each call; all dependency lookups happen in the creator.
        return delegate.createWorker(appContext, params);
    }
}
