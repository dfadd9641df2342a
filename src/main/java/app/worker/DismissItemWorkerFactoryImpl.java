/*
 * Adapts DismissItemWorkerCreator to WorkerAssistedFactory. provider wraps one new instance in
 * InstanceFactory, so every get returns that factory, and create forwards to createWorker.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.LiveActivityDismissItemWorker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DismissItemWorkerFactoryImpl implements DismissItemWorkerFactory {
    private final DismissItemWorkerCreator delegate;

    DismissItemWorkerFactoryImpl(DismissItemWorkerCreator delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(DismissItemWorkerCreator delegate) {
        return InstanceFactory.create(new DismissItemWorkerFactoryImpl(delegate));
    }

    @Override
    public LiveActivityDismissItemWorker create(Context appContext, WorkerParameters params) {
        // Each call builds a new worker with freshly read dependencies.
        return delegate.createWorker(appContext, params);
    }
}
