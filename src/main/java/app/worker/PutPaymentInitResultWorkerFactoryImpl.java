/*
 * Adapts PutPaymentInitResultWorkerCreator to WorkerAssistedFactory directly, without its own
 * marker interface. provider wraps one new instance in InstanceFactory so every get returns that
 * factory, and create forwards to createWorker.
 */
package app.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;

import androidx.work.WorkerParameters;

import com.ixbevex.coreimpl.model.worker.PutPaymentInitResultWorker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PutPaymentInitResultWorkerFactoryImpl implements WorkerAssistedFactory {
    private final PutPaymentInitResultWorkerCreator delegate;

    PutPaymentInitResultWorkerFactoryImpl(PutPaymentInitResultWorkerCreator delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(PutPaymentInitResultWorkerCreator delegate) {
        return InstanceFactory.create(new PutPaymentInitResultWorkerFactoryImpl(delegate));
    }

    @Override
    public PutPaymentInitResultWorker create(Context appContext, WorkerParameters params) {
        // Each call yields a new worker with freshly read dependencies.
        return delegate.createWorker(appContext, params);
    }
}
