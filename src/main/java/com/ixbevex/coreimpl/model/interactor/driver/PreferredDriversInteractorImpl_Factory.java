/*
 * Builds PreferredDriversInteractorImpl instances for Dagger by taking an IxbeVexApi and a result
 * Scheduler from two injected providers and passing them to the interactor constructor. The
 * providers are only stored at construction and are read when get() runs, so each get() call
 * constructs a new interactor object.
 */
package com.ixbevex.coreimpl.model.interactor.driver;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PreferredDriversInteractorImpl_Factory implements Factory<PreferredDriversInteractorImpl> {
    private final Provider<IxbeVexApi> ixbeVexApiProvider;
    private final Provider<Scheduler> resultSchedulerProvider;

    public PreferredDriversInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider, Provider<Scheduler> resultSchedulerProvider) {
        this.ixbeVexApiProvider = ixbeVexApiProvider;
        this.resultSchedulerProvider = resultSchedulerProvider;
    }

    /**
     * Arguments are evaluated left to right, so the API provider is queried before the scheduler
     * provider. A null provider field is not checked in the constructor and fails here with a
     * NullPointerException.
     */
    @Override
    public PreferredDriversInteractorImpl get() {
        return newInstance(ixbeVexApiProvider.get(), resultSchedulerProvider.get());
    }

    public static PreferredDriversInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider, Provider<Scheduler> resultSchedulerProvider) {
        return new PreferredDriversInteractorImpl_Factory(ixbeVexApiProvider, resultSchedulerProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the interactor without going through
     * any provider.
     */
    public static PreferredDriversInteractorImpl newInstance(IxbeVexApi ixbeVexApi, Scheduler resultScheduler) {
        return new PreferredDriversInteractorImpl(ixbeVexApi, resultScheduler);
    }
}
